/*
 * Shows one product's detail page and lets the user add it to the cart, check out, share it or
 * save a poster of it. The product id comes from the intent in init, initData posts it to the
 * batch-detail endpoint, and refresh stores the result in mGoodBean, builds the banner and fills
 * prices, stock and commission text. The cart total and badge are recomputed from the app-wide
 * cart list in App's view model on every resume and every bus event. Sharing has two paths:
 * getShareInfo downloads the share image and hands compressed bytes to WxTools, while getWxImage
 * fetches a code image, shows a poster dialog, and on save writes the rendered poster on a worker
 * thread, then posts its path to handler for gallery insertion. mBinding is assigned only in
 * getContentView and mCardNum only in initView, so every other member relies on the base class
 * calling those first.
 */
package com.brivitia.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brisario.data.SpUtils
import com.brisario.domain.event.Event
import com.brisario.uiframework.utils.DialogUtils
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uiframework.utils.ViewUtils
import com.brisario.uikit.dialog.DialogManager
import com.brisario.utils.BitmapUtils
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.base.MyBaseActivity
import com.brivitia.constant.Const
import com.brivitia.databinding.ActivityProductDetailBinding
import com.brivitia.databinding.DialogShareGoodsBinding
import com.brivitia.databinding.DialogShareProductBinding
import com.brivitia.module.GoodsBean
import com.brivitia.module.PicBean
import com.brivitia.module.ShareGoodInfoBean
import com.brivitia.module.WxImageBean
import com.brivitia.ui.RoundTransform
import com.brivitia.ui.adapter.ProductBannerHolder
import com.brivitia.ui.view.EXT
import com.brivitia.utils.SUtils
import com.brivitia.utils.WxTools
import com.brivitia.utils.formatDouble
import com.brivitia.utils.getShareSpm
import com.brivitia.utils.soldOut
import com.brivitia.utils.sum
import com.google.gson.JsonObject
import com.rxjava.rxlife.RxLife
import com.shuyu.gsyvideoplayer.GSYVideoManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

import rxhttp.wrapper.param.RxHttp

/**
 * Registered with ARouter under this path; callers pass the product id as the string extra
 * "goodsId", which init reads.
 */
@Route(path = "/product/detail_page")
class GoodDetailActivity : MyBaseActivity() {

    /**
     * Falls back to "0" when the extra is missing, and is then sent unchanged to the detail, share
     * and spec-dialog requests.
     */
    var goodsId: String? = null
    private lateinit var mBinding: ActivityProductDetailBinding

    /**
     * One indicator view per banner entry, in banner order; onPageSelected indexes it by page
     * position, so its order must match mVideoPicList.
     */
    private val imageViews = arrayListOf<ImageView>()

    /**
     * A single instance is reused for every tap; the isAdded check in initEvent keeps it from
     * being shown twice.
     */
    private val serviceAssuranceDialogFragment = ServiceAssuranceDialogFragment.newInstance()

    /**
     * Full banner list, video entries included; it feeds the banner pages and the page-count
     * label.
     */
    private var mVideoPicList: MutableList<PicBean>? = null

    //当前商品详情内容
    private var mGoodBean: GoodsBean? = null

    /**
     * Badge on the cart button, created in initView and updated with the item count by
     * showMoneyValue.
     */
    private lateinit var mCardNum: Badge

    @SuppressLint("CheckResult")
    override fun init() {
        super.init()
        goodsId = intent.getStringExtra("goodsId") ?: "0"
    }

    @SuppressLint("SetTextI18n")
    private fun showMoneyValue() {
        // Zero money and count are kept when the cart list is null or empty, which disables
        // checkout unless the reorder/open flags are set.
        var money = 0.0
        var num = 0
        val goods = App.instance().viewModel.cartList.value
        if (goods != null && goods.isNotEmpty()) {
            // The pair from sum(false) is read as (item count, total money).
            val sum = goods.sum(false)
            money = sum.second
            num = sum.first
        }
        mCardNum.badgeNumber = num
        val tips = App.instance().viewModel.mCartTips.value
        // Either flag set in the cart tips enables checkout even below the minimum order amount.
        val isReOrder = tips != null && (tips.reorder == 1 || tips.open == 1)

        // With a minimum of 20 and a cart of 12.5, this branch is skipped and the button shows the
        // 7.50 still missing on one line, with a smaller 10sp line stating the minimum below it.
        if (money >= Const.MIN_PAY || isReOrder) {
            findViewById<TextView>(R.id.tv_cart_go).text = String.format("去结算(%s)", num)
            findViewById<TextView>(R.id.tv_cart_go).isEnabled = true
            findViewById<TextView>(R.id.tv_cart_go).setBackgroundColor(
                resources.getColor(
                    R.color.colorPrimary
                )
            )
        } else {
            findViewById<TextView>(R.id.tv_cart_go).isEnabled = false
            val string = String.format("还差%.2f元\n", Const.MIN_PAY - money)
            val builder = SimplifySpanBuild()
            builder.append(SpecialTextUnit(string))
                .append(SpecialTextUnit("最低" + Const.MIN_PAY + "元起购").setTextSize(10f))
            findViewById<TextView>(R.id.tv_cart_go).text = builder.build()
            findViewById<TextView>(R.id.tv_cart_go).setBackgroundColor(
                Color.parseColor("#e5e5e5")
            )
        }
    }

    /**
     * Thin wrapper so bus events and resume share the same recalculation.
     */
    private fun refreshCartData() {
        showMoneyValue()
    }


    /**
     * Posts goodsId to the detail endpoint and passes the parsed GoodsBean to refresh; failures go
     * to the base error consumer.
     */
    override fun initData() {
        getObLife(
            RxHttp.postForm("free/index/searchProductBatchDetail")
                .add("goodsId", goodsId)
                .asResponse(GoodsBean::class.java), true
        )
            .subscribe({
                refresh(it)
            }, baseErrConsumer)
    }

    /**
     * Requests share info for this product (type 1), downloads its image into Glide's cache and
     * passes it, compressed, to WxTools together with the same pageId/page payload used by
     * getWxImage.
     */
    private fun getShareInfo() {
        RxHttp.postForm("/free/wxMiniGoods/getAppWxMiniShareInfo")
            .add("type", 1)
            .add("id", goodsId)
            .asResponse(ShareGoodInfoBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(this))
            .subscribe({
                // No image means no share at all, only a failure toast.
                if (it.image.isNullOrEmpty()) {
                    ToastUtils.showLong("分享失败")
                } else {
                    // A value containing "http" anywhere is used as-is; anything else is treated
                    // as a relative path and prefixed with SUtils.getDevUrl().
                    val url = if (it.image.contains("http")) it.image else SUtils.getDevUrl() + it.image
                    // downloadOnly delivers the cached file instead of a bitmap, and preload at
                    // the end starts the request without any view target, so the listener is the
                    // only consumer.
                    Glide.with(mContext)
                        .downloadOnly()
                        .load(url)
                        .listener(object : RequestListener<File> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<File>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                ToastUtils.showLong("分享失败")
                                // Returning false lets Glide continue its normal failure handling
                                // after the toast.
                                return false
                            }

                            override fun onResourceReady(
                                resource: File?,
                                model: Any?,
                                target: Target<File>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {

                                if (resource != null) {
                                    // The cached file is decoded to a bitmap, and the stream is
                                    // closed by use before compression.
                                    val byteArray = SUtils.compressByQuality(
                                        FileInputStream(resource.absoluteFile).use { stream -> BitmapFactory.decodeStream(stream) },
                                        126000L,
                                        true
                                    )
                                    val jsonObject = JsonObject()
                                    jsonObject.addProperty("pageId", goodsId)
                                    jsonObject.addProperty("page", 2)
                                    // Here it is the outer ShareGoodInfoBean from subscribe, not
                                    // anything from the Glide callback.
                                    WxTools.shareGoodsInfo(this@GoodDetailActivity, it, byteArray, jsonObject)
                                }

                                return false
                            }
                        })
                        .preload()
                }
            }, baseErrConsumer)
    }

    /**
     * 生成小程序太阳码-分享第三方-保存
     */
    private fun getWxImage() {
        // Builds the pageId/page payload and turns it into the scene string through getShareSpm;
        // the response carries the image as Base64 in imageStream.
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageId", goodsId)
        jsonObject.addProperty("page", 2)
        val scene = getShareSpm(jsonObject)
        getObLife(
            RxHttp.get("/free/wxMiniGoods/getSeanWxCode")
                .add("scene", scene)
                .add("type", 1)
                .asResponse(WxImageBean::class.java), true
        )
            .subscribe({
                val byteArray: ByteArray = Base64.decode(it.imageStream, Base64.DEFAULT)
                // decodeByteArray returns null for undecodable bytes, in which case the poster is
                // shown without the code image.
                showSaveLocal(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))
            }, baseErrConsumer)
    }


    @SuppressLint("SetTextI18n")
    private fun showSaveLocal(bitmap: Bitmap?) {
        // Fills a poster dialog with the code image, the saved user avatar and name, and the
        // current product; the save button renders the poster container to a bitmap.
        val binding = DialogShareGoodsBinding.inflate(layoutInflater)
        val dialog = DialogManager.createDialogById(mContext, binding.root, 0.93f)
        dialog.show()
        ClickUtils.applySingleDebouncing(binding.bnt1) {
            dialog.dismiss()
        }
        //保存按钮
        ClickUtils.applySingleDebouncing(binding.bnt2) {
            // Disabled at once so a second tap cannot start another save before the dialog closes.
            binding.bnt2.isEnabled = false
            // The whole container is captured as drawn at tap time, so the poster shows only what
            // has finished loading by then.
            val bm = BitmapUtils.createViewBitmap(binding.container)
            // The millisecond timestamp keeps file names distinct between saves.
            val path = "share_" + System.currentTimeMillis()
            saveMyBitmap(path, bm)
            dialog.dismiss()
        }
        binding.ivQR.setImageBitmap(bitmap)
        val userImage = SpUtils.decodeString("com.brivitia.USER_PIC")
        val memberName = SpUtils.decodeString("com.brivitia.USER_NAME")
        binding.tvName.text = memberName
        ImageLoad.loadCircle(this, userImage, binding.img)
        // The product block stays empty if the poster is opened before the detail request has
        // returned.
        if (null != mGoodBean) {
            val url = ImageLoad.getServerUrl() + mGoodBean!!.goodsPicUrl
            Glide.with(this)
                .load(url)
                .apply(RequestOptions().centerCrop().transform(RoundTransform(16)))
                .into(binding.ivGood)
            binding.tvGoodName.text = mGoodBean!!.goodsName
            binding.tvSpecial.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Same price rule as refresh: with linePrice > 0 the struck text is linePrice and
            // priceOne is the price; otherwise with specialPrice 8 and priceOne 10 the struck text
            // is priceOne and 8 becomes the price.
            var money = mGoodBean!!.priceOne
            if (mGoodBean!!.linePrice > 0) {
                binding.tvSpecial.text = "¥" + mGoodBean!!.linePrice
            } else if (mGoodBean!!.specialPrice > 0) {
                money = mGoodBean!!.specialPrice
                binding.tvSpecial.text = "¥" + mGoodBean!!.priceOne
            }
            binding.tvMoney.text = SUtils.display(money, mGoodBean!!.perUnit)
        }
    }

    /**
     * Writes the bitmap as a PNG at quality 100 under DCIM/Camera on external storage, on a new
     * thread so the UI thread is not blocked.
     */
    private fun saveMyBitmap(bitName: String, mBitmap: Bitmap) {
        Thread {
            val path = Environment.getExternalStorageDirectory().path
            val f = File("$path/DCIM/Camera/$bitName.png")
            try {
                f.createNewFile()
                val fOut = FileOutputStream(f)
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                val message = Message.obtain()
                message.obj = f.path
                // The file path goes to handler, which does the gallery insertion and success
                // toast.
                handler.sendMessage(message)
                fOut.flush()
                fOut.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // The failure toast is posted back through runOnUiThread because this code runs on
                // the worker thread.
                runOnUiThread { ToastUtils.showLong("图片保存失败") }
            }
        }.start()
    }

    /**
     * Receives the saved file path, registers it in the media store and notifies the media
     * scanner.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val file = msg.obj as String
            // The last path segment, the file name, is used as the gallery title.
            val file_url = file.split("/").toTypedArray()
            try {
                MediaStore.Images.Media.insertImage(
                    applicationContext
                        .contentResolver, file, file_url[file_url.size - 1], null
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            // Also broadcasts a scan request for the file URI so gallery apps pick the image up.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$file"))
            sendBroadcast(intent)
            ToastyUtils.success("图片保存图库成功")
        }
    }


    /**
     * 数据刷新
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun refresh(item: GoodsBean) {
        // Stored first so the poster dialog and the phone button can read the current product.
        mGoodBean = item
        initBanner(item)
        mBinding.tvGoodName.text = SUtils.getProductInfo(mContext, item, false, mBinding.tvGoodName)

        mBinding.subTitle.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        var money = item.priceOne
        var tag = false
        var priceStr = ""
        // linePrice takes precedence over specialPrice; either one sets tag, which shows the
        // discount label, indents the sold text by 8dp and prefixes it with a separator.
        when {
            item.linePrice > 0 -> {
                mBinding.subTitle.text = "¥ " + item.linePrice
                tag = true
                priceStr = " | "
            }
            item.specialPrice > 0 -> {
                money = item.specialPrice
                tag = true
                priceStr = " | "
                mBinding.subTitle.text = "¥ " + item.priceOne
            }
        }
        EXT.visible(mBinding.tvDiscount, tag)
        // Without a struck price the sold text sits flush left with no separator.
        val paddingLeft = if (tag) SizeUtils.dp2px(8F) else 0
        mBinding.subTitle2.setPadding(paddingLeft, 0, 0, 0)
        mBinding.subTitle2.text = priceStr+"已售：" + item.soldOut()
        mBinding.tvMoney.text = SUtils.display(money, item.perUnit)
        mBinding.tvActivityProductDetailSalePhone.text = item.storePhone

        //库存：
        mBinding.tvActivityProductDetailInventory.text = if (item.packingType == 3) {
            if (item.unit == 3) EXT.format(item.remainWeight * 2 / 1000, 2) + "斤"
            else EXT.format(item.remainWeight, 2) + item.noEUnit
        } else {
            "" + item.remainNumber + item.noEUnit
        }

        //预约到货数量
        mBinding.tvActivityProductDetailReservedArrival.text = if (item.packingType == 3) {
            if (item.unit == 3) EXT.format(item.productWeight * 2 / 1000, 2) + "斤"
            else EXT.format(item.productWeight, 2) + item.noEUnit
        } else {
            "" + item.yield + item.noEUnit
        }
        //描述
        val content = if (item.packingType == 3) {
            String.format(
                "%s%s(推广:￥%s；提货:￥%s)",
                item.fxUnitWeight.toDouble().formatDouble(),
                item.noEUnit,
                item.oneRate.formatDouble(),
                item.storeRate.formatDouble()
            )
        } else {
            String.format("推广:￥%s；提货:￥%s", item.oneRate.formatDouble(), item.storeRate.formatDouble())
        }

        // True when the item cannot be bought: weight items need fxUnitWeight not above
        // remainWeight, count items need remainNumber above 0; only the button color reflects it
        // here.
        val enable = if (item.packingType == 3)
            item.fxUnitWeight.toDouble() > item.remainWeight
        else item.remainNumber <= 0f
        val color = resources.getColor(if (enable) R.color.__font_disabled else R.color.brown)
        mBinding.tvActivityProductDetailAddIntoCart.setBackgroundColor(color)
        mBinding.content.text = content

        // The commission row shows whenever isFenxiao is 1 but opens the specification dialog only
        // when the item is also a weight item.
        EXT.visible(mBinding.layCommission, item.isFenxiao == 1)
        EXT.visible(mBinding.tvDetail, item.packingType == 3)
        if (item.isFenxiao == 1 && item.packingType == 3) {
            ClickUtils.applySingleDebouncing(mBinding.layCommission) {
                SpecificationDialogFragment
                    .newInstance(item.goodsId)
                    .show(supportFragmentManager, "dialog")
            }
        }

        //第几件打折
        val noDiscountNum: Int = item.specialPriceNum
        val specialPrice = String.format("特价%s件,第%s件原价", noDiscountNum, noDiscountNum + 1, item.noEUnit)
        mBinding.tvSpecialPrice.visibility = if (noDiscountNum > 0) View.VISIBLE else View.GONE
        mBinding.tvSpecialPrice.text = specialPrice

        // The product name opens the picture dialog only when openJyType is 1.
        if(item.openJyType == 1)
            ClickUtils.applySingleDebouncing(mBinding.tvGoodName) {
                showPictureDialog(item.jyPicUrl)
            }
    }

    /**
     * Shows a dialog with the product's picture; tapping it opens the full-screen browser on the
     * server-prefixed URL, while the preview loads jyPicUrl as given.
     */
    private fun showPictureDialog(jyPicUrl: String?){
        val dialog = DialogManager.createDialogById(this, R.layout.dialog_report)
            .apply { show() }
        ClickUtils.applySingleDebouncing(dialog.findViewById<View>(R.id.tvLeft)) { dialog.dismiss() }
        val view = dialog.findViewById<ImageView>(R.id.ivPic)
        ClickUtils.applySingleDebouncing(view) {
            val urls = arrayListOf<String>()
            urls.add(ImageLoad.getServerUrl() + jyPicUrl)
            ViewUtils.imageBrower(mContext, 0, urls)
        }
        ImageLoad.errorLoading(mContext, jyPicUrl, view)
    }

    private fun initBanner(good: GoodsBean) {
        val picList = good.addpicList
        // A null or empty list leaves the banner, indicators and index label untouched.
        if (picList != null && picList.isNotEmpty()) {
            mVideoPicList = good.addpicList
            mPicList.clear()
            haveVideo = false
            for (bean in picList) {
                val view = ImageView(mContext)
                imageViews.add(view)
                // picType "2" marks a video entry: it gets a larger play icon as indicator and no
                // URL in mPicList, so mPicList holds only image URLs.
                if (TextUtils.equals("2", bean.picType)) {
                    haveVideo = true
                    view.layoutParams = LinearLayout.LayoutParams(ConvertUtils.dp2px(22F), ConvertUtils.dp2px(22F))
                    view.setImageResource(R.drawable.bofang)
                } else {
                    val layoutParams =
                        LinearLayout.LayoutParams(ConvertUtils.dp2px(6F), ConvertUtils.dp2px(6F))
                    layoutParams.rightMargin = ConvertUtils.dp2px(3F)
                    view.layoutParams = layoutParams
                    view.setImageResource(R.drawable.shape_666_6dp_circle)
                    mPicList.add(ImageLoad.headUrl + bean.picUrl)
                }
                mBinding.layIndicator.addView(view)
            }
            // Banner pages come from the full list, video included, so page positions and mPicList
            // indexes differ by one when a video is present.
            mBinding.banner.setPages({ ProductBannerHolder(this) }, mVideoPicList)
            mBinding.tvActivityProductIndex.visibility = View.VISIBLE
            // Starts the index label at page 1 of the total banner count.
            mBinding.tvActivityProductIndex.text =
                String.format(getString(R.string.d_e_d), 1, mVideoPicList?.size)
        }
    }

    //图片链接
    private var haveVideo = false
    /**
     * Image-only URLs with ImageLoad.headUrl prefixed, used by the image browser.
     */
    private val mPicList = arrayListOf<String>()

    /**
     * Opens the full-screen image browser at the given index of urls.
     */
    fun imageBrower(position: Int, urls: List<String>) {
        ViewUtils.imageBrower(mContext, position, urls)
    }

    override fun initEvent() {
        super.initEvent()
        // Events from this subscription arrive in rxEvent.
        subscribeBus(4)
        mBinding.banner.setOnItemClickListener {
            // With a video at page 0, tapping banner page 2 opens image 1 of mPicList.
            if (haveVideo) imageBrower(it - 1, mPicList)
            else imageBrower(it, mPicList)
        }
        mBinding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {

                // With a video, indicator 0 keeps its play icon, the selected one gets the
                // outlined shape and the rest the filled one; without a video the selected
                // indicator is filled and the rest outlined.
                if (haveVideo) {
                    for (i in 0 until imageViews.size) {
                        val view = imageViews[i]
                        if (i == 0 || position == i) {
                            if (i != 0) view.setImageResource(R.drawable.shape_white_line_666_6dp_circle)
                        } else {
                            view.setImageResource(R.drawable.shape_666_6dp_circle)
                        }
                        // Video playback is paused on leaving page 0 and resumed on returning to
                        // it.
                        if (position != 0) GSYVideoManager.onPause() else GSYVideoManager.onResume()
                    }
                } else {
                    for (i in 0 until imageViews.size) {
                        val view = imageViews[i]
                        if (position == i) {
                            view.setImageResource(R.drawable.shape_666_6dp_circle)
                        } else {
                            view.setImageResource(R.drawable.shape_white_line_666_6dp_circle)
                        }
                    }
                }
                // The total comes from imageViews.size, so it matches the indicator count.
                mBinding.tvActivityProductIndex.text =
                    String.format(this@GoodDetailActivity.getString(R.string.d_e_d), position + 1, imageViews.size)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        ClickUtils.applySingleDebouncing(mBinding.ivBack) {
            finish()
        }
        ClickUtils.applySingleDebouncing(mBinding.tvActivityProductDetailSalePhone) {
            // Before the detail loads, mGoodBean is null and the dialog receives a null number.
            DialogUtils.showCallDialog(mContext, mGoodBean?.storePhone)
        }
        ClickUtils.applySingleDebouncing(mBinding.layService) {
            // Showing a fragment that is already added throws, so repeated taps are ignored while
            // it is open.
            if (!serviceAssuranceDialogFragment.isAdded) {
                serviceAssuranceDialogFragment.show(supportFragmentManager, "service")
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.tvActivityProductDetailAddIntoCart) {
            // Not logged in means no spec dialog; EXT.checkLogin decides what happens instead.
            if (EXT.checkLogin(this)) {
                SpecBuyDialogFragment.newInstance(goodsId)
                    .show(supportFragmentManager, "specie")
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.tvHome) {
            // Posts bus code 1 before closing, while the cart button below posts code 2.
            postRxBus(1, 0)
            finish()
        }

        ClickUtils.applySingleDebouncing(mBinding.tvActivityProductDetailShappingCart) {
            if (EXT.checkLogin(this)) {
                postRxBus(2, 0)
                finish()
            }
        }


        ClickUtils.applySingleDebouncing(mBinding.tvCartGo) {
            if (EXT.checkLogin(this)) {
                // A null cart list ends the click without navigating.
                val list = App.instance().viewModel.cartList.value ?: return@applySingleDebouncing
                // The whole cart is handed to the pay page as a JSON string under
                // "com.brivitia.DATA_LIST".
                val gson = SUtils.gson.toJson(list)
                ARouter.getInstance().build("/order/pay_detail")
                    .withString("com.brivitia.DATA_LIST", gson)
                    .navigation(mContext)
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.ivShare) {
            showShareDialog()
        }

        ClickUtils.applySingleDebouncing(mBinding.tvShare) {
            showShareDialog()
        }

    }

    /**
     * 分享
     */
    private fun showShareDialog() {
        // Each option dismisses the sheet right after starting its request, so results arrive
        // after the sheet is gone.
        val binding = DialogShareProductBinding.inflate(layoutInflater)
        val dialog = DialogManager.showBottomToTopDialog(mContext, binding.root)

        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            dialog.dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.ivWechat) {
            getShareInfo()
            dialog.dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.ivPoster) {
            getWxImage()
            dialog.dismiss()
        }
    }


    /**
     * Any bus event recalculates the cart unless the activity is already finishing.
     */
    override fun rxEvent(event: Event) {
        super.rxEvent(event)
        if (!isFinishing) {
            refreshCartData()
        }
    }


    override fun onResume() {
        super.onResume()
        // Recomputes after returning from other screens, such as the pay page or the spec dialog's
        // cart changes.
        showMoneyValue()
    }

    override fun initView(savedInstanceState: Bundle?) {
        hideStatusBar()
        hideBar()
        // Must run before showMoneyValue, which writes the badge number.
        mCardNum = QBadgeView(mContext).setBadgeGravity(Gravity.END or Gravity.TOP)
            .bindTarget(mBinding.tvActivityProductDetailShappingCart)
    }


    override fun getContentView(): Any {
        // The only place mBinding is assigned; its root becomes the activity content.
        mBinding = ActivityProductDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }


}
