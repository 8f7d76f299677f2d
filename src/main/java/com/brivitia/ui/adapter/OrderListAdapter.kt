/*
 * Binds each order row: a nested goods list, a bold total-price span, a status label with a
 * coloured pickup-code banner, action buttons, a payment countdown and a tap that opens the order
 * detail. All row content comes from one OrderListBean inside convert. For status 15, convert
 * calls refreshCountDown; when that countdown ends, it passes the order id and current row
 * position to the callback stored by setCallBack. The three buttons only register child clicks, so
 * whoever listens for the adapter's child clicks handles them.
 */
package com.brivitia.ui.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uikit.view.RvDecoration
import com.brivitia.R
import com.brivitia.constant.HomeOrderFormStatusEnum
import com.brivitia.module.OrderListBean
import com.brivitia.ui.view.EXT

class OrderListAdapter(private val status: Int, layout: Int = R.layout.item_order_list) :
    BaseQuickAdapter<OrderListBean, BaseViewHolder>(layout) {

    /** 倒计时结束回调（订单ID，位置）*/
    private var cancelCallBack: ((Int, Int) -> Unit?)? = null

    override fun convert(holder: BaseViewHolder, item: OrderListBean?) {
        if (null == item) {
            return
        }
        // A new inner adapter is set on every bind, but the decoration is added only while the
        // count is zero, because a recycled holder keeps its decorations and the spacing would
        // otherwise stack up on each rebind.
        if (!item.goodsList.isNullOrEmpty()) {
            holder.getView<RecyclerView>(R.id.mRecyclerView).apply {
                val innerAdapter = OrderInnerAdapter()
                adapter = innerAdapter
                if (itemDecorationCount == 0) {
                    addItemDecoration(RvDecoration().apply { setPadding(SizeUtils.dp2px(8f)) })
                }
                innerAdapter.setNewData(item.goodsList)
            }
        }

        //高亮颜色
        val colorResId: Int = mContext.getResources().getColor(R.color.black)
        // The total is built as a label, then a 7-size yen sign, then the amount formatted to 2
        // decimals in bold black at size 20.
        val building: SimplifySpanBuild = SimplifySpanBuild()
            .append("订单合计：")
            .append(
                SpecialTextUnit("¥").setTextSize(7F)
            )
            .append(
                SpecialTextUnit(EXT.format(item.orderEndPrice, 2), colorResId, 20F)
                    .useTextBold()
            )

        // This enum-derived label is the default, and the branch below can replace it.
        val desc = HomeOrderFormStatusEnum.valuesOf(item.status).desc
        var code = "提货码：${item.exCode}"
        var bg = "#33384B"
        var status = desc
        // If returnStatus is 1 or status is 25, sendType 1 gives a red banner, the 配送中 label and a
        // code line with no pickup code. Any other sendType gives an orange banner and keeps the
        // pickup code; for example, status 25 with sendType 2 ends with bg #F36F20.
        if (item.returnStatus == 1 || item.status == 25) {
            if (item.sendType == 1) {
                bg = "#F13925"
                status = "配送中"
                code = "下单成功-配送中"
            } else {
                status = "已送达 请提货"
                bg = "#F36F20"
            }

        }

        // In this holder, setGone(id, true) shows a view and false hides it. The confirm button
        // shows only for status 25 or 50, and its label is 去售后 for 50; the code banner shows only
        // for 25.
        holder
            .setBackgroundColor(R.id.layGoodCode, Color.parseColor(bg))
            .setGone(R.id.bntConfirm, item.status == 25 || item.status == 50)
            .setGone(R.id.layGoodCode, item.status == 25)
            .setText(R.id.bntConfirm, if (item.status == 50) "去售后" else "确认收货")
            .setText(R.id.tvCode, "订单编号：${item.orderCode}")
            .setText(R.id.tvGoodCode, code)
            .setText(R.id.tvData, getStrShow(item))
            .setText(R.id.tvTotal, building.build())
            .setText(R.id.tvStatus, status)
            .addOnClickListener(R.id.bntConfirm)
            .addOnClickListener(R.id.bntPay)
            .addOnClickListener(R.id.bntCancel)

        // Rows without status 15 stop any countdown left over from the holder's previous item and
        // hide the countdown views.
        if (item.status == 15) {
            refreshCountDown(holder, item.addReturnTime)
        } else {
            holder.getView<CountdownView>(R.id.countdown_view).stop()
            holder.setGone(R.id.group, false)
                .setGone(R.id.tvPayHint, false)
                .setGone(R.id.countdown_view, false)
        }


        // The position is read at click time because the holder may have been rebound since.
        // getOrNull returns null for the -1 no-position value, so that tap does nothing.
        ClickUtils.applySingleDebouncing(holder.itemView) {
            val l = data.getOrNull(holder.adapterPosition)
            if (null != l) {
                ARouter.getInstance()
                    .build("/order/detail")
                    .withString("BriviTia_ID", l.orderId.toString())
                    .navigation()
            }
        }
    }

    private fun refreshCountDown(helper: BaseViewHolder, endTime: Long) {
        val countdownView: CountdownView = helper.getView(R.id.countdown_view)
        //实时计算当前时间到结束时间的时间差
        val time = endTime - System.currentTimeMillis()
        if (time > 0) {
            helper
                .setGone(R.id.group, true)
                .setGone(R.id.tvPayHint, true)
                .setGone(R.id.countdown_view, true)
            countdownView.start(time)
            // The listener is replaced on every bind. It re-reads the position when the countdown
            // ends, so the callback gets the row as it is then, and nothing happens if the row is
            // gone or no callback is set.
            countdownView.setOnCountdownEndListener {
                val pos = helper.adapterPosition
                data.getOrNull(pos)?.let { cancelCallBack?.invoke(it.orderId, pos) }
            }
        } else {
            helper
                .setGone(R.id.group, false)
                .setGone(R.id.tvPayHint, false)
                .setGone(R.id.countdown_view, false)
            countdownView.stop()
            countdownView.allShowZero()
        }
    }

    private fun getStrShow(item: OrderListBean): String {
        // Gives text such as 3月8日提货 built from deliveryTimeStr's month and day, or an empty string
        // when deliveryTimeStr is null.
        return item.deliveryTimeStr?.let { "${it.month}月${it.day}日提货" } ?: ""
    }

    /**
     * Replaces any earlier listener, and only the countdown end calls it.
     */
    fun setCallBack(callback: (orderId: Int, checkPosition: Int) -> Unit) {
        this.cancelCallBack = callback
    }
}
