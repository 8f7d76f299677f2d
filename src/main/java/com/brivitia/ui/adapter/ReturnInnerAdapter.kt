/*
 * Binds each returned goods line in an order-return view, combining the adapter-wide return status
 * rstatus with the item's returnGoodsType to pick a bold heading and grey tip. It also shows
 * either the refunded or pending refund amount, the unit price, quantity and spec. The hint view
 * is filled only when returnGoodsType is non-null, and is hidden otherwise in the final setGone
 * chain.
 */
package com.brivitia.ui.adapter

import android.graphics.Color
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uiframework.utils.ImageLoad
import com.brivitia.R
import com.brivitia.module.GoodsBean
import com.brivitia.ui.view.format
import com.brivitia.utils.SUtils
import com.brivitia.utils.formatDouble

//订单退货
class ReturnInnerAdapter(val rstatus: Int) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_inner_return) {


    override fun convert(helper: BaseViewHolder, item: GoodsBean?) {
        if (item == null) return
        ImageLoad.errorLoading(mContext, item.goodsPicUrl, helper.getView(R.id.img))
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        // The order end price is shown in black with two decimals after a "¥".
        val content1 = SimplifySpanBuild().append("¥").append(
            SpecialTextUnit(
                item.orderEndPrice.format(2),
                Color.BLACK
            )
        )

        // A null returnGoodsType makes tagBuild null, which later hides tvHint.
        val tagBuild = item.returnGoodsType?.let {

            // Only three pairs match: rstatus 2 with type 0, and rstatus 3 with type 2 or 0; any
            // other non-null type yields an empty but visible hint.
            val title = when {
                //申请
                rstatus == 2 && item.returnGoodsType == 0 -> "等待审核："
                //撤销
                rstatus == 3 && item.returnGoodsType == 2 -> "撤销申请："
                //退款成功
                rstatus == 3 && item.returnGoodsType == 0 -> "退款成功："
                else -> ""
            }
            val tips = when {
                //申请
                rstatus == 2 && item.returnGoodsType == 0 -> "您的订单已申请成功，待售后审核中"
                //撤销
                rstatus == 3 && item.returnGoodsType == 2 -> "您的订单已撤销申请，欲售后可继续申请"
                //退款成功
                rstatus == 3 && item.returnGoodsType == 0 -> "您的订单已退款，请注意查收"
                else -> ""
            }

            // The heading is bold and the tip is grey at 12 size, joined in one span.
            return@let SimplifySpanBuild().append(SpecialTextUnit(title).useTextBold())
                .append(SpecialTextUnit(tips, Color.GRAY, 12f))
        }

        // Setting text only when non-null may leave old text on a recycled row, but that view is
        // then hidden below.
        if (tagBuild != null) {
            helper.setText(R.id.tvHint, tagBuild.build())
        }

        // Item status 3 shows returnsTotalAmount as refunded; any other status shows returnsAmount
        // as pending.
        val returnPrice = if (item.status == 3) {
            "已退：¥" + item.returnsTotalAmount.formatDouble()
        } else {
            "待退：¥" + item.returnsAmount.format(2)
        }
        // A small grey "¥" precedes the goods price and its per-unit suffix.
        val content2 =
            SimplifySpanBuild().append(SpecialTextUnit("¥", Color.parseColor("#ff999999"), 10f))
                .append("${item.goodsPrice.format(2)}${item.perUnit}")

        // tvReturn appears only when item status is not 1 and returnGoodsType is 0 or 1;
        // tvSpecification only when packingType is 3.
        helper.setText(R.id.tv_total, content1.build())
            .setText(R.id.tvNum, "数量：${item.goodsNumber}")
            .setText(R.id.tvSpecification, "规格："+item.unitWeight.formatDouble()+item.noEUnit)
            .setGone(R.id.tvSpecification,item.packingType == 3)
            .setText(R.id.tvReturn, returnPrice)
            .setGone(
                R.id.tvReturn,
                item.status != 1 && (item.returnGoodsType == 0 || item.returnGoodsType == 1)
            )
            .setGone(R.id.tvHint, tagBuild != null)
            .setText(R.id.tv_money, content2.build())
            .setText(R.id.tv_title, SUtils.getProductInfo(mContext, item, false, tvTitle))

    }
}
