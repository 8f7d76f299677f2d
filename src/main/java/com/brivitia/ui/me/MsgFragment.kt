/*
 * Lists messages of one type on the base list fragment. newInstance stores the type in the
 * arguments; getNewData posts it with the page and a page size of 10, and MsgAdapter is built with
 * the same type. The recycler's LoadSir view uses MsgEmptyCallback as its default state. Tapping a
 * row's child view opens the row's order, or else its goods.
 */
package com.brivitia.ui.me

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brivitia.base.MyBaseListFragment
import com.brivitia.constant.UrlConstant
import com.brivitia.module.MsgBean
import com.brivitia.ui.adapter.MsgAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir
import rxhttp.wrapper.param.RxHttp

/**
 * The messages of one messageType (1 notices, 2 offers), a page at a time. 查看详情 opens the
 * message's order, or its goods.
 */
class MsgFragment : MyBaseListFragment() {

    private var status = 1

    override fun init() {
        super.init()
        // Falls back to 1 when the fragment was made without newInstance.
        status = requireArguments().getInt("com.brisario.dataextra", 1)
        // initData loads the first page.
        autoRefresh = false
    }

    /**
     * Builds and registers the LoadSir view on the first call; later calls only show the empty
     * callback again.
     */
    override fun registerLoadSir() {
        if (mRecyclerViewLoadSir == null) {
            mRecyclerViewLoadSir = LoadSir.Builder()
                .addCallback(MsgEmptyCallback())
                .setDefaultCallback(MsgEmptyCallback::class.java)
                .build()
                .register(mBinding.recyclerView, object : Callback.OnReloadListener {
                    override fun onReload(v: View) {
                        // A reload goes through the refresh layout, so it follows the same path as
                        // a pull-down refresh.
                        mBinding.smartRefresh.autoRefresh()
                    }
                })
        } else {
            mRecyclerViewLoadSir.showCallback(MsgEmptyCallback::class.java)
        }
    }

    override fun initEvent() {
        super.initEvent()
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val msg = adapter.data[position] as MsgBean
            // orderId takes priority over batchId; when neither is above 0 the tap does nothing.
            // Example: orderId 0 and batchId 57 opens goods 57.
            if (msg.orderId > 0)
                ARouter.getInstance().build("/order/detail")
                    .withString("BriviTia_ID", msg.orderId.toString())
                    .navigation()
            else if (msg.batchId > 0)
                ARouter.getInstance().build("/product/detail_page")
                    .withString("goodsId", msg.batchId.toString())
                    .navigation()
        }
    }

    override fun getNewData(page: Int) {
        getObLife(
            RxHttp.postForm(UrlConstant.Me.MSG_CENTER)
                .add("messageType", status)
                .add("pageNum", page)
                .add("pageSize", 10)
                .asString(), true
        ).subscribe({
            onResponse(jsonToList(it, MsgBean::class.java))
        }, baseErrConsumer)
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> = MsgAdapter(status)

    companion object {
        // Uses the same key that init reads, so the type comes back when the fragment is recreated
        // from its arguments.
        fun newInstance(status: Int): MsgFragment {
            val fragment = MsgFragment()
            fragment.arguments = Bundle().apply { putInt("com.brisario.dataextra", status) }
            return fragment
        }
    }
}
