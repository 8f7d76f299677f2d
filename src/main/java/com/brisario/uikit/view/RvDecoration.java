/*
 * Draws a filled band mLineHeight pixels tall above each visible child except the one at index 0,
 * and opens a matching gap above every item but adapter position 0. Horizontally the band spans
 * the parent's width minus its padding and the optional start and end paddings, which the setters
 * take in dp and store in pixels.
 */
package com.brisario.uikit.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 在相邻条目之间绘制分隔线，线高由 mLineHeight 决定
 */
public class RvDecoration extends RecyclerView.ItemDecoration {

    private final String colorStr = "#f7f7f7";
    /**
     * Used raw in pixels for both the band and the offset, truncated to int there, so 2.7 becomes
     * 2.
     */
    private float mLineHeight = 2;

    private final Paint mPaint;
    private int startPadding, endPadding;

    public RvDecoration() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor(colorStr));
        mPaint.setAntiAlias(true);
    }

    public RvDecoration(int color) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
    }


    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public int getStartPadding() {
        return startPadding;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = SizeUtils.dp2px(startPadding);
    }

    public int getEndPadding() {
        return endPadding;
    }

    public void setPadding(int padding) {
        // Sets both sides at once; the getters then return pixels (dp2px of the value), not the dp
        // passed in.
        this.endPadding = this.startPadding = SizeUtils.dp2px(padding);
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = SizeUtils.dp2px(endPadding);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        Rect mRect = new Rect();
        mRect.left = parent.getPaddingLeft() + getStartPadding();
        mRect.right = parent.getWidth() - parent.getPaddingRight() - getEndPadding();
        // Starts at 1: each band sits above a child, in the gap its top offset opened.
        for (int i = 1; i < childCount; i++) {//不画第一条
            View childAt = parent.getChildAt(i);
            mRect.bottom = childAt.getTop();
            // The band ends at the child's top edge; e.g. a top of 300 and a height of 2 fill rows
            // 298 to 300.
            mRect.top = (int) (mRect.bottom - mLineHeight);
            c.drawRect(mRect, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the first adapter item gets no gap; every other item gets a top gap of the
        // truncated line height.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = (int) mLineHeight;
        }
    }

}
