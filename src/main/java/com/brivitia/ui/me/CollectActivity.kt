/*
 * Lists the user's collected goods on the base list screen. getNewData posts the page number with
 * a page size of 10, parses the answer into GoodsBean rows and hands them to onResponse;
 * CollectAdapter draws them. Tapping a row routes to the goods detail page, passing the row's
 * goodsId as a string.
 */
package com.brivitia.ui.me

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivitia.base.MyBaseListActivity
import com.brivitia.constant.UrlConstant
import com.brivitia.module.GoodsBean
import com.brivitia.ui.adapter.CollectAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import rxhttp.wrapper.param.RxHttp

/**
 * 我的收藏: the collected goods, a page at a time; a row opens its goods.
 */
@Route(path = "/me/collect")
class CollectActivity : MyBaseListActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitle("我的收藏")
    }

    override fun initEvent() {
        super.initEvent()
        mAdapter.setOnItemClickListener { adapter, _, position ->
            ARouter.getInstance().build("/product/detail_page")
                .withString("goodsId", (adapter.data[position] as GoodsBean).goodsId.toString())
                .navigation(this)
        }
    }

    override fun getNewData(page: Int) {
        getObLife(
            RxHttp.postForm(UrlConstant.Me.COLLECT_LIST)
                .add("pageNum", page)
                .add("pageSize", 10)
                .asString(), true
        ).subscribe({
            // Errors go to baseErrConsumer instead of onResponse, so a failed page adds no rows.
            onResponse(jsonToList(it, GoodsBean::class.java))
        }, baseErrConsumer)
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> = CollectAdapter()
}
