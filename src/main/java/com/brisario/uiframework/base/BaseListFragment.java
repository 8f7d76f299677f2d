/*
 * Fragment form of the pull-to-refresh list: it inflates CommonListBinding, installs the subclass
 * adapter in initView, and attaches refresh, load-more, scroll and back-to-top listeners in
 * initEvent. A page counter drives getNewData: refresh resets it to 1 and load-more increments it.
 * The subclass passes each reply to onResponse, which fills the adapter, manages load-more and
 * toggles a LoadSir empty view. Because BaseFragment calls initView, initData and initEvent in
 * that order, the adapter exists before the listeners attach, and the first request goes out from
 * initData.
 */
package com.brisario.uiframework.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.domain.common.BaseBeans;
import com.brisario.uiframework.callback.EmptyCallback;
import com.brisario.uiframework.databinding.CommonListBinding;
import com.brisario.uikit.view.TopSmoothScroller;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * description: 列表基类，支持下拉刷新和上拉加载
 */
public abstract class BaseListFragment extends BaseFragment {

    protected CommonListBinding mBinding;
    /**
     * When true, initView also starts an automatic pull-to-refresh; set it to false before
     * onViewCreated to load through initData alone.
     */
    protected boolean autoRefresh = true;
    protected int page = 1;
    protected BaseQuickAdapter mAdapter;
    /**
     * Built on the first registerLoadSir call; null until the empty view has been shown once.
     */
    protected LoadService mRecyclerViewLoadSir;

    protected void registerLoadSir() {
        if (mRecyclerViewLoadSir == null) {
            // EmptyCallback is the default, so registration covers the list with the empty view at
            // once, and a tap on it starts a refresh; no hint text is applied here.
            mRecyclerViewLoadSir = new LoadSir.Builder()
                    .addCallback(new EmptyCallback())
                    .setDefaultCallback(EmptyCallback.class)
                    .build()
                    .register(mBinding.recyclerView, v -> mBinding.smartRefresh.autoRefresh());

        } else {
            mRecyclerViewLoadSir.showCallback(EmptyCallback.class);
        }
    }

    protected void hideEmpty() {
        if (mRecyclerViewLoadSir != null) {
            // Only takes effect after registerLoadSir has created the service.
            mRecyclerViewLoadSir.showCallback(SuccessCallback.class);
        }
    }

    @Override
    protected void initData() {
        // Requests the current page as soon as the views are built; with autoRefresh on, a refresh
        // that reaches the listener asks for page 1 again.
        getNewData(page);
    }
    /**
     * 请求刷新并且会刷新loadmore数据
     * 非loadmore请求数据刷新
     */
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

    @Override
    protected Object getContentView() {
        // mBinding is assigned here, during onCreateView, so it is ready for initView and
        // initEvent.
        mBinding = CommonListBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * For total 45 at 20 per page, pages 1 and 2 keep load-more open, and page 3 brings the list
     * to 45 and ends it. Null data or an empty first page, or total 0, shows the empty view and
     * clears the list; an empty later page ends load-more and keeps the list. Total below the page
     * size leaves everything as it was.
     */
    protected void onResponse(BaseBeans response) {
        // Ends the refresh animation before any branch, so empty replies also stop the spinner.
        mBinding.smartRefresh.finishRefresh();
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            if (page > 1) {
                mAdapter.loadMoreEnd();
            } else {
                registerLoadSir();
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
            // Uses the adapter's running size, so after page 2 of total 50, 20 + 20 = 40 keeps
            // load-more open.
            if (mAdapter.getData().size() >= response.getTotal()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = getAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        if(autoRefresh){
            mBinding.smartRefresh.autoRefresh();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before onViewRefresh, so that hook already sees page 1.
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
                // The to-top button shows from position 4 onward and hides above it.
                if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() >= 4) {
                    show = true;
                }
                mBinding.ivToTop.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page grows before the request, so onResponse handles the reply as that later
                // page.
                page++;
                getNewData(page);
            }
        }, mBinding.recyclerView);

        mBinding.ivToTop.setOnClickListener(v -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            if (layoutManager == null) return;

            // More than 20 items away, the list jumps to the top; when closer, TopSmoothScroller
            // animates to position 0.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                mBinding.recyclerView.scrollToPosition(0);
            } else {
                LinearSmoothScroller smoothScroller = new TopSmoothScroller(getActivity());
                smoothScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        });
    }
}
