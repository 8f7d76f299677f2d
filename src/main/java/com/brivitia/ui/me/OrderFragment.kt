/*
 * Lists the user's orders for one status and handles the confirm-receipt, after-sale, cancel and
 * pay buttons on each item. The status comes from the arguments written by newInstance; it is sent
 * with every list request and given to the adapter. The list reloads from page 1 on every onResume
 * and after a successful confirm. It also reloads after a cancel on tabs with status -1 or 15, and
 * when the activity-scoped OrderViewModel posts this fragment's status. Bus event 35 posts -1, 15
 * and 25 in turn, so each of those tabs reloads.
 */
package com.brivitia.ui.me

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brisario.domain.event.Event
import com.brisario.uikit.dialog.DialogManager
import com.brisario.utils.CommonUtils
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.MyBaseListFragment
import com.brivitia.module.OrderListBean
import com.brivitia.module.WXPayInfo
import com.brivitia.ui.adapter.OrderListAdapter
import com.brivitia.utils.WxTools
import com.kingja.loadsir.core.LoadSir
import com.selnero.rxretrofit.entity.Response
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

/**
 * 订单fragment
 *
 */
class OrderFragment : MyBaseListFragment() {

    private lateinit var orderViewModel: OrderViewModel

    /**
     * 订单状态
     */
    private var status = -1

    private var mClickPosition = -1
    /**
     * Handed to the adapter in initView; unlike the cancel button, it cancels the order without
     * showing the confirmation dialog.
     */
    private var callback: (Int, Int) -> Unit = { orderId, position -> cancelDirect(orderId, position) }


    override fun registerLoadSir() {
        // The registration is built only once, with the empty view as its default, and tapping
        // that view starts a pull-to-refresh. Later calls show the empty view again on the
        // existing registration.
        if (mRecyclerViewLoadSir == null) {
            mRecyclerViewLoadSir = LoadSir.Builder()
                .addCallback(OrderEmptyCallback())
                .setDefaultCallback(OrderEmptyCallback::class.java)
                .build()
                .register(
                    mBinding.recyclerView
                ) {
                    // 这个点击的是页面
                    mBinding.smartRefresh.autoRefresh()
                }
        } else {
            mRecyclerViewLoadSir!!.showCallback(OrderEmptyCallback::class.java)
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mBinding.ivToTop.setImageResource(R.mipmap.ic_zhiding)
        orderViewModel =
            ViewModelProvider(requireActivity())[OrderViewModel::class.java]
        // The ViewModel is scoped to the activity, so every order tab sees each posted value.
        // Only the tab whose status matches reloads from page 1.
        orderViewModel.status.observe(viewLifecycleOwner) {
            // 刷新
            if (null != it && it == status) {
                page = 1
                initData()
            }
        }
        (mAdapter as OrderListAdapter).setCallBack(callback)

    }

    override fun init() {
        super.init()
        // Reads the same key that newInstance writes; the value is -1 when the key is absent.
        status = requireArguments().getInt("com.brisario.dataextra", -1)
        // The first load happens in onResume below, which fetches page 1 each time the fragment
        // resumes.
        autoRefresh = false
    }

    override fun onResume() {
        super.onResume()
        page = 1
        getNewData(page)
    }

    override fun getNewData(page: Int) {
        // Each request sends this tab's status, the page number and a fixed page size of 7. The
        // raw string is parsed into OrderListBean items and passed to onResponse; errors go to
        // baseErrConsumer.
        getObLife(
            RxHttp.postForm("/free/homeOrderform/qryHomeOrderList")
                .add("status", status)
                .add("pageNum", page)
                .add("pageSize", 7)
                .asString(), false
        )
            .subscribe({ result -> onResponse(jsonToList(result, OrderListBean::class.java))
            },baseErrConsumer)
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return OrderListAdapter(status)
    }

    override fun initEvent() {
        super.initEvent()
        // Listens for bus events with request code 35, which rxEvent handles.
        subscribeBus(35)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!CommonUtils.isFastDoubleClick(view)) {
                mClickPosition = position
                val bean = adapter.data[position] as OrderListBean
                when (view.id) {
                    R.id.bntConfirm -> {
                        // At status 50 the confirm button opens the after-sale screen; any other
                        // status confirms receipt.
                        if (bean.status != 50) {
                            confirmTaken(bean.orderId, position)
                        } else {
                            // 售后
                            ARouter.getInstance().build("/order/after_sale").navigation()
                        }

                    }
                    R.id.bntCancel -> cancel(bean.orderId, position)
                    R.id.bntPay -> pay(bean.orderId)
                }
            }
        }

    }

    override fun rxEvent(event: Event?) {
        super.rxEvent(event)
        if (null != event && event.requestCode == 35) {
            // LiveData setValue hands each value to active observers at once. A tab with status 15
            // sees -1 (no match), then 15 (reload), then 25 (no match). A tab that is not active
            // gets only the last value, 25, once it becomes active.
            orderViewModel.status.value = -1
            orderViewModel.status.value = 15
            orderViewModel.status.value = 25
        }
    }

    /**
     * 确认收货
     * @param orderId Int
     * @param position Int
     */
    private fun confirmTaken(orderId: Int, position: Int) {
        // Bound to the fragment lifecycle by RxLife. On success the list reloads from page 1;
        // otherwise the server's message is shown in a toast.
        RxHttp.get("/free/homeOrderform/confirmOrder")
            .add("orderId", orderId)
            .asClass(Response::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(this))
            .subscribe({ response: Response<*> ->
                if (response.isSuccess) {
                    page = 1
                    getNewData(page)
                } else {
                    ToastyUtils.info(response.msg)
                }
            }, baseErrConsumer)
    }

    /**
     * 取消订单
     * @param orderId Int
     * @param position Int
     */
    private fun cancel(orderId: Int, position: Int) {
        DialogManager.show2btn(
            mContext, "温馨提示", "您确定要取消这个订单吗？",
            true, true
        ) { isSureCallback: Boolean ->
            if (isSureCallback) {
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
                // Only tabs with status -1 or 15 reload after a cancel; other tabs keep their
                // current list.
                if (status == -1 || status == 15) {
                    page = 1
                    getNewData(page)
                }
            }, baseErrConsumer)
    }

    /**
     * 支付
     * @param orderId Int
     */
    private fun pay(orderId: Int) {
        // The server returns payment parameters as WXPayInfo, which are passed on the main thread
        // to WxTools to start the WeChat payment.
        RxHttp.postForm("/free/homeOrderformPay/payOrder")
            .add("orderId", orderId)
            .asResponse(WXPayInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(this))
            .subscribe({ wxPayInfo: WXPayInfo? ->
                WxTools.callTheWXPay(requireActivity(), wxPayInfo!!)
            }, baseErrConsumer)
    }

    companion object {
        /**
         * Stores status under the key that init reads back.
         */
        fun newInstance(status: Int): OrderFragment {
            val args = Bundle()
            args.putInt("com.brisario.dataextra",status)
            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
