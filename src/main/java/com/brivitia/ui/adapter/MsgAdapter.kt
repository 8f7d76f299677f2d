/*
 * Binds MsgBean rows into item_msg, with mStatus fixed at construction choosing the row style:
 * status 1 shows tvTime, and status 2 shows group3 and fills its price block. The dot appears only
 * for items whose checkType is 0, and taps on tvDetail go to the adapter's child-click listener.
 */
package com.brivitia.ui.adapter

import android.graphics.Paint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivitia.R
import com.brivitia.module.MsgBean
import com.brivitia.utils.SUtils

class MsgAdapter(private val mStatus: Int) : BaseQuickAdapter<MsgBean, BaseViewHolder>(R.layout.item_msg) {

    override fun convert(helper: BaseViewHolder, item: MsgBean?) {
        if (item==null) return

        helper.setText(R.id.tvTitle, item.title)
            .setGone(R.id.tvTime, mStatus == 1)
            .setGone(R.id.group3, mStatus == 2)
            .setGone(R.id.tvDot, item.checkType == 0)
            .setText(R.id.tvTime, item.pushTime)
            .setText(R.id.tvContent, item.content)
            .addOnClickListener(R.id.tvDetail)
        if (mStatus == 2) {
            val subTitle = helper.getView<TextView>(R.id.subTitle)
            val tvMoney = helper.getView<TextView>(R.id.tv_money)
            subTitle.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // A positive linePrice is shown struck through while priceOne stays the price.
            // Otherwise a positive specialPrice becomes the price and priceOne is struck, e.g.
            // priceOne 12 and specialPrice 9 show 9 with 12 struck.
            var price = item.priceOne
            if (item.linePrice > 0) {
                subTitle.text = "¥ " + item.linePrice
            } else if (item.specialPrice > 0) {
                price = item.specialPrice
                subTitle.text = "¥ " + item.priceOne
            }

            // The unit suffix depends only on priceUnit: 2 picks one suffix, and any other value
            // picks the other.
            tvMoney.text = SUtils.display(price, if (item.priceUnit == 2) "/份" else "/斤")
        }
    }

}
