/*
 * Shows the goods of one order, using item_order_detail by default or a given layout, read-only
 * with no click handling. Each row gets its image, commission and special-offer labels, weight
 * spec, a title from SUtils.getProductInfo, the quantity as an x followed by the count, and
 * orderEndPrice as the price with the item's unit.
 */
package com.brivitia.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uiframework.utils.ImageLoad
import com.brivitia.R
import com.brivitia.module.GoodsBean
import com.brivitia.utils.SUtils
import com.brivitia.utils.formatDouble
import com.socks.library.KLog

class OrderDetailAdapter(
    private val mActivity: FragmentActivity, layoutId: Int
) : BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutId) {

    constructor(mActivity: FragmentActivity
    ) : this(mActivity, R.layout.item_order_detail)

    override fun convert(holder: BaseViewHolder, item: GoodsBean?) {
        if (item == null) return
        KLog.v("order", "==>" + item.name)
        val ivIcon = holder.getView<ImageView>(R.id.img)
        ImageLoad.errorLoading(
            mContext,
            item.goodsPicUrl,
            ivIcon
        )
        // The rates are joined as they are, without formatDouble. The commission line is visible
        // only when isFenxiao is 1, and the special-offer label only when specialPriceNum is above
        // 0.
        val commission = "推广:￥" + item.oneRate + "；提货:￥" + item.getStoreRate()
        val specialPrice =
            "特价" + item.specialPriceNum + "件,第" + (item.specialPriceNum + 1) + "件原价"
        val title = holder.getView<TextView>(R.id.tv_title)
        holder.setText(R.id.tv_special_price, specialPrice)
            .setText(R.id.tvNum, "x" + item.goodsNumber)
            .setGone(R.id.tv_special_price, item.specialPriceNum > 0)
            .setText(R.id.tvCommission, commission)
            .setGone(R.id.tvCommission, item.isFenxiao == 1)
            .setText(R.id.tvWeight, "规格: " + item.unitWeight.formatDouble() + item.noEUnit)
            .setGone(R.id.tvWeight, item.packingType == 3)
            .setText(
                R.id.tv_title,
                SUtils.getProductInfo(mContext, item, false, title)
            )
        // The price is orderEndPrice converted to Double. No line price or special price is
        // applied here.
        holder.setText(
            R.id.tv_money,
            SUtils.display(item.orderEndPrice.toDouble(), item.getPerUnit())
        )
    }
}
