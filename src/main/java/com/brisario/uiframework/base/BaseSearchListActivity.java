/*
 * Base screen for a searchable, paged list with pull-to-refresh, a toolbar search view and a
 * recycler view whose adapter a subclass supplies. Refresh, search submit and load-more all set
 * the shared page counter and call getNewData. onResponse then turns a page of results into list
 * state: it shows the empty view, or it replaces or appends items and updates load-more. Search
 * history is read from preferences when the view is built, offered as suggestions and written back
 * on pause. A scroll listener shows a back-to-top button once the list has moved past its first
 * rows.
 */
package com.brisario.uiframework.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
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
import com.brisario.uikit.view.MaterialSearchView;
import com.brisario.uikit.view.TopSmoothScroller;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.Queue;

public abstract class BaseSearchListActivity extends BaseActivity{

    /**
     * Every other method reaches its views through this binding, so getContentView must set it
     * before they run.
     */
    protected CommonListBinding mBinding;
    protected BaseQuickAdapter mAdapter;
    /**
     * 1-based page number shared by refresh, search and load-more; onResponse checks it to choose
     * between replacing and appending.
     */
    protected int page = 1;
    /**
     * Last submitted query, put back into the box when search reopens; empty means nothing is
     * restored.
     */
    protected String mLastQuery = "";
    /**
     * Suggestion snapshot, loaded from preferences at startup and replaced by the queue contents
     * each time the search view closes.
     */
    private String[] queryStrs;
    private SharedPreferences preferences;

    //搜索历史记录
    private final Queue<String> historyQueue = new LinkedList<>();
    /**
     * Created on the first empty response and null until then, which hideEmpty checks for.
     */
    private LoadService mRecyclerViewLoadSir;

    @Override
    protected Object getContentView() {
        mBinding = CommonListBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initEvent attaches its load-more listener to this adapter, so it must be set before that
        // runs.
        mAdapter = getAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        // Triggers a refresh, which reaches getNewData through the listener set in initEvent.
        mBinding.smartRefresh.autoRefresh();

        initToolBar();

        initSearch();

    }

    private void initToolBar() {
        // Hides the base activity's bar so this layout's own toolbar can serve as the action bar.
        hideBar();

        mBinding.toolbarContainer.setVisibility(View.VISIBLE);
        mBinding.tvTitle.setVisibility(View.GONE);
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected  void setSearchHint(CharSequence s) {
        mBinding.searchView.setHint(s);
    }

    private void initSearch() {
        // Default hint, which subclasses can replace through setSearchHint.
        mBinding.searchView.setHint("订单编号");
        // Empty queries are allowed, so submitting a blank box still goes through
        // onQueryTextSubmit and reloads from page 1.
        mBinding.searchView.setCanEmptySearch(true);
        // The subclass key names the preferences file, while the entry name inside it is fixed.
        preferences=getSharedPreferences(getSearchHistoryKey(), Activity.MODE_PRIVATE);
        String data = preferences.getString("com.brisario.data.unread","");
        // History is stored as one comma-joined string; a missing or empty value gives no entries,
        // and "a,b" gives [a, b].
        queryStrs = TextUtils.isEmpty(data) ? new String[0] : data.split(",");
        if(queryStrs.length>0){
            for(String s:queryStrs){
                historyQueue.offer(s);
            }
        }
        mBinding.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mLastQuery = query;
                boolean contains = false;
                // Linear duplicate check; a repeated query keeps its old place in the queue
                // instead of moving to the end.
                for (String s : historyQueue) {
                    if (TextUtils.equals(s, query)) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    // At eight entries the head is dropped before adding, e.g. q1..q8 followed by
                    // q9 leaves q2..q9.
                    if(historyQueue.size() == 8){
                        //移除旧的
                        historyQueue.poll();
                    }
                    historyQueue.offer(query);
                }

                // A new query always restarts paging from the first page.
                page = 1;
                getNewData(page);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        mBinding.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {

            @Override
            public void onSearchViewShown() {
                // Puts the last submitted query back into the box when the search view opens.
                if (!TextUtils.isEmpty(mLastQuery)) {
                    mBinding.searchView.setQuery(mLastQuery, false);
                }
                // Suggestions come from queryStrs, which changes only on close, so queries from
                // this session show from the next opening.
                if(queryStrs.length>0){
                    mBinding.searchView.setSuggestions(queryStrs);
                }
            }

            @Override
            public void onSearchViewClosed() {
                // Snapshot of the queue in insertion order, oldest first, used as suggestions next
                // time.
                queryStrs = historyQueue.toArray(new String[historyQueue.size()]);
                mBinding.searchView.setSuggestions(queryStrs);
            }
        });
    }

    /**
     * Hook run on pull-to-refresh just before getNewData, but not on search submit; empty by
     * default.
     */
    protected void onViewRefresh() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is saved on every pause by joining the queue with commas in insertion order.
        if(historyQueue.size()>0){
            String data = "";
            for(String s:historyQueue){
                data +=s;
                data +=",";

            }
            data.substring(0,data.length()-1);
            preferences.edit().putString("com.brisario.data.unread",data).apply();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setOverflowIconVisible(menu);
        getMenuInflater().inflate(R.menu.common_search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the search view to the menu's search action.
        mBinding.searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search, which also refreshes suggestions through
        // onSearchViewClosed, and leaves the screen only when search is closed.
        if (mBinding.searchView.isSearchOpen()) {
            mBinding.searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow finishes the screen; the call still goes on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initTitle(CharSequence s) {
        // The title goes to the toolbar that initToolBar set as the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(s);
        }
    }

    /**
     * The first call builds the empty-state service around the recycler view, with EmptyCallback
     * as default so the empty view shows at once and its retry triggers a refresh; later calls
     * only switch back to it.
     */
    protected void registerLoadSir() {
        if (mRecyclerViewLoadSir == null) {
            mRecyclerViewLoadSir = new LoadSir.Builder()
                    .addCallback(new EmptyCallback())
                    .setDefaultCallback(EmptyCallback.class)
                    .build()
                    .register(mBinding.recyclerView, v -> mBinding.smartRefresh.autoRefresh());
            mRecyclerViewLoadSir.setCallBack(EmptyCallback.class, new Transport() {
                @Override
                public void order(Context context, View view) {
                    // A null or empty hint keeps the layout's own empty text.
                    String hint = getEmptyHint();
                    if (!TextUtils.isEmpty(hint)) {
                        TextView tv = view.findViewById(R.id.tv_empty);
                        tv.setText(hint);
                    }
                }
            });
        } else {
            mRecyclerViewLoadSir.showCallback(EmptyCallback.class);
        }
    }

    /**
     * Override to change the empty-state message; null keeps the default.
     */
    protected String getEmptyHint() {
        return null;
    }

    protected void hideEmpty() {
        // There is nothing to hide until an empty response has created the service.
        if (mRecyclerViewLoadSir != null) {
            mRecyclerViewLoadSir.showCallback(SuccessCallback.class);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, and the subclass hook runs before the
                // request.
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
                // Uses the first visible position; a missing layout manager counts as 0.
                int last = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : 0;
                // The button shows once index 4 (the fifth row) or later is the first visible row.
                boolean hasTop = last >= 4;
                mBinding.ivToTop.setVisibility(hasTop ? View.VISIBLE : View.GONE);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more advances the page before requesting it, so onResponse appends because
                // page is above 1.
                page++;
                getNewData(page);
            }
        },mBinding.recyclerView);
        mBinding.ivToTop.setOnClickListener(view -> {
            LinearLayoutManager layoutManager1 = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            if (layoutManager1 == null) return;
            int findFirst = layoutManager1.findFirstVisibleItemPosition();
            // Above first-visible index 20 it jumps straight to the top; nearer the top it
            // animates with a smooth scroller.
            if (findFirst > 20) {
                mBinding.recyclerView.scrollToPosition(0);
            } else {
                LinearSmoothScroller linearSmoothScroller = new TopSmoothScroller(this);
                linearSmoothScroller.setTargetPosition(0);
                layoutManager1.startSmoothScroll(linearSmoothScroller);
            }
        });
    }

    protected void onResponse(BaseBeans beans) {
        // Every response ends the refresh indicator, whichever branch follows.
        mBinding.smartRefresh.finishRefresh();
        // A null response or no items shows the empty view and drops the adapter's items.
        if (beans == null || beans.getData() == null || beans.getData().size() == 0) {
            registerLoadSir();
            mAdapter.getData().clear();
        } else if (beans.getTotal() == 0) {
            registerLoadSir();
            mAdapter.getData().clear();
        } else if (page <= 1 && beans.getTotal() == beans.getData().size()) {
            hideEmpty();
            mAdapter.setNewData(beans.getData());
            mAdapter.loadMoreEnd();
        } else if (beans.getTotal() > beans.getData().size()) {
            hideEmpty();
            if (page == 1) {
                mAdapter.setNewData(beans.getData());
            } else {
                mAdapter.addData(beans.getData());
            }

            if (mAdapter.getData().size() >= beans.getTotal()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        } 
    }

    /**
     * Supplies the list adapter; called once in initView.
     */
    protected abstract BaseQuickAdapter getAdapter();

    /**
     * Name of the preferences file that holds this screen's search history.
     */
    protected abstract String getSearchHistoryKey();

    /**
     * Loads the given 1-based page; called from refresh, search submit and load-more.
     */
    protected abstract void getNewData(int page);
}
