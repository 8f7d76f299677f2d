/*
 * Shows a support screen with two tap targets: one opens a call dialog for the phone number routed
 * in as an extra, and the other hands off to WxTools.callService. The phone field is filled by
 * ARouter injection in init.
 */
package com.brivitia.ui.me

import android.os.Bundle
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.brisario.uiframework.utils.DialogUtils
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivitySupportBinding
import com.brivitia.utils.WxTools

@Route(path = "/me/support")
class SupportActivity : MyBaseActivity() {
    private lateinit var mBinding:ActivitySupportBinding
    @JvmField
    var phone: String? = null
    override fun init() {
        super.init()
        ARouter.getInstance().inject(this)
    }

    override fun initData() {

    }
    override fun initView(savedInstanceState: Bundle?) {
        initTitle("客服")
    }

    override fun initEvent() {
        super.initEvent()
        // If no phone was passed in, this tap does nothing.
        ClickUtils.applySingleDebouncing(findViewById<ImageView>(R.id.iv_phone)) { phone?.let { DialogUtils.showCallDialog(mContext, it) } }
        ClickUtils.applySingleDebouncing(findViewById<ImageView>(R.id.iv_msg)) { WxTools.callService(this) }
    }

    override fun getContentView(): Any {
        mBinding = ActivitySupportBinding.inflate(layoutInflater)
        return mBinding.root
    }
}
