/*
 * Shows shopping-cart GoodsBean rows with selection check boxes and plus/minus quantity buttons,
 * and keeps select-all in step with the activity's MainViewModel. convert fills text, prices and
 * stock state. A check-box tap updates its bean and calls checkAll, which sets refresh outside
 * edit mode and updates mSelectAll. Quantity taps go through plus or minus, which post the new
 * count to the server and change the bean, or remove the row, only on success, then report a
 * status code to the App-wide view model. Requests are bound to mActivity's lifecycle through
 * RxLife.
 */
package com.brivitia.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uikit.dialog.DialogManager
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.module.GoodsBean
import com.brivitia.ui.MainViewModel
import com.brivitia.utils.SUtils
import com.brivitia.utils.formatDouble
import com.selnero.rxretrofit.entity.BaseErrConsumer
import com.rxjava.rxlife.RxLife
import com.socks.library.KLog
import com.xuexiang.xui.widget.button.SmoothCheckBox

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import rxhttp.wrapper.param.RxHttp

class MyBuyCartAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private val mActivity: FragmentActivity
    private val baseErrConsumer: BaseErrConsumer
    /**
     * Whether every row is selected. It starts true in both constructors and changes through
     * configSelectedAll from outside or through checkAll after a tap.
     */
    var selectedAll: Boolean

    constructor(
        mActivity: FragmentActivity,
        layoutId: Int
    ) : super(layoutId) {
        selectedAll = true
        this.mActivity = mActivity
        baseErrConsumer = BaseErrConsumer(mActivity)
    }

    constructor(mActivity: FragmentActivity) : super(R.layout.item_card) {
        selectedAll = true
        this.mActivity = mActivity
        baseErrConsumer = BaseErrConsumer(mActivity)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsBean?) {
        if (item == null) return
        val ivIcon = holder.getView<ImageView>(R.id.img)
        ImageLoad.errorLoading(
            mContext,
            item.goodsPicUrl,
            ivIcon
        )
        // The commission line is visible only when isFenxiao is 1. specialTips names the
        // discounted count and the next count at original price, so specialPriceNum 2 shows 2 and
        // 3.
        val tips = "推广:￥" + item.oneRate.formatDouble() + "；提货:￥" + item.storeRate.formatDouble()
        val specialTips =
            "特价" + item.specialPriceNum + "件,第" + (item.specialPriceNum + 1) + "件原价"
        val title = holder.getView<TextView>(R.id.tv_title)
        holder.setText(R.id.tvNum, item.goodsNumber.toString())
            .setText(R.id.tv_special_price, specialTips)
            .setGone(R.id.tv_special_price, item.specialPriceNum > 0)
            .setText(R.id.tvCommission, tips)
            .setGone(R.id.tvCommission, item.isFenxiao == 1)
            .setText(R.id.tvWeight, "规格: " + item.unitWeight.formatDouble() + item.noEUnit)
            .setGone(R.id.tvWeight, item.packingType == 3)
            .setText(
                R.id.tv_title,
                SUtils.getProductInfo(mContext, item, false, title)
            )
        // linePrice wins over specialPrice. A positive linePrice is only shown struck through. A
        // special price with no linePrice replaces priceOne in tv_money and strikes priceOne
        // instead, e.g. priceOne 10.0 and specialPrice 8.0 show 8.0 with ¥ 10.0 struck.
        var priceOne: Double  = item.priceOne
        val underlineMoney = holder.getView<TextView>(R.id.tvUnderlineMoney)
        underlineMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        if (item.linePrice > 0) {   //划线价
            underlineMoney.text = "¥ ${item.linePrice}"
        } else if (item.specialPrice > 0.0) {
            priceOne = item.specialPrice
            underlineMoney.text = "¥ ${item.priceOne}"
        }
        holder.setText(R.id.tv_money, SUtils.display(priceOne, item.getPerUnit()))
        buyControl(holder)
        val checkBox = holder.getView<SmoothCheckBox>(com.hjq.shape.R.id.checkbox)
        // Only a pressed box writes back, so the setChecked below that restores item.isSelect on a
        // recycled row changes no data and skips checkAll. The data index subtracts
        // headerLayoutCount, and getOrNull ignores positions outside the list.
        checkBox.setOnCheckedChangeListener { checkBox, isChecked ->
            if (checkBox.isPressed) {
                val pos = holder.adapterPosition - headerLayoutCount
                val bean = data.getOrNull(pos)
                bean?.setSelect(isChecked)
                checkAll()
            }
        }
        checkBox.setChecked(item.isSelect, false)
        // The add button is disabled as soon as one more unit would not fit the remaining stock,
        // as decided by checkStockValid.
        val isStockValid = checkStockValid(item)
        val ivAdd = holder.getView<ImageView>(R.id.ivAdd)
        ivAdd.isEnabled = isStockValid
        val resId = if (isStockValid) R.mipmap.ic_add else R.mipmap.ic_disable_add
        ivAdd.setImageDrawable(mActivity.resources.getDrawable(resId))
    }

    /**
     * Does nothing when the value already matches. Otherwise it copies the value to every non-null
     * bean and redraws all rows.
     */
    fun configSelectedAll(select: Boolean) {
        if (selectedAll != select) {
            selectedAll = select
            for (bean in data) {
                if (bean == null) continue
                bean.setSelect(selectedAll)
            }
            notifyDataSetChanged()
        }
    }

    private fun checkAll() {
        // The view model is scoped to mActivity, so it is the same MainViewModel the hosting
        // screen observes. Outside edit mode any selection change also raises refresh.
        val viewModel = ViewModelProvider(mActivity)[MainViewModel::class.java]
        if (viewModel.isEdit.value!!.not()) {
            viewModel.refresh.value = true
        }

        // An empty list counts as all selected, since 0 equals data.size. mSelectAll is set only
        // when the result differs from selectedAll.
        var count = 0
        for (bean in data) {
            if (bean!!.isSelect) count++
        }
        val selectAll = count == data.size

        if (selectAll != selectedAll) {
            selectedAll = selectAll
            viewModel.mSelectAll.value = selectedAll
        }
    }

    private fun buyControl(holder: BaseViewHolder) {
        val ivMinus = holder.getView<View>(R.id.ivMinus)
        val ivAdd = holder.getView<View>(R.id.ivAdd)
        // Debouncing drops rapid repeat taps. Without it, each tap would send a request built from
        // the same unchanged count, because the bean changes only after the server replies.
        ClickUtils.applySingleDebouncing(ivMinus) { minus(holder) }
        ClickUtils.applySingleDebouncing(ivAdd) { plus(holder) }
    }

    private fun plus(holder: BaseViewHolder) {
        // Converts the adapter position to a data index, skipping one row when any header exists.
        val pos =
            if (headerLayoutCount != 0) holder.adapterPosition - 1 else holder.adapterPosition
        val bean = data.getOrNull(pos)
        KLog.e("buyControl add", bean?.goodInfo)
        if (bean == null) {
            return
        }
        // The new total is sent, and the local count is raised only after the server accepts it.
        val goodsNumber = bean.getGoodsNumber() + 1
        RxHttp.postForm("free/homeShoppingCart/editGoodsNumber")
            .add("carId", bean.id)
            .add("goodsNum", goodsNumber)
            .asCheckSuccess(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(mActivity))
            .subscribe(
                Consumer {
                    // The bean changes before setStatus is called, so observers of the status
                    // already read the new count.
                    bean.setGoodsNumber(goodsNumber)
                    App.instance().viewModel.setStatus(5)
                },
                baseErrConsumer
            )
    }

    /**
     * For packingType 3 the test is whether the weight of one more unit stays below remainWeight,
     * e.g. unitWeight 0.5 and goodsNumber 3 give 0.5 × 4 = 2.0, which is below 2.5 and so valid.
     * Other goods compare the count itself with getRemainNumber, so 5 of 5 disables adding.
     */
    private fun checkStockValid(good: GoodsBean): Boolean {
        return if (good.packingType == 3) {
            val weightSum = good.unitWeight * (good.goodsNumber + 1)
            weightSum < good.remainWeight
        } else good.goodsNumber < good.getRemainNumber()
    }

    /**
     * Handles the minus button. A count of 1 asks for confirmation and deletes the cart entry
     * instead of sending 0, and any larger count is lowered by one on the server.
     */
    fun minus(holder: BaseViewHolder) {
        val pos =
            if (headerLayoutCount != 0) holder.adapterPosition - 1 else holder.adapterPosition
        val bean = data.getOrNull(pos)
        KLog.d("buyControl minus", bean?.goodInfo)
        if (bean == null) {
            return
        }
        if (bean.goodsNumber == 1) {
            val dialog = DialogManager.show2btn(
                mActivity, "删除提示", "是否确认从购物车中删除此商品？", true, true
            ) { isOk ->
                if (isOk) {
                    // Runs only when the user confirms. bean.id is sent as carIds, and nothing
                    // changes locally unless the server accepts the deletion.
                    RxHttp.postForm("free/homeShoppingCart/shoppingCarDelete")
                        .add("carIds", bean.id)
                        .asCheckSuccess(String::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(mActivity))
                        .subscribe(Consumer {
                            // On success, the item is removed from the shared cartList at the same
                            // index and its row, after any header, is animated out.
                            App.instance().viewModel.cartList.value!!.removeAt(pos)
                            App.instance().viewModel.setStatus(6)
                            notifyItemRemoved(pos + headerLayoutCount)
                        }, baseErrConsumer)
                }
            }
            val textView = dialog.findViewById<TextView>(R.id.tv_dialog_tips_two_right)
            textView.setTextColor(mContext?.resources!!.getColor(R.color.colorPrimary))
        } else {
            // Follows the same flow as plus with the count lowered by one, and reports status 7
            // instead of 5.
            val goodsNumber = bean.goodsNumber
            val newNumber = goodsNumber - 1
            RxHttp.postForm("free/homeShoppingCart/editGoodsNumber")
                .add("carId", bean.id)
                .add("goodsNum", newNumber)
                .asCheckSuccess(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(mActivity))
                .subscribe(
                    Consumer {
                        // As in plus, the local count changes only after the server accepts
                        // newNumber.
                        bean.goodsNumber = newNumber
                        App.instance().viewModel.setStatus(7)
                    },
                    baseErrConsumer
                )
        }
    }
}
