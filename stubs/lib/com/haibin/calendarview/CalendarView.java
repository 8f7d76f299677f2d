/*
 * Keeps the month shown, the pickable bounds and the picked start and end as local day-start
 * milliseconds, so drawing and taps compare days by plain equality and order.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for CalendarView (com.haibin:calendarview, not served): one month at a time (a title,
 * the weekday names and the days in a grid of seven columns, Sunday first, today circled), moved
 * with scrollToPre/scrollToNext within the range set. Tapping days picks a range: the first tap
 * starts it, a tap on the same or a later day ends it, an earlier day starts it again. Days out of
 * the range are grey and cannot be picked.
 */
public class CalendarView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint();
    /** The first day of the month shown. */
    private final Calendar month = Calendar.getInstance();
    private long min = Long.MIN_VALUE;
    private long max = Long.MAX_VALUE;
    private long start = -1;
    private long end = -1;
    private OnCalendarRangeSelectListener listener;

    public interface OnCalendarRangeSelectListener {
        void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        todayPaint.setColor(Color.rgb(66, 145, 241));
        todayPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(Color.rgb(66, 145, 241));
        rangePaint.setColor(Color.rgb(214, 231, 252));
        setMonth(System.currentTimeMillis());
    }

    /** Days that can be picked, months counted from 1; the month shown moves into the range. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = day(minYear, minYearMonth, minYearDay);
        max = day(maxYear, maxYearMonth, maxYearDay);
        setMonth(Math.max(min, Math.min(max, month.getTimeInMillis())));
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.listener = listener;
    }

    public void scrollToPre() {
        scrollBy(-1);
    }

    public void scrollToNext() {
        scrollBy(1);
    }

    public void clearSelectRange() {
        start = end = -1;
        invalidate();
    }

    private void scrollBy(int months) {
        Calendar to = (Calendar) month.clone();
        to.add(Calendar.MONTH, months);
        Calendar last = (Calendar) to.clone();
        last.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (last.getTimeInMillis() < min || to.getTimeInMillis() > max) return;
        setMonth(to.getTimeInMillis());
    }

    private void setMonth(long ms) {
        month.setTimeInMillis(ms);
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        invalidate();
    }

    private static long day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    private long dayOfMonth(int day) {
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        return c.getTimeInMillis();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (320 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        // A title row, a weekday row and up to six weeks, in square cells.
        setMeasuredDimension(width, resolveSize(width / 7 * 8, heightMeasureSpec));
    }

    /**
     * Months cannot be swiped, unlike the library's paged month view; only taps are handled, and
     * only scrollToPre and scrollToNext change the month.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || cellWidth() <= 0 || cellHeight() <= 0) return false;
        int column = (int) ((event.getX() - getPaddingLeft()) / cellWidth());
        int row = (int) ((event.getY() - getPaddingTop()) / cellHeight()) - 2;
        int day = row * 7 + column - (month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) + 1;
        if (row < 0 || column > 6 || day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) return true;
        long picked = dayOfMonth(day);
        // A tap outside the range returns with no callback, while the library reports it through
        // further out-of-range methods of its range listener.
        if (picked < min || picked > max) return true;
        boolean isEnd = start >= 0 && end < 0 && picked >= start;
        if (isEnd) {
            end = picked;
        } else {
            start = picked;
            end = -1;
        }
        invalidate();
        if (listener != null) listener.onCalendarRangeSelect(new com.haibin.calendarview.Calendar(picked), isEnd);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        if (cellWidth <= 0 || cellHeight <= 0) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        textPaint.setTextSize(Math.min(cellWidth, cellHeight) * 0.4f);
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2f;

        textPaint.setColor(Color.BLACK);
        String title = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(month.getTime());
        canvas.drawText(title, left + cellWidth * 3.5f, top + cellHeight / 2f + textOffset, textPaint);

        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        textPaint.setColor(Color.GRAY);
        for (int column = 0; column < 7; column++) {
            canvas.drawText(weekdays[Calendar.SUNDAY + column], left + cellWidth * (column + 0.5f),
                    top + cellHeight * 1.5f + textOffset, textPaint);
        }

        long today = dayOfToday();
        // The first column is always Sunday, whereas the library lets the week start on Sunday,
        // Monday or Saturday.
        int firstColumn = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            long ms = dayOfMonth(day);
            int cell = firstColumn + day - 1;
            float x = left + cellWidth * (cell % 7 + 0.5f);
            float y = top + cellHeight * (cell / 7 + 2.5f);
            boolean picked = ms == start || ms == end;
            if (start >= 0 && end >= 0 && ms > start && ms < end) {
                canvas.drawRect(x - cellWidth / 2f, y - radius, x + cellWidth / 2f, y + radius, rangePaint);
            }
            if (picked) canvas.drawCircle(x, y, radius, selectPaint);
            else if (ms == today) canvas.drawCircle(x, y, radius, todayPaint);
            textPaint.setColor(picked ? Color.WHITE : ms < min || ms > max ? Color.LTGRAY : Color.BLACK);
            canvas.drawText(String.valueOf(day), x, y + textOffset, textPaint);
        }
    }

    private static long dayOfToday() {
        Calendar c = Calendar.getInstance();
        return day(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
