/*
 * Binds one purchased goods item per row of an order-payment detail list, filling image, title,
 * quantity, promotion and commission text, spec hint and price. The price shown comes from the
 * order end price or the unit price, and a struck-through reference price is shown either as the
 * line price or, when there is no line price, as the unit price next to the special price.
 */
package com.brivitia.ui.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uiframework.utils.ImageLoad
import com.brivitia.R
import com.brivitia.module.GoodsBean
import com.brivitia.ui.view.visible
import com.brivitia.utils.SUtils
import com.brivitia.utils.formatDouble
import com.socks.library.KLog

/**
 * 支付详情适配器
 */
class PayOrderDetailAdapter(private val mActivity: FragmentActivity, layoutId: Int) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutId) {
    /**
     * Falls back to the item_order_detail layout when no layout id is given.
     */
    constructor(mActivity: FragmentActivity) : this(mActivity, R.layout.item_order_detail)

    override fun convert(helper: BaseViewHolder, item: GoodsBean?) {
        if (item == null) return
        KLog.v("order", "==>${item.name}")
        ImageLoad.errorLoading(mContext, item.goodsPicUrl, helper.getView(R.id.img))
        //推广 每件商品返回的佣金
        val sb = "推广:￥" + item.oneRate.formatDouble() + "；提货:￥" + item.storeRate.formatDouble()
        //特价后面第一箱原价
        val number = item.specialPriceNum
        // For example, specialPriceNum 2 gives "特价2件,第3件原价".
        val news = "特价${number}件,第${number + 1}件原价"
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        // In this adapter library, setGone(id, true) shows the view and false sets it GONE, so the
        // special-price line shows only when specialPriceNum > 0, commission only when isFenxiao
        // == 1, and the spec hint only when packingType == 3.
        helper.setText(R.id.tv_special_price, news)
            .setText(R.id.tvNum, "x${item.goodsNumber}")
            .setGone(R.id.tv_special_price, item.specialPriceNum > 0)
            .setText(R.id.tvCommission, sb)
            .setGone(R.id.tvCommission, item.isFenxiao == 1)
            .setText(R.id.tvHint,"规格: ${item.unitWeight.formatDouble()+item.noEUnit}")
            .setGone(R.id.tvHint,item.packingType == 3)
              .setText(R.id.tv_title, SUtils.getProductInfo(mContext, item, false, tvTitle))

        //商品金额,优先取本次购买时的价格,没有则取订单价,特价优先最低一件特价
        var totalMoney = if (item.orderEndPrice == 0.0) item.priceOne else item.orderEndPrice
        val tvUnderline = helper.getView<TextView>(R.id.tvUnderlineMoney)
        // Assigning flags replaces every existing paint flag with strike-through alone, rather
        // than adding to them.
        tvUnderline.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Reset before the branches, because rows are recycled and a previous item may have left
        // this view showing.
        tvUnderline.visible(false)

        // The line price takes precedence, and the displayed amount stays as chosen above.
        if (item.linePrice > 0.0) {
            tvUnderline.text = "¥ ${item.linePrice}"
            tvUnderline.visible(true)
        } else if (item.specialPrice!! > 0) {
            // For example, orderEndPrice 0.0, priceOne 12, linePrice 0 and specialPrice 9 show 9
            // with "¥ 12" struck through.
            totalMoney = item.specialPrice!!
            tvUnderline.text = "¥ ${item.priceOne}"
            tvUnderline.visible(true)
        }

        helper.setText(R.id.tv_money, SUtils.display(totalMoney.toDouble(), item.perUnit))
    }
}
