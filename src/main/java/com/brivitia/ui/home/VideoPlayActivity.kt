/*
 * Plays one video full screen. initView gives the URL to the player and makes the back button
 * close the screen. The lifecycle callbacks pause, resume and finally release playback through the
 * shared GSYVideoManager.
 */
package com.brivitia.ui.home

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivitia.base.MyBaseActivity
import com.brivitia.constant.Const
import com.brivitia.databinding.ActivityVideoPlayBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Plays the video at the extra Const.Key.VIDEO_URL.
 */
@Route(path = "/media/video")
class VideoPlayActivity : MyBaseActivity() {
    private lateinit var mBinding: ActivityVideoPlayBinding

    override fun getContentView(): Any {
        mBinding = ActivityVideoPlayBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        hideBar()
        // The second argument asks the player to cache while playing, and the title is left empty.
        mBinding.mVideoPlayer.setUp(intent.getStringExtra(Const.Key.VIDEO_URL), true, "")
        mBinding.mVideoPlayer.backButton.setOnClickListener { finish() }
    }

    override fun initData() {}

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
