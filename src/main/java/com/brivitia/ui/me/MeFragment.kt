/*
 * Builds the account page: it shows the signed-in user's profile, balance, coupon and order
 * counts, and a pickup store card, and routes taps to other screens through ARouter. Data enters
 * from three sources. initData and onResume fetch the user and the counts, the activity-scoped
 * MainViewModel and StorePickupActivity's result supply the store, and bus event 3 reports login
 * or logout. Counts go through refresh(info) into the six mRedDots, the tab badges and the
 * launcher badge. A separate share path either sends a product share or renders a poster, which
 * saveMyBitmap writes on a worker thread before handing it to handler.
 */
package com.brivitia.ui.me

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brisario.data.SpUtils
import com.brisario.data.config.Config
import com.brisario.domain.event.Event
import com.brisario.uiframework.utils.DialogUtils
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uikit.dialog.DialogManager
import com.brisario.uikit.modle.TabEntity
import com.brisario.uikit.view.MyOnTabSelectListener
import com.brisario.utils.BitmapUtils
import com.brisario.utils.ToastyUtils
import com.flyco.tablayout.CommonTabLayout
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.base.MyBaseFragment
import com.brivitia.databinding.DialogShareAppPosterBinding
import com.brivitia.databinding.DialogShareProductBinding
import com.brivitia.databinding.FragmentMineBinding
import com.brivitia.module.MeInfoBean
import com.brivitia.module.ShareGoodInfoBean
import com.brivitia.module.Store
import com.brivitia.module.UserInfo
import com.brivitia.module.WxImageBean
import com.brivitia.ui.MainViewModel
import com.brivitia.ui.home.DialogLoginFragment
import com.brivitia.ui.home.StorePickupActivity
import com.brivitia.ui.view.checkLogin
import com.brivitia.ui.view.format
import com.brivitia.ui.view.visible
import com.brivitia.utils.NavUtils
import com.brivitia.utils.SUtils
import com.brivitia.utils.WxTools
import com.brivitia.utils.getShareSpm
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.igexin.sdk.PushManager
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import me.leolin.shortcutbadger.ShortcutBadger
import rxhttp.wrapper.param.RxHttp

class MeFragment : MyBaseFragment() {
    /**
     * Holds six dot views. Their positions are the indices setUnRead takes: 0 to 4 are tv1_dot to
     * tv5_dot and 5 is tvMsgDot.
     */
    private lateinit var mRedDots: Array<TextView>
    private var mBinding: FragmentMineBinding? = null
    /**
     * Read from SpUtils on every initData call. When it is null, the navigate, call and
     * switch-store clicks do nothing.
     */
    private var mStore: Store? = null
    /**
     * Set only by refresh(info). The withdraw clicks and tvWithdraw visibility both need it to be
     * above zero.
     */
    private var amountMoney: Double = 0.0
    /**
     * Filled by refreshStore and passed to the support route. It stays null until some store has
     * been shown.
     */
    private var mPhone: String? = null
    private var mStoreName: String? = null
    /**
     * Activity-scoped, so the store LiveData observed here is the same one other fragments of that
     * activity see. initEvent and onActivityResult read it, so initView must have assigned it
     * first.
     */
    private lateinit var mainViewModel: MainViewModel
    /**
     * Cached from the last user info response and passed as a parcelable to /me/info. It is null
     * until that response arrives.
     */
    private var userInfo: UserInfo? = null

    override fun initData() {
        // Re-read on every call, so a store saved elsewhere shows up the next time onResume runs
        // initData.
        mStore = SpUtils.decodeParcelable("com.brivitia.STORE_INFO", Store::class.java) as Store?
        if (App.isLogin) {
            // Runs only while App.isLogin is set. RxLife ties the subscription to the activity, so
            // a response that arrives after the activity is destroyed is dropped.
            RxHttp.postForm("/free/homeUserLogin/getUserInfo")
                .asResponse(UserInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(requireActivity()))
                .subscribe(Consumer { userInfo ->
                    this.userInfo = userInfo
                    // These keys are read back elsewhere; showSaveLocal, for example, takes
                    // USER_PIC and USER_NAME from here to draw the poster.
                    SpUtils.encodeParcelable("com.brivitia.USER_INFO", userInfo)
                    SpUtils.encode("BriviTia_ID", userInfo.id)
                    SpUtils.encode("com.brivitia.IS_AGENT", userInfo.isAgent)
                    SpUtils.encode("com.brivitia.IS_FEN_XIAO", userInfo.isFenxiao)
                    ImageLoad.error(requireActivity(), userInfo.avatarUrl, Config.IMG_ERR, requireView().findViewById(R.id.img))
                    requireView().findViewById<TextView>(R.id.tvName).text = userInfo.nickName
                    // The distribution card shows only when isAgent is exactly 2 or 4. Any other
                    // value, including 0, hides it.
                    requireView().findViewById<CardView>(R.id.cv_distribution_center).visible((userInfo.isAgent == 2 || userInfo.isAgent == 4))
                    SpUtils.encode("com.brivitia.USER_NAME", userInfo.nickName)
                    SpUtils.encode("com.brivitia.USER_PIC", userInfo.avatarUrl)
                    requireView().findViewById<MaterialButton>(R.id.bntLogin).visible(false)
                    requireView().findViewById<TextView>(R.id.tvName).visible(true)
                    requireView().findViewById<Group>(R.id.moneyGroup).visible(true)
                    requireView().findViewById<CardView>(R.id.cv_pick_up_store).visible(true)
                    // A blank or missing push client id on the server triggers updateCid, which
                    // uploads the one held by the local PushManager.
                    if (userInfo.gtCid.isNullOrBlank()) {
                        updateCid()
                    }
                }, baseErrConsumer)
            // Starts alongside the user info request, not after it, so the two responses can
            // arrive in either order.
            refresh()
        }
    }

    private fun updateCid() {
        // Sends the current push client id from PushManager. The success value is ignored and any
        // error goes to baseErrConsumer.
        getObLife(
            RxHttp.postForm("/free/homeUserLogin/updateUser")
                .add("gtCid", PushManager.getInstance().getClientid(mContext))
                .asCheckSuccess(String::class.java), false
        )
            .subscribe({}, baseErrConsumer)
    }

    private fun refresh() {
        // Fetches the order and notice counts. Inside the lambda, the parameter named refresh is a
        // MeInfoBean, so the call resolves to the refresh(info) overload, not back to this method.
        RxHttp.postForm("/free/homeOrderform/qryHomeOrderNum")
            .asResponse(MeInfoBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(requireActivity()))
            .subscribe(Consumer { refresh -> refresh(refresh) }, baseErrConsumer)
    }

    override fun rxEvent(event: Event?) {
        super.rxEvent(event)
        // Only request code 3 is handled, the code initEvent subscribes with. The data must be a
        // Boolean, because the cast throws a ClassCastException for anything else.
        if (event != null && event.requestCode == 3) {
            val isLogin = event.data as Boolean
            // A true value marks the app as logged in and reruns initData, which reloads the
            // profile and the counts.
            if (isLogin) {
                App.isLogin = true
                initData()
            } else {
                // The logout branch resets the avatar to Config.IMG_ERR, hides the distribution
                // card and empties the shared cart list. It then zeroes every dot, both tab
                // badges, the stored message count and the launcher badge.
                requireView().findViewById<ImageView>(R.id.img).setImageResource(Config.IMG_ERR)
                requireView().findViewById<CardView>(R.id.cv_distribution_center).visible(false)
                App.instance().viewModel.cartList.value = null

                // The range 0..5 covers all six entries of mRedDots, so every dot ends up hidden.
                for (i in 0..5) {
                    setUnRead(i, 0)
                }
                // Position 2 of tools_level_1 is the tab that opens /me/coupon, and position 1 of
                // tools_level_2 below is the message center tab. These are the same positions
                // refresh(info) badges.
                setUnreadNum(requireView().findViewById<CommonTabLayout>(R.id.tools_level_1), 2, 0)
                setUnRead(5, 0)

                setUnreadNum(requireView().findViewById<CommonTabLayout>(R.id.tools_level_2), 1, 0)
                SpUtils.encode("com.brivitia.MSG_NUM", 0)
                ShortcutBadger.applyCount(context, 0)
            }
        }
    }

    /**
     * Handler() with no argument binds to the looper of the thread that builds the fragment.
     * Messages posted from saveMyBitmap's worker thread are therefore handled there, not on the
     * worker.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // msg.obj must be a String path, or the cast throws. The last "/" segment becomes the
            // title; for example, ".../DCIM/Camera/share2_5.png" gives "share2_5.png".
            val path = msg.obj as String
            val parts = path.split("/")
            val fileName = parts[parts.size - 1]
            try {
                // Only FileNotFoundException is caught and printed. In that case the scanner
                // broadcast and the success toast below still run.
                MediaStore.Images.Media.insertImage(requireActivity().applicationContext.contentResolver, path, fileName, null)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            requireActivity().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$path")))
            ToastyUtils.success("图片保存图库成功")
        }
    }


    override fun initEvent() {
        super.initEvent()
        // Registers for bus code 3, the only code rxEvent acts on.
        subscribeBus(3)
        ClickUtils.applySingleDebouncing(requireView().findViewById<MaterialButton>(R.id.bntLogin)) {
            DialogLoginFragment().show(childFragmentManager, "loginDialog")
        }
        // The array order decides the status passed to /order/MGR: tv5 sends 0, tv1 sends 1, tv2
        // sends 2 and tv3 sends 3.
        arrayOf(requireView().findViewById<TextView>(R.id.tv5), requireView().findViewById<TextView>(R.id.tv1),
            requireView().findViewById<TextView>(R.id.tv2),
            requireView().findViewById<TextView>(R.id.tv3)).forEachIndexed { index, textView ->
            ClickUtils.applySingleDebouncing(textView) {
                // checkLogin's Boolean gates the navigation, so a logged-out user never reaches
                // the order list.
                if (checkLogin(requireActivity())) {
                    ARouter.getInstance()
                        .build("/order/MGR")
                        .withInt("status", index)
                        .navigation()
                }
            }
        }
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tv4)) {
            if (checkLogin(requireActivity())) {
                ARouter.getInstance()
                    .build("/order/after_sale")
                    .navigation()
            }
        }

        // Both store buttons do nothing while mStore is null. They use the store read from
        // SpUtils, not the one last pushed through mainViewModel.
        ClickUtils.applySingleDebouncing(requireView().findViewById<MaterialButton>(R.id.bntNav)) {
            mStore?.apply {
                NavUtils.onNavigationMap(requireActivity(), this.latitude, this.longitude, "")
            }
        }
        ClickUtils.applySingleDebouncing(requireView().findViewById<MaterialButton>(R.id.bnt_phone)) {
            mStore?.apply {
                DialogUtils.showCallDialog(requireActivity(), this.phoneNumber)
            }
        }
        // Opens the store picker with type 0 and request code 1688. onActivityResult matches that
        // code and pushes the chosen store into mainViewModel.
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tvSwitch)) {
            if (mStore != null) {
                startActivityForResult(
                    Intent(
                        activity,
                        StorePickupActivity::class.java
                    ).putExtra("type", 0), 1688
                )
            }
        }
        // The avatar and the name share the same behaviour. When logged out, checkLogin is called
        // only for its side effect and its result is ignored.
        ClickUtils.applySingleDebouncing(requireView().findViewById<ImageView>(R.id.img)) {
            if (App.isLogin)
                ARouter.getInstance().build("/me/info")
                    .withParcelable("userInfo", userInfo)
                    .withString("storeName", mStoreName)
                    .navigation()
            else checkLogin(requireActivity())
        }
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tvName)) {
            if (App.isLogin)
                ARouter.getInstance().build("/me/info")
                    .withParcelable("userInfo", userInfo)
                    .withString("storeName", mStoreName)
                    .navigation()
            else checkLogin(requireActivity())
        }
        // Both coupon views navigate without a login check, unlike the coupon tab in initToolBox,
        // which requires login.
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tvCouponNum)) {
            ARouter.getInstance()
                .build("/me/coupon")
                .navigation()
        }
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tvCouponNumLabel)) {
            ARouter.getInstance()
                .build("/me/coupon")
                .navigation()
        }
        // At a balance of zero or below, taps on the money label and the withdraw text do nothing.
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tvMoneyLab)) {
            if (amountMoney > 0)
                ARouter.getInstance()
                    .build("/me/with_draw")
                    .navigation()
        }
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tvWithdraw)) {
            if (amountMoney > 0)
                ARouter.getInstance()
                    .build("/me/with_draw")
                    .navigation()
        }
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tvLook)) {
            ARouter.getInstance().build("/me/dis_center").navigation()
        }
        // The QR icon opens the share sheet. onResume shows this icon only when logged in.
        ClickUtils.applySingleDebouncing(requireView().findViewById<ImageView>(R.id.iv_q_r)) {
            showShareDialog()
        }
        // MainViewModel is the activity's, so every fragment sharing it sees the same store
        // changes.
        mainViewModel.mStore.observe(viewLifecycleOwner, Observer {
            // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. A
            // LiveData that already holds a value delivers it again when observing starts.
            refreshStore(it)
        })
        ClickUtils.applySingleDebouncing(requireView().findViewById<ImageView>(R.id.iv_msg)) {
            ARouter.getInstance().build("/me/msg_center").navigation()
        }
    }

    private fun getShareInfo() {
        // Fetches share info with type 4, downloads its cover image through Glide, shrinks it and
        // passes everything to WxTools.shareGoodsInfo. A missing image or a failed download ends
        // in the same failure toast.
        RxHttp.postForm("/free/wxMiniGoods/getAppWxMiniShareInfo")
            .add("type", 4)
            .asResponse(ShareGoodInfoBean::class.java)
            .to(RxLife.to(this))
            .subscribe(Consumer { shareInfo ->
                if (shareInfo.image.isNullOrEmpty()) {
                    ToastUtils.showLong("分享失败")
                    return@Consumer
                }
                // contains("http") checks anywhere in the string. Any value without "http" is
                // treated as relative and prefixed with SUtils.getDevUrl().
                val coverUrl = if (shareInfo.image!!.contains("http")) shareInfo.image else SUtils.getDevUrl() + shareInfo.image
                // downloadOnly().preload() fetches the image into Glide's cache as a File without
                // attaching a view. The listener below is the only place the result arrives.
                Glide.with(mContext)
                    .downloadOnly()
                    .load(coverUrl)
                    .listener(object : RequestListener<File?> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<File?>, isFirstResource: Boolean): Boolean {
                            ToastUtils.showLong("分享失败")
                            // Returning false lets Glide continue its default handling after this
                            // listener.
                            return false
                        }

                        override fun onResourceReady(resource: File?, model: Any, target: Target<File?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            if (resource != null) {
                                // The cached file is decoded to a Bitmap, with the stream closed
                                // by use. The bitmap is then passed to SUtils.compressByQuality
                                // with 126000 and true before sharing, together with an empty
                                // JsonObject.
                                WxTools.shareGoodsInfo(
                                    requireActivity(),
                                    shareInfo, SUtils.compressByQuality(
                                        FileInputStream(resource.absoluteFile).use { BitmapFactory.decodeStream(it) }, 126000, true
                                    ), JsonObject()
                                )
                            }
                            return false
                        }
                    }).preload()
            }, baseErrConsumer)
    }

    private fun showShareDialog() {
        // Each option in the bottom sheet starts its request and then closes the sheet at once.
        // The results show up later, through Glide or a new dialog.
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

    private fun getWxImage() {
        // Requests a code image with a scene built by getShareSpm and type 1. The image arrives as
        // Base64 text in imageStream and is decoded into a Bitmap for the poster dialog.
        getObLife(
            RxHttp.get("/free/wxMiniGoods/getSeanWxCode")
                .add(
                    "scene",
                    getShareSpm(JsonObject())
                )
                .add("type", 1)
                .asResponse(WxImageBean::class.java), true
        )
            .subscribe(Consumer<WxImageBean> { wxImage ->
                val bitmapArray = Base64.decode(wxImage.imageStream, Base64.DEFAULT)
                val image = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
                showSaveLocal(image)
            }, baseErrConsumer)
    }

    private fun showSaveLocal(bitmap: Bitmap) {
        // Composes the poster from the decoded QR bitmap plus the avatar and name that initData
        // stored under USER_PIC and USER_NAME.
        val binding = DialogShareAppPosterBinding.inflate(layoutInflater)
        val dialog = DialogManager.createDialogById(mContext, binding.root, 0.85f)
        dialog.show()
        ClickUtils.applySingleDebouncing(binding.bnt1) {
            dialog.dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.bnt2) {
            // Disabling the button before saving stops a second tap from starting another save
            // thread.
            it.isEnabled = false
            // The file name is "share2_" plus the current milliseconds. createViewBitmap captures
            // binding.container as drawn at the moment of the tap, so the avatar is included only
            // if it has finished loading.
            saveMyBitmap("share2_" + System.currentTimeMillis(), BitmapUtils.createViewBitmap(binding.container))
            dialog.dismiss()
        }
        binding.ivQR.setImageBitmap(bitmap)
        val pic = SpUtils.decodeString("com.brivitia.USER_PIC")
        val name = SpUtils.decodeString("com.brivitia.USER_NAME")
        binding.tvName.text = name
        ImageLoad.loadCircle(requireActivity(), pic, binding.img)
    }

    private fun saveMyBitmap(bitName: String, mBitmap: Bitmap) {
        // Writes on a new thread and hands the finished path to handler, which registers the image
        // with MediaStore. The target is DCIM/Camera under the external storage root.
        Thread {
            val filePic = File("${Environment.getExternalStorageDirectory().path}/DCIM/Camera/${bitName}.png")
            try {
                filePic.createNewFile()
                val fos = FileOutputStream(filePic)
                // PNG is lossless, so the quality value 100 does not change the output.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                val msg = Message.obtain()
                msg.obj = filePic.path
                handler.sendMessage(msg)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showLong("图片保存失败")
            }
        }.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1688 is handled. A null intent does nothing, and a
        // missing "data" extra yields a null store.
        if (resultCode == Activity.RESULT_OK && requestCode == 1688) {
            data?.apply {
                val store = this.getParcelableExtra<Store>("data")
                // Routes the store through the ViewModel, not straight to the views. The observer
                // set up in initEvent then calls refreshStore, and other observers of that
                // LiveData see the same value.
                mainViewModel.mStore.setValue(store)
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The ViewModel is scoped to the activity, so it outlives this fragment's view.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        initToolBox()
        initDis()
        // Reordering these entries changes which dot every setUnRead index updates, both here and
        // in rxEvent.
        mRedDots = arrayOf(
            requireView().findViewById(R.id.tv1_dot),
            requireView().findViewById(R.id.tv2_dot),
            requireView().findViewById(R.id.tv3_dot),
            requireView().findViewById(R.id.tv4_dot),
            requireView().findViewById(R.id.tv5_dot),
            requireView().findViewById(R.id.tvMsgDot)
        )
        // The counts saved at the last login are drawn only while signed in (a logout leaves them).
        if (App.isLogin) (SpUtils.decodeParcelable("com.brivitia.ME_INFO", MeInfoBean::class.java) as MeInfoBean?)?.apply {
            // Draws the last cached counts at once. A network refresh in onResume replaces them
            // later.
            refresh(this)
        }
    }

    override fun getContentView(): Any {
        // The binding is kept, but the rest of the class looks views up through requireView().
        mBinding = FragmentMineBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    /**
     * Applies one MeInfoBean to the UI in one pass: the balance, coupons, order dots, message
     * badges and launcher badge. It then refreshes the store.
     */
    private fun refresh(info: MeInfoBean) {
        amountMoney = info.amountNum
        requireView().findViewById<TextView>(R.id.tvMoney).text = info.amountNum.format(2)
        requireView().findViewById<TextView>(R.id.tvCouponNum).text = info.redNum.toString()
        // The coupon count also drives the badge on tools_level_1 position 2.
        setUnreadNum(requireView().findViewById(R.id.tools_level_1), 2, info.redNum)
        requireView().findViewById<TextView>(R.id.tvWithdraw).visible(amountMoney > 0)
        // The dot updates used here are 0 for waitPayNum, 1 for deliveryNum, 3 for returnGoodsNum
        // and 5 for noticeNoLookNum. Dots 2 and 4 are never set here.
        setUnRead(0, info.waitPayNum)
        setUnRead(1, info.deliveryNum)
        setUnRead(3, info.returnGoodsNum)
        setUnRead(5, info.noticeNoLookNum)
        setUnreadNum(requireView().findViewById(R.id.tools_level_2), 1, info.noticeNoLookNum)
        // The unread notice count is mirrored to the launcher badge and stored under MSG_NUM.
        ShortcutBadger.applyCount(requireActivity(), info.noticeNoLookNum)
        SpUtils.encode("com.brivitia.MSG_NUM", info.noticeNoLookNum)

        if (info.storeName.isNullOrEmpty()) {
            //未返回店铺名时，绑定本地保存的门店
            mStore?.apply {
                bindStore(this)
            }
        } else {
            // A non-empty server storeName is used only to choose this branch. The views still
            // show mStore, the store read from SpUtils.
            refreshStore(mStore)
        }
    }

    private fun setUnreadNum(tabLayout: CommonTabLayout, position: Int, num: Int) {
        // A count of zero hides the badge and returns early. For example, 5 shows with margin -17,
        // 150 shows with margin -11, and -3 shows with margin 0.
        if (num == 0) {
            tabLayout.hideMsg(position)
            return
        }
        tabLayout.showMsg(position, num)
        // Badge offset by count: 1..99 uses -17, 100 and above uses -11, and anything else falls
        // through to 0.
        val margin = if (num in 0..99)
            -17
        else if (num >= 100) {
            -11
        } else {
            0
        }
        tabLayout.setMsgMargin(position, margin.toFloat(), 0f)
    }

    private fun initToolBox() {
        // Positions 0 to 2 need login. Position 3 opens support without a login check and passes
        // mPhone, which may still be null.
        requireView().findViewById<CommonTabLayout>(R.id.tools_level_1).setTabData(
            arrayListOf(
                TabEntity("提货人", R.mipmap.ic_tools_picker, R.mipmap.ic_tools_picker),
                TabEntity("我的收藏", R.mipmap.ic_tools_collect, R.mipmap.ic_tools_collect),
                TabEntity("红包卡券", R.mipmap.ic_tools_coupon, R.mipmap.ic_tools_coupon),
                TabEntity("联系客服", R.mipmap.ic_tools_service, R.mipmap.ic_tools_service)
            )
        )
        requireView().findViewById<CommonTabLayout>(R.id.tools_level_1).setOnTabSelectListener(object : MyOnTabSelectListener() {
            override fun onSelect(position: Int) {
                when (position) {
                    0 -> {
                        if (checkLogin(requireActivity())) {
                            ARouter.getInstance().build("/me/address").navigation()
                        }
                    }
                    1 -> {
                        if (checkLogin(requireActivity())) {
                            ARouter.getInstance().build("/me/collect").navigation()
                        }
                    }
                    2 -> {
                        if (checkLogin(requireActivity())) {
                            ARouter.getInstance().build("/me/coupon")
                                .navigation()
                        }
                    }
                    3 -> {
                        ARouter.getInstance().build("/me/support")
                            .withString("phone", mPhone)
                            .navigation()
                    }
                }
            }
        })

        // The two empty TabEntity entries pad the row. Their positions, 2 and 3, have no branch,
        // so tapping them does nothing.
        requireView().findViewById<CommonTabLayout>(R.id.tools_level_2).setTabData(
            arrayListOf(
                TabEntity("用户协议", R.mipmap.ic_tools_rule, R.mipmap.ic_tools_rule),
                TabEntity("消息中心", R.mipmap.ic_msg_center, R.mipmap.ic_msg_center), TabEntity(""), TabEntity("")
            )
        )
        requireView().findViewById<CommonTabLayout>(R.id.tools_level_2).setOnTabSelectListener(object : MyOnTabSelectListener() {
            override fun onSelect(position: Int) {
                when (position) {
                    0 -> {
                        ARouter.getInstance().build("/me/rule").navigation()
                    }
                    1 -> {
                        if (checkLogin(requireActivity())) {
                            ARouter.getInstance()
                                .build("/me/msg_center")
                                .navigation()
                        }
                    }
                }
            }
        })
    }

    private fun initDis() {
        // None of the distribution tabs check login. Positions 1 and 2 open the same route, and
        // position 2 adds status 2.
        requireView().findViewById<CommonTabLayout>(R.id.dis_level_1).setTabData(
            arrayListOf(
                TabEntity("我的推广码", R.mipmap.ic_dis_code, R.mipmap.ic_dis_code),
                TabEntity("推广佣金", R.mipmap.ic_fenxiaoyongjin, R.mipmap.ic_fenxiaoyongjin),
                TabEntity("提货佣金", R.mipmap.ic_tihuoyongjin, R.mipmap.ic_tihuoyongjin),
                TabEntity("钱包明细", R.mipmap.ic_qianbaomingxi, R.mipmap.ic_qianbaomingxi)
            )
        )
        requireView().findViewById<CommonTabLayout>(R.id.dis_level_1).setOnTabSelectListener(object : MyOnTabSelectListener() {
            override fun onSelect(position: Int) {
                when (position) {
                    0 -> {
                        ARouter.getInstance()
                            .build("/me/qr_code")
                            .navigation()
                    }
                    1 -> {
                        ARouter.getInstance()
                            .build("/dis/commission")
                            .navigation()
                    }
                    2 -> {
                        ARouter.getInstance()
                            .build("/dis/commission")
                            .withInt("status", 2)
                            .navigation()
                    }
                    3 -> {
                        ARouter.getInstance()
                            .build("/dis/WalletDetail")
                            .navigation()
                    }
                }
            }
        })

        // The trailing empty tabs are padding, and positions 2 and 3 fall through the when with no
        // action.
        requireView().findViewById<CommonTabLayout>(R.id.dis_level_2).setTabData(
            arrayListOf(
                TabEntity("推广统计", R.mipmap.ic_tuiguangtongji, R.mipmap.ic_tuiguangtongji),
                TabEntity("我的代理商", R.mipmap.ic_dailishang, R.mipmap.ic_dailishang),
                TabEntity(""),
                TabEntity("")
            )
        )
        requireView().findViewById<CommonTabLayout>(R.id.dis_level_2).setOnTabSelectListener(object : MyOnTabSelectListener() {
            override fun onSelect(position: Int) {
                when (position) {
                    0 -> {
                        ARouter.getInstance()
                            .build("/dis/statistics")
                            .navigation()
                    }
                    1 -> {
                        ARouter.getInstance()
                            .build("/me/change_agent")
                            .navigation()
                    }
                }
            }
        })
    }

    private fun setUnRead(pos: Int, num: Int) {
        // getOrNull skips an index outside 0..5 instead of throwing. Counts above 99 read "99+".
        // For example, 120 gives "99+" and 7 gives "7", while 0 or below hides the dot but still
        // sets its text.
        mRedDots.getOrNull(pos)?.run {
            text = if (num > 99) "99+" else num.toString()
            visible(num > 0)
        }
    }

    private fun refreshStore(store: Store?) {
        // A null store does nothing. Otherwise it updates mStoreName and mPhone, which the profile
        // and support routes pass on, along with the store image and text views.
        store?.apply {
            ImageLoad.errorLoading(
                mContext,
                this.picUrl,
                requireView().findViewById(R.id.iv_store)
            )
            mStoreName = this.storeName
            mPhone = store.phoneNumber
            requireView().findViewById<TextView>(R.id.tvPhone).text =
                "店铺热线：${store.phoneNumber}"
            requireView().findViewById<TextView>(R.id.tvStoreDetail).text =
                "店铺地址：${this.address}"
            requireView().findViewById<TextView>(R.id.tvStoreName).text = this.storeName
        }
    }

    private fun bindStore(store: Store) {
        // Posts the store id to the server. The store views refresh only on success; on failure
        // they keep their previous content and the error goes to baseErrConsumer.
        RxHttp.postForm("/free/freeStoreExtraction/batchStoreExtraction")
            .add("exStoreId", store.id)
            .asCheckSuccess(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(this))
            .subscribe(
                {
                    refreshStore(store)
                }, baseErrConsumer
            )
    }

    override fun onResume() {
        super.onResume()
        // initData already calls refresh() when logged in. A logged-in resume therefore sends the
        // counts request twice, plus the user info request.
        initData()
        val isLogin = App.isLogin
        requireView().findViewById<MaterialButton>(R.id.bntLogin).visible(!isLogin)
        requireView().findViewById<TextView>(R.id.tvName).visible(isLogin)
        requireView().findViewById<Group>(R.id.moneyGroup).visible(isLogin)
        requireView().findViewById<CardView>(R.id.cv_pick_up_store).visible(isLogin)
        // iv_q_r visibility is set only here. After a login arrives through rxEvent, the icon
        // stays hidden until the next resume.
        requireView().findViewById<ImageView>(R.id.iv_q_r).visible(isLogin)
        if (isLogin) {
            refresh()
        }
    }

}
