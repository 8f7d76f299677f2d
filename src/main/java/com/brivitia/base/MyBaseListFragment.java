/*
 * Base fragment for a paged list inside a pull-to-refresh layout, where subclasses supply the row
 * adapter and the fetching. The shared page counter drives loading: pull-to-refresh sets it to 1,
 * load-more raises it by one, and both then call getNewData, whose result the subclass passes back
 * to onResponse. onResponse compares the reported total with the rows held to replace or append
 * rows, show the empty placeholder, or end load-more. getContentView must run before initView, and
 * initView before initEvent, since each uses the binding or adapter set by the one before.
 */
package com.brivitia.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.domain.common.BaseBeans;
import com.brisario.uiframework.databinding.CommonListBinding;
import com.brisario.uikit.view.TopSmoothScroller;
import com.brivitia.R;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class MyBaseListFragment extends MyBaseFragment {


    protected CommonListBinding mBinding;
    protected BaseQuickAdapter mAdapter;
    /**
     * One-based number of the page last asked for; onResponse reads it to tell a first page
     * (replace rows) from a later one (append rows).
     */
    protected int page = 1;

    // 数据为空时的界面
    protected LoadService mRecyclerViewLoadSir;

    // 是否自动刷新数据
    protected boolean autoRefresh = true;

    @Override
    protected void initData() {
        getNewData(page);
    }

    @Override
    protected Object getContentView() {
        mBinding = CommonListBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = getAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        // autoRefresh fires the refresh listener set in initEvent, which resets page and loads
        // again; clearing autoRefresh before this runs skips it.
        if (autoRefresh) mBinding.smartRefresh.autoRefresh();
        mBinding.ivToTop.setImageResource(R.mipmap.ic_zhiding);
    }

    /**
     * 刷新的数据
     *
     * @param page 页数
     */
    protected abstract void getNewData(int page);

    /**
     * @return 得到一个RecyclerView的Adapter
     */
    protected abstract BaseQuickAdapter getAdapter();

    /**
     * 设置空布局占位图
     */
    protected void registerLoadSir() {
        // The first call wraps the RecyclerView in a LoadSir service whose default callback is
        // MyEmptyCallback, so the placeholder shows at once, and tapping it starts a refresh.
        // Later calls reuse that service and only switch back to the placeholder.
        if (mRecyclerViewLoadSir == null) {
            mRecyclerViewLoadSir = new LoadSir.Builder()
                    .addCallback(new MyEmptyCallback())
                    .setDefaultCallback(MyEmptyCallback.class).build()
                    .register(mBinding.recyclerView, v -> mBinding.smartRefresh.autoRefresh());
        } else mRecyclerViewLoadSir.showCallback(MyEmptyCallback.class);
    }

    /**
     * 隐藏空布局占位图
     */
    protected void hideEmpty() {
        // Does nothing until registerLoadSir has built the service.
        if (mRecyclerViewLoadSir != null) {
            mRecyclerViewLoadSir.showCallback(SuccessCallback.class);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        //下拉刷新
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                onViewRefresh();
                getNewData(page);
            }
        });

        // 滑动
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast needs a LinearLayoutManager; with no layout manager the position stays
                // 0 and the button hides.
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int findFirstVisibleItemPosition = 0;
                if (layoutManager != null) {
                    findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                }
                // Example: first visible row 4 shows the button, row 3 hides it; an empty list
                // gives -1 and also hides it.
                boolean condition = findFirstVisibleItemPosition >= 4;
                mBinding.ivToTop.setVisibility(condition ? View.VISIBLE : View.GONE);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page rises before the request, so onResponse sees the number just asked for.
                page++;
                getNewData(page);
            }
        }, mBinding.recyclerView);

        //回到顶部
        mBinding.ivToTop.setOnClickListener(v -> {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            if (linearLayoutManager == null) return;
            // Example: first visible row 25 jumps to the top at once; row 10 animates there with
            // TopSmoothScroller.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 20) {
                mBinding.recyclerView.scrollToPosition(0);
            } else {
                LinearSmoothScroller linearSmoothScroller = new TopSmoothScroller(getActivity());
                linearSmoothScroller.setTargetPosition(0);
                linearLayoutManager.startSmoothScroll(linearSmoothScroller);
            }
        });

    }

    /**
     * 加载的数据放入
     *
     * @param beans 数据
     */
    protected void onResponse(BaseBeans beans) {

        // Runs for every response, so the refresh spinner stops whichever branch follows.
        mBinding.smartRefresh.finishRefresh();

        // A null or empty first page shows the placeholder and clears the data. On later pages
        // the loaded rows stay and loading more ends.
        if (beans == null || beans.getData() == null || beans.getData().size() == 0) {
            if (page > 1) {
                mAdapter.loadMoreEnd();
                mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
                return;
            }
            registerLoadSir();
            mAdapter.getData().clear();
            return;
        }

        // A total of 0 wins even when this page has rows: those rows are dropped and the
        // placeholder shows.
        if (beans.getTotal() == 0) { //无数据
            registerLoadSir();
            mAdapter.getData().clear();
        } else if (page <= 1 && beans.getTotal() == beans.getData().size()) { //总条数等于本页条数
            hideEmpty();
            mAdapter.setNewData(beans.getData());
            mAdapter.loadMoreEnd();
        } else if (beans.getTotal() > beans.getData().size()) {// 总条数>本页条数
            hideEmpty();
            if (page == 1) mAdapter.setNewData(beans.getData());
            else mAdapter.addData(beans.getData());

            // Counted after the add, so this covers every page loaded so far.
            if (mAdapter.getData().size() >= beans.getTotal()) {
                mAdapter.loadMoreEnd();
                mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mAdapter.loadMoreComplete();
                mBinding.smartRefresh.finishLoadMore();
            }
        }
    }

    /**
     * 下拉刷新时、重新加载数据前调用
     */
    protected void onViewRefresh() {
    }
}
