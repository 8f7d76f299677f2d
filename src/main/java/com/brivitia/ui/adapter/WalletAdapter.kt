/*
 * Renders wallet transaction rows, mapping each numeric type to a label, a sign and an amount
 * colour. The sign and colour are chosen by the same type codes, so they agree for each known
 * type.
 */
package com.brivitia.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivitia.R
import com.brivitia.module.WithdrawDetailBean
import com.brivitia.ui.view.format

class WalletAdapter(private val items: Array<String>) :
    BaseQuickAdapter<WithdrawDetailBean, BaseViewHolder>(R.layout.item_wallet) {


    override fun convert(helper: BaseViewHolder, item: WithdrawDetailBean?) {
        if (item == null) return
        //金额颜色，全部在这设置
        val tvAccount = helper.getView<TextView>(R.id.tvMoney).apply {
            // Colour is set on each bind, so recycled rows never keep a previous item's colour.
            setTextColor(Color.parseColor(getColor(item.type)))
        }
        val pair = getPair(item.type)
        // The order code line appears only when orderCode is non-empty, and a type 2 amount of 50
        // reads "-¥" followed by the formatted 50.
        helper.setText(R.id.tvName, pair.first)
            .setText(R.id.tvCode, "订单编号：${item.orderCode}")
            .setGone(R.id.tvCode, !item.orderCode.isNullOrEmpty())
            .setText(R.id.tvMoney, pair.second + "¥" + item.amount.format(2))
            .setText(R.id.tvTime, item.createTime)
    }

    /**
     * 得到name
     */
    private fun getPair(type: Int): Pair<String, String> {
        // Types 4 and 5 share one label, and unknown types get an empty label and no sign.
        return when (type) {
            1 -> Pair("充值", "+")
            2 -> Pair("提现", "-")
            3 -> Pair("佣金抵扣", "-")
            4 -> Pair("佣金退款", "+")
            5 -> Pair("佣金退款", "+")
            6 -> Pair("推广佣金", "+")
            7 -> Pair("提货佣金", "+")
            else -> Pair("", "")
        }
    }

    /**
     * 得到color
     */
    private fun getColor(type: Int): String {
        // Only types 2 and 3, the outgoing ones, are dark, while every other value, unknown ones
        // included, is red.
        val color = when (type) {
            1, 4, 5, 6, 7 -> "#F13925"
            //2 提现	3 佣金抵扣
            2, 3 -> "#222222"
            else -> "#F13925"
        }
        return color
    }
}
