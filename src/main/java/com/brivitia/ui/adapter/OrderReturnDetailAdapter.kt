/*
 * Binds refund-item rows in which the user ticks goods and edits a quantity and an amount. Each
 * GoodsBean holds its own num, sum and isSelected, so a rebind just redraws from the bean. The
 * first bind seeds num and sum. The minus and plus buttons keep num within 1 to goodsNumber, set
 * sum to goodsPrice times num and rebind the row. The two text fields write typed values straight
 * back into the bean at the holder's current position.
 */
package com.brivitia.ui.adapter

import android.widget.EditText
import android.widget.ImageView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uikit.view.MyTextChangeListener
import com.brisario.utils.StringUtil
import com.brivitia.R
import com.brivitia.module.GoodsBean
import com.brivitia.ui.view.EXT
import com.brivitia.utils.InputFilterDoubleMinMax
import com.brivitia.utils.InputFilterMinMax
import com.brivitia.utils.SUtils
import com.xuexiang.xui.widget.button.SmoothCheckBox
import android.text.InputFilter

class OrderReturnDetailAdapter :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_order_refund) {

    /**
     * A change selects or clears every row and rebinds them. Setting the same value does nothing.
     */
    var selectAll = false
        set(value) {
            if (field != value) {
                field = value
                data.forEach { it?.isSelected = value }
                notifyDataSetChanged()
            }
        }

    override fun convert(holder: BaseViewHolder, item: GoodsBean?) {
        if (null == item) return
        val shopImage: ImageView = holder.getView(R.id.img)
        ImageLoad.errorLoading(mContext, item.goodsPicUrl, shopImage)

        val realPrice = EXT.format(item.orderEndPrice, 2)
        //高亮颜色
        val sp1: SimplifySpanBuild = SimplifySpanBuild().append("单价：")
            .append(SpecialTextUnit("¥").setTextSize(10F))
            .append(EXT.format(item.goodsPrice, 2) + item.perUnit)

        //高亮颜色
        val sp2: SimplifySpanBuild = SimplifySpanBuild().append(" 实付：")
            .append(SpecialTextUnit("¥").setTextSize(10F))
            .append(realPrice)
        // num and sum are seeded only while null, so later rebinds keep the user's edits. By
        // default num is goodsNumber and sum is orderEndPrice.
        if (item.num == null) {
            item.num = item.goodsNumber
        }
        if (item.sum == null) {
            item.sum = item.orderEndPrice
        }
        holder.setText(R.id.tvMoney, sp1.build()).setText(R.id.tvMoney2, sp2.build())
            .setText(R.id.tv_title, SUtils.getProductInfo(mContext, item, false, null))
            .setText(R.id.et_num, item.num.toString())
            .setText(R.id.etAmount, EXT.format(item.sum!!, 2))

        val smoothCheckBox = holder.getView<SmoothCheckBox>(com.hjq.shape.R.id.checkbox)

        // Every bind, including rebinds from +/-, shows the item's own selection.
        smoothCheckBox.isChecked = item.isSelected

        // The isPressed check means only changes made while the user presses the box are written
        // back, not the isChecked set just above.
        smoothCheckBox.setOnCheckedChangeListener { smoothCheckBox, checked ->
            if (smoothCheckBox.isPressed) {
                data.getOrNull(holder.adapterPosition)?.let {
                    it.isSelected = checked
                }
            }
        }

        val tv_minus = holder.getView<ImageView>(R.id.tv_minus)

        val tv_add = holder.getView<ImageView>(R.id.tv_add)

        // The plus button is disabled once num already equals goodsNumber.
        tv_add.isEnabled = item.num == null || item.num != item.goodsNumber

        // Minus works only while num is above 1, so the floor is 1. With goodsNumber 5 and num 5,
        // a tap gives 4, which re-enables plus and sets sum to goodsPrice times 4;
        // notifyItemChanged then reruns convert for the row.
        ClickUtils.applySingleDebouncing(tv_minus) {
            data.getOrNull(holder.adapterPosition)?.let { item ->
                if (item.num!! > 1) {
                    item.num = item.num!! - 1
                    if (item.num != null &&
                        item.num == (item.goodsNumber - 1)
                    ) {
                        tv_add.isEnabled = true
                    }

                    item.sum = item.goodsPrice * item.num!!

                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }


        // Plus works only below goodsNumber. Going from 4 to 5 when goodsNumber is 5 disables
        // plus, and sum becomes goodsPrice times 5.
        ClickUtils.applySingleDebouncing(tv_add) {
            data.getOrNull(holder.adapterPosition)?.let { item ->
                if (item.num!! < item.goodsNumber) {
                    item.num = item.num!! + 1
                    if (item.num != null &&
                        item.num == item.goodsNumber
                    ) {
                        tv_add.isEnabled = false
                    }
                    item.sum = item.goodsPrice * item.num!!
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }

        val etNum = holder.getView<EditText>(R.id.et_num)
        // The typed quantity gets a filter built with the bounds 1 and goodsNumber.
        etNum.setFilters(arrayOf<InputFilter>(InputFilterMinMax(1, item.goodsNumber)))
        (etNum.getTag(R.id.et_num) as? MyTextChangeListener)?.let { etNum.removeTextChangedListener(it) }
        etNum.addTextChangedListener(object : MyTextChangeListener() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // The parsed text goes into num, but sum is not recomputed here; only the plus and
                // minus buttons do that.
                data[holder.adapterPosition]?.let {
                    it.num = StringUtil.toInteger(s.toString())
                }
            }
        }.also { etNum.setTag(R.id.et_num, it) })

        val etAmount = holder.getView<EditText>(R.id.etAmount)
        // The amount filter runs from 0 to goodsNumber times orderEndPrice; for example, 3 items
        // at 10.0 cap it at 30.0.
        etAmount.setFilters(arrayOf<InputFilter>(InputFilterDoubleMinMax(0.0, item.goodsNumber * item.orderEndPrice)))
        (etAmount.getTag(R.id.etAmount) as? MyTextChangeListener)?.let { etAmount.removeTextChangedListener(it) }
        etAmount.addTextChangedListener(object : MyTextChangeListener() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // The parsed double is stored as sum and leaves num unchanged.
                data[holder.adapterPosition]?.let {
                    it.sum = StringUtil.toDouble(s.toString())
                }
            }
        }.also { etAmount.setTag(R.id.etAmount, it) })
    }


}
