/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): a layout around one
 * content view. Pulling down while the content is at its top (or autoRefresh) shows the header and refreshes until
 * finishRefresh; with a footer set, pulling up while the content is at its bottom shows the footer and loads more
 * until finishLoadMore. The content follows the pull; listeners are told of every state change.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;
    private RefreshState mState = RefreshState.None;
    private boolean mFooterNoMoreData;

    /** How far the content is moved: above 0 the header shows, below 0 the footer. */
    private int mSpinner;
    private ValueAnimator mAnimator;

    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullingDown;
    private View mScrollTarget;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        addView(mRefreshHeader.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        applySpinner();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) removeView(mRefreshFooter.getView());
        mRefreshFooter = footer;
        addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footer.setNoMoreData(mFooterNoMoreData);
        applySpinner();
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    /** Opens the header and refreshes, once the current turn of the main loop is over. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None) return false;
        setState(RefreshState.RefreshReleased);
        animateSpinner(headerHeight());
        mHandler.post(() -> {
            if (mState == RefreshState.RefreshReleased) startRefreshing();
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setNoMoreData(false);
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            if (mMultiPurposeListener != null) mMultiPurposeListener.onFooterFinish(mRefreshFooter, true);
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    /** Ends loading; later pulls up show the footer's no-more-data state and load nothing. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    private void setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
    }

    private void startRefreshing() {
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoading() {
        int footerHeight = footerHeight();
        setState(RefreshState.LoadReleased);
        if (mMultiPurposeListener != null) mMultiPurposeListener.onFooterReleased(mRefreshFooter, footerHeight, maxDrag(footerHeight));
        animateSpinner(-footerHeight);
        setState(RefreshState.Loading);
        if (mMultiPurposeListener != null) mMultiPurposeListener.onLoadMore(this);
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) return;
        mState = state;
        mRefreshHeader.onStateChanged(this, oldState, state);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, oldState, state);
        if (mMultiPurposeListener != null) mMultiPurposeListener.onStateChanged(this, oldState, state);
    }

    // ---- moving the content, header and footer

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int headerHeight() {
        int height = mRefreshHeader.getView().getMeasuredHeight();
        return height > 0 ? height : dp(60);
    }

    private int footerHeight() {
        int height = mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
        return height > 0 ? height : dp(60);
    }

    private static int maxDrag(int height) {
        return height * 5 / 2;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader.getView() && (mRefreshFooter == null || child != mRefreshFooter.getView())) return child;
        }
        return null;
    }

    /** The first view in the content, breadth first, that scrolls vertically; the content itself if none does. */
    private static View scrollTarget(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) return view;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) queue.add(group.getChildAt(i));
            }
        }
        return content;
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        int oldSpinner = mSpinner;
        mSpinner = spinner;
        applySpinner();
        if (mRefreshFooter != null && mMultiPurposeListener != null && (spinner < 0 || oldSpinner < 0)) {
            int footerHeight = footerHeight();
            mMultiPurposeListener.onFooterMoving(mRefreshFooter, isDragging, -spinner / (float) footerHeight, -spinner, footerHeight, maxDrag(footerHeight));
        }
    }

    private void applySpinner() {
        View content = content();
        if (content != null) content.setTranslationY(mSpinner);
        View header = mRefreshHeader.getView();
        header.setTranslationY(mSpinner - headerHeight());
        header.setVisibility(mSpinner > 0 ? VISIBLE : INVISIBLE);
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.setTranslationY(footerHeight() + mSpinner);
            footer.setVisibility(mSpinner < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, to).setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), false));
        mAnimator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applySpinner();
    }

    // ---- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return true;
    }

    /** Returns whether this layout is dragging the content, and so takes the touch from its children. */
    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                View content = content();
                mScrollTarget = content == null ? null : scrollTarget(content);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    if (mState != RefreshState.None || mScrollTarget == null) break;
                    if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(ev.getX() - mDownX)) break;
                    if (dy > 0 && !mScrollTarget.canScrollVertically(-1)) {
                        mPullingDown = true;
                    } else if (dy < 0 && mRefreshFooter != null && !mScrollTarget.canScrollVertically(1)) {
                        mPullingDown = false;
                    } else {
                        break;
                    }
                    mDragging = true;
                    mDownY = ev.getY();
                    dy = 0;
                    if (mAnimator != null) mAnimator.cancel();
                }
                if (mPullingDown) {
                    int headerHeight = headerHeight();
                    int spinner = (int) Math.max(0, Math.min(dy / 2, maxDrag(headerHeight)));
                    moveSpinner(spinner, true);
                    setState(spinner >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    int footerHeight = footerHeight();
                    int spinner = (int) Math.min(0, Math.max(dy / 2, -maxDrag(footerHeight)));
                    moveSpinner(spinner, true);
                    setState(!mFooterNoMoreData && -spinner >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) break;
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.RefreshReleased);
                    animateSpinner(headerHeight());
                    startRefreshing();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoading();
                } else if (mState == RefreshState.PullDownToRefresh) {
                    setState(RefreshState.PullDownCanceled);
                    setState(RefreshState.None);
                    animateSpinner(0);
                } else if (mState == RefreshState.PullUpToLoad) {
                    setState(RefreshState.PullUpCanceled);
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
                return true;
        }
        return mDragging;
    }
}
