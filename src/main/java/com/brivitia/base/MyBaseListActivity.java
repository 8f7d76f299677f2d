/*
 * Forms the base for paged list screens built on CommonListBinding. Subclasses supply the adapter
 * and getNewData(page). Pull-to-refresh resets page to 1, and load-more increments it. The
 * subclass passes each result to onResponse, which shows the empty page, replaces the list,
 * appends to it or ends load-more. A back-to-top button appears once the first visible row reaches
 * position 4.
 */
package com.brivitia.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class MyBaseListActivity extends MyBaseActivity {

    protected BaseQuickAdapter mAdapter;
    protected CommonListBinding mBinding;
    /**
     * page is 1-based. onResponse reads it to choose replace or append, so it must still hold the
     * requested page when the response arrives.
     */
    public int page = 1;
    private LoadService mRecyclerViewLoadSir;
    /**
     * Subclasses set this to false before initView to skip the first automatic refresh.
     */
    protected boolean autoRefresh = true;

    @Override
    protected Object getContentView() {
        // mBinding is only assigned here, so it stays null until getContentView has run.
        mBinding = CommonListBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initEvent dereferences mAdapter, so it relies on initView having run first.
        mAdapter = getAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        if (autoRefresh) {
            // autoRefresh fires the refresh listener registered in initEvent, which loads page 1.
            mBinding.smartRefresh.autoRefresh();
        }

        mBinding.ivToTop.setImageResource(R.mipmap.ic_zhiding);
    }

    /**
     * 使用 LoadSir 展示空白页 并设置提示语
     */
    protected void registerLoadSir() {
        // The first call registers LoadSir over the list with the empty callback as its default,
        // so the empty page shows at once. Tapping it starts a refresh, and later calls just show
        // it again.
        if (mRecyclerViewLoadSir == null) {
            mRecyclerViewLoadSir = new LoadSir.Builder()
                    .addCallback(new MyEmptyCallback())
                    .setDefaultCallback(MyEmptyCallback.class)
                    .build()
                    .register(mBinding.recyclerView, view -> {
                        mBinding.smartRefresh.autoRefresh();
                    });
            // A null or empty hint leaves the empty layout's own text in place.
            mRecyclerViewLoadSir.setCallBack(MyEmptyCallback.class, new Transport() {
                @Override
                public void order(Context context, View view) {
                    String hint = getEmptyHint();
                    if (!TextUtils.isEmpty(hint)) {
                        ((TextView) view.findViewById(R.id.tv_empty)).setText(hint);
                    }
                }
            });
        } else {
            mRecyclerViewLoadSir.showCallback(MyEmptyCallback.class);
        }
    }

    /**
     * 不显示空页面
     */
    protected void hideEmpty() {
        // If LoadSir was never registered, there is no empty page to hide.
        if (mRecyclerViewLoadSir != null) {
            mRecyclerViewLoadSir.showCallback(SuccessCallback.class); //隐藏空页面
        }
    }

    protected abstract BaseQuickAdapter getAdapter();

    /**
     * Returns null by default, which keeps the empty layout's default text.
     */
    protected String getEmptyHint() {
        return null;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is reset before the onViewRefresh hook and the request, so both see page 1.
                page = 1;
                onViewRefresh();
                getNewData(page);
            }
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = manager != null ? manager.findFirstVisibleItemPosition() : 0;
                // With first visible position 3 the button is hidden, and with 4 it is shown. A
                // null layout manager counts as position 0.
                boolean visible = firstPosition >= 4;

                mBinding.ivToTop.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getNewData(page);
            }
        }, mBinding.recyclerView);

        mBinding.ivToTop.setOnClickListener(v -> {
            LinearLayoutManager manager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            if (manager == null) return;

            int position = manager.findFirstVisibleItemPosition();
            // From more than 20 rows away the list jumps straight to the top; from closer it
            // smooth-scrolls with TopSmoothScroller.
            if (position > 20) {
                mBinding.recyclerView.scrollToPosition(0);
            } else {
                LinearSmoothScroller smoothScroller = new TopSmoothScroller(this);
                smoothScroller.setTargetPosition(0);
                manager.startSmoothScroll(smoothScroller);
            }
        });
    }

    protected abstract void getNewData(int page);

    protected void onViewRefresh() {
    }

    protected void onResponse(BaseBeans baseBeans) {
        // finishRefresh runs for every response, including load-more pages.
        mBinding.smartRefresh.finishRefresh();
        // 显示空页面
        if (baseBeans == null || baseBeans.getData() == null || baseBeans.getData().size() == 0) {
            // An empty page 1 clears the list and shows the empty page. An empty later page only
            // ends load-more.
            if (page > 1) {
                mAdapter.loadMoreEnd();
                return;
            }
            registerLoadSir();
            mAdapter.getData().clear();
        } else if (baseBeans.getTotal() == 0) {
            // A total of 0 shows the empty page even when items were returned.
            registerLoadSir();
            mAdapter.getData().clear();
        } else if (page > 1 || baseBeans.getTotal() != baseBeans.getData().size()) {
            // Example with total 45 and pages of 20: page 1 replaces the list and 20 < 45 keeps
            // load-more. Page 3 brings 5, and 45 ≥ 45 ends it. If total does not exceed this
            // batch's size, the branch changes nothing.
            if (baseBeans.getTotal() > baseBeans.getData().size()) {
                hideEmpty();
                if (page == 1) {
                    mAdapter.setNewData(baseBeans.getData());
                } else {
                    mAdapter.addData(baseBeans.getData());
                }
                if (mAdapter.getData().size() >= baseBeans.getTotal()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            // This is reached only on page 1 when the batch size equals total, for example 8 of 8.
            // The whole list arrives at once, so load-more ends immediately.
            hideEmpty();
            mAdapter.setNewData(baseBeans.getData());
            mAdapter.loadMoreEnd();
        }
    }
}
