/*
 * Shows a paged list of commission records with a totals header, for one of two kinds chosen by
 * status. getNewData posts the page, the search key and the date range to an endpoint chosen by
 * status. It writes the order and money totals into the header and passes the row list and total
 * to onResponse for paging. The search field, the search button and the date range picker all
 * reset the filters and reload the list. Tapping a row's button opens CommissionDetailActivity
 * with that row and the same status.
 */
package com.brivitia.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.domain.common.BaseBeans
import com.brisario.uiframework.utils.ViewUtils
import com.brisario.utils.CommonUtils
import com.brisario.utils.StringUtil
import com.brivitia.R
import com.brivitia.base.MyBaseListActivity
import com.brivitia.databinding.HeaderCommissionBinding
import com.brivitia.module.AgentDetailBean
import com.brivitia.module.DataBean
import com.brivitia.ui.view.EXT
import com.google.android.material.button.MaterialButton
import rxhttp.wrapper.param.RxHttp

/**
 * 佣金详情
 */
@Route(path = "/dis/commission")
class CommissionActivity : MyBaseListActivity() {
    /**
     * Filled by ARouter injection in init from the "status" extra and keeps 0 when the extra is
     * absent. A value of 0 picks the user record endpoint and its title; any other value picks the
     * store record ones.
     */
    @JvmField
    var status: Int = 0  //0推广 提货

    override fun init() {
        super.init()
        // Injection has to happen before initView and getNewData read status, otherwise the title
        // and the endpoint would always be chosen as if status were 0.
        ARouter.getInstance().inject(this)
    }

    override fun getNewData(page: Int) {
        val path =
            if (status == 0) {
                "/free/freeFenxiaoUserRecord/fxMoneyStatisticsTotal"
            } else {
                "/free/freeFenxiaoStoreRecord/fxMoneyStatisticsTotal"
            }
        // The page size is fixed at 10. key, start and end are sent as empty strings until a
        // search or a date range sets them.
        getObLife(RxHttp.postForm(path)
            .add("pageNum", page)
            .add("pageSize", 10)
            .add("key", key)
            .add("startTime", start)
            .add("endTime", end)
            .asString(), true)
            .subscribe({ result ->
                val base: AgentDetailBean = jsonToBean(result, AgentDetailBean::class.java)
                // The header totals are rewritten on every page load, including loads of later
                // pages.
                refresh(base)
                val b = BaseBeans<DataBean>()
                // The paged data is wrapped in BaseBeans, because that is the form onResponse
                // takes for the total and the rows.
                b.total = base.dataInfo.total.toInt()
                b.data = base.dataInfo.data
                onResponse(b)

            }, baseErrConsumer)
    }

    private fun refresh(base: AgentDetailBean?) {
        base?.let {
            findViewById<TextView>(R.id.tvNum1).text = it.orderTotal.toString()
            // The money total is shown to 2 decimals through EXT.format.
            findViewById<TextView>(R.id.tvNum2).text = EXT.format(it.moneyTotal, 2).toString()
        }
    }

    private var key = ""
    private var start = ""
    private var end = ""
    private lateinit var mHeader: HeaderCommissionBinding

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitle(if (status == 0) "推广佣金" else "提货佣金")
        // The header is inflated once and added to the container the base list screen provides,
        // and the container is then made visible.
        mBinding.headerContainer.apply {
            EXT.visible(this, true)
            mHeader = HeaderCommissionBinding.inflate(layoutInflater)
            addView(mHeader.root)
        }
    }

    override fun initEvent() {
        super.initEvent()
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (CommonUtils.isFastDoubleClick(view)) return@setOnItemChildClickListener
            when (view.id) {
                com.brisario.uiframework.R.id.bnt -> {
                    val data = mAdapter.data[position] as DataBean
                    startActivity(Intent(mContext, CommissionDetailActivity::class.java).putExtra("data", data).putExtra("status", status))
                }
            }
        }
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = findViewById<EditText>(R.id.etSearch).text.toString()
                // Going back to page 1 makes a new search replace the list from the start instead
                // of adding to the current page.
                page = 1
                getNewData(page)
                hideSoftKeyboard()
                true
            } else {
                false
            }
        }

        // Same as the keyboard search, except that the keyboard stays open.
        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tvSearch)) {
            key = findViewById<EditText>(R.id.etSearch).text.toString()
            page = 1
            getNewData(page)
        }
        ClickUtils.applySingleDebouncing(findViewById<MaterialButton>(R.id.bnt)) {
            ARouter.getInstance()
                .build("/time/range_date")
                .navigation(this, 1688)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1688 -> {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    // A missing extra reads as 0 milliseconds and is formatted as the epoch day in
                    // the device time zone. For UTC that is 1970-01-01.
                    val sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                    start = TimeUtils.millis2String(data.getLongExtra("start", 0), sdf)//开始时间
                    end = TimeUtils.millis2String(data.getLongExtra("end", 0), sdf)//结束时间
                    // The button shows the chosen range as its label, with start and end joined by
                    // the separator text.
                    findViewById<MaterialButton>(R.id.bnt).text = "$start 至 $end "
                    // Reloads from page 1 with the new range.
                    mBinding.smartRefresh.autoRefresh()
                }
            }
        }
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        val mAdapter = MyAdapter(status)
        return mAdapter
    }

    private class MyAdapter(private val status: Int) : BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.adapter_agent) {

        override fun convert(helper: BaseViewHolder, bean: DataBean) {
            ViewUtils.addPhoneIcon(helper.getView(R.id.tv_phone), R.mipmap.ic_small_phone)
            // Each row shows oneName both as the name and as the store, and checkNull guards both.
            // The bnt child is registered so that taps on it reach the listener set in initEvent.
            helper.setGone(R.id.lay_detail, true)
                .setGone(R.id.bntAgentInterest, false)
                .addOnClickListener(com.brisario.uiframework.R.id.bnt)
                .setText(R.id.tv_name, StringUtil.checkNull(bean.oneName))
                .setText(R.id.tv_phone, StringUtil.checkNull(bean.onePhone))

                .setText(R.id.tv_store, StringUtil.checkNull(bean.oneName))
                .setText(R.id.tv_num, bean.oneOrderTotal.toString() + "单")
                .setText(R.id.tv_money, "¥ " + bean.oneMoneyTotal)
        }
    }
}
