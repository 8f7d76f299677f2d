/*
 * Pull-to-refresh list screen built on a shared CommonListBinding layout that holds a SmartRefresh
 * layout, a RecyclerView and a back-to-top button. initView installs the subclass adapter and
 * starts an automatic refresh. The refresh listener resets page to 1 and calls getNewData, while
 * the adapter's load-more listener increments page and calls the same method. The subclass passes
 * each server reply to onResponse. onResponse stops the refresh spinner, fills or appends adapter
 * data, ends or reopens load-more, and toggles a LoadSir empty view over the list.
 */
package com.brisario.uiframework.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.domain.common.BaseBeans;
import com.brisario.uiframework.R;
import com.brisario.uiframework.callback.EmptyCallback;
import com.brisario.uiframework.databinding.CommonListBinding;
import com.brisario.uikit.view.TopSmoothScroller;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * description: 可下拉刷新的列表页
 */

public abstract class BaseListActivity extends BaseActivity {

    /**
     * Set in getContentView; initView and every listener read it, so getContentView must run
     * first.
     */
    protected CommonListBinding mBinding;
    protected BaseQuickAdapter mAdapter;
    /**
     * One-based page index shared by refresh, load-more and onResponse, which treats page 1 as a
     * fresh list.
     */
    protected int page = 1;
    /**
     * Created by the first registerLoadSir call; null means the empty view has never been shown.
     */
    private LoadService mRecyclerViewLoadSir;

    @Override
    protected Object getContentView() {
        mBinding = CommonListBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = getAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        // Loading starts here rather than in initData, which is empty, through the refresh
        // listener set in initEvent.
        mBinding.smartRefresh.autoRefresh();
    }

    protected void registerLoadSir() {
        if (mRecyclerViewLoadSir == null) {
            // Registering with EmptyCallback as the default shows the empty view at once; tapping
            // it starts a new refresh.
            mRecyclerViewLoadSir = new LoadSir.Builder()
                    .addCallback(new EmptyCallback())
                    .setDefaultCallback(EmptyCallback.class)
                    .build()
                    .register(mBinding.recyclerView, v -> mBinding.smartRefresh.autoRefresh());

            // The hint hook is installed only on first registration; a null or empty hint keeps
            // the layout's own text.
            mRecyclerViewLoadSir.setCallBack(EmptyCallback.class, new Transport() {
                @Override
                public void order(Context context, View view) {
                    String emptyHint = getEmptyHint();
                    if (!TextUtils.isEmpty(emptyHint)) {
                        TextView tvEmpty = view.findViewById(R.id.tv_empty);
                        tvEmpty.setText(emptyHint);
                    }
                }
            });
        } else {
            mRecyclerViewLoadSir.showCallback(EmptyCallback.class);
        }
    }

    protected void hideEmpty() {
        if (mRecyclerViewLoadSir != null) {
            // Does nothing until registerLoadSir has run once.
            mRecyclerViewLoadSir.showCallback(SuccessCallback.class);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                onViewRefresh();
                getNewData(page);
            }
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                boolean show = false;
                // The button appears once position 4 (the fifth item) is the first visible one;
                // positions 0 to 3 keep it hidden.
                if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() >= 4) {
                    show = true;
                }
                mBinding.ivToTop.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
        // mAdapter is set in initView, so initEvent must run after it. page rises before the
        // request, so onResponse sees the page just asked for.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getNewData(page);
            }
        }, mBinding.recyclerView);

        mBinding.ivToTop.setOnClickListener(v -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            if (layoutManager == null) return;

            // Far from the top, for example first visible 35, the list jumps; within 20 items it
            // animates with TopSmoothScroller.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                mBinding.recyclerView.scrollToPosition(0);
            } else {
                LinearSmoothScroller smoothScroller = new TopSmoothScroller(this);
                smoothScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        });
    }

    protected void onViewRefresh() {

    }

    /**
     * 请求数据
     */
    protected abstract void getNewData(int page);

    /**
     * 返回填充数据的adapter
     */
    protected abstract BaseQuickAdapter getAdapter();

    /**
     * With total 45 and 20 per page, page 1 replaces the data and 20 < 45 keeps load-more open.
     * Page 3 brings the size to 45, which ends load-more. A null or empty first page, or total 0,
     * shows the empty view and clears the list; an empty later page ends load-more and keeps the
     * list. If total is positive but below the page size, nothing changes.
     */
    protected void onResponse(BaseBeans response) {
        // Runs first so the spinner stops in every branch, including empty replies.
        mBinding.smartRefresh.finishRefresh();
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            if (page > 1) {
                mAdapter.loadMoreEnd();
            } else {
                registerLoadSir();
                // Empties the adapter's list in place after the empty view is shown.
                mAdapter.getData().clear();
            }
        } else if (response.getTotal() == 0) {
            registerLoadSir();
            mAdapter.getData().clear();
        } else if (page <= 1 && response.getTotal() == response.getData().size()) {
            hideEmpty();
            mAdapter.setNewData(response.getData());
            mAdapter.loadMoreEnd();
        } else if (response.getTotal() > response.getData().size()) {
            hideEmpty();
            if (page == 1) {
                mAdapter.setNewData(response.getData());
            } else {
                mAdapter.addData(response.getData());
            }
            // Compares the accumulated adapter size, not this page's size, against total.
            if (mAdapter.getData().size() >= response.getTotal()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void initData() {
    }

    protected String getEmptyHint() {
        // Subclasses return text for the empty view; null keeps the default.
        return null;
    }
}
