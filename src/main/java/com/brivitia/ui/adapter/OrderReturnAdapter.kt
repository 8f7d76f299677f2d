/*
 * Binds after-sale rows: a nested goods list, a hint line, and confirm and continue buttons. Which
 * views appear and what the confirm button says depend on the status mode passed to the
 * constructor and on each item's status and isApplyStatus. The buttons only register child clicks.
 */
package com.brivitia.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uikit.view.RvDecoration
import com.brivitia.R
import com.brivitia.module.ReturnBean
import com.google.android.material.button.MaterialButton

class OrderReturnAdapter(private val status: Int, layout: Int = R.layout.item_return_list) :
    BaseQuickAdapter<ReturnBean, BaseViewHolder>(layout) {

    private var cancelCallBack: ((ReturnBean, Int) -> Unit?)? = null

    override fun convert(holder: BaseViewHolder, item: ReturnBean?) {

        if (null == item) {
            return
        }
        if (!item.goodsList.isNullOrEmpty()) {
            holder.getView<RecyclerView>(R.id.mRecyclerView).apply {
                val innerAdapter = ReturnInnerAdapter(status)
                adapter = innerAdapter
                if (itemDecorationCount == 0) {
                    addItemDecoration(RvDecoration().apply { setPadding(SizeUtils.dp2px(8f)) })
                }
                innerAdapter.setNewData(item.goodsList)
            }
        }
        // Mode 2 always shows 取消售后. Any other mode takes its label from getStatus.
        var bntName = ""
        if (status == 2) {
            bntName = "取消售后"
        } else {
            bntName = getStatus(item.status)
        }
        // isApplyStatus is compared as the string "2", not as a number.
        val isAppStatus = item.isApplyStatus == "2"

        var tip = ""

        // The expired-period hint takes precedence: status 25 gets its own hint only when
        // isApplyStatus is not "2".
        if (item.isApplyStatus == "2") {
            tip = "该订单已超过售后期"
        } else {
            if (item.status == 25) {
                tip = "该订单需要确认收到商品后才可申请售后"
            }
        }


        // The hint shows only in mode 1, the confirm button in modes 1 and 2, and the continue
        // button only in mode 3.
        holder.setGone(R.id.tvHint, status == 1)
            .setText(R.id.tvHint,tip)
            .setGone(R.id.bntConfirm, status == 1 || status == 2)
            .setGone(R.id.bntContinue, status == 3)
            .setText(R.id.bntConfirm, bntName)
            .setText(R.id.tvCode, "订单编号：${item.orderCode}")
            .addOnClickListener(R.id.bntConfirm)
            .addOnClickListener(R.id.bntContinue)
        val bntConfirm = holder.getView<MaterialButton>(R.id.bntConfirm)
        // The confirm button is disabled only in mode 1 for status 50 with isApplyStatus "2".
        // Every other case sets enabled explicitly, so a recycled button never stays disabled.
        if (status == 1 && item.status == 50) {
            bntConfirm.isEnabled = !isAppStatus
        } else {
            bntConfirm.isEnabled = true
        }
    }

    fun setCallBack(callback: (bean: ReturnBean, checkPosition: Int) -> Unit) {
        this.cancelCallBack = callback
    }


    /**
     * Maps 25 to 确认收货 and 50 to 申请售后; any other status gives an empty label.
     */
    private fun getStatus(ss: Int): String {
        var bn = ""
        when (ss) {
            25 -> {
                bn = "确认收货"
            }

            50 -> {
                bn = "申请售后"
            }
        }
        return bn

    }
}
