/** Stand-in for SmartRefreshLayout 1.x (not served): a listener for state changes and footer moves, every method empty. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SimpleMultiPurposeListener {

    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    /** The footer moved: offset is how far it is pulled out, percent that over footerHeight. */
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
    }

    /** The footer was released far enough to load. */
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
    }

    public void onFooterFinish(RefreshFooter footer, boolean success) {
    }

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
