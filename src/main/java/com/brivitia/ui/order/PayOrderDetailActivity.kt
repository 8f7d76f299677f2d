/*
 * Shows an order confirmation screen for the selected cart lines. The user can set the pickup
 * person, pickup store, notes, commission use and a coupon, then place the order and, when the
 * response asks for it, start WeChat Pay. init reads the selected goods from the intent, initView
 * sums them into orderMoney, and initData sends four separate requests whose callbacks fill the
 * header, the footer and the coupon state. Every choice goes into the shared confirmBean, which
 * onSubmit completes with the cart ids and sends as JSON. Picker results arrive in
 * onActivityResult, and bus events 35 to 37 leave the screen for a result or detail page keyed by
 * orderId.
 */
package com.brivitia.ui.order

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.brisario.domain.event.Event
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uikit.dialog.DialogManager
import com.brisario.uikit.view.RvDecoration
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityPayOrderDetailBinding
import com.brivitia.databinding.DialogConfirmAddressBinding
import com.brivitia.databinding.FooterOrderDetailBinding
import com.brivitia.databinding.HeadOrderDetailBinding
import com.brivitia.module.Address
import com.brivitia.module.CommissionBean
import com.brivitia.module.ConfirmOrderSucceedBean
import com.brivitia.module.GoodsBean
import com.brivitia.module.OrderConfirmBean
import com.brivitia.module.RedCouponBean
import com.brivitia.module.Store
import com.brivitia.module.WXPayInfo
import com.brivitia.ui.adapter.PayOrderDetailAdapter
import com.brivitia.ui.home.StorePickupActivity
import com.brivitia.ui.view.EXT
import com.brivitia.utils.SUtils
import com.brivitia.utils.WxTools
import com.brivitia.utils.sum
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.RxLife
import rxhttp.wrapper.param.RxHttp
import kotlin.math.floor

@Route(path = "/order/pay_detail")
class PayOrderDetailActivity : MyBaseActivity() {
    private lateinit var mBinding: ActivityPayOrderDetailBinding
    private lateinit var mHeaderBinding: HeadOrderDetailBinding
    private lateinit var mFootBinding: FooterOrderDetailBinding
    /**
     * Holds only the lines with isSelect set; their ids become carIds and their count becomes
     * goodsNumber.
     */
    private lateinit var mDataList: List<GoodsBean>
    /**
     * Assigned only when the coupon request succeeds, so the coupon click checks isInitialized
     * before reading it.
     */
    lateinit var redCouponBeanList: ArrayList<RedCouponBean>
    /**
     * Sum of the selected lines, set in initView; the coupon thresholds, the discounts and the
     * coupon request amount all read it.
     */
    private var orderMoney = 0.0
    /**
     * Request body for placeOrder, filled in pieces: orderChannel in initData, addressId in
     * configAddress, rId in the coupon methods, customerNotes in the text watcher and the rest in
     * onSubmit.
     */
    private val confirmBean = OrderConfirmBean()
    private var mStore: Store? = null
    /**
     * configCoupon refuses every coupon while this is below 2.
     */
    private var goodsNumber = 0

    override fun init() {
        super.init()
        // A JSON array of GoodsBean, of which the selected lines make the order. For no selected
        // line goodsNumber stays 0, which turns coupons off.
        val data = intent.getStringExtra("com.brivitia.DATA_LIST")
        // The TypeToken lets Gson build GoodsBean elements instead of untyped maps.
        mDataList = SUtils.gson.fromJson<ArrayList<GoodsBean>>(data, object : TypeToken<ArrayList<GoodsBean>>() {}.type)
                .filter { it.isSelect }
        if (mDataList.isNotEmpty()) {
            goodsNumber = mDataList.size
        }
    }

    /**
     * Keeps the store so initDialog can show it, and writes its name, hotline and address into the
     * header.
     */
    private fun refreshStore(store: Store) {
        mStore = store
        mHeaderBinding.tvStoreName.text = "自提店：${store.storeName}"
        mHeaderBinding.tvPhone.text = "店铺热线：${store.phoneNumber}"
        mHeaderBinding.tvAddress.text = "店铺地址：${store.address}"
    }

    override fun initData() {
        confirmBean.orderChannel = 0
        // Nothing here orders the four requests, so their callbacks may land in any order.
        getObLife(RxHttp.postForm("/free/homeUserAddress/defaultAddress")
                .asResponse(Address::class.java), true)
                .subscribe({ address ->
                    configAddress(address)
                }, baseErrConsumer)
        getObLife(RxHttp.postForm("/free/freeStoreExtraction/getNowExStore")
                .asResponse(Store::class.java), true)
                .subscribe({ store ->
                    refreshStore(store)
                    // The dialog is built after refreshStore so it can show the store just
                    // received.
                    initDialog()
                }, baseErrConsumer)
        getObLife(RxHttp.postForm("free/homeOrderform/qryHomeOrderNum")
                .asResponse(CommissionBean::class.java), true)
                .subscribe({ bean ->
                    mFootBinding.tvCommissionContent.text = "¥${bean.amountNum}"
                    // The checkbox can only be used when the balance is positive; onSubmit reads
                    // its checked state.
                    mFootBinding.checkbox.isEnabled = bean.amountNum > 0
                }, baseErrConsumer)
        getObLife(RxHttp.postForm("free/redpacketRecord/payRedRecordList")
                .add("type", 1)
                .add("amount", orderMoney)
                .asResponseArrayList(RedCouponBean::class.java), true)
                .subscribe({ list ->
                    redCouponBeanList = list
                    // The first coupon is preselected and applied, though configCoupon may still
                    // reject it and set selectPos to -2.
                    if (list.isNotEmpty() && list.size > 0) {
                        selectPos = 0
                        configCoupon(list[0])
                    } else {
                        noCoupon()
                    }
                }, {
                    // On failure the footer still shows the no-coupon text and the full total
                    // before the error is reported.
                    noCoupon()
                    baseErrConsumer.accept(it)
                })
    }

    /**
     * Leaves rId unchanged and shows the undiscounted total.
     */
    private fun noCoupon() {
        mFootBinding.tvCouponContent.text = "暂无优惠券"
        mFootBinding.tvCouponContent.setTextColor(resources.getColor(R.color.__font_disabled))
        showTotalMoney(orderMoney)
    }

    /**
     * Runs when the coupon dialog returns -1: clears rId so no coupon is sent, and shows the full
     * total.
     */
    fun chooseCoupon() {
        confirmBean.rId = -1
        mFootBinding.tvCouponContent.text = "请选择优惠券"
        mFootBinding.tvCouponContent.setTextColor(resources.getColor(R.color.colorPrimary))
        showTotalMoney(orderMoney)
    }

    /**
     * Index into redCouponBeanList handed to the coupon dialog; -1 means none chosen, -2 means the
     * last coupon tried was not applied.
     */
    var selectPos = -1
    fun configCoupon(redCouponBean: RedCouponBean) {
        // A single selected line gives goodsNumber 1, so rId becomes -1 and the full total stays.
        if (goodsNumber < 2) {
            selectPos = -2
            mFootBinding.tvCouponContent.text = "2件以上不同商品才有优惠哦"
            showTotalMoney(orderMoney)
            confirmBean.rId = -1
            return
        }
        mFootBinding.tvCouponContent.setTextColor(resources.getColor(R.color.colorPrimary))
        // With limitAmount 50, redvalue 5 and orderMoney 60, rId takes the coupon id and
        // showTotalMoney gets 55.0.
        if (redCouponBean.limitAmount <= orderMoney) {
            confirmBean.rId = redCouponBean.id
            val coupon = redCouponBean.redvalue
            mFootBinding.tvCouponContent.text = "-¥${coupon}"
            showTotalMoney(orderMoney - coupon)
        } else if (redCouponBean.limitAmount > orderMoney) {
            confirmBean.rId = -1
            // The shortfall is cut to two decimals, not rounded: limitAmount 100 and orderMoney
            // 87.456 give floor(1254.4)/100 = 12.54.
            mFootBinding.tvCouponContent.text = "再下单${floor((redCouponBean.limitAmount - orderMoney) * 100) / 100}元有优惠哦"
            // Since selectPos is then -2, picking this coupon again in the dialog runs
            // configCoupon again instead of hitting the same-position check.
            selectPos = -2
            showTotalMoney(orderMoney)
        }
    }

    private fun showTotalMoney(money: Double) {
        // Only the ¥ sign gets the size of 10; the amount after it keeps the view's own text size.
        val builder = SimplifySpanBuild()
        builder.append(SpecialTextUnit("¥").setTextSize(10f))
                .append(EXT.format(money, 2))
        mBinding.tvCartMoney.text = builder.build()
    }

    private fun configAddress(address: Address?) {
        // The hint is hidden as soon as any address result arrives.
        EXT.visible(mHeaderBinding.tvPersonHint, false)
        mHeaderBinding.tvPerson.text = "提货人：${address?.people} ${address?.phoneNumber}"
        // A null address leaves addressId null, which onSubmit treats as 0 and answers by opening
        // the address page.
        confirmBean.addressId = address?.id
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the current store and address as they are.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Store picked from the header arrow.
                1678 -> {
                    //选择自提店
                    if (data != null) {
                        refreshStore(data.getParcelableExtra("data"))
                    }
                }
                1688 -> {//弹窗中重新选择自提店
                    if (data != null) {
                        refreshStore(data.getParcelableExtra("data"))
                        // initDialog shows the confirmation dialog again with the newly picked
                        // store while isOneOrder is still 2.
                        initDialog()
                    }
                }
                // Address chosen on /me/address, which both the header and onSubmit open.
                16889 -> configAddress(data?.getParcelableExtra("com.brivitia.DATA"))
            }
        }
    }

    /**
     * Set from the placeOrder response and used for routing when bus events 35 to 37 arrive.
     */
    var orderId: Int = 0
    override fun rxEvent(event: Event?) {
        super.rxEvent(event)
        // Events that arrive while the screen is closing are ignored, so a second navigation never
        // starts.
        if (isFinishing) return
        if (event == null) return
        when (event.requestCode) {
            // Opens the same result page, with the numeric id, that onSubmit opens when no payment
            // is needed.
            35 -> {
                ARouter.getInstance()
                        .build("/order/result")
                        .withInt("com.brivitia.DATA", orderId)
                        .navigation()
                finish()
            }
            // The detail page takes the id as a string under a different key.
            36, 37 -> {
                ARouter.getInstance()
                        .build("/order/detail")
                        .withString("BriviTia_ID", orderId.toString())
                        .navigation()
                finish()
            }
            else -> {
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Registers for the three codes handled in rxEvent.
        subscribeBus(35)
        subscribeBus(36)
        subscribeBus(37)

        // Debounced so a quick double tap runs onSubmit only once.
        ClickUtils.applySingleDebouncing(mBinding.tvCartGo) {
            onSubmit()
        }
        //地址
        ClickUtils.applySingleDebouncing(mHeaderBinding.layAddress) {
            ARouter.getInstance().build("/me/address")
                    .navigation(this, 16889)
        }
        // 自提店
        ClickUtils.applySingleDebouncing(mHeaderBinding.tvArrow) {
            // The chosen store comes back to onActivityResult under 1678.
            startActivityForResult(Intent(this, StorePickupActivity::class.java)
                    .putExtra("type", 1), 1678)
        }
        mFootBinding.etMarkContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change copies the whole text into customerNotes, so the body always holds
                // the current note.
                confirmBean.customerNotes = s?.toString()
            }
        })
        ClickUtils.applySingleDebouncing(mFootBinding.layCoupon) {
            //选择优惠券
            if (::redCouponBeanList.isInitialized && redCouponBeanList.isNotEmpty()) {
                if (redCouponBeanList.size > 0) {
                    DialogCouponFragment
                            .newInstance(redCouponBeanList, orderMoney, selectPos) {
                                // The callback gets the chosen index or -1; choosing the index
                                // already applied changes nothing.
                                if (selectPos == it) return@newInstance
                                selectPos = it
                                if (it != -1) {
                                    configCoupon(redCouponBeanList[it])
                                } else {
                                    chooseCoupon()
                                }
                            }
                            .show(supportFragmentManager, "coupon")
                }
            }
        }
    }

    private fun onSubmit() {
        // No address, or an id of 0 or less, blocks submission and sends the user to pick one.
        if ((confirmBean.addressId ?: 0) <= 0) {
            ToastyUtils.info("请添加提货人")
            ARouter.getInstance().build("/me/address")
                    .navigation(this, 16889)
            return
        }
        val list = mutableListOf<Int>()
        mDataList.forEach {
            list.add(it.id)
        }
        confirmBean.carIds = list
        confirmBean.isUseCommission = if (mFootBinding.checkbox.isChecked) 2 else 1
        val mCartTips = App.instance().viewModel.mCartTips.value
        // With no cart tips value, reorder keeps whatever confirmBean already holds.
        if (mCartTips != null) confirmBean.reorder = mCartTips.reorder.toString()
        // The whole confirmBean is serialized with Gson and its fields become the JSON body.
        getObLife(RxHttp.postJson("/free/homeOrderformPay/placeOrder")
                .addAll(SUtils.gson.toJson(confirmBean))
                .asResponse(ConfirmOrderSucceedBean::class.java), true)
                .subscribe({
                    // The shared view model gets status 8 on success and 9 on failure.
                    App.instance().viewModel.setStatus(8)
                    orderId = it.id
                    if (it.isGoPay == 2) {//不需要微信支付
                        ARouter.getInstance()
                                .build("/order/result")
                                .withInt("com.brivitia.DATA", orderId)
                                .navigation()
                        finish()
                    } else if (it.isGoPay == 1) {//需要微信支付
                        // Fetches the payment parameters for the new order, bound to this
                        // activity's lifecycle, and hands them to WxTools; any other isGoPay value
                        // does nothing.
                        RxHttp.postForm("/free/homeOrderformPay/payOrder")
                                .add("orderId", it.id)
                                .asResponse(WXPayInfo::class.java)
                                .to(RxLife.to<WXPayInfo>(this))
                                .subscribe({ pay ->
                                    WxTools.callTheWXPay(this, pay)
                                }, baseErrConsumer)
                    }
                }, {
                    App.instance().viewModel.setStatus(9)
                    baseErrConsumer.accept(it)
                })
    }

    override fun getContentView(): Any {
        // Every method that touches mBinding depends on this having run.
        mBinding = ActivityPayOrderDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("确认订单")
        val adapter = PayOrderDetailAdapter(this)
        mBinding.mRecyclerView.adapter = adapter
        val decoration = RvDecoration()
        decoration.setPadding(SizeUtils.dp2px(8f))
        mBinding.mRecyclerView.addItemDecoration(decoration)

        // refreshStore, configAddress, the coupon methods and the commission callback all write
        // into these two bindings.
        mHeaderBinding = HeadOrderDetailBinding.inflate(layoutInflater)
        mFootBinding = FooterOrderDetailBinding.inflate(layoutInflater)
        adapter.addHeaderView(mHeaderBinding.root)
        adapter.addFooterView(mFootBinding.root)
        // Reads mDataList, so init must have set it already or this lateinit access throws.
        adapter.setNewData(mDataList)
        mBinding.tvTotal.text = "共${mDataList.size}件"
        // Takes the second component of sum(false) over the selected lines; the !! throws if it is
        // null.
        orderMoney = mDataList.sum(false).second!!.toDouble()
        mFootBinding.tvTotalContent.text = "¥${EXT.format(orderMoney, 2)}"
        // Plain text without the small ¥ span; showTotalMoney replaces it once the coupon result
        // is known.
        mBinding.tvCartMoney.text = EXT.format(orderMoney, 2).toString()
    }

    /**
     * isOneOrder 为 2 时弹窗确认自提店
     */
    private fun initDialog() {
        val mCartTips = App.instance().viewModel.mCartTips.value
        // When there is no cart tips value, no dialog is shown.
        if (mCartTips != null) {
            if (mCartTips.isOneOrder == 2) {
                val dialogBinding = DialogConfirmAddressBinding.inflate(layoutInflater)
                // The dialog is shown before the store fields are filled, and while mStore is null
                // it keeps the layout's defaults.
                val dialog = DialogManager.createDialogById(mContext, dialogBinding.root)
                dialog.show()
                if (mStore != null) {
                    ImageLoad.errorLoading(mContext, mStore!!.picUrl, dialogBinding.img)
                    dialogBinding.tvStore.text = mStore!!.storeName
                    dialogBinding.tvAddress.text = mStore!!.address
                }
                // Re-picking uses request code 1688, whose result runs initDialog again, and this
                // dialog closes.
                ClickUtils.applySingleDebouncing(dialogBinding.bnt2) {
                    startActivityForResult(Intent(this, StorePickupActivity::class.java)
                            .putExtra("type", 1), 1688)
                    dialog.dismiss()
                }
                // Closes the dialog and keeps the current store.
                ClickUtils.applySingleDebouncing(dialogBinding.bnt1) {
                    dialog.dismiss()
                }
            }
        }
    }

}
