/*
 * Runs a product search screen with a search box, saved history chips, a paged result list and a
 * cart summary bar with checkout. initView turns the history set loaded in init into chips. A
 * typed query or a picked chip sets query and calls loadData, which requests one page and passes
 * the parsed result to onResponse. onResponse replaces or appends rows and sets the load-more and
 * empty states. Refresh and load-more change the shared page counter before each request. Cart
 * totals come from the app-wide view model and are redrawn on bus code 4, while codes 1 and 2
 * close the screen.
 */
package com.brivitia.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.brisario.data.SpUtils
import com.brisario.domain.common.BaseBeans
import com.brisario.domain.event.Event
import com.brisario.uiframework.callback.EmptyCallback
import com.brisario.uikit.dialog.DialogManager
import com.brisario.uikit.view.TopSmoothScroller
import com.brisario.uikit.view.expandable.ExpandableLayout
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.base.MyBaseActivity
import com.brivitia.constant.Const
import com.brivitia.databinding.ActivitySearchListBinding
import com.brivitia.module.GoodsBean
import com.brivitia.ui.adapter.HomeProductAdapter
import com.brivitia.ui.view.EXT
import com.brivitia.utils.sum
import com.brivitia.utils.SUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import java.util.HashSet
import java.util.Locale

import rxhttp.wrapper.param.RxHttp

class SearchListActivity: MyBaseActivity(){
    /**
     * Search history, written back to storage after each change; being a set, repeating a query
     * adds no second entry. Its iteration order also maps chip ids back to entries.
     */
    var mSet: MutableSet<String>?=null
    /**
     * Current search text, sent as the key parameter; set by search() or by picking a history
     * chip.
     */
    var query:String?=null
    override fun init() {
        super.init()
        // The stored set is copied into a mutable one so new queries can be added to it and saved
        // again.
        val set: Set<String> = SpUtils.decodeStringSet("com.brivitia.SEARCH_HISTORY_KEY")
        mSet = set.toMutableSet()
        if (mSet.isNullOrEmpty()) {
            mSet=HashSet()
        }
    }

    @SuppressLint("DefaultLocale", "StringFormatInvalid")
    private fun showMoneyValue() {
        var orderTotalCash = 0.00 //总金额
        var  count = 0
        // Count and total stay 0 when the cart is empty or not yet loaded; otherwise sum(false)
        // gives the item count as first and the cash total as second.
        if (App.instance().viewModel.cartList.value.isNullOrEmpty().not()){
            val  sum = App.instance().viewModel.cartList.value!!.sum(false)
            count = sum.first
            orderTotalCash = sum.second
        }
        // The total always shows two decimals, e.g. 12.5 becomes 12.50, after a smaller currency
        // sign.
        val p = String.format(Locale.getDefault(), "%.2f", orderTotalCash)
        // 构建购物车总金额
        val build = SimplifySpanBuild().apply {
            append(SpecialTextUnit("¥").setTextSize(10f))
            append(p)

        }
        mBinding!!.tvCartMoney.text = build.build()
        findViewById<TextView>(R.id.tv_dot).text = count.toString()
        findViewById<TextView>(R.id.tv_cart_money).text = build.build()
        val cartTips = App.instance().viewModel.mCartTips.value
        var hasReorder = false
        if (cartTips != null && (cartTips.reorder == 1 || cartTips.open == 1)) {
            //reorder 或 open 为 1 时可忽略最低限额 直接结算
            hasReorder = true
        }
        // Checkout is enabled once the total reaches Const.MIN_PAY, or at any total when the cart
        // tips allow it; the count goes into the button label.
        if (orderTotalCash >= Const.MIN_PAY || hasReorder) {
            findViewById<TextView>(R.id.tv_cart_go).text = String.format("去结算(%s)", count)
            findViewById<TextView>(R.id.tv_cart_go).isEnabled = true
            findViewById<TextView>(R.id.tv_cart_go).setBackgroundColor(resources.getColor(R.color.colorPrimary))
        } else {
            findViewById<TextView>(R.id.tv_cart_go).isEnabled = false

            // The disabled button shows the shortfall: if the minimum were 50 and the total 32.5,
            // the first line reads 17.50 still missing, with the minimum in smaller text below.
            val minPrice = Const.MIN_PAY - orderTotalCash
            val tips = SimplifySpanBuild().apply {
                append(SpecialTextUnit(String.format("还差%.2f元\n", minPrice)))
                append(SpecialTextUnit("最低${Const.MIN_PAY}元起购").setTextSize(10f))

            }
            findViewById<TextView>(R.id.tv_cart_go).text = tips.build()
            findViewById<TextView>(R.id.tv_cart_go).setBackgroundColor(Color.parseColor("#e5e5e5"))
        }
    }


    /**
     * The other methods reach views through mBinding!!, so they depend on this having run first.
     */
    override fun getContentView(): Any {
        mBinding = ActivitySearchListBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun initData() {

    }
    private var mAdapter: HomeProductAdapter?=null
    /**
     * Called on bus code 4: recomputes the bar and rebinds every row so quantities shown in the
     * list match the cart.
     */
    private fun refreshCartData(){
        showMoneyValue()
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Starts a search from page 1. Only a non-blank query is added to history and saved; a blank
     * one still loads, without the key parameter. The history panel is hidden and the cart bar
     * shown.
     */
    private fun search(){
        hideSoftKeyboard()
        page=1
        query = findViewById<EditText>(R.id.et_search).text.toString()
        if (query.isNullOrBlank().not()) {
            mSet?.add(query!!)
            SpUtils.encodeSet("com.brivitia.SEARCH_HISTORY_KEY", mSet)
        }
        findViewById<ExpandableLayout>(R.id.lay_expand).visibility = View.GONE
        EXT.visible(findViewById<ConstraintLayout>(R.id.lay_cart), true)
        loadData()
    }
    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        // The cart bar starts hidden and appears only after a search or a chip pick.
        mAdapter=HomeProductAdapter(this)
        EXT.visible(findViewById<ConstraintLayout>(R.id.lay_cart), false)
        mBinding?.recyclerView?.adapter=mAdapter
        initTitle("搜索")
        if (mSet.isNullOrEmpty().not()){
            findViewById<ExpandableLayout>(R.id.lay_expand).visibility = View.VISIBLE
            // Each chip's id is its position in mSet's iteration order; the chip listener turns
            // that id back into an entry with toList()[id], so both rely on the same set order.
            mSet?.forEachIndexed { index, value ->
                val chip = layoutInflater.inflate(
                    R.layout.chip_group_item_filter,
                    findViewById<ChipGroup>(R.id.reflow_group),
                    false
                ) as Chip
                chip.text = value
                chip.id = index
                findViewById<ChipGroup>(R.id.reflow_group).addView(chip)
            }
        }

        showMoneyValue()

    }
    /**
     * The first call builds a LoadSir whose default callback is the empty view, so registering the
     * list shows it at once; reload on that view starts a pull-to-refresh. Later calls only switch
     * back to the empty view.
     */
    protected fun registerLoadSir() {
        if (mRecyclerViewLoadSir == null) {
            val loadSir: LoadSir = LoadSir.Builder()
                .addCallback(EmptyCallback())
                .setDefaultCallback(EmptyCallback::class.java)
                .build()
            mRecyclerViewLoadSir = loadSir.register(mBinding!!.recyclerView, Callback.OnReloadListener {
                    mBinding!!.smartRefresh.autoRefresh()
            })
            // The hint replaces the layout text only when non-empty; getEmptyHint returns null
            // here, so the layout's own text stays.
            mRecyclerViewLoadSir?.setCallBack(EmptyCallback::class.java) { context, view ->
                val emptyHint: String? = getEmptyHint()
                if (!TextUtils.isEmpty(emptyHint)) {
                    (view.findViewById<View>(R.id.tv_empty) as TextView).text = emptyHint
                }
            }
        } else {
            mRecyclerViewLoadSir!!.showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * Shows the list again; does nothing until registerLoadSir has run once.
     */
    protected fun hideEmpty() {
        if (mRecyclerViewLoadSir != null) {
            mRecyclerViewLoadSir!!.showCallback(SuccessCallback::class.java)
        }
    }
    private var mBinding: ActivitySearchListBinding? = null
    private var mRecyclerViewLoadSir: LoadService<*>? = null
    /**
     * 1-based page number sent as pageNum; search and refresh reset it, load-more increments it.
     */
    protected var page = 1
    @SuppressLint("CheckResult")
    override fun initEvent() {
        super.initEvent()
        // These bus codes are handled in rxEvent.
        subscribeBus(2)
        subscribeBus(1)
        subscribeBus(4)
        // Refresh restarts from page 1 so onResponse replaces the rows instead of appending them.
        mBinding?.smartRefresh?.setOnRefreshListener {
            page=1
            onViewRefresh()
            getNewData(page)
        }
        mBinding?.recyclerView?.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                val position: Int = manager?.findFirstVisibleItemPosition() ?: 0
                // The back-to-top button appears once the first visible row is index 4 or later.
                val isGone=position<4
                mBinding!!.ivToTop.visibility= if (isGone) View.GONE else View.VISIBLE
            }
        })
        // Load-more advances page before requesting, so onResponse appends the new rows.
        mAdapter?.setOnLoadMoreListener({
            page++
            getNewData(page)
        },mBinding!!.recyclerView)
        mBinding?.ivToTop?.setOnClickListener {
            val layoutManager = mBinding!!.recyclerView.layoutManager as LinearLayoutManager?
            layoutManager ?: return@setOnClickListener
            //可视范围的如果距离大于20条直接原地移动到第0条
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                mBinding!!.recyclerView.scrollToPosition(0)
            } else {
                //平滑跳动到第0条
                val mLinearSmoothScroller: LinearSmoothScroller = TopSmoothScroller(this@SearchListActivity)
                mLinearSmoothScroller.targetPosition = 0
                layoutManager.startSmoothScroll(mLinearSmoothScroller)
            }
        }
        findViewById<TextView>(R.id.tv_search).setOnClickListener { search() }
        // Only the keyboard's search action is consumed; other actions return false and keep their
        // default handling.
        mBinding?.etSearch?.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            }
            else false
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // On confirmation the panel is hidden and the emptied set is written back to storage.
            // The right button's text and colour are changed after the dialog is built.
            val show2btn: Dialog = DialogManager.show2btn(
                mContext, "提示",
                "确定要清空历史记录吗？", true,
                true
            ) { isSucc ->
                if (isSucc) {
                    findViewById<ExpandableLayout>(R.id.lay_expand).visibility = View.GONE
                    mSet?.clear()
                    SpUtils.encodeSet("com.brivitia.SEARCH_HISTORY_KEY", mSet)
                }

            }
            val right = show2btn.findViewById<TextView>(R.id.tv_dialog_tips_two_right)
            right.text="确定清空"
            right.setTextColor(resources.getColor(com.brivitia.R.color.colorPrimary))
        }
        findViewById<ChipGroup>(R.id.reflow_group).setOnCheckedChangeListener { group, checkedId ->
            // Unchecking the chosen chip gives View.NO_ID, which names no entry.
            if (checkedId == View.NO_ID) return@setOnCheckedChangeListener
            // checkedId is the chip's index from initView, looked up in the same set order.
            val toList = mSet?.toList()
            query=toList?.get(checkedId)
            findViewById<EditText>(R.id.et_search).setText(query)
            findViewById<ExpandableLayout>(R.id.lay_expand).visibility = View.GONE
            EXT.visible(findViewById<ConstraintLayout>(R.id.lay_cart), true)
            loadData()
        }
        // Debounced so a quick double tap opens the pay screen once; when logged in, the whole
        // cart list is passed on as JSON.
        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tv_cart_go)) {
            if (EXT.checkLogin(this)){
                val value = App.instance().viewModel.cartList.value
                val json = SUtils.gson.toJson(value!!)
                ARouter.getInstance()
                    .build("/order/pay_detail")
                    .withString("com.brivitia.DATA_LIST", json)
                    .navigation(mContext)
            }
        }

        ClickUtils.applySingleDebouncing(findViewById<ImageView>(R.id.iv_cart)) {
            if (EXT.checkLogin(this)){
                // Posts code 2 with 0, then closes; code 2 is also one of the codes on which this
                // screen's rxEvent finishes.
                postRxBus(2, 0)
                finish()
            }
        }

    }

    override fun rxEvent(event: Event?) {
        super.rxEvent(event)
        // Codes 1 and 2 close this screen. Code 4 recomputes the cart totals and redraws the rows
        // with the cart's counts.
        when (event?.requestCode) {
            1,2 -> {
                finish()
            }
            4 -> refreshCartData()
        }
    }


    private fun loadData() {
        // Form POST with pageNum from the page field and a fixed page size of 10; key is added
        // only for a non-blank query. The response string is parsed into BaseBeans of GoodsBean
        // for onResponse, and errors go to baseErrConsumer.
        val param = RxHttp.postForm("free/index/searchProductBatchList")
        .add("pageNum", page)
        .add("pageSize", 10)
        if (query.isNullOrBlank().not()) param.add("key", query)
        getObLife(param.asString(), true)
            .subscribe(
                { s: String ->
                    onResponse(jsonToList(s, GoodsBean::class.java))
                },
                baseErrConsumer
            )
    }

     /**
      * The argument is not used: loadData reads the page field, which callers update first.
      */
     protected fun getNewData(page: Int) {
        loadData()
    }

    protected fun onViewRefresh() {
    }

    protected fun onResponse(beans: BaseBeans<GoodsBean>?) {
        // The refresh indicator is stopped on every response, before any branch.
        mBinding!!.smartRefresh.finishRefresh()
        // No rows at all: the empty view is shown and the adapter's list is cleared.
        if (beans == null || beans.data.isNullOrEmpty()) {
            // 展示没有数据的界面
            registerLoadSir()
            mAdapter?.data?.clear()
            return
        }
        if (beans.total == 0) {
            registerLoadSir()
            mAdapter?.data?.clear()
        } else if (page<=1&&beans.total == beans.data.size) {

            // The whole result fits the first page, e.g. total 7 with 7 rows: rows are replaced
            // and load-more is closed.
            hideEmpty()
            //刷新了
            mAdapter?.setNewData(beans.data.toMutableList())
            //本页即末页
            mAdapter?.loadMoreEnd()
        }   else if (beans.total > beans.data.size) { //还有下一页
            hideEmpty()
            if (page == 1) {
                //下拉刷新
                mAdapter?.setNewData(beans.data)
            } else {
                //加载更多
                mAdapter?.addData(beans.data)
            }
            // Compares the rows collected so far with total: total 25 in pages of 10 gives 10 and
            // then 20 rows, which keep load-more open, and then 25 on page 3, which ends it.
            if (mAdapter!!.data.size >= beans.total) {
                mAdapter!!.loadMoreEnd()
            } else {
                mAdapter!!.loadMoreComplete()
            }
        }
    }

    /**
     * Null makes registerLoadSir keep the empty layout's own text.
     */
    protected fun getEmptyHint(): String? = null
}
