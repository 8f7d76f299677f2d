/*
 * Shows order goods in item_order_detail like OrderDetailAdapter, but builds styled spans: an
 * always-visible subtotal from orderEndPrice and a styled quantity. tv_money shows goodsPrice with
 * perUnit, so each row carries both the unit price and the subtotal. The image, commission,
 * special-offer and weight labels follow the same visibility rules as the other goods adapters.
 */
package com.brivitia.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uiframework.utils.ImageLoad
import com.brivitia.R
import com.brivitia.module.GoodsBean
import com.brivitia.ui.view.EXT
import com.brivitia.utils.SUtils
import com.brivitia.utils.formatDouble
import com.socks.library.KLog

class OrderInnerAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_order_detail) {
    override fun convert(holder: BaseViewHolder, item: GoodsBean?) {
        if (item == null) return
        KLog.v("order", "==>" + item.name)
        val ivIcon = holder.getView<ImageView>(R.id.img)
        ImageLoad.errorLoading(
            mContext,
            item.goodsPicUrl,
            ivIcon
        )
        val commission = "推广:￥" + item.oneRate.formatDouble() + "；提货:￥" + item.storeRate.formatDouble()
        // With specialPriceNum 3 the label names 3 and 4. It is hidden when the count is 0.
        val specialPrice =
            "特价" + item.specialPriceNum + "件,第" + (item.specialPriceNum + 1) + "件原价"
        val title = holder.getView<TextView>(R.id.tv_title)

        // The currency sign is drawn at size 10f and the amount at 15f, in one colour. EXT.format
        // receives 2 as its second argument.
        val orderTotalText =
            SimplifySpanBuild()
                .append("小计：")
                .append(SpecialTextUnit("¥", -0x1000000, 10f))
                .append(SpecialTextUnit(EXT.format(item.orderEndPrice.toDouble(), 2), -0x1000000, 15f))

        // The x and the count share one colour, and the count is drawn larger than the x.
        val numText = SimplifySpanBuild()
            .append(SpecialTextUnit("x", -0x777778, 10f))
            .append(SpecialTextUnit(item.getGoodsNumber().toString(), -0x777778, 13f))
        // Passing true keeps tvTotal visible. OrderDetailAdapter never sets it, although it
        // uses the same layout.
        holder.setGone(R.id.tvTotal, true)
            .setText(R.id.tvTotal, orderTotalText.build())
            .setText(R.id.tv_special_price, specialPrice)
            .setText(R.id.tvNum, numText.build())
            .setGone(R.id.tv_special_price, item.specialPriceNum > 0)
            .setText(R.id.tvCommission, commission)
            .setGone(R.id.tvCommission, item.isFenxiao == 1)
            .setText(R.id.tvWeight, "规格: " + item.unitWeight.formatDouble() + item.noEUnit)
            .setGone(R.id.tvWeight, item.packingType == 3)
            .setText(R.id.tv_money, SUtils.display(item.goodsPrice, item.perUnit))
            .setText(
                R.id.tv_title, SUtils.getProductInfo(mContext, item, false, title)
            )
    }
}
