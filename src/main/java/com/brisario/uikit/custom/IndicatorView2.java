/*
 * Draws the same track-and-thumb indicator, but it takes the page size and item count from the
 * live list. setRecyclerView only stores the list and adds the scroll listener. updateItemSize
 * records a new count and schedules the no-argument init() 800 ms later. That init() divides the
 * list width by the first child's width to get items per page and compares this with half the item
 * count. It hides the view when the halved count is smaller, and otherwise sizes the thumb. The
 * listener also runs init() while no page size exists, then moves the thumb from the scroll
 * offset. updateItemSize throws unless setRecyclerView came first.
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

import com.brisario.uikit.R;

public class IndicatorView2 extends View {

    private static final String TAG = "IndicatorView";

    private static final boolean DEBUG = false;

    // 指示条长度
    private float indicatorWith;
    private float defaultWidth;
    private float offset;

    private static float defaultMarginBottom;

    private Paint mBaseLinePaint;
    private Paint mIndicatorPaint;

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

    public IndicatorView2(Context context) {
        this(context, null);
    }

    public IndicatorView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Recomputes the page size, visibility and thumb length from the current list layout and
     * mItemSize; it runs from the posted delay or from the scroll listener.
     */
    private void init() {
        int width = mRecyclerView.getWidth();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // This needs a laid-out child; with none, onePageSize keeps its previous value, which may
        // still be 0.
        if (layoutManager != null && layoutManager.getChildAt(0) != null) {
            int itemWith = layoutManager.getChildAt(0).getWidth();
            // Integer division, e.g. a 1080 px list with 300 px items gives 3 per page.
            onePageSize = width / itemWith;
        }

        // The count is halved and rounded, e.g. 7 items gives 3.5, which rounds to 4.
        int pageSize = Math.round((float) mItemSize / 2);
        // The view is hidden only when the halved count is strictly below a page; 3 halves against
        // 3 per page stays visible. If mItemSize is still 0, any positive page size hides it.
        if (pageSize < onePageSize) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            // For example, 3 per page over 4 halves on a 135 px track gives a 101.25 px thumb.
            indicatorWith = (float) onePageSize / pageSize * defaultWidth;
        }
        invalidate();
    }

    public IndicatorView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division again; this also restores the thumb length if init() ran while
        // defaultWidth was still 0.
        defaultWidth = getWidth() / 8;

        // This formula divides by the same halved count that init() uses.
        if(onePageSize != 0) {
            indicatorWith = (float) onePageSize / Math.round((float) mItemSize / 2) * defaultWidth;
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
        // Integer division of the width before widening; the track is then centred on that x.
        float baseLineCenterX = getWidth() / 2;
        float baseLineWith = defaultWidth / 2;

        canvas.save();
        canvas.translate(baseLineCenterX, baseLineY);
        canvas.drawLine(-baseLineWith, 0, baseLineWith, 0, mBaseLinePaint);
        canvas.restore();

        canvas.save();
        // Origin at the track's left end, so offset counts from there.
        canvas.translate(baseLineCenterX - baseLineWith, baseLineY);
        canvas.drawLine(offset, 0, offset + indicatorWith, 0, mIndicatorPaint);
        canvas.restore();

    }

    private void init(@Nullable AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorView2);
        int baseLineColor = typedArray.getColor(R.styleable.IndicatorView2_uBaseLineColor, Color.GRAY);
        int indicatorColor = typedArray.getColor(R.styleable.IndicatorView2_uIndicatorColor, Color.RED);
        float indicatorStroke = typedArray.getDimension(R.styleable.IndicatorView2_uIndicatorStroke, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));

        typedArray.recycle();

        // Static, so all IndicatorView2 instances share it, rewritten to 5dp on each construction.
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

    public void updateItemSize(int itemSize) {
        if(mRecyclerView == null) {
            throw new IllegalStateException("You should setRecyclerView first!!");
        }

        // An unchanged count does nothing, so repeated calls with it post no extra runs; each
        // different count posts another run.
        if(this.mItemSize != itemSize) {
            this.mItemSize = itemSize;
            // init() measures the first child, which exists only after the list lays out children;
            // the run happens 800 ms later and reads mItemSize at that time, so the latest count
            // wins.
            postDelayed(this::init, 800);
        }

    }

    /**
     * Sizes are not computed here; the thumb stays at length 0 until updateItemSize's delayed run
     * or the first scroll state change calls init().
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;

        recyclerView.addOnScrollListener(onScrollListener);
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Lazily computes the page size on any state change while it is still 0, e.g. when the
            // delayed run found no child yet.
            if (onePageSize == 0) {
                init();
            }

            // After scrolling settles at a point the list reports it cannot pass, a thumb short of
            // the track end is moved flush to it; offset 0 is left as is.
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
            // Float division; for example, offset 1500 over 3080 gives about 0.487 of the track.
            float scrollScale = (float) recyclerView.computeHorizontalScrollOffset() / recyclerViewScrollRange;

            offset = scrollScale * defaultWidth;
            invalidate();
        }
    };

}
