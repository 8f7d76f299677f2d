/*
 * Runs the store-based home screen. It first settles on a store: the saved one, a lookup by device
 * location once the user has consented, or a lookup at 0,0 when location is unavailable. initStore
 * then publishes that store, offers promotions and calls loadData, which fetches the banner, tips,
 * categories and the first product page. Banner, tips and categories are cached in activity-scoped
 * view models, so a recreated fragment redraws them without a new request. The main state shared
 * across methods is mStore (its id feeds every store-bound request), page (the product paging
 * cursor), and mVisits/mVisitShowIndex/mTipsView/isShowing, which drive the looping visitor tips
 * shown over the list.
 */
package com.brivitia.ui.home

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.bigkoo.convenientbanner.ConvenientBanner
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brisario.data.SpUtils
import com.brisario.data.config.Config
import com.brisario.domain.common.BaseBeans
import com.brisario.domain.event.Event
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uikit.dialog.DialogManager
import com.brisario.uikit.view.RvDecoration
import com.brisario.uikit.view.TopSmoothScroller
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.base.MyBaseFragment
import com.brivitia.databinding.DialogNewUserRedpackBinding
import com.brivitia.databinding.FragmentHomeBinding
import com.brivitia.databinding.HomeTipsBinding
import com.brivitia.databinding.LayoutHomeHeaderBinding
import com.brivitia.module.Banner
import com.brivitia.module.CategoryBean
import com.brivitia.module.CouponBean
import com.brivitia.module.EveryCheckBean
import com.brivitia.module.GoodsBean
import com.brivitia.module.HomeInitBanner
import com.brivitia.module.HomeTips
import com.brivitia.module.HomeVisitPerson
import com.brivitia.module.InitBean
import com.brivitia.module.NewUserHoubao
import com.brivitia.module.PickUpBean
import com.brivitia.module.Store
import com.brivitia.ui.MainViewModel
import com.brivitia.ui.SearchListActivity
import com.brivitia.ui.adapter.EveryDayCheckAdapter
import com.brivitia.ui.adapter.HomeBannerAdapter
import com.brivitia.ui.adapter.HomeProductAdapter
import com.brivitia.ui.view.ColorTransForm
import com.brivitia.ui.view.EXT
import com.brivitia.ui.view.MyAnimatorListener
import com.brivitia.utils.SUtils
import com.brivitia.utils.WxTools
import com.google.common.reflect.TypeToken
import com.hjq.permissions.XXPermissions
import com.selnero.rxretrofit.entity.Response
import com.rxjava.rxlife.RxLife
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.atomic.AtomicBoolean

class HomeFragment: MyBaseFragment() {
    /**
     * Kept so showTopBar can look up the image of the banner page currently on screen.
     */
    var mBannerList:List<Banner>? = null
    /**
     * When null, loadData sends storeId -1.
     */
    private var mStore: Store? = null
    private val mainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }
    private var mBinding: FragmentHomeBinding? = null
    var notices: List<EveryCheckBean>? = null
    /**
     * Activity-scoped, so it outlives this fragment. It stays null until initView assigns it,
     * which means loadData must not run before initView.
     */
    var mHomeViewModel: HomeViewModel? = null
    var showToolBar = false
    /**
     * Product page cursor for loadGoods. It is reset to 1 by pull-to-refresh and by initStore, and
     * incremented by load-more; onResponse reads it to choose between replacing and appending.
     */
    var page = 1
    /**
     * Gate for the visitor tip chain: showHomeVisitAnimate returns at once while this is false, so
     * clearing it lets the running chain die out at its next step.
     */
    var isShowing = AtomicBoolean()
    /**
     * Time of the last visit-list request in milliseconds, used to throttle onResume.
     */
    var interval = 0L
    private var mAdapter: HomeProductAdapter? = null
    var mHeader:LayoutHomeHeaderBinding? = null
    /**
     * Visitors cycled by showHomeVisitAnimate; an empty list tells onResume that no chain has
     * started yet.
     */
    var mVisits: List<HomeVisitPerson> = ArrayList()
    var mVisitShowIndex = 0
    /**
     * Every tip view added so far. Removing a view from the container does not remove it from this
     * list; only clearViews empties it, and that is what stops the chain.
     */
    var mTipsView: MutableList<View> = ArrayList()
    /**
     * Any change to the app-wide cart list redraws every product row, presumably so the rows
     * reflect what is in the cart.
     */
    private val mCartObserver = Observer<Any?> { mAdapter?.notifyDataSetChanged() }
    /**
     * Registered on the shared store LiveData by initBanner, so a store picked in onActivityResult
     * reaches refreshStore.
     */
    private val mStoreObserver = Observer<Store> { refreshStore(it) }
    /**
     * Runs at start and again when bus event 3 carries true; see rxEvent.
     */
    override fun initData() {
        val decodeParcelable = SpUtils.decodeParcelable("com.brivitia.STORE_INFO", Store::class.java)
        mStore = decodeParcelable
        // Each path that finds a store loads the page through initStore, with that store's id.
        // A saved store goes back through initStore with its own coordinates, so the server can
        // return the store for that spot.
        decodeParcelable?.let {
            initStore(it.longitude, it.latitude)
        } ?: run {
            // With no saved store, only the consent flag leads on. The location is asked for unless
            // the group is permanently denied, in which case coordinates 0,0 are sent.
            if (SpUtils.decodeBoolean("com.brivitia.IS_READ_HINT")) {
                if (!XXPermissions.isPermanentDenied(requireActivity(), Permission.Group.LOCATION)) {
                    AndPermission.with(requireActivity())
                        .runtime()
                        .permission(Permission.Group.LOCATION)
                        .onGranted { getLocation() }
                        .onDenied { initStore(0.0, 0.0) }
                        .start()
                } else {
                    initStore(0.0, 0.0)
                }
            } else {
                // Without consent no store is looked up, and the page loads with storeId -1.
                loadData()
            }
        }
    }

    /**
     * Loads everything bound to the current store. Banner, tips and categories are requested only
     * when their view model holds no value, while products are always reloaded from the current
     * page.
     */
    private fun loadData() {
        val storeId = mStore?.id ?: -1
        val observableInit = RxHttp.postForm("free/index/getHomeBanner")
            .add("setType", 1)
            .add("storeId", storeId)
            .asResponse(HomeInitBanner::class.java)
        val observableTips = RxHttp.postForm("free/index/specialPriceIndex")
            .add("storeId", storeId)
            .asResponse(HomeTips::class.java)

        // A non-null cached banner skips the request, so pull-to-refresh does not refetch the
        // banner once one is cached.
        mHomeViewModel?.banner?.value ?: run {
            observableInit.getObLife(isShowDialog = true)
                .subscribe({ banner ->
                    mHomeViewModel?.banner?.value = banner
                    initBanner(banner)
                }, baseErrConsumer)
        }

        mHomeViewModel?.tips?.value ?: run {
            observableTips.getObLife(isShowDialog = true)
                .subscribe({ tips ->
                    mHomeViewModel?.tips?.value = tips
                    initTips(tips)
                }, baseErrConsumer)
        }


        // Observing with this fragment as owner keeps the observer alive only while the fragment
        // is.
        App.instance().viewModel.cartList
            .observe(this, mCartObserver)
        loadGoods()
        //商品分类
        mCategoryViewModel?.data?.value ?: run {
            // Categories are read from cache only when the network request fails; the cache stays
            // valid for 8,640,000 ms, which is 100 days.
            RxHttp.postForm("free/index/newMainDirListforKind")
                .setCacheValidTime(8640000L)
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)//缓存模式：请求网络失败，读取缓存
                .add("goodsType", 1)
                .asResponseArrayList(CategoryBean::class.java)
                .getObLife(true)
                .subscribe({
                    mCategoryViewModel?.data?.value = it
                }, baseErrConsumer)
        }
    }

    /**
     * Requests the page in page, 10 items at a time, as a raw string that jsonToList turns into
     * the paged bean handed to onResponse.
     */
    private fun loadGoods() {
        RxHttp.postForm("free/index/searchProductBatchList")
            .add("pageNum", page)
            .add("kindType", 1)
            .add("pageSize", 10)
            .asString()
            .getObLife(true)
            .subscribe({
                onResponse(it.jsonToList(GoodsBean::class.java))
            }, baseErrConsumer)
    }

    /**
     * One-shot Baidu location request whose result is handed to initStore.
     */
    private fun getLocation() {
        val mLocationClient = LocationClient(mContext.applicationContext)
        val option = LocationClientOption()

        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        // Asks for GCJ-02 coordinates, which initStore then sends to the server.
        option.coorType = "gcj02"
        option.isOpenGps = true
        option.setLocationNotify(true)
        option.setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false)
        option.setEnableSimulateGps(false)
        option.setIsNeedLocationDescribe(true)
        option.setIsNeedLocationPoiList(true)
        option.setIsNeedAddress(true)//获取逆地址信息
        mLocationClient.locOption = option
        mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(p0: BDLocation?) {
                // Stopping on the first callback limits this to a single fix. A null result calls
                // nothing, so no store is loaded on that path.
                mLocationClient.stop()
                p0?.let {
                    // Only GPS or network fixes pick a store. Any other result type sends
                    // coordinates 0,0.
                    if (it.locType == BDLocation.TypeGpsLocation || it.locType == BDLocation.TypeNetWorkLocation) {
                        initStore(it.getLongitude(), it.getLatitude())
                    } else {
                        initStore(0.0, 0.0)
                    }
                }
            }
        })
        mLocationClient.start()
    }

    /**
     * Asks the server for the store around the given point. On success it publishes the store,
     * starts the promotion flow, resets paging and reloads the page; on failure only
     * baseErrConsumer runs.
     */
    internal fun initStore(longitude: Double, latitude: Double) {
        RxHttp.postForm("free/index/locationAroundStore")
            .add("longitude", longitude)
            .add("latitude", latitude)
            .asResponse(InitBean::class.java)
            .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
            .subscribe({
                refreshStore(it.store)
                invokePromotion()
                // A new store must start from the first product page, or onResponse would append
                // the new store's products to the old list.
                page = 1
                loadData()
            }, baseErrConsumer)
    }

    /**
     * Only logged-in users reach a promotion. A pending new-user red packet is offered first; when
     * there is none, the call fails, or that dialog is dismissed, the flow moves on to
     * everyDayLottery.
     */
    private fun invokePromotion() {
        if (App.isLogin) {
            RxHttp.postForm("free/redpacketRecord/homeIndexRedRecordList")
                .add("storeId", mStore?.id)
                .asString()
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe({
                    // The TypeToken keeps the generic Response<NewUserHoubao> type so Gson can
                    // parse the nested data.
                    val type = object : TypeToken<Response<NewUserHoubao>>() {}.type
                    val fromJson: Response<NewUserHoubao> = SUtils.gson.fromJson(it, type)
                    if (fromJson.isSuccess && fromJson.data != null) {
                        showNewUserDialog(fromJson.data)
                    } else {
                        everyDayLottery()
                    }
                }, {
                    // Runs before the error consumer, so a failed red-packet check still leads on
                    // to the lottery offer.
                    everyDayLottery()
                    baseErrConsumer.accept(it)
                })
        }
    }

    /**
     * Shows the daily lottery dialog only when the response status is the string "1"; any other
     * status shows nothing.
     */
    private fun everyDayLottery() {
        RxHttp
            .get("free/redpacketRecord/homeActivityCouponList")
            .asResponse(CouponBean::class.java)
            .getObLife(true)
            .subscribe({
                if (TextUtils.equals(it.status, "1")) {
                    showLotteryDialog(it)
                }
            }, baseErrConsumer)
    }

    /**
     * Listens for bus code 3, subscribed in initEvent. Its data is cast to Boolean, so an event
     * with code 3 must carry a Boolean; true restarts store selection from initData.
     */
    override fun rxEvent(event: Event?) {
        super.rxEvent(event)
        if (event?.requestCode == 3) {
            if (event.data as Boolean) {
                initData()
            }
        }
    }

    /**
     * Shows the new-user red packet. Dismissing the dialog for any reason, including after a
     * successful grab, triggers everyDayLottery, so that offer always follows this one.
     */
    private fun showNewUserDialog(data: NewUserHoubao) {
        val binding = DialogNewUserRedpackBinding.inflate(layoutInflater)
        val dialog: Dialog = DialogManager.createDialogById(mContext, binding.root)
        ImageLoad.errorLoading(
            mContext,
            data.picUrl,
            R.mipmap.img_loading,
            Config.IMG_ERR,
            binding.ivHongbao,
            true
        )
        // Set before show so the lottery check also follows a cancel or a back-press.
        dialog.setOnDismissListener {
            everyDayLottery()
        }
        dialog.show()
        ClickUtils.applySingleDebouncing(binding.ivCancel) {
            dialog.dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.ivHongbao) {
            // On success the grab dismisses the dialog, which in turn fires the dismiss listener
            // above.
            RxHttp.postForm("free/redpacketRecord/grapRedEnvelope")
                .add("id", data.id)
                .asCheckSuccess(String::class.java)
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe({
                    ToastyUtils.success("领取成功")
                    dialog.dismiss()
                }, baseErrConsumer)
        }
    }

    /**
     * Reuses the red-packet layout. Tapping the image opens DrawLotteryActivity with the coupon's
     * packet list, while cancel just closes the dialog.
     */
    private fun showLotteryDialog(data: CouponBean) {
        val binding = DialogNewUserRedpackBinding.inflate(layoutInflater)
        val dialog: Dialog = DialogManager.createDialogById(mContext, binding.root)
        ImageLoad.errorLoading(
            mContext,
            data.picUrl,
            R.mipmap.img_loading,
            Config.IMG_ERR,
            binding.ivHongbao,
            true
        )
        dialog.show()
        ClickUtils.applySingleDebouncing(binding.ivCancel) {
            dialog.dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.ivHongbao) {
            startActivity(
                Intent(mContext, DrawLotteryActivity::class.java)
                    .putParcelableArrayListExtra(
                        "data",
                        data.packetSetList
                    )
            )
            dialog.dismiss()
        }
    }

    /**
     * Makes the given store current: it updates the toolbar and header labels, then persists the
     * store under the key initData reads.
     */
    private fun refreshStore(it: Store) {
        mStore = it
        mBinding?.tvLoc?.text = it.storeName
        mHeader?.tvStoreName?.text = it.storeName
        mHeader?.tvStoreDetail?.text = it.address
        ImageLoad.errorLoading(mContext, it.picUrl, mHeader?.ivStore)
        // Saving it here means the next initData takes the saved-store branch and skips location.
        SpUtils.encodeParcelable("com.brivitia.STORE_INFO", it)
    }

    /**
     * sendSet is split on commas into the three header notice texts.
     */
    private fun initTips(it: HomeTips?) {
        val tips = it?.sendSet?.split(",")
        tips?.let {
            // Only exactly three parts fill the texts. For example, "a,b,c" sets tv1..tv3, while
            // "a,b" or a null sendSet leaves them unchanged.
            if (it.size == 3) {
                mHeader?.tv1?.text = tips[0]
                mHeader?.tv2?.text = tips[1]
                mHeader?.tv3?.text = tips[2]
            }
        }
    }

    /**
     * Refreshes the commission button and, for logged-in users, the visitor list. Requests are
     * throttled to one per 2000 ms; for example, a resume 1500 ms after the last request is
     * skipped.
     */
    override fun onResume() {
        super.onResume()
        showQRCode()
        if (App.isLogin && System.currentTimeMillis() - interval > 2 * 1000) {
            interval = System.currentTimeMillis()
            RxHttp.postForm("free/freeVisitRecord/recordList")
                .asResponseArrayList(HomeVisitPerson::class.java)
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe({
                    // An empty response keeps the old visitors and whatever chain is running.
                    if (it.size > 0) {
                        mVisitShowIndex = 0
                        // The first load starts the chain at once. Later loads stop the old chain,
                        // wait 1300 ms, then clear its views and restart from index 0.
                        if (mVisits.isEmpty()) {
                            mVisits = it
                            isShowing.set(true)
                            showHomeVisitAnimate()
                        } else {
                            mVisits = it
                            isShowing.set(false)
                            // The 1300 ms wait gives the stopped chain time to hit the isShowing
                            // check before clearViews runs.
                            mBinding?.mRecyclerView?.postDelayed({
                                clearViews()
                                isShowing.set(true)
                                showHomeVisitAnimate()
                            }, 1300L)
                        }
                    }
                }, baseErrConsumer)
        }
    }

    /**
     * Removes every tracked tip view still attached to the container and empties mTipsView; an
     * emptied list also stops any pending step queued in showHomeVisitAnimate.
     */
    private fun clearViews() {
        if (mTipsView.isNotEmpty()) {
            for (view in mTipsView) {
                if (requireView().findViewById<FrameLayout>(R.id.container)
                        .indexOfChild(view) != -1
                ) {
                    requireView().findViewById<FrameLayout>(R.id.container).removeView(view)
                }
            }
            mTipsView.clear()
        }
    }

    /**
     * Stopping clears the gate and the views, so the next onResume that passes the throttle
     * restarts the chain after its 1300 ms delay.
     */
    override fun onStop() {
        super.onStop()
        isShowing.set(false)
        clearViews()
    }

    fun hideEmpty() {}
    fun registerLoadSir() {}

    /**
     * Applies one product page to the adapter and always ends the pull-to-refresh spinner first.
     */
    fun onResponse(beans: BaseBeans<GoodsBean>?) {
        mBinding!!.smartRefresh.finishRefresh()
        if (beans != null && beans.data != null && beans.data.size != 0) {
            // A page that has items but reports total 0 clears the adapter data.
            if (beans.total == 0) {
                registerLoadSir()
                mAdapter?.data?.clear()
            } else if (page <= 1 && beans.total == beans.data.size) {
                hideEmpty()
                mAdapter?.setNewData(beans.data.toMutableList())
                mAdapter?.loadMoreEnd()
            } else if (beans.total > beans.data.size) {
                hideEmpty()
                if (page == 1) {
                    mAdapter?.setNewData(beans.data)
                } else {
                    mAdapter?.addData(beans.data)
                }
                if (mAdapter!!.data.size >= beans.total) {
                    mAdapter!!.loadMoreEnd()
                } else {
                    mAdapter!!.loadMoreComplete()
                }
            }
        } else if (page > 1) {
            // An empty later page ends load-more; an empty first page clears the list.
            mAdapter?.loadMoreEnd()
        } else {
            registerLoadSir()
            mAdapter?.data?.clear()
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Wires the listeners. This relies on getContentView and initView having set mBinding,
     * mAdapter and mHeader, since several calls below use !!.
     */
    override fun initEvent() {
        super.initEvent()
        subscribeBus(3)
        // A refresh reloads from page 1. Banner, tips and categories refetch only when their cache
        // is empty.
        mBinding?.smartRefresh?.setOnRefreshListener {
            page = 1
            loadData()
        }
        mBinding?.mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var isVisible = false
                (recyclerView.layoutManager as LinearLayoutManager?)?.let {
                    val findFirstVisibleItemPosition = it.findFirstVisibleItemPosition()
                    // While the header is still the first visible item, the top bar follows the
                    // header's height minus its top offset, in dp, compared with 44*20. For
                    // example, a 300 dp header scrolled to top -600 dp gives 900, which shows the
                    // bar.
                    if (findFirstVisibleItemPosition == 0) {
                        val findViewByPosition =
                            it.findViewByPosition(findFirstVisibleItemPosition)
                        findViewByPosition?.let {
                            val dp2px =
                                SizeUtils.px2dp((it.height - it.top).toFloat())
                            showTopBar(dp2px > 44 * 20F)
                        }
                    } else {
                        showTopBar(true)
                    }
                    // The back-to-top button appears once the first visible item is at position 5
                    // or beyond.
                    isVisible = findFirstVisibleItemPosition >= 5
                }
                mBinding!!.ivToTop.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        })

        // Load-more advances the cursor before loadGoods reads it.
        mAdapter?.setOnLoadMoreListener({
            page++
            loadGoods()
        }, mBinding!!.mRecyclerView)

        mBinding?.ivToTop?.setOnClickListener {
            (mBinding!!.mRecyclerView.layoutManager as LinearLayoutManager?)?.let {
                // More than 20 items away, the list jumps straight to the top; otherwise it
                // scrolls smoothly to position 0.
                if (it.findFirstVisibleItemPosition() > 20) {
                    mBinding!!.mRecyclerView.scrollToPosition(0)
                } else {
                    val linearSmoothScroller = TopSmoothScroller(mContext)
                    linearSmoothScroller.targetPosition = 0
                    it.startSmoothScroll(linearSmoothScroller)
                }
            }
        }
        // All three notice texts open the same notice page, using the picture URL from the cached
        // tips.
        val mOnClickListener = View.OnClickListener {
            startActivity(
                Intent(activity, NoticeActivity::class.java)
                    .putExtra("url", mHomeViewModel?.tips?.value?.sendSetPicUrl)
            )
        }
        mHeader?.tv1?.setOnClickListener(mOnClickListener)
        mHeader?.tv2?.setOnClickListener(mOnClickListener)
        mHeader?.tv3?.setOnClickListener(mOnClickListener)
        ClickUtils.applySingleDebouncing(mHeader?.tvSearch) {
            startActivity(Intent(activity, SearchListActivity::class.java))
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_search).setOnClickListener {
            startActivity(Intent(activity, SearchListActivity::class.java))
        }
        mHeader?.tvCheckLook?.setOnClickListener {
            val mDialog: Dialog? = DialogManager.createDialogById(
                activity, R.layout.dialog_every_day_check
            )
            mDialog!!.findViewById<View>(R.id.iv_close).setOnClickListener { mDialog.dismiss() }
            val mAdapter = EveryDayCheckAdapter(requireActivity())
            mDialog.findViewById<RecyclerView>(R.id.mRecyclerView)
                .setAdapter(mAdapter)
            // A blank entry is placed ahead of the check notices before the list is handed to the
            // adapter.
            val strings = ArrayList<EveryCheckBean>()
            strings.add(EveryCheckBean("", ""))
            notices?.let { strings.addAll(it) }
            mAdapter.setNewData(strings)
            mDialog.show()
        }
        // The store switch and the location label both open the store picker with request code
        // 1688, which onActivityResult matches.
        ClickUtils.applySingleDebouncing(mHeader?.tvStoreSwitch) {
            if (EXT.checkLogin(requireActivity())) {
                startActivityForResult(
                    Intent(activity, StorePickupActivity::class.java)
                        .putExtra("type", 0), 1688
                )
            }
        }

        ClickUtils.applySingleDebouncing(mBinding?.tvLoc) {
            if (EXT.checkLogin(requireActivity())) {
                startActivityForResult(
                    Intent(activity, StorePickupActivity::class.java)
                        .putExtra("type", 0), 1688
                )
            }
        }

        ClickUtils.applySingleDebouncing(mHeader?.bntCommission) {
            if (EXT.checkLogin(requireActivity())) {
                ARouter.getInstance().build("/me/qr_code").navigation()
            }
        }
        ClickUtils.applySingleDebouncing(mHeader?.bntPhone) {
            if (EXT.checkLogin(requireActivity())) {
                WxTools.callService(requireActivity())
            }
        }
        // Hidden at setup unless a cached banner allows it; initBanner shows it when the user may
        // apply.
        mHeader?.ivJoin?.let { EXT.visible(it, mHomeViewModel?.banner?.value?.isApplyExStore == 1) }
        ClickUtils.applySingleDebouncing(mHeader?.ivJoin) {
            if (EXT.checkLogin(requireActivity())) {
                checkCanApplyStore()
            }
        }
    }

    private fun checkCanApplyStore() {
        RxHttp
            .postForm("/free/freeStoreExtraction/judgeApplyExStore")
            .asResponse(PickUpBean::class.java)
            .getObLife(true)
            .subscribe({
                ARouter
                    .getInstance()
                    .build("/client/joint_team")
                    .withParcelable("data", it)
                    .navigation()
            },baseErrConsumer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data for request 1688 changes the store.
        if (resultCode == Activity.RESULT_OK && requestCode == 1688 && data != null) {
            val store = data.getParcelableExtra<Store>("data")
            // The observer that initBanner adds calls refreshStore.
            mainViewModel.mStore.value = store
        }
    }

    /**
     * Keeps the binding so other methods can reach the views; it must run before initView and
     * initEvent dereference mBinding.
     */
    override fun getContentView(): Any {
        mBinding = FragmentHomeBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    /**
     * Builds the list with the header row, then restores any banner and tips already cached in the
     * activity-scoped view models.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mAdapter = HomeProductAdapter(requireActivity())
        mHeader = LayoutHomeHeaderBinding.inflate(layoutInflater)
        // The header is added before initEvent attaches its click listeners, since those go
        // through mHeader.
        mAdapter?.addHeaderView(mHeader?.root)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setAdapter(mAdapter)
        val color = resources.getColor(R.color.__default_view_background)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setBackgroundColor(color)
        val decoration = RvDecoration(color)
        decoration.lineHeight = SizeUtils.dp2px(8F).toFloat()
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(decoration)
        // Both view models are created here, so loadData needs initView to have run first.
        mCategoryViewModel = ViewModelProvider(requireActivity()).get(HomeCategoryViewModel::class.java)
        mHomeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

        mHomeViewModel?.banner?.value?.let { initBanner(it) }
        mHomeViewModel?.tips?.value?.let { initTips(it) }
        // Starts hidden, matching showToolBar's initial false; showTopBar toggles it from then on.
        mBinding?.ivSearch?.visibility = View.GONE
    }

    /**
     * Logged-out users never see the commission button. For logged-in users, it shows only when
     * the stored agent flag is set and the stored type is 2 or 4.
     */
    private fun showQRCode() {
        if (App.isLogin) {
            val type: Int? = SpUtils.decodeInt("com.brivitia.IS_AGENT")
            val isAgent = SpUtils.decodeBoolean("com.brivitia.IS_AGENT")
            val isShow = isAgent && (type == 2 || type == 4)
            mHeader?.bntCommission?.let { EXT.visible(it, isShow) }
        } else {
            mHeader?.bntCommission?.let { EXT.visible(it, false) }
        }
    }

    var mCategoryViewModel: HomeCategoryViewModel? = null

    /**
     * Fills the header from a banner response: carousel pages, the join button, the daily check
     * marquee and the shared red-packet record. It also registers the store observer.
     */
    private fun initBanner(banner: HomeInitBanner) {
        mBannerList = banner.banner
        mHeader?.convenientBanner?.setPages(
            { HomeBannerAdapter() },
            banner.banner)
        mHeader?.convenientBanner?.setPageIndicator(
            intArrayOf(
                R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
        )!!.setPageIndicatorAlign(
            ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
        // Auto-turning every 4000 ms starts only when there is more than one page.
        if (banner.banner.size > 1) {
            mHeader?.convenientBanner?.startTurning(4000)
        }
        mHeader?.ivJoin?.let { EXT.visible(it, banner.isApplyExStore == 1) }
        notices = banner.everyDayCheckReport.list
        // The check row is hidden when the list is null or empty, since both make isEmpty() !=
        // false true.
        mHeader?.layCheck?.visibility = if (notices?.isEmpty() != false ) View.GONE else View.VISIBLE
        if (notices?.isNotEmpty() == true) {
            mHeader?.tvTime?.text = banner.everyDayCheckReport.time + ":"
            // Builds text like "     A ok;  B ok;  " with five leading spaces, one "batchName
            // checkResult;  " per notice.
            var text = "     "
            notices?.forEach {
                text = text + it.batchName + " " + it.checkResult + ";  "
            }
            mHeader?.tvNotification?.text = text
            mHeader?.tvNotification?.isSelected = true
        }

        // Published through the activity's shared view model for other screens.
        mainViewModel.redPacketRecord.value = banner.redPacketRecord
        // Registered here instead of at startup, so store changes from the picker reach
        // refreshStore only after a banner has been applied.
        mainViewModel.mStore.observe(this, mStoreObserver)
    }

    /**
     * Acts only when the state changes. On showing, it tints the background from the banner page
     * currently on screen.
     */
    private fun showTopBar(show: Boolean) {
        if (showToolBar != show) {
            showToolBar = show
            EXT.visible(mBinding!!.ivBackground, show)
            EXT.visible(mBinding!!.ivSearch, show)
            if (show) {
                mHeader?.convenientBanner?.let { convenientBanner ->
                    mBannerList?.let {
                        if (it.isNotEmpty()) {
                            val pos = convenientBanner.currentItem
                            // Banner URLs are relative and get prefixed with the server URL.
                            val url: String = ImageLoad.getServerUrl() + it[pos].url
                            colorTopBar(url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the banner image through ColorTransForm into the toolbar background.
     */
    private fun colorTopBar(url: String) {
        Glide.with(requireActivity())
            .load(url)
            .apply(RequestOptions.bitmapTransform(ColorTransForm()))
            .into(mBinding!!.ivBackground)
    }
    /**
     * Shows one visitor tip and, once it has faded in, schedules the next one 1000 ms later. Each
     * tip fades in over 1200 ms, waits 1200 ms, then fades out over 1200 ms. For example, a tip
     * starting at 0 ms is fully in at 1200, the next starts at 2200, and the first fades out from
     * 2400 to 3600, so two tips overlap.
     */
    internal fun showHomeVisitAnimate() {
        // The loop ends when the gate is closed, and also while the fragment is detached.
        if (!isShowing.get()) return
        if (isAdded&&activity != null) {
            // Wraps the index, e.g. with 3 visitors an index of 3 becomes 0.
            if (mVisitShowIndex > mVisits.size - 1) {
                mVisitShowIndex = 0
            }
            val viewBinding: HomeTipsBinding = HomeTipsBinding.inflate(layoutInflater)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Each tip sits 150 dp from the top and 16 dp from the start, with a height of 24 dp.
            layoutParams.topMargin = SizeUtils.dp2px(150F)
            layoutParams.setMarginStart(SizeUtils.dp2px(16F))
            layoutParams.height = SizeUtils.dp2px(24F)
            val person = mVisits[mVisitShowIndex]
            ImageLoad.error(
                mContext,
                person.avataUrl,
                R.mipmap.img_err,
                viewBinding.img
            )
            viewBinding.tvName.setText(person.content.toString())
            // Advanced before the view is added, so the next call shows the next visitor.
            mVisitShowIndex++
            val root = viewBinding.root
            // Tracked so clearViews can remove the view and so the next step can tell whether the
            // chain was cleared.
            mTipsView.add(root)
            root.setAlpha(0F)
            requireView().findViewById<FrameLayout>(R.id.container)
                .addView(root, layoutParams)
            // vertical offset in dp; the fade-out moves twice as far
            val originY = -34F
            root.animate()
                .translationY(SizeUtils.dp2px(originY).toFloat()).alpha(1f)
                .setListener(object : MyAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The next tip runs only while this view is still tracked, so clearViews
                        // emptying mTipsView ends the chain.
                        root.postDelayed(Runnable { if (mTipsView.contains(root)) showHomeVisitAnimate() }, 1000L)
                        root.animate()
                            .translationY(SizeUtils.dp2px(originY * 2).toFloat()).alpha(0f)
                            .setDuration(1200L)
                            .setListener(object : MyAnimatorListener() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // The view may already have been removed by clearViews, so it
                                    // is detached only if it is still a child of the container.
                                    if (requireView().findViewById<FrameLayout>(
                                            R.id.container
                                        ) != null &&
                                        requireView().findViewById<FrameLayout>(R.id.container)
                                            .indexOfChild(root) != -1
                                    ) {
                                        requireView().findViewById<FrameLayout>(R.id.container)
                                            .removeView(root)
                                    }
                                }
                            })
                            .setStartDelay(1200)
                            .start()
                    }
                }).setDuration(1200L).start()
        }
    }
}
