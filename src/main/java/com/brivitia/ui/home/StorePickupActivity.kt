/*
 * Lets the user pick a pickup store near a location and binds that choice on the server. After
 * location permission is granted, a one-shot location fix fills latitude and longitude, shows the
 * currently bound store as an adapter header and loads the store list. Typing in the search box,
 * or picking a place through the routed picker, changes which list request is sent by changing
 * status. The coordinates, status, key and type are shared state that getNewData reads, and
 * requestSeq lets only the newest list response reach the adapter. Confirming a list item binds
 * it, saves it locally and returns it to the caller as the activity result.
 */
package com.brivitia.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brisario.data.SpUtils
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uikit.dialog.DialogManager
import com.brisario.uikit.view.RvDecoration
import com.brisario.utils.CommonUtils
import com.brivitia.R
import com.brivitia.base.MyBaseListActivity
import com.brivitia.databinding.HeaderSotreBinding
import com.brivitia.databinding.ItemStoreBinding
import com.brivitia.module.NewStore
import com.brivitia.module.Store
import com.brivitia.ui.adapter.StoreAdapter
import com.brivitia.utils.NavUtils
import com.brivitia.utils.WxTools
import com.hjq.permissions.XXPermissions
import com.rxjava.rxlife.RxLife
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam

//自提点
class StorePickupActivity : MyBaseListActivity() {
    /**
     * Both stay null until a location fix or a picked place arrives; getNewData sends nothing
     * while either is null, so typing a search before then loads nothing.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var mHeaderBinding: HeaderSotreBinding? = null
    /**
     * Chooses the list endpoint in getNewData: it is 0 after the location fix, becomes 1 on any
     * text change and 2 after a place is picked, and nothing in this class sets it back to 0.
     */
    private var status = 0 // 0.获取其他的线下自提  1.搜索 2.根据位置信息

    /**
     * Holds the whole search box text, which is an empty string once the box is cleared.
     */
    var key: String? = null // 搜索的内容  status=1 使用
    private var isSearch = false // 是否搜索
    /**
     * Read from the launching intent's "type" extra, defaulting to 0, and sent only with search
     * and picked-location requests.
     */
    var type = 0
    private var locationClient: LocationClient? = null
    /**
     * Incremented for each list request; a response whose captured sequence differs from this
     * value is dropped, so a slower reply to an earlier keystroke cannot overwrite newer results.
     */
    private var requestSeq = 0

    override fun init() {
        super.init()
        type = intent.getIntExtra("type", 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitle("选择自提门店")
        // The search and location header lives in headerContainer outside the list, while the
        // current store is an adapter header, so removing adapter headers leaves the search box in
        // place.
        mBinding.headerContainer.visibility = View.VISIBLE
        mHeaderBinding = HeaderSotreBinding.inflate(layoutInflater)
        mBinding.headerContainer.addView(mHeaderBinding?.root)
        val decoration = RvDecoration(getResColor(R.color.__divider))
        decoration.setPadding(12)
        mBinding.recyclerView.addItemDecoration(decoration)
        // The cast throws if the RecyclerView's parent in the base layout is not a FrameLayout.
        val layoutParams = mBinding.recyclerView.layoutParams as FrameLayout.LayoutParams
        layoutParams.marginStart = SizeUtils.dp2px(12f)
        layoutParams.marginEnd = SizeUtils.dp2px(12f)

        mBinding.smartRefresh.setBackgroundColor(getResColor(R.color.__default_view_background))
        mBinding.recyclerView.setBackgroundColor(getResColor(R.color.white))
        mBinding.ivToTop.setImageResource(R.mipmap.ic_zhiding)
    }

    /**
     * 刷新当前自提点
     */
    private fun refreshStore(store: Store?) {
        // Adds the header at most once: if an adapter header already exists or the server returned
        // no store, nothing changes, including the saved copy.
        if (mAdapter.headerLayoutCount == 0 && store != null) {
            //没添加且不为null
            SpUtils.encodeParcelable("com.brivitia.STORE_INFO", store)
            val binding = ItemStoreBinding.inflate(layoutInflater)
            mAdapter.addHeaderView(binding.root)
            binding.group.visibility = View.VISIBLE
            binding.bntChoose.visibility = View.GONE
            binding.btnGroup.visibility = View.VISIBLE
            binding.tvTitle.text = "当前自提店"
            binding.tvStoreName.text = store.storeName
            binding.tvStoreDetail.text = "店铺地址：${store.address}"
            mHeaderBinding?.tvLoc?.text = store.address
            binding.tvPhone.text = "店铺热线：${store.phoneNumber}"
            // Distance arrives in metres and is shown in kilometres with two decimals; for
            // example, 1534 becomes 1.53km.
            binding.tvDistance.text = String.format("距离：%.2fkm", store.distance / 1000.0)
            ImageLoad.errorLoading(mContext, store.picUrl, binding.ivStore)
            ClickUtils.applySingleDebouncing(binding.bntNav) {
                NavUtils.onNavigationMap(mContext, store.latitude, store.longitude, "")
            }
            ClickUtils.applySingleDebouncing(binding.bntPhone) {
                DialogManager.showCallDialog(mContext,store.phoneNumber)
            }
        }
    }

    fun getNowStore() {
        // Sends the current coordinates to ask which store is bound now; the returned store, if
        // any, becomes the header through refreshStore.
        getObLife(RxHttp.postForm("/free/freeStoreExtraction/qryNowExStoreList")
            .add("longitude", longitude)
            .add("latitude", latitude)
            .asResponse(NewStore::class.java), true)
            .subscribe({
                refreshStore(it.store)
            }, baseErrConsumer)
    }

    private fun initLocation() {
        // The client is also kept in locationClient so that onDestroy can stop it if no fix
        // arrives first.
        val mLocationClient = LocationClient(applicationContext)
        locationClient = mLocationClient
        //声明LocationClientOption对象
        val option = LocationClientOption()
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy

        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("gcj02")

        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true)

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true)

        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true)

        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false)

        //可选，设置是否允许模拟位置,默认为false，不允许模拟位置
        option.setEnableSimulateGps(false)

        //可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setIsNeedLocationDescribe(true)

        //可选，是否需要周边POI信息，默认为不需要，即参数为false
        option.setIsNeedLocationPoiList(true)

        //可选，设置是否需要地址信息，默认不需要
        //默认为false，如果设置为true，定位结果将包含地址信息
        option.setIsNeedAddress(true)
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        mLocationClient.locOption = option

        //声明定位回调监听器
        mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                //只定位一次，收到结果后停止定位
                mLocationClient.stop()
                if (location == null) {
                    return
                }
                // Only GPS and network fixes are used; any other result type leaves the
                // coordinates null, so no store or list request is made.
                if (location.locType == BDLocation.TypeGpsLocation || location.locType == BDLocation.TypeNetWorkLocation) {
                    mHeaderBinding?.tvLoc?.text = location.addrStr
                    latitude = location.latitude //纬度
                    longitude = location.longitude//经度
                    getNowStore()
                    // Resets to the first page before reloading, with status left at its current
                    // value.
                    page = 1
                    getNewData(page)
                }

            }
        })
        //调用LocationClient的start()方法，便可发起定位请求
        mLocationClient.start()
    }

    override fun initEvent() {
        super.initEvent()
        //重新选择位置
        ClickUtils.applySingleDebouncing(mHeaderBinding?.tvReLoc) {
            // 1688 is the request code that onActivityResult checks for the picked place.
            ARouter.getInstance().build("/sdk/pickerLoc").navigation(this, 1688)
        }
        //点击联系客服
        mHeaderBinding?.bntPhone?.let {
            ClickUtils.applySingleDebouncing(it) {
                WxTools.callService(this)
            }
        }
        //点击联系门店
        ClickUtils.applySingleDebouncing(mHeaderBinding?.tvPhone) {
            //已保存的自提门店
            val data = SpUtils.decodeParcelable("com.brivitia.STORE_INFO", Store::class.java)
            // Reads the phone from params of the saved store rather than phoneNumber; with no
            // saved store the dialog gets null.
            DialogManager.showCallDialog(mContext, data?.params?.storePhone)
        }
        //搜索 监听
        mHeaderBinding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Runs on every keystroke, so each character starts a new first-page search;
            // requestSeq keeps only the last response.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                //当输入框内容改变的时候回调
                status = 1
                page = 1
                key = charSequence.toString()
                getNewData(page)

                // Removes the current-store header once searching begins; clearing the box does
                // not add it back.
                if (mAdapter.headerLayoutCount == 1) {
                    mAdapter.removeAllHeaderView()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        //列表得到的结果
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!CommonUtils.isFastDoubleClick(view)) {
                val bean = adapter.data[position] as Store
                val content = "你确定要将" + bean.storeName + "设置为自提店吗？"
                // On confirm the choice is bound first and written locally once bindStore's
                // request succeeds.
                DialogManager.show2btn(mContext, "温馨提示", content, true, true) { onClick ->
                    if (onClick) {
                        // The store is saved and returned only after the server confirms; on error
                        // baseErrConsumer handles it and the activity stays open with nothing
                        // saved.
                        bindStore(bean) //绑定门店
                    }
                }
            }
        }
    }

    //绑定门店
    private fun bindStore(store: Store) {
        RxHttp.postForm("/free/freeStoreExtraction/batchStoreExtraction")
            .add("exStoreId", store.id)
            .asCheckSuccess(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to<String>(this))
            .subscribe({
                SpUtils.encodeParcelable("com.brivitia.STORE_INFO", store)
                val intent = Intent()
                // The caller receives the chosen Store under the "data" extra together with
                // RESULT_OK.
                intent.putExtra("data", store)
                setResult(RESULT_OK, intent)
                finish()
            }, baseErrConsumer)
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return StoreAdapter()
    }

    override fun onDestroy() {
        // Stops the client in case the activity closes before a fix arrives and the listener never
        // ran.
        locationClient?.stop()
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked place replaces the coordinates and switches to nearby-store requests; the
        // current-store header is removed and not reloaded here.
        if (requestCode == 1688) {
            if (resultCode == RESULT_OK && data != null) {
                status = 2
                // The cast throws if the picker returns a different Parcelable under "data".
                val info = data.getParcelableExtra<Parcelable>("data") as PoiInfo
                mAdapter.removeAllHeaderView()
                page = 1
                latitude = info.location.latitude
                longitude = info.location.longitude
                getNewData(page)

                mHeaderBinding?.tvLoc?.text = info.address
            }
        }
    }

    override fun initData() {
        super.initData()
        // 申请定位权限
        if (XXPermissions.isPermanentDenied(this, Permission.Group.LOCATION)) {
            // When location is permanently denied, this dialog offers to open the app's settings
            // screen; otherwise the runtime request starts location only on grant, and a plain
            // denial loads nothing.
            DialogManager.show2btn(this, "温馨提示", "没有定位权限无法定位提货点，请授予定位权限", false, true) { c ->
                if (c) {
                    val intent = Intent()
                    // Each SDK range builds its own intent for the settings screen, identified by
                    // this package name.
                    if (Build.VERSION.SDK_INT >= 26) {
                        // android 8.0引导
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", packageName, null)
                    } else if (Build.VERSION.SDK_INT >= 21) {
                        // android 5.0-7.0
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", packageName, null)
                    } else if (Build.VERSION.SDK_INT == 19) {
                        // android 4.4
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse("package:$packageName")
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (Build.VERSION.SDK_INT >= 9) {
                            // android 2.3
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", packageName, null)
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.action = Intent.ACTION_VIEW
                            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails")
                            intent.putExtra("com.android.settings.ApplicationPkgName", packageName)
                        }
                    }
                    startActivity(intent)
                }
            }
        } else {

            AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted { initLocation() }
                .start()
        }
    }

    /**
     * Requests one page of stores for the current coordinates; status 0 sends only coordinates and
     * paging, 1 adds key and type, and 2 adds type.
     */
    override fun getNewData(page: Int) {
        if (latitude != null && longitude != null) {
            // Captured before sending so the response can be compared with requestSeq when it
            // arrives.
            val seq = ++requestSeq
            var rxHttp: RxHttpFormParam? = when (status) {
                0 -> RxHttp.postForm("/free/freeStoreExtraction/qryOtherExStoreList") //0 其他线下自提点
                1 -> RxHttp.postForm("/free/freeStoreExtraction/searchExStoreList") //1搜索
                2 -> RxHttp.postForm("/free/freeStoreExtraction/locationAroundStore") //位置信息
                else -> RxHttp.postForm("/free/freeStoreExtraction/locationAroundStore") //位置信息
            }
            rxHttp!!
                .add("longitude", longitude)
                .add("latitude", latitude)
                .add("pageNum", page) //第几页
                .add("pageSize", 10) //分页大小，默认10条
            if (status == 1) {
                rxHttp.add("key", key)
                rxHttp.add("type", type)
            } else if (status == 2) {
                rxHttp.add("type", type)
            }

            getObLife(rxHttp.asString(), true)
                .subscribe({
                    // The refresh indicator is finished before the staleness check, so a dropped
                    // response still ends it.
                    mBinding.smartRefresh.finishRefresh()
                    if (seq != requestSeq) return@subscribe
                    val beans = jsonToList(it, Store::class.java)
                    if (beans != null && beans.data != null) {
                        // Each accepted response replaces the list and marks loading as ended, so
                        // the list shows only the requested page of at most 10 stores.
                        mAdapter.setNewData(beans.data)
                        mAdapter.loadMoreEnd()
                    } else {
                        // A response that does not parse into data falls through to
                        // registerLoadSir, and the adapter keeps its previous rows.
                        registerLoadSir()
                    }
                }, baseErrConsumer)
        }
    }

}
