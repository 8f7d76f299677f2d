/*
 * Hosts BindPhoneDialogFragment over an otherwise plain inflated layout, with nothing loaded in
 * initData.
 */
package com.brivitia.ui.me

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityBindPhoneBinding

@Route(path = "/me/bind_phone")
class BindPhoneActivity : MyBaseActivity() {

    private lateinit var mBinding: ActivityBindPhoneBinding

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Shown only on first creation; after recreation the fragment manager restores the dialog
        // itself, so showing it again would add a second sheet.
        if (savedInstanceState == null) BindPhoneDialogFragment().show(supportFragmentManager,"dialog")
    }

    override fun getContentView(): Any {
        mBinding = ActivityBindPhoneBinding.inflate(layoutInflater)
        return mBinding.root
    }

}
