/**
 * Stand-in for XUI's SmoothCheckBox (com.github.xuexiangjys:XUI, not served): a round check box. Unchecked it is a
 * white circle with a grey ring, checked a green disc with a white tick. A tap toggles it; every setChecked tells the
 * listener, and during a tap isPressed() is true, which is how listeners tell taps from code.
 */
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private static final int COLOR_CHECKED = 0xFF4CAF50;
    private static final int COLOR_RING = 0xFFDFDFDF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    /**
     * Only the standard View attributes reach this stub; the library's own XML attributes for
     * colours and timing are not read, so the colours are always the two constants below.
     */
    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
        if (mListener != null) mListener.onCheckedChanged(this, mChecked);
    }

    /** The change is drawn at once; animate is accepted for the library's signature. */
    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean pressed = isPressed();
        setPressed(true);
        setChecked(!mChecked);
        setPressed(pressed);
        return super.performClick();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(22);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = dp(1.5f);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2 - stroke;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        int alpha = isEnabled() ? 255 : 128;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mChecked ? COLOR_CHECKED : Color.WHITE);
        mPaint.setAlpha(alpha);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mChecked ? COLOR_CHECKED : COLOR_RING);
        mPaint.setAlpha(alpha);
        canvas.drawCircle(cx, cy, radius, mPaint);
        if (mChecked) {
            mTickPath.reset();
            mTickPath.moveTo(cx - radius * 0.45f, cy);
            mTickPath.lineTo(cx - radius * 0.12f, cy + radius * 0.33f);
            mTickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.28f);
            mPaint.setColor(Color.WHITE);
            mPaint.setAlpha(alpha);
            mPaint.setStrokeWidth(stroke * 1.5f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(mTickPath, mPaint);
        }
    }
}
