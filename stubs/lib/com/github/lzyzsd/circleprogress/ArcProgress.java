/*
 * Sizes a square to the smaller padded side and scales the stroke and both texts from it.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for circleprogress's ArcProgress (com.github.lzyzsd:circleprogress, not served): an
 * open arc filled in proportion to the progress (0 to 100), the percentage in its middle and a
 * caption in its opening.
 */
public class ArcProgress extends View {
    private static final float ARC_ANGLE = 288f;
    private static final int MAX = 100;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final int finishedColor = Color.rgb(66, 145, 241);
    private final int unfinishedColor = Color.rgb(224, 224, 224);
    private int progress;
    private String bottomText;
    private int textColor = Color.rgb(66, 145, 241);

    public ArcProgress(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only reaches View: unlike the library, no arc_ attributes such as colours,
     * stroke width, max or progress are read from XML.
     */
    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped here, whereas the library's setProgress wraps a
        // value above max by taking it modulo max.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (side <= 0) return;
        float stroke = side / 20f;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2f;
        arcRect.set(left + stroke / 2, top + stroke / 2, left + side - stroke / 2, top + side - stroke / 2);
        float startAngle = 270f - ARC_ANGLE / 2f;
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(unfinishedColor);
        canvas.drawArc(arcRect, startAngle, ARC_ANGLE, false, arcPaint);
        if (progress > 0) {
            arcPaint.setColor(finishedColor);
            canvas.drawArc(arcRect, startAngle, ARC_ANGLE * progress / MAX, false, arcPaint);
        }

        textPaint.setColor(textColor);
        textPaint.setTextSize(side / 4f);
        float baseline = arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", arcRect.centerX(), baseline, textPaint);
        if (!TextUtils.isEmpty(bottomText)) {
            textPaint.setTextSize(side / 10f);
            canvas.drawText(bottomText, arcRect.centerX(), top + side - textPaint.descent(), textPaint);
        }
    }
}
