/*
 * Hosts two MsgFragment pages in a ViewPager2 with tabs: messageType 1 titled 通知消息 and messageType
 * 2 titled 优惠活动. A service button calls WxTools.callService. Both fragments are built once in
 * initView and returned by position, so tab i, titles[i] and fragments[i] line up.
 */
package com.brivitia.ui.me

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityRedPacketBinding
import com.brivitia.utils.WxTools
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 消息中心: notices (messageType 1) and offers (messageType 2), one MsgFragment each.
 */
@Route(path = "/me/msg_center")
class MsgCenterActivity : MyBaseActivity() {

    private lateinit var mBinding: ActivityRedPacketBinding

    override fun getContentView(): Any {
        mBinding = ActivityRedPacketBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("消息中心")
        val fragments = arrayOf(MsgFragment.newInstance(1), MsgFragment.newInstance(2))
        // getItemCount follows fragments.size, so titles needs at least as many entries as there
        // are fragments.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        val titles = arrayOf("通知消息", "优惠活动")
        TabLayoutMediator(mBinding.tabs, mBinding.viewPager) { tab, i -> tab.text = titles[i] }.attach()
    }

    override fun initEvent() {
        super.initEvent()
        ClickUtils.applySingleDebouncing(mBinding.bntService) { WxTools.callService(this) }
    }

    override fun initData() {
    }
}
