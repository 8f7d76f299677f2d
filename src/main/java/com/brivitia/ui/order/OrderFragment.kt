/*
 * Shows one tab of paged orders, filtered by a status code taken from the fragment arguments, and
 * lets the user cancel an order, confirm receipt or pay. Each load posts the status, the page
 * number and a page size of seven to the order list endpoint, then passes the parsed OrderListBean
 * list to the base list handling. Every order fragment in an activity shares one OrderViewModel. A
 * bus event with code 35 posts several status values to it, and each fragment reloads page 1 only
 * when a posted value equals its own status. The cancel, confirm and pay actions each call their
 * own endpoint, and cancel and confirm reload the list when it changes.
 */
package com.brivitia.ui.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brisario.domain.event.Event
import com.brisario.uikit.dialog.DialogManager
import com.brisario.utils.CommonUtils
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.MyBaseListFragment
import com.brivitia.module.OrderListBean
import com.brivitia.module.WXPayInfo
import com.brivitia.ui.adapter.OrderListAdapter
import com.brivitia.ui.me.OrderEmptyCallback
import com.brivitia.utils.WxTools
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir
import com.selnero.rxretrofit.entity.Response
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.wrapper.param.RxHttp

class OrderFragment : MyBaseListFragment() {

    /**
     * Order status code this tab filters by; it stays -1 when the argument is missing.
     */
    private var status: Int = -1

    private lateinit var orderViewModel: OrderViewModel

    /**
     * Handed to the adapter so it can cancel an order at once, without the confirmation dialog
     * that cancel shows.
     */
    private val callback: (Int, Int) -> Unit =
            { orderId, position -> cancelDirect(orderId, position) }

    override fun registerLoadSir() {
        // The first call wraps the recycler view with the empty-order page, whose reload action
        // starts a pull refresh; later calls only show that page again.
        if (mRecyclerViewLoadSir == null) {
            mRecyclerViewLoadSir = LoadSir.Builder().addCallback(OrderEmptyCallback())
                    .setDefaultCallback(OrderEmptyCallback::class.java)
                    .build().register(mBinding.recyclerView,
                            Callback.OnReloadListener { mBinding.smartRefresh.autoRefresh() })
        } else {
            mRecyclerViewLoadSir.showCallback(OrderEmptyCallback::class.java)
        }
    }

    private var mClickPosition = -1

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mBinding.ivToTop.setImageResource(R.mipmap.ic_zhiding)

        // Scoped to the activity, so every order tab observes the same status LiveData.
        orderViewModel = ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
        orderViewModel.status.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it == status) {
                page = 1;initData()
            }
        })

        (mAdapter as OrderListAdapter).setCallBack(callback)
    }


    override fun init() {
        super.init()

        // Same key that newInstance writes; a missing key gives -1.
        status = requireArguments().getInt("com.brisario.dataextra", -1)
        autoRefresh = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every resume.
        page = 1
        getNewData(page)
    }

    override fun getNewData(page: Int) {
        RxHttp.postForm("/free/homeOrderform/qryHomeOrderList")
                .add("status", status)
                .add("pageNum", page)
                .add("pageSize", 7)
                .asString()
                .let { getObLife(it, false) }
                .subscribe(Consumer {
                    onResponse(jsonToList(it, OrderListBean::class.java))
                }, baseErrConsumer)
    }

    override fun getAdapter() = OrderListAdapter(status)

    override fun initEvent() {
        super.initEvent()
        subscribeBus(35)

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!CommonUtils.isFastDoubleClick(view)) {
                mClickPosition = position

                val bean = adapter.data[position] as OrderListBean
                when (view.id) {
                    R.id.bntCancel -> cancel(bean.orderId, position)
                    R.id.bntConfirm -> {
                        // An order with status 50 opens the after-sale page instead; any other
                        // status confirms receipt.
                        if (bean.status != 50) confirmTaken(bean.orderId, position) else
                            ARouter.getInstance().build("/order/after_sale").navigation()
                    }
                    R.id.bntPay -> pay(bean.orderId)
                }

            }
        }
    }

    override fun rxEvent(event: Event?) {
        super.rxEvent(event)
        if (event == null) return
        when (event.requestCode) {
            35 -> {
                //通知对应状态的列表重新加载
                orderViewModel.status.value = -1
                orderViewModel.status.value = 15
                orderViewModel.status.value = 25
            }
        }
    }


    //确认收货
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

    //取消订单
    private fun cancel(orderId: Int, position: Int) {
        DialogManager.show2btn(mContext, "温馨提示",
                "您确定要取消这个订单吗？", true, true) {
            if (it) {
                cancelDirect(orderId, position)
            }
        }
    }

    private fun cancelDirect(orderId: Int, position: Int) {
        RxHttp.postForm("/free/homeOrderform/cancelOrder")
                .add("orderId", orderId)
                .asCheckSuccess(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe({
                    // After a successful cancel only the tabs filtering by -1 or 15 reload; other
                    // tabs keep their list.
                    if (status == -1 || status == 15) {
                        page = 1
                        getNewData(page)
                    }
                }, baseErrConsumer)
    }


    //去支付
    private fun pay(orderId: Int) {
        RxHttp.postForm("/free/homeOrderformPay/payOrder")
                .add("orderId", orderId)
                .asResponse(WXPayInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe({
                    // The returned pay data is handed to WeChat Pay through the hosting activity.
                    WxTools.callTheWXPay(requireActivity(), it)
                }, baseErrConsumer)
    }

    companion object {
        /**
         * Stores the status under the key init reads, and fragment arguments are kept when the
         * fragment is recreated.
         */
        fun newInstance(status: Int): OrderFragment {
            val bundle = Bundle()
            bundle.putInt("com.brisario.dataextra", status)

            val fragment = OrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
