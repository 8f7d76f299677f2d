/*
 * Supplies the footer layout and the ids of its loading, failed and ended views, which the adapter
 * library switches between by load state.
 */
package com.brivitia.ui.adapter

import com.brivitia.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * Load-more footer drawn from adapter_view_load_more.
 */
class MyLoadMoreView : LoadMoreView() {
    override fun getLayoutId() = R.layout.adapter_view_load_more

    override fun getLoadingViewId() = R.id.load_more_loading_view

    override fun getLoadFailViewId() = R.id.load_more_load_fail_view

    override fun getLoadEndViewId() = R.id.load_more_load_end_view
}
