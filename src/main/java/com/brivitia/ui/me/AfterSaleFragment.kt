/*
 * Shows one tab of after-sale and return records as a paged list, the tab chosen by an integer
 * status passed in the arguments. getNewData picks the endpoint and filters from that status,
 * posts a page of 7 and hands the parsed ReturnBean list to the base list fragment. onResume
 * reloads page 1 each time the screen comes back. Row buttons either ask to cancel, open the
 * refund detail screen or route to the order screen, and a successful cancel can reload page 1. An
 * activity-scoped OrderViewModel lets any code post a status value so that the fragment showing
 * that status reloads itself.
 */
package com.brivitia.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brisario.domain.event.Event
import com.brisario.uikit.dialog.DialogManager
import com.brisario.utils.CommonUtils
import com.brisario.utils.StringUtil
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.MyBaseListFragment
import com.brivitia.module.ReturnBean
import com.brivitia.ui.adapter.OrderReturnAdapter
import com.brivitia.ui.me.OrderEmptyCallback
import com.brivitia.ui.order.OrderViewModel
import com.brivitia.utils.SUtils
import com.kingja.loadsir.core.LoadSir
import com.selnero.rxretrofit.entity.Response
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class AfterSaleFragment :
    MyBaseListFragment() {

    companion object {
        /**
         * The arguments carry the status under the same key that init reads back; without them,
         * requireArguments in init throws.
         */
        fun newInstance(status: Int): AfterSaleFragment {
            val args = Bundle()
            args.putInt("com.brisario.dataextra", status)
            val fragment = AfterSaleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var orderViewModel: OrderViewModel
    /**
     * Tab status from the arguments, -1 until init runs; the values 1, 2 and 3 change the request
     * built in getNewData.
     */
    private var status = -1
    private var mClickPosition = -1
    /**
     * Handed to the adapter in initView, so whatever the adapter invokes it with is cancelled
     * through cancelDirect without the confirm dialog that cancel shows.
     */
    private var callback: (ReturnBean, Int) -> Unit = { orderId, position ->
        cancelDirect(orderId, position)
    }

    /**
     * The first call builds a LoadSir with the empty-order page as default and registers it on the
     * list, its retry reloading through smartRefresh.autoRefresh; later calls reuse that instance
     * and show the empty page again.
     */
    override fun registerLoadSir() {
        if (mRecyclerViewLoadSir == null) {
            mRecyclerViewLoadSir = LoadSir.Builder()
                .addCallback(OrderEmptyCallback())
                .setDefaultCallback(OrderEmptyCallback::class.java)
                .build()
                .register(mBinding.recyclerView) {
                    mBinding.smartRefresh.autoRefresh()
                }
        } else {
            mRecyclerViewLoadSir.showCallback(OrderEmptyCallback::class.java)
        }
    }

    override fun initView(v: View, savedInstanceState: Bundle?) {
        super.initView(v, savedInstanceState)
        mBinding.ivToTop.setImageResource(com.brivitia.R.mipmap.ic_zhiding)
        // Scoped to the activity, so every AfterSaleFragment in it shares this LiveData; each one
        // resets to page 1 and calls initData only when the posted value equals its own status.
        orderViewModel = ViewModelProvider(requireActivity())[OrderViewModel::class.java]
        orderViewModel.status.observe(viewLifecycleOwner) {
            if (it == this.status) {
                page = 1
                initData()
            }
        }
        (mAdapter as OrderReturnAdapter).setCallBack(callback)
    }

    override fun init() {
        super.init()
        status = requireArguments().getInt("com.brisario.dataextra", -1)
        // Turns off the base class's automatic first load, since onResume already fetches page 1.
        autoRefresh = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the refund detail screen, so the list
        // restarts at page 1 each time.
        page = 1
        getNewData(page)
    }

    override fun getNewData(page: Int) {
        // Tab 1 uses the return-order list; every other status, including -1, uses the
        // return-record list.
        val url = if (this.status!=1){
            "/free/homeReturnGoodsRecord/list"
        }else{
            "/free/homeOrderform/qryHomeReturnOrderList"
        }
        val request = RxHttp
            .postForm(url)
            .add("pageNum", page)
            .add("pageSize", 7)
        // Example: status 3 sends pageNum, pageSize 7 and type 2; status 1 sends the status filter
        // instead, and -1 or 0 add no filter at all.
        when (status) {

            1->request.add("status","25,50")
            2 -> request.add("type", 1)
            3 -> request.add("type", 2)
        }
        // The raw string is parsed into ReturnBean items and passed to onResponse; errors go to
        // baseErrConsumer.
        getObLife(request.asString(), false)
            .subscribe({
                onResponse(jsonToList(it, ReturnBean::class.java))
            }, baseErrConsumer)
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        // The adapter receives whatever value the status field holds at the moment it is built.
        return OrderReturnAdapter(status)
    }

    override fun initEvent() {
        super.initEvent()
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->//点击操作按钮
            if (!CommonUtils.isFastDoubleClick(view)) {
                mClickPosition = position
                val bean = adapter.data[position] as ReturnBean
                when (view.id) {
                    R.id.bntConfirm -> {
                        // On tab 2 the confirm button always asks to cancel, whatever the record's
                        // own status.
                        if (status==2){
                            cancel(bean,position)
                        }else if (bean.status==50){
                            if (bean.isApplyStatus=="2"){
                                ToastyUtils.info( "该订单已经超过售后期")
                                return@setOnItemChildClickListener
                            }else if (bean.isApplyStatus=="3"){
                                ToastyUtils.info( "确认收货后申请退款")
                                return@setOnItemChildClickListener
                            }else{
                                // The bean travels as JSON built by the shared Gson; Intent(...)
                                // copies the intent from newIntent before it is started.
                                this.startActivity(
                                    Intent(
                                        RefundGoodsDetailActivity.newIntent(
                                            SUtils.gson.toJson(bean)
                                        )
                                    )
                                )
                            }

                        }else{
                            // Any other record status routes through ARouter to /order/MGR with
                            // status 2.
                            ARouter.getInstance().build("/order/MGR")
                                .withInt("status",2)
                                .navigation()
                        }

                    }
                    // Same isApplyStatus gate as above, applied regardless of tab or record
                    // status; for example isApplyStatus "1" opens the detail screen.
                    R.id.bntContinue -> {
                        if (bean.isApplyStatus=="2"){
                            ToastyUtils.info( "该订单已经超过售后期")
                            return@setOnItemChildClickListener
                        }else if (bean.isApplyStatus=="3"){
                            ToastyUtils.info( "确认收货后申请退款")
                            return@setOnItemChildClickListener
                        }else{
                            this.startActivity(
                                Intent(
                                    RefundGoodsDetailActivity.newIntent(
                                        SUtils.gson.toJson(bean)
                                    )
                                )
                            )
                        }

                    }
                }
            }
        }
    }

    override fun rxEvent(event: Event?) {
        super.rxEvent(event)
        if (event != null) {
            when (event.requestCode) {
                // Each assignment is delivered to the observers registered in initView, so
                // fragments whose status is -1, 15 or 25 reload from page 1, in that order.
                35 -> {
                    orderViewModel.status.value = -1
                    orderViewModel.status.value = 15
                    orderViewModel.status.value = 25
                }
            }
        }
    }

    /**
     * Sends confirmOrder for orderId; on success reloads page 1, otherwise toasts the server
     * message, all bound to this fragment through RxLife.
     */
    private fun confirmTaken(orderId: Int, position: Int) {
        RxHttp.get("/free/homeOrderform/confirmOrder")
            .add("orderId", orderId)
            .asClass(Response::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(this))
            .subscribe({
                if (it.isSuccess) {
                    page = 1
                    getNewData(page)
                } else {
                    ToastyUtils.info(it.msg)
                }
            }, baseErrConsumer)
    }

    /**
     * Shows a two-button dialog, and cancelDirect runs only when its callback receives true.
     */
    private fun cancel(orderId: ReturnBean, position: Int) {
        DialogManager.show2btn(
            mContext,
            "温馨提示",
            "您确定要取消这个订单吗？",
            true,
            true
        ) {
            if (it) {
                cancelDirect(orderId,position)
            }
        }
    }

    private fun cancelDirect(bean: ReturnBean, position: Int) {
        val list = arrayListOf<String>()
        // Only goods whose returnGoodsType is exactly 0 are sent; null types are skipped, and if
        // none qualify the request still goes out with an empty list.
        bean.goodsList.forEach {
            if (it.returnGoodsType != null && it.returnGoodsType == 0) {
                list.add(it.returnGoodsId.toString())
            }
        }

        RxHttp.postForm("/free/homeReturnGoodsRecord/cancelReturnGoods")
            .add("orderId", bean.orderId)
            .add("returnGoodsIds", StringUtil.paramList(list))
            .asCheckSuccess(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(this))
            .subscribe({
                // After a successful cancel only the -1 and 2 tabs reload page 1; the other tabs
                // keep their current list.
                if (this.status != -1) {
                    if (this.status == 2) {
                        page = 1
                        getNewData(page)
                    }

                } else {
                    page = 1
                    getNewData(page)
                }
            }, baseErrConsumer)
    }

}
