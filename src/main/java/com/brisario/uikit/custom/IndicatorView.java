/*
 * Draws a short horizontal track centred near the bottom of the view, with a thumb on it that
 * follows the horizontal scroll position of an attached RecyclerView. setRecyclerView estimates
 * how many items fit on one page. It hides the view when the item count does not exceed that
 * estimate; otherwise it stores the list, registers the scroll listener and sizes the thumb.
 * onSizeChanged sets the track length to one eighth of the view width and recomputes the thumb,
 * while the listener maps the scroll offset onto the track and invalidates. onDraw paints nothing
 * until a list has been accepted.
 */
package com.brisario.uikit.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brisario.uikit.R;

public class IndicatorView extends View {

    private static final String TAG = "IndicatorView";

    private static final boolean DEBUG = false;

    // 指示条长度
    private float indicatorWith;
    /**
     * Track length in px. It is the view width divided by 8 using integer division, e.g. 1080
     * gives 135, and it is the scale for both offset and the thumb length.
     */
    private float defaultWidth;
    /**
     * Thumb start, measured in px from the left end of the track; only the scroll listener writes
     * it.
     */
    private float offset;

    /**
     * Static, so every instance shares one value; each init(AttributeSet) rewrites it to 5dp, and
     * onDraw places both lines that far above the bottom edge.
     */
    private static float defaultMarginBottom;

    private Paint mBaseLinePaint;
    private Paint mIndicatorPaint;

    /**
     * Stays null unless setRecyclerView found more items than fit on a page; onDraw skips drawing
     * while it is null.
     */
    private RecyclerView mRecyclerView;

    // 总列表数
    private int mItemSize;
    // 单页个数
    private int onePageSize;

    public int getOnePageSize() {
        return onePageSize;
    }

    public void setOnePageSize(int onePageSize) {
        this.onePageSize = onePageSize;
    }

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The division is done on ints before widening to float, so a 1085 px view gives 135, not
        // 135.625.
        defaultWidth = getWidth() / 8;

        // If setRecyclerView ran before the first layout, defaultWidth was still 0 and the thumb
        // got length 0; this recomputes it, e.g. 24 of 96 items on a 135 px track gives 33.75 px.
        if(onePageSize != 0) {
            indicatorWith = (float) onePageSize / mItemSize * defaultWidth;
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRecyclerView == null) {
            return;
        }

        float baseLineY = getHeight() - defaultMarginBottom;
        float baseLineCenterX = getWidth() / 2;
        float baseLineWith = defaultWidth / 2;

        canvas.save();
        // The track is drawn around its own centre, from minus half to plus half, e.g. 67.5 px
        // either side of x=540 on a 1080 px view.
        canvas.translate(baseLineCenterX, baseLineY);
        canvas.drawLine(-baseLineWith, 0, baseLineWith, 0, mBaseLinePaint);
        canvas.restore();

        canvas.save();
        // Moving the origin to the track's left end makes offset 0 sit flush with the track start;
        // round caps extend both lines by half the stroke past their endpoints.
        canvas.translate(baseLineCenterX - baseLineWith, baseLineY);
        canvas.drawLine(offset, 0, offset + indicatorWith, 0, mIndicatorPaint);
        canvas.restore();

    }

    private void init(@Nullable AttributeSet attrs) {
        // In the layout editor the paints stay null; onDraw never reaches them there because
        // mRecyclerView is also null.
        if (isInEditMode()) {
            return;
        }

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        int baseLineColor = typedArray.getColor(R.styleable.IndicatorView_BaseLineColor, Color.GRAY);
        int indicatorColor = typedArray.getColor(R.styleable.IndicatorView_IndicatorColor, Color.RED);
        // The stroke defaults to 3dp in px, e.g. 9 px at density 3, and both paints share it.
        float indicatorStroke = typedArray.getDimension(R.styleable.IndicatorView_IndicatorStroke, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));

        // All attributes must be read before recycle, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();

        defaultMarginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);

        mBaseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mBaseLinePaint.setStrokeWidth(indicatorStroke);
        mBaseLinePaint.setColor(baseLineColor);
        mBaseLinePaint.setStrokeCap(Paint.Cap.ROUND);

        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mIndicatorPaint.setStrokeWidth(indicatorStroke);
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        mIndicatorPaint.setColor(indicatorColor);
    }

    /**
     *
     * @param recyclerView
     * @param width item width in px
     */
    public void setRecyclerView(RecyclerView recyclerView, int width) {

        // Page size is screen width divided by item width, both in px, doubled, then truncated.
        // Example: 1080 / 90 * 2 = 24.
        int textBackgroundWidth = (int) ((float) ScreenUtils.getScreenWidth() / width * 2);
        // The estimate also overwrites any value given through setOnePageSize.
        onePageSize = textBackgroundWidth;

        // 添加一个layoutManager后
        if (recyclerView.getLayoutManager() != null) {
            // Without a layout manager nothing changes, not even visibility. With one, a list that
            // fits within the estimate hides the indicator, e.g. 20 items against 24.
            if (recyclerView.getLayoutManager().getItemCount() <= textBackgroundWidth) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);

                this.mRecyclerView = recyclerView;
                // The item count is captured only here and is not refreshed when the adapter
                // changes later.
                this.mItemSize = recyclerView.getLayoutManager().getItemCount();
                recyclerView.addOnScrollListener(onScrollListener);

                // This is the same formula as in onSizeChanged, using whatever defaultWidth holds
                // now.
                indicatorWith = (float) textBackgroundWidth / mItemSize * defaultWidth;
            }

        }

    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Once scrolling settles and the list reports it cannot scroll further, a thumb
            // stopped short of the end is pushed to it, e.g. offset 100 with a 33.75 px thumb on
            // 135 becomes 101.25. Offset 0 is left alone.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollHorizontally(RecyclerView.SCROLL_AXIS_NONE)) {
                // 解决最后一个view显示不完整时指示条未到底问题
                if (offset > 0 && offset + indicatorWith < defaultWidth) {
                    offset = defaultWidth - indicatorWith;
                    invalidate();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 这里要考虑recyclerView的内边距
            int recyclerViewScrollRange = recyclerView.computeHorizontalScrollRange() + recyclerView.getPaddingRight() + recyclerView.getPaddingLeft();
            // The float cast keeps the ratio from truncating to 0; an offset of 1500 over 3080
            // gives about 0.487, which maps to about 65.7 px on a 135 px track.
            float scrollScale = (float) recyclerView.computeHorizontalScrollOffset() / recyclerViewScrollRange;

            offset = scrollScale * defaultWidth;
            invalidate();
        }
    };

}
