/*
 * Hosts the order list as four swipeable tabs, one OrderFragment for each status code -1, 15, 25
 * and 50, plus a customer service button. On init, ARouter injects status from the intent, and
 * initViewPage later uses it to choose the opening tab.
 */
package com.brivitia.ui.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityRedPacketBinding
import com.brivitia.utils.WxTools
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/order/MGR")
class OrderManagerActivity : MyBaseActivity() {

    private var mBinding: ActivityRedPacketBinding? = null
    var mPageAdapter: FragmentStateAdapter? = null

    // Filled in by the ARouter syringe from the "status" intent extra
    @JvmField
    var status: Int? = 0

    override fun init() {
        super.init()
        // Sets status from the intent extra through the generated syringe; initViewPage reads it
        // for the opening page.
        ARouter.getInstance().inject(this)
    }

    override fun initEvent() {
        super.initEvent()
        // Debounced, so repeated taps within the debounce window trigger the service action only
        // once.
        ClickUtils.applySingleDebouncing(findViewById<MaterialButton>(R.id.bntService)) {
            WxTools.callService(this)
        }
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("订单列表")
        initViewPage()
    }

    private fun initViewPage() {
        // Position i in this array and in tabTitle describe the same tab.
        val statuses = arrayOf(-1, 15, 25, 50)
        val viewPage = mBinding!!.viewPager
        mPageAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // A new instance each time, as the adapter asks again for a page that it removed.
                return OrderFragment.newInstance(statuses[position])
            }

            override fun getItemCount(): Int {
                return statuses.size
            }

        }
        viewPage.adapter = mPageAdapter
        val tabTitle = arrayOf("全部订单", "待付款", "待提货", "已提货")

        TabLayoutMediator(mBinding!!.tabs, mBinding!!.viewPager) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()
        // status is used as a page index here, so 2 opens the third tab; null falls back to the
        // first.
        viewPage.currentItem = status ?: 0
    }

    override fun getContentView(): Any {
        val inflater = layoutInflater
        // initViewPage relies on mBinding having been set here.
        mBinding = ActivityRedPacketBinding.inflate(inflater)
        return mBinding!!.root
    }
}
