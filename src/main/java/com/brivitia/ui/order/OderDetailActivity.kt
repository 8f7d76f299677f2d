/*
 * Loads one order by the id taken from the intent, then fills the detail screen from the response:
 * buyer and pickup-store text, the goods list, order code, time, notes and totals, and finally
 * makes one status card visible. refresh writes into mAdapter, so it relies on initView having
 * created the adapter. The loaded order is kept in a field so the navigation click can read the
 * store's coordinates. A bus event with code 35 closes the screen. For unpaid orders a countdown
 * runs toward the return deadline and closes the screen when it ends, while the pay button fetches
 * payment info and hands it to WxTools.
 */
package com.brivitia.ui.order

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.brisario.domain.event.Event
import com.brisario.uikit.view.RvDecoration
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.constant.HomeOrderFormStatusEnum
import com.brivitia.databinding.ActivityOrderDetailBinding
import com.brivitia.module.OrderDetail
import com.brivitia.module.WXPayInfo
import com.brivitia.ui.adapter.OrderInnerAdapter
import com.brivitia.ui.view.EXT
import com.brivitia.utils.NavUtils
import com.brivitia.utils.WxTools
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.wrapper.param.RxHttp

@Route(path = "/order/detail")
class OderDetailActivity : MyBaseActivity() {
    private lateinit var mBinding: ActivityOrderDetailBinding
    private lateinit var mAdapter: OrderInnerAdapter
    /**
     * Set only after the detail request succeeds. The navigation click reads it and does nothing
     * before the load finishes.
     */
    private lateinit var orderDetail: OrderDetail
    private var orderId = ""

    override fun initData() {
        // The !! throws if the intent has no id extra, so every caller must pass it; the same id
        // is sent again by the pay request.
        orderId = intent.getStringExtra("BriviTia_ID")!!
        // On success the response is both stored and rendered; on error baseErrConsumer handles it
        // and orderDetail stays unset, so the navigation click does nothing.
        getObLife(RxHttp.postForm("/free/homeOrderform/qryHomeOrderDetail")
            .add("orderId", orderId)
            .asResponse(OrderDetail::class.java), true)
            .subscribe({
                orderDetail = it
                refresh(it)
            }, baseErrConsumer)
    }


    /**
     * The parameter shadows the field of the same name, and refresh does not assign the field;
     * only initData does.
     */
    fun refresh(orderDetail: OrderDetail) {
        findViewById<TextView>(R.id.tvPerson).text =
            "提货人： ${orderDetail.userName} ${orderDetail.userPhone}"
        findViewById<TextView>(R.id.tvStoreName).text = "自提店: " + orderDetail.storeExtraction.storeName
        findViewById<TextView>(R.id.tvPhone).text =
            "店铺热线：" + orderDetail.storeExtraction.phoneNumber
        findViewById<TextView>(R.id.tvStoreOwner).text =
            "店铺联系人：" + orderDetail.storeExtraction.ownerName
        findViewById<TextView>(R.id.tvAddress).text =
            "店铺地址：" + orderDetail.storeExtraction.address
        mAdapter.setNewData(orderDetail.goodsList)
        findViewById<TextView>(R.id.tvLabel).text = "自提"
        findViewById<TextView>(R.id.orderNumContent).text = orderDetail.orderCode
        findViewById<TextView>(R.id.tvTimeContent).text = orderDetail.addTime
        findViewById<TextView>(R.id.tvMarkConent).text = orderDetail.customerNotes
        // The headline total is the final price minus the coupon value. For example, 30.0 - 5.0
        // shows 25 to two decimal places, while the price line below still shows the full 30.0.
        val content = orderDetail.redValue
        val build =
            SimplifySpanBuild().append("合计：")
                .append(SpecialTextUnit("¥").setTextSize(10f))
                .append(EXT.format(orderDetail.orderEndPrice - content, 2))
        findViewById<TextView>(R.id.tvTotal1).text = build.build()

        findViewById<TextView>(R.id.tvTotalMoneyContent).text =
            "¥${orderDetail.orderEndPrice}"
        findViewById<TextView>(R.id.tvCouponContent).text = "¥${content}"

        switchStatus(orderDetail)
    }

    private fun switchStatus(orderDetail: OrderDetail) {
        // A refund flag of 1 or status 25 wins over the switch below. The wait-for-pickup card
        // shows the pickup code, sendType 1 picks one background colour and any other value the
        // other, and the early return skips the switch.
        if (orderDetail.returnStatus == 1 || orderDetail.status == 25) {
            //退款或者等待商家收货
            val bg =
                if (orderDetail.sendType == 1) "#F13925" else "#F36F20"
            EXT.visible(findViewById<CardView>(R.id.layWaitTake), true)
            findViewById<TextView>(R.id.tvCode).text = "提货码：${orderDetail.exCode}"
            findViewById<LinearLayoutCompat>(R.id.layWaitTakeContainer).setBackgroundColor(
                Color.parseColor(bg)
            )
            return
        }
        when (orderDetail.status) {
            //待付款
            15 -> {
                EXT.visible(findViewById<CardView>(R.id.layWaiPay), true)
                EXT.visible(findViewById<ConstraintLayout>(R.id.lay_cart), true)
                // For unpaid orders the coupon-adjusted headline total is hidden, and the cart bar
                // instead shows the full final price with the goods count.
                EXT.visible(findViewById<TextView>(R.id.tvTotal1), false)
                EXT.visible(findViewById<CountdownView>(R.id.countdownView), true)
                // The countdown length is the deadline minus the current time in milliseconds. For
                // example, a deadline 90000 ms ahead starts the view at one and a half minutes,
                // and when it reaches zero the listener finishes the activity.
                findViewById<CountdownView>(R.id.countdownView).start((orderDetail.addReturnTime.minus(System.currentTimeMillis())))
                findViewById<CountdownView>(R.id.countdownView).setOnCountdownEndListener {
                    finish()
                }
                val s: String =
                    "¥" + EXT.format(orderDetail.orderEndPrice, 2)
                findViewById<TextView>(R.id.tv_cart_money).text = s
                findViewById<TextView>(R.id.tv_total).text =
                    "共" + orderDetail.goodsList.size + "件"
            }
            //已关闭
            -5 -> {
                EXT.visible(findViewById<CardView>(R.id.layCancel), true)
            }
            //待商家收货
            25 -> {
                EXT.visible(findViewById<CardView>(R.id.layWaitTake), true)
                findViewById<TextView>(R.id.tvCode).text = "提货码：${orderDetail.exCode}"
            }
            //已收货
            50 -> {
                EXT.visible(findViewById<CardView>(R.id.layTaken), true)
                findViewById<TextView>(R.id.tvCartCode).text = "提货码：${orderDetail.exCode}"
            }
            else -> {
                EXT.visible(findViewById<CardView>(R.id.layCommon), true)
                findViewById<TextView>(R.id.tvCommonCode).text =
                    "提货码：${orderDetail.exCode}"
                // Any status code not matched above is mapped through
                // HomeOrderFormStatusEnum.valuesOf for its description text.
                findViewById<TextView>(R.id.tvDesc).text =
                    HomeOrderFormStatusEnum.valuesOf(orderDetail.status).desc
            }
        }

    }

    override fun rxEvent(event: Event?) {
        super.rxEvent(event)
        // Only events with request code 35, the code subscribed in initEvent, close the screen; a
        // null or different event only goes to the base handler.
        if (event != null && 35 == event.requestCode) {
            finish()
        }
    }

    override fun initEvent() {
        super.initEvent()

        subscribeBus(35)

        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tvArrow)) {
            // The guard matters because a tap can arrive before the detail request finishes, or
            // after it fails.
            if (!::orderDetail.isInitialized) return@applySingleDebouncing
            NavUtils.onNavigationMap(
                this, orderDetail.storeExtraction.latitude,
                orderDetail.storeExtraction.longitude, orderDetail.storeExtraction.storeName
            )
        }
        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tv_cart_go)) {
            // This does not need orderDetail: each debounced tap posts the order id, the
            // subscription is bound to this activity through RxLife, and the payment info goes to
            // WxTools.callTheWXPay.
            RxHttp.postForm("/free/homeOrderformPay/payOrder")
                .add("orderId", orderId)
                .asResponse(WXPayInfo::class.java)
                .to(RxLife.to(this))
                .subscribe(Consumer { info ->
                    WxTools.callTheWXPay(this, info)
                }, baseErrConsumer)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        initTitle("订单详情")
        mAdapter = OrderInnerAdapter()
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(RvDecoration())
        // The switch control is always hidden on this screen.
        findViewById<TextView>(R.id.tvSwitch).visibility = View.GONE
    }

    override fun getContentView(): Any {
        // The binding root becomes the content view, yet every view in this class is looked up
        // with findViewById.
        mBinding = ActivityOrderDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }
}
