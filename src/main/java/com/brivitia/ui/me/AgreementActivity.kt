/*
 * Shows one of three HTML agreement pages in a WebView, chosen by the integer "type" extra that
 * init reads before initView and initData use it.
 */
package com.brivitia.ui.me

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityAgreementBinding
import com.selnero.rxretrofit.api.Url

@Route(path = "/me/agreement")
class AgreementActivity : MyBaseActivity() {

    private var index = 0

    private lateinit var mBinding: ActivityAgreementBinding

    override fun init() {
        super.init()
        // A missing extra gives 0.
        index = intent.getIntExtra("type",0)
    }

    override fun initData() {
        // 0 and 1 pick their own pages, and any other value, such as 2 or -1, falls to the privacy
        // page; the title in initView follows the same mapping.
        val pageName = when (index) {
            0 -> "gczy_mianze"
            1 -> "gczy_user"
            else -> "gczy_privacy"
        }
        mBinding.webview.loadUrl("${Url.pageUrl}custom_add_pic/$pageName.html")

    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(
            when (index) {
                0 -> "免责声明"
                1 -> "服务协议"
                else -> "隐私政策"
            }
        )
    }

    override fun getContentView(): Any {
        mBinding = ActivityAgreementBinding.inflate(layoutInflater)
        return mBinding.root
    }

}
