/*
 * Binds GoodsBean rows into home list item views and turns taps on each row into cart requests,
 * page navigation and dialogs. convert fills texts, prices and visibility, then asks
 * soldOutController whether the item is sold out; a sold-out row loses its purchase handlers,
 * otherwise buyControl wires them and the quantity stepper is shown when the cart list held by
 * App's view model has a matching entry. plus and minus find that entry by goodsId equal to
 * batchId, change goodsNumber locally before posting editGoodsNumber, and undo the change if the
 * request fails. Because rows are recycled, each branch resets the listeners and visibility an
 * earlier item may have left.
 */
package com.brivitia.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.domain.event.Event
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uikit.dialog.DialogManager
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.module.GoodsBean
import com.brivitia.ui.home.SpecBuyDialogFragment
import com.brivitia.ui.home.SpecificationDialogFragment
import com.brivitia.ui.view.checkLogin
import com.brivitia.ui.view.visible
import com.brivitia.utils.ErrConsumer
import com.brivitia.utils.SUtils
import com.brivitia.utils.formatDouble
import com.brivitia.utils.soldOut
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.rxjava.rxlife.RxLife
import com.socks.library.KLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

/**
 * 首页列表
 */
class HomeProductAdapter(private val mActivity: FragmentActivity, layoutId: Int) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutId) {




    /**
     * Uses the item_home layout when no layout id is given.
     */
    constructor(mActivity: FragmentActivity) : this(mActivity, R.layout.item_home)

    /**
     * One error handler, tied to the activity, receives the failures of every cart request made
     * from this adapter.
     */
    private val baseErrConsumer = ErrConsumer(mActivity)

    override fun convert(holder: BaseViewHolder, item: GoodsBean?) {
        if(item==null)
            return
        KLog.v("test2", "==>${item?.name}")
        val ivTitleImg = holder.getView<ShapeableImageView>(R.id.img)
        ImageLoad.errorLoading(mContext, item.goodsPicUrl, R.mipmap.img_loading_big, R.mipmap.img_err_big, ivTitleImg)

        // Rounds only the top two corners, each by an absolute 20 pixels, so the image's bottom
        // edge stays square.
        ivTitleImg.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, AbsoluteCornerSize(20F))
            .setTopRightCorner(CornerFamily.ROUNDED, AbsoluteCornerSize(20F))
            .build()

        val event = item.specialPriceNum
        val unit = item.noEUnit
        // For example, specialPriceNum 2 gives "特价2件,第3件原价"; the text is shown only when
        // specialPriceNum is above zero.
        val specTips = "特价${event}件,第${event + 1}件原价"
        //推荐价和提拥价
        val commissionText: String
        // Only distribution items with packingType 3 get a weight prefix and a tapable commission
        // area that opens the specification dialog; the else branch strips the listener a recycled
        // view may still carry.
        if(item.isFenxiao==1&&item.packingType==3) {
            val fxUnitWeight = item.fxUnitWeight
            commissionText = "${fxUnitWeight.toDouble().formatDouble()}$unit" + "(推广:￥${item.oneRate.formatDouble()}；提货:￥${item.storeRate.formatDouble()})"
            ClickUtils.applySingleDebouncing(holder.getView<View>(R.id.lay_commission)) {
                SpecificationDialogFragment.newInstance(item.goodsId)
                    .show(mActivity.supportFragmentManager, "dialog")
            }
        }else{
            holder.getView<View>(R.id.lay_commission).setOnClickListener(null)
            holder.getView<View>(R.id.lay_commission).isClickable = false
            commissionText ="推广:￥${item.oneRate.formatDouble()}；提货:￥${item.storeRate.formatDouble()}"
        }

        val txtContent = holder.getView<TextView>(R.id.tv_title)

        // Each setGone shows its view when the condition is true and hides it with GONE otherwise.
        holder
            .setText(R.id.tv_num, item.soldOut())
            .setText(
                R.id.tv_title,
                SUtils.getProductInfo(mContext, item, false, txtContent)
            )
            .setGone(R.id.tv_special_price, item.specialPriceNum > 0)
            .setGone(R.id.iv_tejia, item.specialPrice > 0||item.linePrice>0)
            .setText(R.id.tv_special_price, specTips)
            .setGone(R.id.tvMark, !item.remark.isNullOrBlank())
            .setGone(R.id.tvWeight, item.packingType==3)
            .setText(R.id.tvMark, item.remark)
            .setGone(R.id.lay_commission, item.isFenxiao == 1)
            .setGone(R.id.tvDetail, item.packingType == 3)
            .setText(R.id.content, commissionText)
            .setGone(R.id.iv_play,!item.videoUrl.isNullOrEmpty())
        //设置中划线
        val tvUnderline = holder.getView<TextView>(R.id.tvUnderlineMoney)
        // Assigning the flags replaces every other paint flag with strike-through alone.
        tvUnderline.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // linePrice wins over specialPrice: with priceOne 10, specialPrice 8 and linePrice 0 the
        // main price shows 8 and "¥ 10" is struck through, while a linePrice of 12 would keep 10
        // as the main price and strike through "¥ 12".
        var maxOrUnderlineMoney  = item.priceOne

        tvUnderline.visible(false)
        if(item.linePrice>0.0) {
            tvUnderline.text = "¥ ${item.linePrice}"
            tvUnderline.visible(true)
        }else
        if(item.specialPrice>0){
            maxOrUnderlineMoney = item.specialPrice
            tvUnderline.text = "¥ ${item.priceOne}"
            tvUnderline.visible(true)
        }
        holder.setText(R.id.tv_money, SUtils.display(maxOrUnderlineMoney, item.perUnit))

        val bnt = holder.getView<MaterialButton>(R.id.bntAdd)
        //售完控制
        val isSoldOut = soldOutController(item, holder, bnt)

        // The position is read at click time rather than bind time, and getOrNull turns a stale or
        // missing position into a silent no-op.
        ClickUtils.applySingleDebouncing(holder.itemView) {
            val position = holder.adapterPosition - headerLayoutCount
            data.getOrNull(position)?.let {
                ARouter.getInstance()
                    .build("/product/detail_page")
                    .withString("goodsId", it.goodsId.toString())
                    .navigation(mContext)
            }
        }

        // A sold-out row shows only the disabled button, drops the stepper and image listeners,
        // and returns before any cart or video wiring.
        if (isSoldOut) {
            holder.getView<Group>(R.id.group).visibility = View.GONE
            bnt.visibility = View.VISIBLE
            holder.getView<View>(R.id.ivAdd).setOnClickListener(null)
            holder.getView<View>(R.id.ivMinus).setOnClickListener(null)
            ivTitleImg.setOnClickListener(null)
            ivTitleImg.isClickable = false
            return
        }

        val mCalculateGroup = holder.getView<Group>(R.id.group)
        //增减控制
        buyControl(holder, bnt, mCalculateGroup)

        // The shared cart list may be null before it has loaded, which leaves cartItem null.
        val mCartList = App.instance().viewModel.cartList.getValue()
        //购买状态判断与显示
        var tvNumber = holder.getView<TextView>(R.id.tvNum)
        var ivAdd = holder.getView<ImageView>(R.id.ivAdd)

        var cartItem: GoodsBean? = null
        //是否存在购物车中
        if (item.packingType != 3) {
            if (mCartList != null && mCartList.size > 0)
                // Only an entry with a positive count counts as already in the cart.
                cartItem = mCartList!!.firstOrNull { item.goodsId == it.batchId && it.goodsNumber > 0 }
        }
        var result = cartItem != null
        cartItem?.let {
            bnt.visibility = View.INVISIBLE
            mCalculateGroup.visibility = View.VISIBLE

            tvNumber.text = "${it.goodsNumber}"
            // Plus is disabled once the cart count reaches remainNumber, matching the limit that
            // plus enforces.
            ivAdd.isEnabled = it.goodsNumber < it.remainNumber
        }
        // Restores the button on a recycled row that last showed the stepper; a row whose button
        // is already visible keeps the stepper visibility set earlier.
        if (!result && bnt.visibility == View.INVISIBLE) {
            bnt.visibility = View.VISIBLE
            mCalculateGroup.visibility = View.GONE
        }
        val url = item.videoUrl
        // The image opens the video player only when a video URL exists; otherwise its click
        // handling is removed.
        if(!url.isNullOrBlank()) {
            ClickUtils.applySingleDebouncing(ivTitleImg) {
                ARouter.getInstance()
                    .build("/media/video")
                    .withString("com.brivitia.video.url", item.videoUrl)
                    .navigation(mActivity)
            }
        } else {
            ivTitleImg.setOnClickListener(null)
            ivTitleImg.isClickable = false
        }

    }

    /**
     * Attaches the add-button, minus and plus handlers, each behind a login check and click
     * debouncing.
     */
    private fun buyControl(holder: BaseViewHolder, bnt: MaterialButton, mCalculateGroup: Group) {
        val ivMinus = holder.getView<View>(R.id.ivMinus)//减
        val ivAdd = holder.getView<View>(R.id.ivAdd)//加
        ClickUtils.applySingleDebouncing(bnt) {
            if (checkLogin(mActivity)) {
                // Any header is treated as exactly one row when mapping the adapter position to
                // the data index.
                val position =
                    if (headerLayoutCount != 0) holder.adapterPosition - 1 else holder.adapterPosition
                data.getOrNull(position)?.let {
                    // packingType 3 items are bought through SpecBuyDialogFragment rather than a
                    // direct cart post.
                    if (it.packingType == 3) {//非散称 规格商品
                        SpecBuyDialogFragment.newInstance(it.goodsId.toString())
                            .show(
                                mActivity.supportFragmentManager,
                                "buyDialog"
                            )
                    } else {
                        // Disabling the button blocks repeat posts while the request runs; both
                        // outcomes re-enable it, and success swaps the button for the stepper and
                        // reports status 1.
                        bnt.isEnabled = false
                        RxHttp.postForm("free/homeShoppingCart/shoppingCarAdd")
                            .add("batchId", it.goodsId)
                            .add("goodsNum", 1)
                            .asCheckSuccess(String::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.to(mActivity))
                            .subscribe({
                                bnt.isEnabled = true
                                bnt.visibility = View.INVISIBLE
                                mCalculateGroup.visibility = View.VISIBLE
                                App.instance().viewModel.setStatus(1)
                            }, {
                                baseErrConsumer.accept(it)
                                bnt.isEnabled = true
                            })
                    }

                }
                // This log runs after every logged-in click, whichever branch was taken.
                KLog.e("buyControl add", data.getOrNull(position)?.goodInfo)
            }
        }
        ClickUtils.applySingleDebouncing(ivMinus) {
            if (checkLogin(mActivity)) {
                minus(holder)
            }
        }
        ClickUtils.applySingleDebouncing(ivAdd) {
            if (checkLogin(mActivity)) {
                plus(holder)
            }
        }
    }

    /**
     * Adds one unit to the cart entry for this row, returning quietly if the item, the cart list
     * or a matching entry is missing, or if the stock limit is reached.
     */
    private fun plus(
        holder: BaseViewHolder
    ) {
        val pos = holder.adapterPosition
        val position = pos - if (headerLayoutCount != 0) 1 else 0
        val item = data.getOrNull(position) ?: return
        KLog.e("buyControl add", item?.goodInfo)
        val mCartList = App.instance().viewModel.cartList.getValue() ?: return
        if (mCartList.isNotEmpty()) {
            var item0: GoodsBean? = null
            for (item1 in mCartList) {
                if (item?.goodsId == item1.batchId) {
                    item0 = item1
                    break
                }
            }
            item0 ?: return
            // Stops at the stock limit.
            if (item0.goodsNumber == item0.remainNumber) {
                return
            }

            // The count is raised before the request, so 3 becomes 4 and goodsNum 4 is posted; on
            // failure it drops back to 3, and on success status 5 and Event(4, 0) are published.
            // The row's number text is not updated here.
            item0.goodsNumber = item0.goodsNumber+1
            val goodsNumber = item0.goodsNumber

            RxHttp.postForm("free/homeShoppingCart/editGoodsNumber")
                .add("carId", item0.id)
                .add("goodsNum", goodsNumber)
                .asCheckSuccess(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(mActivity))
                .subscribe({
                    App.instance().viewModel.setStatus(5)
                    RxBus.getDefault().post(Event(4, 0))
                }, {
                    item0.goodsNumber = item0.goodsNumber - 1
                    baseErrConsumer.accept(it)
                })
        }
    }

    /**
     * Takes one unit off the cart entry for this row, or removes the entry after confirmation when
     * its count is 1.
     */
    fun minus(
        holder: BaseViewHolder
    ) {
        val pos = holder.adapterPosition
        val position = pos - if (headerLayoutCount == 0) 0 else 1
        val item = data.getOrNull(position)
        KLog.d("buyControl minus", item?.goodInfo)
        val mCartList = App.instance().viewModel.cartList.getValue()
            ?: return
        if (mCartList.isNotEmpty()) {
            var item0: GoodsBean? = null
            for (item1 in mCartList) {
                if (item?.goodsId == item1.batchId) {
                    item0 = item1
                    break
                }
            }
            item0 ?: return
            // At a count of 1 a confirmation dialog appears; confirming deletes the entry by
            // carIds, removes it from the shared list, reports status 2 and rebinds the row so it
            // shows the add button again.
            if (item0.goodsNumber == 1) {
                val dialog = DialogManager.show2btn(
                    mActivity, "删除提示", "是否确认从购物车中删除此商品？",
                    true,
                    true
                ) {
                    if (it) {
                        RxHttp.postForm("free/homeShoppingCart/shoppingCarDelete")
                            .add("carIds", item0.id)
                            .asCheckSuccess(String::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.to(mActivity))
                            .subscribe({
                                mCartList.remove(item0)
                                App.instance().viewModel.setStatus(2)
                                notifyItemChanged(position + headerLayoutCount)
                            }, baseErrConsumer)
                    }
                }
                // Colors the dialog's right button; the !! throws if mContext is null.
                dialog.findViewById<TextView>(R.id.tv_dialog_tips_two_right)
                    .setTextColor(
                        mContext?.resources?.getColor(R.color.colorPrimary)!!
                    )
            } else {
                // As in plus, the count changes before the request, for example 4 becomes 3 and
                // goodsNum 3 is posted, with the step undone on failure and status 3 reported on
                // success.
                item0.goodsNumber = item0.goodsNumber-1
                val goodsNumber = item0.goodsNumber
                RxHttp.postForm("free/homeShoppingCart/editGoodsNumber")
                    .add("carId", item0.id)
                    .add("goodsNum", goodsNumber)
                    .asCheckSuccess(String::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(mActivity))
                    .subscribe({
                        App.instance().viewModel.setStatus(3)
                    }, {
                        item0.goodsNumber = item0.goodsNumber + 1
                        baseErrConsumer.accept(it)
                    })
            }
        }
    }

    /**
     * 售完判断
     */
    private fun soldOutController(
        item: GoodsBean,
        holder: BaseViewHolder,
        bnt: MaterialButton
    ): Boolean {
        // For packingType 3 the item is sold out when one unit's fxUnitWeight exceeds
        // remainWeight, for example 2.5 against 2; the weight label is also filled here. Other
        // items are sold out when remainNumber is zero or less.
        val isSoldOut: Boolean
        if (item.packingType == 3) {
            isSoldOut = item.fxUnitWeight.toDouble() > item.remainWeight
            val weight = item.unitWeight.formatDouble()
            holder.setText(R.id.tvWeight,String.format("%s%s",weight, item.noEUnit))

        } else {
            isSoldOut = item.remainNumber <= 0f
        }
        // The mask, the button text, its enabled state and its background color all follow the
        // same sold-out flag, so a recycled row is reset either way.
        holder.setGone(R.id.lay_mask, isSoldOut)
        bnt.text = if (isSoldOut) "已售罄" else "加入购物车"
        bnt.isEnabled = !isSoldOut
        val color =
            if (isSoldOut) R.color.__bnt_disabled_dd else R.color.colorPrimary
        bnt.setBackgroundColor(mContext.resources.getColor(color))

        if (isSoldOut) {
            val soldOut = holder.getView<ImageView>(R.id.ivSoldOut)
            // A startType of 1 shows ic_weekend_rest on the sold-out badge instead of ic_sold_out.
            val src =
                if (item.startType != null && item.startType == 1) R.mipmap.ic_weekend_rest else R.mipmap.ic_sold_out
            soldOut.setImageDrawable(mActivity.resources.getDrawable(src))
        }
        return isSoldOut
    }
}
