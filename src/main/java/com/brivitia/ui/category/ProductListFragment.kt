/*
 * Shows a paged product list for the category code held in an activity-scoped CategoryViewModel,
 * and turns pull gestures into requests to move to a neighbouring category. A code change from the
 * view model resets to page 1 and fetches, while any cart-list change refetches the current page.
 * Pulling down writes -1 to the view model's position when a previous category exists. Two
 * cancelled pull-ups in a row write 1 when a next category exists. A scroll listener rewrites the
 * footer label and tracks isOnBottom, and mViewModel is assigned in initEvent before any gesture
 * can read it.
 */
package com.brivitia.ui.category

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brisario.uikit.view.RvDecoration
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.base.MyBaseListFragment
import com.brivitia.module.GoodsBean
import com.brivitia.module.MaterielListBean
import com.brivitia.ui.adapter.HomeProductAdapter
import com.brivitia.ui.adapter.MyLoadMoreView
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.socks.library.KLog
import java.util.Locale
import rxhttp.wrapper.param.RxHttp

class ProductListFragment : MyBaseListFragment() {
    /**
     * Current category code; while null, getNewData sends no code parameter.
     */
    var code: String? = null
    /**
     * Read from the view model each time the code changes, then sent with every request.
     */
    var goodsType: Int? = null
    var count: Int = 0
    private lateinit var mViewModel: CategoryViewModel

    var mDy: Int = 0
    /**
     * Recomputed on every scroll event and cleared again after a category switch.
     */
    var isOnBottom: Boolean = false
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mBinding.smartRefresh.setRefreshFooter(ClassicsFooter(requireActivity()))
        mBinding.ivToTop.setImageResource(R.mipmap.ic_zhiding)
        // Spaces list items with 8dp lines in the default background colour.
        val decoration = RvDecoration(resources.getColor(R.color.__default_view_background))
        decoration.setLineHeight(SizeUtils.dp2px(8f).toFloat())
        mBinding?.recyclerView?.addItemDecoration(decoration)
    }

    /**
     * Cached once in initEvent so the refresh listener can tint the header without another
     * resource lookup.
     */
    var colorId: Int = 0
    override fun initEvent() {
        super.initEvent()
        colorId = resources.getColor(R.color.colorPrimary)
        mBinding.smartRefresh.setOnRefreshListener {
            mBinding.smartRefresh.refreshHeader?.let {
                // The cast assumes the layout's header is a ClassicsHeader, which the safe-call
                // chain below relies on.
                val header: ClassicsHeader? = it as ClassicsHeader?
                val next = mViewModel.pre
                // With no previous category the refresh ends at once, so the pull-down only
                // springs back.
                if (next == null) {
                    header?.setLastUpdateText("")
                    mBinding.smartRefresh.finishRefresh()
                } else {
                    header?.setAccentColor(colorId)
                    header?.setLastUpdateText("查看分类 ${next.name}")
                    // The refresh is left running here; only the value -1 is written to the shared
                    // position.
                    mViewModel.position.value = -1
                }
            }
        }
        // Scoped to the activity, so this fragment and its host share the same code, neighbours
        // and position.
        mViewModel = ViewModelProvider(requireActivity()).get(CategoryViewModel::class.java)
        mViewModel.mutCode?.observe(viewLifecycleOwner) {
            // TextUtils.equals treats two nulls as equal, so re-emitting the same code does not
            // trigger a refetch.
            if (!TextUtils.equals(it, code)) {
                code = it
                goodsType = mViewModel.getGoodsType()
                page = 1
                getNewData(page)
            }
        }
        //刷新购物车数据
        App.instance().getViewModel().getCartList().observe(viewLifecycleOwner) {
            // Reloads whatever page number the base class currently holds.
            getNewData(page)
        }

        mBinding.smartRefresh.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState, newState: RefreshState
            ) {
                val str = String.format(
                    Locale.CHINA,
                    "new=%s\nold=%s", newState.name, oldState.name
                )
                // Counts pull-up gestures that were cancelled and settled back to idle.
                if (oldState == RefreshState.PullUpCanceled && newState == RefreshState.None) {
                    loadMoreCount++
                    if (mViewModel.next == null)
                        // Without a next category the counter keeps resetting, so the switch below
                        // can never fire.
                        loadMoreCount = 0
                    // For example, the first cancelled pull-up makes the count 1 and the second
                    // makes it 2, which triggers the switch and resets the count to 0.
                    if (loadMoreCount == 2) {
                        mBinding.recyclerView.stopScroll()
                        mBinding.recyclerView.scrollToPosition(0)
                        // The list stays disabled until page 1 of the new category arrives in
                        // getNewData.
                        mBinding.recyclerView.isEnabled = false
                        mViewModel.position.value = 1
                        loadMoreCount = 0
                        isOnBottom = false
                    }
                }
                KLog.e("test", " onStateChanged$str")
            }

            // The footer callbacks below only log, and onLoadMore starts no request of its own.
            override fun onFooterReleased(
                footer: RefreshFooter,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                val str = String.format(
                    Locale.CHINA,
                    "\n" +
                            "height=%03d extend=%03d", footerHeight, maxDragHeight
                )
                KLog.e("test", " onFooterReleased$str")
            }

            override fun onFooterMoving(
                footer: RefreshFooter, isDragging: Boolean, percent: Float,
                offset: Int, footerHeight: Int, maxDragHeight: Int
            ) {
                val str = String.format(
                    Locale.CHINA,
                    "\n" +
                            "isDragging=%b,percent=%.02f " +
                            "offset=%03d\n" +
                            "height=%03d " +
                            "extend=%03d",
                    isDragging, percent, offset, footerHeight, maxDragHeight
                )
                KLog.i("test", " onFooterMoving$str")
            }

            override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {
                KLog.e("test", " onFooterFinish success $success")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                KLog.e("test", "onLoadMore")
            }
        })
        mBinding?.recyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mDy = dy
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                isOnBottom = false
                layoutManager?.let {
                    it.findViewByPosition(layoutManager.findLastVisibleItemPosition())?.let {
                        // Only a last visible item exactly 40dp tall is checked for a tvLoadMore
                        // label.
                        if (SizeUtils.px2dp(it.height.toFloat()) == 40) {
                            val view = it.findViewById<TextView>(R.id.tvLoadMore)
                            if (view == null || view.visibility != View.VISIBLE)
                                // Leaves only the inner let, so the isOnBottom log below still
                                // runs.
                                return@let
                            val diff = it.height - it.bottom
                            if (diff <= SizeUtils.px2dp(-463f)) {
                                val tvStr: String = view.text.toString()
                                val next: MaterielListBean? = mViewModel.next
                                // A next category counts only if its iconText is not blank, and
                                // otherwise the footer shows the end-of-data text.
                                if (next != null && !next.iconText.isBlank()) {
                                    val nextStr = "上滑查看分类 ${next.name}"
                                    // Text is set only when it differs, which avoids needless
                                    // updates on every scroll event.
                                    if (!TextUtils.equals(tvStr, nextStr)) {
                                        view.text = nextStr
                                    }
                                    isOnBottom = true
                                } else {
                                    isOnBottom = false
                                    if (!TextUtils.equals(tvStr, "没有更多数据"))
                                        view.text = "没有更多数据"
                                }
                            }
                        }
                    }
                    KLog.e("test", "isOnBottom = $isOnBottom")
                }
            }
        })
    }
    /**
     * Posts a form for one page of ten products with kindType fixed at 1.
     */
    override fun getNewData(page: Int) {
        val request = RxHttp.postForm("free/index/searchProductBatchList")
            .add("kindType", 1)
            .add("goodsType", goodsType)
            .add("pageNum", page)
            .add("pageSize", 10)
        // The code is added only once a category code has been observed.
        if (code != null)
            request.add("code", code)
        request.asString()
            .getObLife(true)
            .subscribe({
                if (page == 1)
                    // Re-enables the list that the pull-up switch disabled.
                    mBinding.recyclerView.isEnabled = true
                // Parses the raw string into GoodsBean items and hands them to the base class.
                onResponse(jsonToList(it, GoodsBean::class.java))
            }, baseErrConsumer)

    }

    /**
     * Shared between gestures, and reset after a switch or whenever there is no next category.
     */
    var loadMoreCount = 0

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        val activity = requireActivity()
        // Uses a custom load-more view in place of the adapter's default one.
        return HomeProductAdapter(activity, R.layout.item_product).apply {
            setLoadMoreView(MyLoadMoreView())
        }
    }

}
