/*
 * A paged list of the people an agent brought in. The spinner sets type to 6 or 7 and a submitted
 * search sets key; either one reloads from page 1, and scrolling to the end asks for page + 1. The
 * fields page, key and type feed every request, and page only advances once a response arrives.
 * Each row can unfold an inner list of that person's children.
 */
package com.brivitia.ui.me

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.brisario.uikit.view.MaterialSearchView
import com.brisario.uikit.view.expandable.ExpandableLayout
import com.brisario.utils.StringUtil
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.constant.UrlConstant
import com.brivitia.databinding.ActivityDisStatisticBinding
import com.brivitia.module.AgentStatisticBean
import com.brivitia.ui.view.EXT
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jaredrummler.materialspinner.MaterialSpinner
import rxhttp.wrapper.param.RxHttp

/**
 * 推广统计: the people this agent brought in, searched by name or phone, with the commission of
 * the kind the spinner picks (推广佣金 type 6, 提货佣金 type 7) that their orders earned. A row
 * opens to list that person's own people.
 */
@Route(path = "/dis/statistics")
class DisStatisticActivity : MyBaseActivity() {
    private lateinit var mBinding: ActivityDisStatisticBinding
    private val mAdapter = MyAdapter()
    /**
     * Holds the last page that loaded, not the next one to load.
     */
    private var page = 1
    /**
     * Sent with every request. It stays until another query is submitted, so changing the spinner
     * keeps the current search.
     */
    private var key = ""
    /**
     * Starts at 6 to match the spinner's first item, so the first load agrees with what the
     * spinner shows.
     */
    private var type = 6

    override fun getContentView(): Any {
        mBinding = ActivityDisStatisticBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        hideBar()
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        mBinding.tvTitle.text = "推广统计"
        mBinding.tvBanTitle.text = "佣金类型"
        mBinding.spinner.setItems("推广佣金", "提货佣金")
        mBinding.subTitle.text = "推广人数："
        mBinding.searchView.setHint("姓名/手机号")
        // Lets an empty query be submitted; it replaces key and reloads page 1.
        mBinding.searchView.setCanEmptySearch(true)
        mBinding.recyclerview.adapter = mAdapter
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.spinner.setOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener<Any> { _, position, _, _ ->
            type = if (position == 0) 6 else 7
            getNewData(1)
        })
        ClickUtils.applySingleDebouncing(mBinding.tvClick) { mBinding.searchView.showSearch() }
        mBinding.searchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                key = query
                getNewData(1)
                // Returning false leaves the submit to the search view's default handling.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean = false
        })
        // Asks for the page after the stored one. Because page only moves on in the response
        // handler, a failed request leads the next load to ask for the same page again.
        mAdapter.setOnLoadMoreListener({ getNewData(page + 1) }, mBinding.recyclerview)
    }

    override fun initData() {
        getNewData(1)
    }

    private fun getNewData(page: Int) {
        getObLife(RxHttp.postForm(UrlConstant.Dis.DIS_STATISTICS)
            .add("pageNum", page)
            .add("pageSize", 10)
            .add("key", key)
            .add("type", type)
            .asString(), true)
            .subscribe({ s ->
                val beans = jsonToList(s, AgentStatisticBean::class.java)
                // Set only on success, from the page number this request was made with.
                this.page = page
                // Shows the server's total number of people, not the number of rows loaded so far.
                mBinding.tvNum.text = "${beans.total}人"
                // Page 1, which follows a new search or type, replaces the rows; later pages are
                // appended.
                if (page == 1) mAdapter.setNewData(beans.data) else mAdapter.addData(beans.data)
                // Example: with total 23 and 10 per page, after page 3 the adapter holds 23 rows
                // and 23 >= 23, so loading ends. After page 2 it holds 20 rows, so loading stays
                // open.
                if (mAdapter.data.size >= beans.total) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
            }, baseErrConsumer)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private inner class MyAdapter : BaseQuickAdapter<AgentStatisticBean, BaseViewHolder>(R.layout.adapter_agent_statistic) {

        override fun convert(helper: BaseViewHolder, bean: AgentStatisticBean) {
            // The commission is formatted with 2 decimals. The unfold button is visible only when
            // personNum is above 0.
            helper.setText(R.id.tv_name, StringUtil.checkNull(bean.nickName))
                .setText(R.id.tv_phone, StringUtil.checkNull(bean.phoneNumber))
                .setText(R.id.tv_person, "推广${bean.personNum}人  订单${bean.orderNum}单  佣金¥${EXT.format(bean.moneyTotal, 2)}")
                .setGone(R.id.expandableBtn, bean.personNum > 0)
            // A recycled row starts closed.
            val expandable = helper.getView<ExpandableLayout>(R.id.expandable)
            if (expandable.isExpanded) expandable.collapse()
            val button = helper.getView<TextView>(R.id.expandableBtn)
            button.text = "展开"
            // The handler is set again on every bind, so it acts on the expandable and button of
            // the row being bound now.
            ClickUtils.applySingleDebouncing(button) {
                if (expandable.isExpanded) expandable.collapse() else expandable.expand()
                // The label is read after the toggle, so it names the next action: 收起 when open,
                // 展开 when closed.
                button.text = if (expandable.isExpanded) "收起" else "展开"
            }
            // A recycled row keeps its inner adapter and takes this row's people.
            val list = helper.getView<RecyclerView>(R.id.recyclerview)
            (list.adapter as? InnerAdapter ?: InnerAdapter().also { list.adapter = it }).setNewData(bean.children)
        }
    }

    /** A person's own people under their row: name and phone. */
    private class InnerAdapter : BaseQuickAdapter<AgentStatisticBean, BaseViewHolder>(R.layout.inner_simple_adapter) {
        override fun convert(helper: BaseViewHolder, child: AgentStatisticBean) {
            helper.setText(R.id.tv_name, StringUtil.checkNull(child.nickName))
                .setText(R.id.tvPhone, StringUtil.checkNull(child.phoneNumber))
        }
    }
}
