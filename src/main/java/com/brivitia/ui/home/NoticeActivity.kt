/*
 * Shows a titled screen with one image whose URL arrives through the launching intent's "url"
 * extra.
 */
package com.brivitia.ui.home

import android.os.Bundle
import android.widget.ImageView
import com.brisario.uiframework.utils.ImageLoad
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityNoticeBinding

class NoticeActivity : MyBaseActivity() {


    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("服务公告")
        val url = intent.getStringExtra("url")
        // A missing or empty URL skips loading, leaving the image view as its layout defines it.
        if (!url.isNullOrEmpty()){
            // It shows a loading placeholder while fetching and an error image if loading fails.
            ImageLoad.errorLoading(this, url, R.mipmap.img_loading_big, R.mipmap.img_err_big, findViewById<ImageView>(R.id.iv))
        }
    }

    var mBinding : ActivityNoticeBinding? = null

    override fun getContentView(): Any {
        mBinding = ActivityNoticeBinding.inflate(layoutInflater)
        return mBinding!!.root
    }
}
