package com.brivitia.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brivitia.base.MyBaseActivity

class SplashActivity : MyBaseActivity() {
    override fun getContentView(): Any {
        // No layout file; a bare View serves as the content.
        return View(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        hideStatusBar()
        hideBar()

    }

    override fun initData() {
        // MainActivity asks for consent on a first start (showHintDialog) and remembers it.
        startActivity(Intent(mContext, MainActivity::class.java))
        finish()
    }
}
