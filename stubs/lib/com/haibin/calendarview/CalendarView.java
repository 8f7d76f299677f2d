package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for CalendarView (com.haibin:calendarview, not served): a layout view that nothing
 * calls yet. It draws the current month: a title, the weekday names and the days in a grid of
 * seven columns, today circled.
 */
public class CalendarView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        todayPaint.setColor(Color.rgb(66, 145, 241));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (320 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        // A title row, a weekday row and up to six weeks, in square cells.
        setMeasuredDimension(width, resolveSize(width / 7 * 8, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 8f;
        if (cellWidth <= 0 || cellHeight <= 0) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        textPaint.setTextSize(Math.min(cellWidth, cellHeight) * 0.4f);
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2f;

        Calendar today = Calendar.getInstance();
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);

        textPaint.setColor(Color.BLACK);
        String title = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(month.getTime());
        canvas.drawText(title, left + cellWidth * 3.5f, top + cellHeight / 2f + textOffset, textPaint);

        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        textPaint.setColor(Color.GRAY);
        for (int column = 0; column < 7; column++) {
            canvas.drawText(weekdays[Calendar.SUNDAY + column], left + cellWidth * (column + 0.5f),
                    top + cellHeight * 1.5f + textOffset, textPaint);
        }

        int firstColumn = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = firstColumn + day - 1;
            float x = left + cellWidth * (cell % 7 + 0.5f);
            float y = top + cellHeight * (cell / 7 + 2.5f);
            boolean isToday = day == today.get(Calendar.DAY_OF_MONTH);
            if (isToday) {
                canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) * 0.4f, todayPaint);
            }
            textPaint.setColor(isToday ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), x, y + textOffset, textPaint);
        }
    }
}
