/*
 * Shows the personal settings screen: the avatar, name, phone and store name passed in through
 * ARouter, plus controls for address, logout and push notifications. init runs ARouter injection
 * to fill userInfo and storeName from the intent, and initView displays whichever of them are
 * non-null. The unregister row and the exit button run the same sign-out steps. The push switch
 * mirrors the push SDK's current state and asks for confirmation before turning push off.
 */
package com.brivitia.ui.me

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ClickUtils
import com.brisario.data.SpUtils
import com.brisario.domain.event.Event
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uikit.dialog.DialogManager
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityPersonalInfoBinding
import com.brivitia.module.UserInfo
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.igexin.sdk.PushManager
import android.widget.TextView

/**
 * 个人设置
 *
 */
@Route(path = "/me/info")
class PersonalInfoActivity : MyBaseActivity() {

    /**
     * Exposed as a plain Java field and written by the injector's inject method.
     */
    @JvmField
    var userInfo: UserInfo? = null

    @JvmField
    var storeName: String? = null

    private lateinit var mBinding: ActivityPersonalInfoBinding

    override fun init() {
        super.init()
        // Without this call userInfo and storeName stay null, and initView leaves the avatar,
        // name, phone and address unset.
        ARouter.getInstance().inject(this)

    }

    override fun getContentView(): Any {
        mBinding = ActivityPersonalInfoBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("个人设置")
        userInfo?.let {
            ImageLoad.loadCircle(
                mContext,
                it.avatarUrl,
                findViewById<ShapeableImageView>(R.id.img)
            )
            findViewById<TextView>(R.id.tvName).text = it.nickName.toString()
            // A missing phone number shows as an empty string.
            findViewById<TextView>(R.id.tvPhone).text = it.phoneNumber ?: ""
        }

        storeName?.let {
            findViewById<TextView>(R.id.tvAddress).text = it
        }
        findViewById<TextView>(R.id.tvVersion).text = "版本名称：1.0.7\t\t 版本号：107"
    }

    /**
     * Nothing is fetched here; all displayed data comes from the intent.
     */
    override fun initData() {}


    override fun initEvent() {
        super.initEvent()

        ClickUtils.applySingleDebouncing(findViewById<ConstraintLayout>(R.id.layAddress)) {
            ARouter.getInstance().build("/me/address").navigation()
        }

        // Clears the saved token, login flag and search history and sets App.isLogin false before
        // posting event 3. Listeners on the bus therefore already see the logged-out state.
        ClickUtils.applySingleDebouncing(findViewById<ConstraintLayout>(R.id.unregister_name)) {
            SpUtils.encode("com.brisario.data.token", "")
            SpUtils.encode("com.brisario.data.login", false)
            SpUtils.encodeSet("com.brivitia.SEARCH_HISTORY_KEY", HashSet())
            App.isLogin = false
            RxBus.getDefault().post(Event(3, 0, false))
            finish()
        }

        ClickUtils.applySingleDebouncing(findViewById<MaterialButton>(R.id.bntExit)) {
            SpUtils.encode("com.brisario.data.token", "")
            SpUtils.encode("com.brisario.data.login", false)
            SpUtils.encodeSet("com.brivitia.SEARCH_HISTORY_KEY", HashSet())
            App.isLogin = false
            RxBus.getDefault().post(Event(3, 0, false))
            finish()
        }

        //推送开关
        val switch = findViewById<SwitchCompat>(R.id.mSwitchCompat)
        // The initial state is set before the listener is attached, so this assignment does not
        // trigger it.
        switch.isChecked = PushManager.getInstance().isPushTurnedOn(this)
        switch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed){
                if (isChecked) {
                    PushManager.getInstance().turnOnPush(mContext)

                } else {
                    DialogManager.show2btn(
                        mContext,
                        "温馨提示",
                        "关闭推送无法收到应用消息",
                        true, true
                    ) { isSureCallback ->
                        if (isSureCallback) {
                            PushManager.getInstance().turnOffPush(mContext)
                        } else {
                            // If the user declines, the switch is put back on. Because this change
                            // is not a press, the listener ignores it and push stays enabled.
                            compoundButton.isChecked = true
                        }
                    }
                }
            }
        }
    }

}
