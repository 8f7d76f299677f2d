/*
 * Renders red-packet and coupon cards whose button label and greyed background depend on a fixed
 * status, and, in type 2, turns the list into a single-choice picker. Selection lives in
 * mSelectPos: a user tap on an enabled checkbox stores the row position, calls the registered
 * callback, then rebinds every row so only that row stays checked. clearSelected resets it, and
 * setCheckLister installs the callback.
 */
package com.brivitia.ui.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.widget.ImageView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivitia.R
import com.brivitia.module.RedCouponBean
import com.brivitia.ui.view.format
import com.brivitia.ui.view.visible
import com.google.android.material.button.MaterialButton
import com.xuexiang.xui.widget.button.SmoothCheckBox

/**
 * orderMoney is the amount a coupon's limitAmount is checked against in picker mode.
 */
class RedCouponAdapter(val status: Int, val type: Int = 1, private val orderMoney: Double = 0.0) :
    BaseQuickAdapter<RedCouponBean, BaseViewHolder>(R.layout.item_red_coupon) {
    //选择的优惠券
    var mSelectPos = -1
    /**
     * Starts as a no-op, so selecting works even if no listener was registered.
     */
    private var result: ((pos: Int) -> Unit) = {}


    override fun convert(helper: BaseViewHolder, item: RedCouponBean?) {
        if (item == null) return
        val bg = helper.getView<ImageView>(R.id.bg)
        //色彩 变成灰色
        if (status == 3) {
            // A saturation of 0 turns the background grey for expired cards.
            val cm = ColorMatrix()
            cm.setSaturation(0.0f)
            bg.colorFilter = ColorMatrixColorFilter(cm)
        }

        // The amount gets a larger bold span, then is followed by a label chosen by the item type
        // string "1".
        val priceNum = SpecialTextUnit(item.redvalue.format(2)).setTextSize(18f).useTextBold()
        val title = SimplifySpanBuild().append("¥").append(priceNum)
            .append(if (TextUtils.equals("1", item.type)) "新人红包" else "优惠券").build()
        // Each time field is cut at its first space by the split extension below.
        val content2 = String.format(
            "有效期：%s至%s",
            item.effecstartTime.split(),
            item.effecendTime.split()
        )
        //满 x元可用
        val content1 = "满" + item.limitAmount.format(2) + "元可用"

        helper.setText(R.id.tv_title, title)
            .setText(R.id.tv_content_1, content1)
            .setText(R.id.tv_content_2, content2)
            .addOnClickListener(com.brisario.uiframework.R.id.bnt)

        // The listener registered above is dispatched by the adapter's child-click handling.
        val bnt = helper.getView<MaterialButton>(com.brisario.uiframework.R.id.bnt)
        //button
        when (status) {
            // Statuses other than 1 to 3 leave the button's previous text.
            1 -> bnt.text = "可使用"
            2 -> bnt.text = "查看详情"
            3 -> bnt.text = "已失效"
        }

        val checkbox = helper.getView<SmoothCheckBox>(com.hjq.shape.R.id.checkbox)
        checkbox.visible(type == 2)

        if (type == 2) {
            // mSelectPos of -2 disables every coupon, and -1 means none is picked, so with
            // orderMoney 100 a coupon with limit 120 stays disabled.
            val checked = item.limitAmount <= orderMoney && mSelectPos != -2
            // Positions come from adapterPosition both here and when stored, so header offsets
            // match.
            checkbox.isChecked = helper.adapterPosition == mSelectPos
            checkbox.isEnabled = checked
            bnt.isEnabled = checked
            //选择
            checkbox.setOnCheckedChangeListener { checkBox, isChecked ->
                if (checkBox.isPressed && isChecked) {
                    // isPressed filters out the programmatic isChecked change made above during
                    // binding, which would otherwise fire a recycled row's old listener.
                    mSelectPos = helper.adapterPosition
                    result(mSelectPos)
                    // A full rebind is needed so the previously checked row is redrawn unchecked.
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns "" for null or blank text, otherwise everything before the first space, e.g. "A B"
     * gives "A".
     */
    private fun String?.split(): String? {
        if (this == null || this.isBlank()) return ""
        return try {
            this.split(" ")[0]
        } catch (e: Exception) {
            this
        }
    }

    fun clearSelected() {
        // Skips the rebind when nothing is selected; a -2 state is also reset to -1 here,
        // re-enabling all coupons.
        if (mSelectPos != -1) {
            mSelectPos = -1
            notifyDataSetChanged()
        }
    }

    fun setCheckLister(result: ((pos: Int) -> Unit)) {
        this.result = result
    }

}
