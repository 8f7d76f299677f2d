/*
 * Load-more list fragment with no pull-to-refresh, built on FragmentProductListBinding. initView
 * installs the subclass adapter, and initEvent attaches load-more, the back-to-top button and the
 * button's scroll-driven visibility. initData is empty, so a subclass has to send the first
 * getNewData itself. Replies go to onResponse, which fills or appends the adapter, ends or reopens
 * load-more, and toggles a LoadSir empty view.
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
import com.brisario.uiframework.databinding.FragmentProductListBinding;
import com.brisario.uikit.view.TopSmoothScroller;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * description: 支持上拉加载，不需要刷新
 */
public abstract class BaseListInnerFragment extends BaseFragment {
    protected FragmentProductListBinding mBinding;
    /**
     * Only load-more changes this, by incrementing it; nothing here resets it to 1, so subclasses
     * do that before reloading.
     */
    protected int page = 1;
    protected BaseQuickAdapter mAdapter;
    protected LoadService mRecyclerViewLoadSir;

    protected void registerLoadSir() {
        if (mRecyclerViewLoadSir == null) {
            mRecyclerViewLoadSir = new LoadSir.Builder()
                    .addCallback(new EmptyCallback())
                    .setDefaultCallback(EmptyCallback.class)
                    .build()
                    .register(mBinding.recyclerView, v -> onViewRefresh());
        } else {
            mRecyclerViewLoadSir.showCallback(EmptyCallback.class);
        }
    }

    protected void hideEmpty() {
        if (mRecyclerViewLoadSir != null) {
            // Has no effect before registerLoadSir has built the service.
            mRecyclerViewLoadSir.showCallback(SuccessCallback.class);
        }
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


    /**
     * Left empty, so nothing is requested when the view is built.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected Object getContentView() {
        // Assigned during onCreateView so that initView and initEvent can use the binding.
        mBinding = FragmentProductListBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    protected void onResponse(BaseBeans response) {
        // total is checked only for non-empty data; unlike the pull-to-refresh bases, there is no
        // spinner to stop here.
        if (response != null && response.getData() != null && response.getData().size() != 0) {
            if (response.getTotal() == 0) {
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
                // The running adapter size is compared with total; for example, 20 + 10 items of
                // total 30 after page 2 ends load-more.
                if (mAdapter.getData().size() >= response.getTotal()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            // A null or empty reply shows the empty view and clears the list on any page,
            // including a later load-more page.
            registerLoadSir();
            mAdapter.getData().clear();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = getAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // mAdapter comes from initView, which BaseFragment runs before initEvent.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getNewData(page);
            }
        }, mBinding.recyclerView);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                boolean show = false;
                // The button shows from position 4 onward.
                if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() >= 4) {
                    show = true;
                }
                mBinding.ivToTop.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });


        mBinding.ivToTop.setOnClickListener(v -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            if (layoutManager == null) return;

            // More than 20 items down, the list jumps to the top; otherwise it animates there with
            // TopSmoothScroller.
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
