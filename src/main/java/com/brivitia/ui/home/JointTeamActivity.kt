/*
 * Runs a signup form for a store pickup point: one PickUpBean, held as mBinding.data, is filled in
 * by several flows and then posted whole. The route can pass in a bean; initView either shows the
 * result dialog or starts a new bean. A picked shop photo is uploaded, and its relative URL is
 * stored in picUrl. The location button checks permission, then opens a location picker under
 * request 1688. That result fills the region, address and coordinates, then asks the server for a
 * nearby store and the Tencent geocoder for the town. onSubmit checks the fields in isValid, posts
 * the bean as JSON, and on success shows a dialog whose button closes the screen.
 */
package com.brivitia.ui.home

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.brisario.data.SpUtils
import com.brisario.uiframework.utils.DialogUtils
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uiframework.utils.ViewUtils
import com.brisario.uikit.dialog.DialogManager
import com.brisario.utils.PathUtils
import com.brisario.utils.StringUtil
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityPickUpInfoBinding
import com.brivitia.module.ImageBean
import com.brivitia.module.PickUpBean
import com.brivitia.module.StoreAddress
import com.brivitia.module.WeChatBean
import com.brivitia.module.loc.TencentMapBean
import com.brivitia.utils.SUtils
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selnero.rxretrofit.api.Url
import com.selnero.rxretrofit.entity.Response
import com.socks.library.KLog
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import rxhttp.wrapper.param.RxHttp

@Route(path = "/client/joint_team")
class JointTeamActivity : MyBaseActivity() {
    /**
     * Created in getContentView; every other method dereferences it with !!, so getContentView has
     * to run before initView, initEvent or any click.
     */
    private var mBinding: ActivityPickUpInfoBinding? = null
    /**
     * Handed to the picture selector on each open.
     */
    private val medias: MutableList<LocalMedia> = ArrayList(1)

    /**
     * Filled from the route extras by ARouter.getInstance().inject in init(); initView reads it,
     * so injection must come first.
     */
    @Autowired
    @JvmField
    var data: PickUpBean? = null
    /**
     * Copied from the bean's storeId in initView.
     */
    var storeId = 0
    private var userId = 0
    /**
     * Shared by the photo and the add-photo views: status 0 means the form can still be edited, so
     * a tap opens the picker for one image. Any other status, or a null bean, shows the saved
     * image full-screen instead.
     */
    private val selectImg = View.OnClickListener {
        if (mBinding!!.data != null && mBinding!!.data!!.status == 0) {
            ViewUtils.onPictureSelector(mContext, 1, medias)
        } else {
            val imgList: MutableList<String?> = ArrayList()
            // picUrl holds a path relative to the server, so the server base URL is put in front,
            // as in the upload branch of onActivityResult.
            imgList.add(ImageLoad.getServerUrl() + mBinding!!.data?.picUrl)
            ViewUtils.imageBrower(mContext, 0, imgList)
        }
    }

    /**
     * Asks the backend for the store around the given point and shows its name. The store id is
     * written into the bean, so the store reaches the server only through the submitted JSON.
     */
    private fun getStore(longitude: Double, latitude: Double) {
        getObLife(
            RxHttp.postForm("/free/homeStoreAddress/locationAroundStore")
                .add("longitude", longitude)
                .add("latitude", latitude)
                .asResponse(StoreAddress::class.java), true
        )
            .subscribe({
                mBinding?.tvStore?.text = it.storeName
                mBinding?.data?.storeId = it.id
            }, baseErrConsumer)

    }

    /**
     * Reverse-geocodes the point with the Tencent geocoder to find the town. town is required by
     * isValid, and in this screen it is set only here.
     */
    private fun getTownByLocation(longitude: Double, latitude: Double) {
        // The location query is "latitude,longitude", in that order: latitude 23.02 and longitude
        // 113.75 are sent as "23.02,113.75".
        getObLife(
            RxHttp.get(Url.mapUrl + "ws/geocoder/v1/")
                .addQuery("location", String.format("%s,%s", latitude, longitude))
                .addQuery("key", "YOUR_TENCENT_MAP_KEY")
                .addQuery("get_poi", 0)
                .asString(), true
        )
            .subscribe({
                val tmBean: TencentMapBean? = SUtils.gson.fromJson(it, TencentMapBean::class.java)
                // A status of 0 is the geocoder's success code; any other status, or a body Gson
                // cannot map, is only logged and leaves town empty.
                if (tmBean != null && tmBean.status == 0) {
                    val town = tmBean.result.address_reference.town.title
                    mBinding!!.data?.town = town
                    // Hiding the location button after a town is found stops the user from
                    // locating again.
                    mBinding!!.bntLoc?.visibility = View.GONE
                } else {
                    KLog.e(tmBean?.message ?: "解析地址失败")
                }
            }, baseErrConsumer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from any child screen are ignored before any request code is
        // checked.
        if (resultCode != RESULT_OK) return
        // Handles the picked media: only the first item is uploaded, and an empty selection does
        // nothing.
        if (188 == requestCode) {
            val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            if (selectList.size == 0) return
            val path = PathUtils.getPath(selectList[0])
            getObLife(
                RxHttp.postForm("free/homeReturnGoodsRecord/addImgInfo")
                    .addFile("file", path)
                    .asString(), true
            )
                .subscribe({
                    ToastyUtils.success("上传图片成功")
                    val img = jsonToBean(it, ImageBean::class.java)
                    // The bean's picUrl changes only when the response holds a non-empty imgUrls,
                    // so a failed parse keeps the previous photo even though the success toast has
                    // already shown.
                    if (img != null && !TextUtils.isEmpty(img.imgUrls)) {
                        val url = img.imgUrls
                        ImageLoad.load(mContext, ImageLoad.getServerUrl() + url, mBinding!!.img)
                        mBinding!!.addImg?.visibility = View.GONE
                        mBinding!!.data?.picUrl = url
                    }
                }, baseErrConsumer)
        } else if (requestCode == 1688 && data != null) {
            val mPoiInfo = data.getParcelableExtra<PoiInfo>("data")
            KLog.d(mPoiInfo)
            if (mPoiInfo == null) {
                ToastUtils.showShort("定位数据异常")
                return
            }
            // Province, city and area are copied even when empty; empty ones are completed later
            // through showPickAddress.
            if (mBinding == null || mBinding!!.data == null) return
            mBinding!!.data?.province = mPoiInfo.province
            mBinding!!.data?.city = mPoiInfo.city
            mBinding!!.data?.area = mPoiInfo.area
            val address = mPoiInfo.address
            if (!TextUtils.isEmpty(address)) {
                // Keeps the text after the first "市", plus the POI name. For example,
                // "广东省东莞市南城区X路" with the name "Y店" becomes "南城区X路Y店". With a second "市", as in
                // "A市B市C", only "B" is kept before the name is added.
                mBinding!!.data?.address = (
                        if (address.contains("市")) {
                            if (address.split("市").toTypedArray().size > 1) {
                                address.split("市").toTypedArray()[1] + mPoiInfo.name
                            } else address + mPoiInfo.name
                        } else address + mPoiInfo.name
                        )
            }
            mBinding!!.data?.latitude = mPoiInfo.location.latitude
            mBinding!!.data?.longitude = mPoiInfo.location.longitude
            // zone is read back from the bean after province, city and area have been replaced, so
            // the label matches the new region.
            mBinding!!.tvZone.text = mBinding!!.data?.zone
            // If the picker gave no province or city, the manual region picker opens so the user
            // can fill them in.
            if (TextUtils.isEmpty(mPoiInfo.province) || TextUtils.isEmpty(mPoiInfo.city)) {
                showPickAddress()
            }
            //查询附近门店
            getStore(mBinding!!.data?.longitude ?: 0.0, mBinding!!.data?.latitude ?: 0.0)
            //定位所在县城小镇数据
            getTownByLocation(mBinding!!.data?.longitude ?: 0.0, mBinding!!.data?.latitude ?: 0.0)
        } else if (168 == requestCode && data != null) {
            // Sets the bound account: its nickname is shown and its id becomes the bean's userId,
            // which is sent with the form.
            val account = data.getSerializableExtra("data") as WeChatBean
            mBinding!!.tvBind?.text = account.nickName
            mBinding!!.data?.userId = account.id
            ToastyUtils.success("选择成功！")
        }
    }

    override fun getContentView(): Any {
        mBinding = ActivityPickUpInfoBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun initData() {}

    override fun init() {
        super.init()
        ARouter.getInstance().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title means "team leader signup application".
        initTitle("团长报名申请")
        val userName = SpUtils.decodeString("com.brivitia.USER_NAME")
        // A null bean also takes this branch, since null != 0: an empty bean is made and the
        // result dialog opens at once. Only status 0 gets a fresh editable bean, and the bean
        // passed in is dropped.
        if (data?.status != 0) {
            if (data == null) {
                data = PickUpBean()
            }
            showDialog()
        } else {
            data = PickUpBean()
            data!!.nickName = userName
        }
        storeId = data?.storeId!!
        // Binds the bean to the layout. Every later change to the bean goes through mBinding.data,
        // which is this same object.
        mBinding!!.data = data
        // Fills in a missing nickname with the stored user name.
        if (StringUtils.isEmpty(data!!.nickName)) {
            data!!.nickName = userName
        }
        // A saved photo replaces the add-photo placeholder.
        if (!TextUtils.isEmpty(data!!.picUrl)) {
            ImageLoad.errorLoading(mContext, data!!.picUrl, mBinding!!.img)
            mBinding!!.addImg.visibility = View.GONE
        }
        val color = resources.getColor(R.color.brown)
        // Builds the help line with the hotline number in brown; tapping the number opens a call
        // dialog.
        val text = SimplifySpanBuild("4、如有疑问，请拨打优享客服热线：")
            .append(
                SpecialTextUnit("13000000000", color)
                    .setClickableUnit(
                        SpecialClickableUnit(
                            mBinding!!.tvPhone
                        ) { widget: TextView?, clickableInfo: CustomClickableSpan? ->
                            DialogUtils.showCallDialog(
                                mContext,
                                "13000000000"
                            )
                        })
            )
        mBinding!!.tvPhone.text = text.build()
    }

    override fun initEvent() {
        super.initEvent()
        // Every click handler is debounced, so a fast double tap does not start two uploads,
        // pickers or submits.
        ClickUtils.applySingleDebouncing(mBinding!!.img, selectImg)
        ClickUtils.applySingleDebouncing(mBinding!!.addImg, selectImg)
        ClickUtils.applySingleDebouncing(mBinding!!.tvSubmit) { onSubmit() }
        ClickUtils.applySingleDebouncing(mBinding!!.tvZone) {
            // A longitude of exactly 0.0 means no location has been chosen yet, so the region
            // picker stays closed until the user locates.
            if (mBinding!!.data?.longitude == 0.0) {
                ToastyUtils.info("请先定位经纬度")
                return@applySingleDebouncing
            }
            showPickAddress()
        }
        ClickUtils.applySingleDebouncing(
            mBinding!!.bntLoc
        ) {
            // If location access was permanently denied, the runtime request cannot show again, so
            // the user is offered the system settings page instead.
            val isPermanent = XXPermissions.isPermanentDenied(
                this@JointTeamActivity, Permission.Group.LOCATION
            )
            if (isPermanent) {
                DialogManager.show2btn(
                    this,
                    "温馨提示",
                    "没有定位权限无法定位，请授予定位权限",
                    false,
                    true
                ) { isOk: Boolean ->
                    if (isOk) {
                        val intent = Intent()
                        // API 23+ opens the app details page. API 21–22 open notification settings
                        // with package and uid extras. API 19 and the rest fall back to the
                        // details page or, at 8 and below, the installed-app screen.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            val uri =
                                Uri.fromParts("package", packageName, null)
                            intent.data = uri
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.action =
                                "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", packageName)
                            intent.putExtra("app_uid", applicationInfo.uid)
                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.data = Uri.parse("package:$packageName")
                        } else {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                intent.action =
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", packageName, null)
                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                intent.action = Intent.ACTION_VIEW
                                intent.setClassName(
                                    "com.android.settings",
                                    "com.android.setting.InstalledAppDetails"
                                )
                                intent.putExtra(
                                    "com.android.settings.ApplicationPkgName",
                                    packageName
                                )
                            }
                        }
                        startActivity(intent)
                    }
                }
                return@applySingleDebouncing
            }
            // Once permission is granted, the location picker opens with request code 1688, which
            // is the branch in onActivityResult that fills the address.
            AndPermission.with(this@JointTeamActivity).runtime()
                .permission(
                    Permission.Group.LOCATION
                )
                .onGranted { permissions: List<String?>? ->
                    ARouter.getInstance().build("/sdk/pickerLoc").navigation(this, 1688)
                }.start()
        }
    }

    /**
     * Region picker that defaults to Guangdong / Dongguan. Each picked level overwrites its bean
     * field; a null level keeps the previous value.
     */
    private fun showPickAddress() {
        val picker = AddressPicker(this)
        picker.setAddressMode(AddressMode.PROVINCE_CITY_COUNTY)
        picker.setDefaultValue("广东省", "东莞市", "")
        picker.setOnAddressPickedListener { province: ProvinceEntity?, city: CityEntity?, county: CountyEntity? ->
            if (mBinding != null && mBinding!!.data != null) {
                val data = mBinding!!.data
                if (province != null) {
                    data!!.province = province.name
                }
                if (city != null) {
                    data!!.city = city.name
                }
                if (county != null) {
                    data!!.area = county.name
                }
                if (mBinding != null) mBinding!!.tvZone.text = data!!.zone
            }
        }
        picker.show()
    }

    private fun onSubmit() {
        // Nothing is sent unless every check in isValid passes.
        if (!isValid()) return
        getObLife(
            RxHttp.postJson("/free/freeStoreExtraction/userApplyAddExStore")
                .addAll(SUtils.gson.toJson(mBinding!!.data))
                .asClass(Response::class.java), true
        )
            .subscribe({
                // A code of 0 means success and leads to the result dialog. Any other code shows
                // the server's msg, and the form stays editable.
                if (it.code == 0) {
                    ToastyUtils.success("操作成功")
                    showDialog()
                } else {
                    ToastyUtils.error(it.msg)
                }
            }, baseErrConsumer)
    }

    /**
     * 展示申请结果
     */
    private fun showDialog() {
        val dialog: Dialog = DialogManager.createDialogById(mContext, R.layout.dialog_apply_success)
        dialog.show()
        // The dialog's button closes the activity, so once the dialog opens the user can only
        // leave the screen.
        ClickUtils.applySingleDebouncing(dialog.findViewById<View>(com.brisario.uiframework.R.id.bnt)) { finish() }
    }

    /**
     * Checks the fields in a fixed order and shows the message for the first failure only. For
     * example, with both store name and phone empty, only the store-name message appears.
     */
    private fun isValid(): Boolean {
        if (mBinding == null || mBinding!!.data == null) return false
        if (StringUtil.isEmpty(mBinding!!.data!!.storeName)) {
            ToastyUtils.info("店名不能为空")
            return false
        }
        if (StringUtil.isEmpty(mBinding!!.data!!.ownerName)) {
            ToastyUtils.info("联系人不能为空")
            return false
        }
        if (StringUtil.isEmpty(mBinding!!.data!!.town)) {
            ToastyUtils.info("所属区域不能为空")
            return false
        }
        if (StringUtil.isEmpty(mBinding!!.data!!.phoneNumber)) {
            ToastyUtils.info("手机号不能为空")
            return false
        } else if (!SUtils.isPhoneValid(mBinding!!.data!!.phoneNumber)) {
            ToastyUtils.info("手机号格式不正确")
            return false
        }
        if (StringUtil.isEmpty(mBinding!!.data!!.address)) {
            ToastyUtils.info("地址详情不能为空")
            return false
        }
        if (StringUtil.isEmpty(mBinding!!.data!!.picUrl)) {
            ToastyUtils.info("请选择店铺图片")
            return false
        }
        // A coordinate of exactly 0.0 counts as "not located", the same rule the region-picker
        // click applies to longitude.
        if (mBinding!!.data!!.latitude == 0.0 || mBinding!!.data!!.longitude == 0.0) {
            ToastyUtils.info("请重新定位经纬度")
            return false
        }
        return true
    }
}
