/*
 * Shows the payment result for one order. It reads the order id from the intent, fetches the order
 * detail, then shows a summary dialog and puts the paid amount on the page. The dialog's share
 * button starts a second request for share data, downloads that image through Glide, compresses it
 * and passes it to WxTools. The user info cached in initView supplies the dialog avatar. mBinding
 * is only assigned in getContentView, so every method that touches it depends on that having run
 * first.
 */
package com.brivitia.ui.order

import android.graphics.BitmapFactory
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brisario.data.SpUtils
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uikit.dialog.DialogManager
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityPayResultBinding
import com.brivitia.databinding.DialogPayResultBinding
import com.brivitia.module.OrderDetail
import com.brivitia.module.ShareGoodInfoBean
import com.brivitia.module.UserInfo
import com.brivitia.ui.view.format
import com.brivitia.utils.SUtils
import com.brivitia.utils.WxTools
import com.google.gson.JsonObject
import com.rxjava.rxlife.RxLife
import java.io.File
import java.io.FileInputStream
import rxhttp.wrapper.param.RxHttp

@Route(path = "/order/result")
class PayResultActivity : MyBaseActivity() {
    private lateinit var mBinding: ActivityPayResultBinding
    /**
     * Defaults to 0 when the extra is absent. The same id is reused by the share request and by
     * the detail button.
     */
    private var id = 0
    /**
     * Stays null unless initView finds cached user info; the avatar load then gets a null URL.
     */
    private var userInfo: UserInfo? = null
    override fun initData() {
        id = intent.getIntExtra("com.brivitia.DATA", 0)
        // The detail result goes to refresh; any error goes to the shared baseErrConsumer.
        getObLife(
            RxHttp.postForm("/free/homeOrderform/qryHomeOrderDetail")
                .add("orderId", id)
                .asResponse(OrderDetail::class.java), true
        )
            .subscribe({ request: OrderDetail -> refresh(request) }, baseErrConsumer)
    }

    private fun refresh(request: OrderDetail) {
        // A new dialog is built for each detail response, so each response produces its own
        // dialog.
        val dialogPayResultBinding = DialogPayResultBinding.inflate(layoutInflater)
        val dialog = DialogManager.createDialogById(this, dialogPayResultBinding.root)
        dialogPayResultBinding.tvName.text = request.userName
        ImageLoad.errorLoading(this, userInfo?.avatarUrl, dialogPayResultBinding.img);
        // Two decimals, for example 12.5 becomes "12.50". The same string is used in the dialog
        // and on the page.
        val string = request.orderEndPrice.format(2)
        dialogPayResultBinding.tvMoney.text = "¥$string"
        // Only the first goods entry is shown; an empty goodsList throws here.
        dialogPayResultBinding.tvGoodName.text = request.goodsList[0].goodsName
        dialogPayResultBinding.tvNum.text = "+" + request.goodsList[0].goodsNumber
        ClickUtils.applySingleDebouncing(dialogPayResultBinding.ivCancel) { dialog.dismiss() }
        // The share request runs on the activity's lifecycle, so it continues after the dialog is
        // dismissed.
        ClickUtils.applySingleDebouncing(dialogPayResultBinding.bnt) {
            getShareInfo()
            dialog.dismiss();
        }
        dialog.show()
        mBinding.tvMoney.text = "¥$string"


    }

    private fun getShareInfo() {
        RxHttp.postForm("/free/wxMiniGoods/getAppWxMiniShareInfo")
            .add("type", 2)
            .add("id", id)
            .asResponse(
                ShareGoodInfoBean::class.java
            )
            .to(RxLife.to(this))
            .subscribe({ bean: ShareGoodInfoBean ->
                if (bean.image.isNullOrEmpty()) {
                    ToastUtils.showLong("分享失败")
                } else {
                    val imageSrc = bean.image
                    // Any value containing "http" is used as it is; otherwise it is treated as a
                    // path on the dev host, e.g. "/a.png" becomes getDevUrl() + "/a.png".
                    var imgUrl = if (imageSrc.contains("http")) imageSrc else SUtils.getDevUrl() + imageSrc
                    // downloadOnly yields the cached file rather than a bitmap, and preload starts
                    // the request without any view target.
                    Glide.with(mContext)
                        .downloadOnly()
                        .load(imgUrl)
                        .listener(object : RequestListener<File?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<File?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                ToastUtils.showLong("分享失败")
                                // Returning false lets Glide carry on with its own failure
                                // handling after the toast.
                                return false
                            }

                            override fun onResourceReady(
                                resource: File?,
                                model: Any,
                                target: Target<File?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (resource != null) {
                                    // The file is decoded to a bitmap, and the stream is closed by
                                    // use. The bitmap then goes through compressByQuality with
                                    // fixed arguments, and that result is what gets shared.
                                    val bs = SUtils.compressByQuality(
                                        FileInputStream(
                                            resource.absoluteFile
                                        ).use { BitmapFactory.decodeStream(it) }, 126000, true
                                    )
                                    // An empty JsonObject is passed along with the bean and
                                    // compressed image.
                                    val jsonObject = JsonObject()
                                    WxTools.shareGoodsInfo(this@PayResultActivity, bean, bs, jsonObject)
                                }
                                return false
                            }
                        }).preload()
                }
            }, baseErrConsumer)

    }

    override fun initEvent() {
        super.initEvent()
        ClickUtils.applySingleDebouncing(mBinding.bntHome) {
            // Posts a bus event before closing this screen.
            postRxBus(1, 0);
            finish()
        }

        ClickUtils.applySingleDebouncing(mBinding.bntDetail) {
            // The detail route takes the id as a String under "BriviTia_ID", unlike the int extra
            // this screen reads.
            ARouter.getInstance().build("/order/detail").withString(
                "BriviTia_ID",
                id.toString()
            ).navigation()
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("支付结果")
        // userInfo is only replaced when a cached value decodes, so otherwise it keeps its null.
        SpUtils.decodeParcelable("com.brivitia.USER_INFO", UserInfo::class.java)?.let { userInfo = it };
    }

    override fun getContentView(): Any {
        // This is the only assignment of the lateinit binding.
        mBinding = ActivityPayResultBinding.inflate(layoutInflater)
        return mBinding.root
    }

}
