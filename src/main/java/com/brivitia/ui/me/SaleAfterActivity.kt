/*
 * Shows the after-sale list as three tabs backed by AfterSaleFragment pages in a ViewPager2. init
 * runs ARouter injection, which fills status from the intent. initViewPage builds the pages and
 * labels the tabs, then turns status into the index of the first tab shown.
 */
package com.brivitia.ui.me

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brisario.utils.StringUtil
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityRedPacketBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/order/after_sale")
class SaleAfterActivity : MyBaseActivity() {

    /**
     * This screen reuses the red-packet layout, which has the tabs, pager and top hint it needs.
     */
    private lateinit var mBinding: ActivityRedPacketBinding
    var mPageAdapter: FragmentStateAdapter? = null

    /**
     * JvmField makes status a plain public field, which the generated injector assigns directly.
     */
    @JvmField
    var status: String = "0"

    override fun init() {
        super.init()
        // status is read in initViewPage, so injection has to happen before that for the extra to
        // pick the opening tab.
        ARouter.getInstance().inject(this)
    }

    override fun getContentView(): Any {
        mBinding = ActivityRedPacketBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("售后列表")
        initViewPage()

        findViewById<TextView>(R.id.tv_top_hint).text = "申请售后时间为订单后24小时内"
    }

    private fun initViewPage() {
        // Pages get filter values 1 to 3, while tabs are indexed 0 to 2.
        val fragments = arrayOf(
            AfterSaleFragment.newInstance(1),
            AfterSaleFragment.newInstance(2),
            AfterSaleFragment.newInstance(3),
        )

        mPageAdapter = object : FragmentStateAdapter(this) {

            override fun getItemCount() = fragments.size
            // Returns the fragments built once above, not new ones on each call.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        mBinding.viewPager.adapter = mPageAdapter
        val mTabString = arrayOf("全部", "处理中", "已完成")
        TabLayoutMediator(
            mBinding.tabs, mBinding.viewPager
        ) { tab: TabLayout.Tab, i: Int ->
            tab.text = mTabString[i]
        }.attach()

        // The status string is used as a tab index, e.g. "1" opens the second tab and the default
        // "0" opens the first.
        mBinding.viewPager.currentItem = StringUtil.toInteger(status)
    }


    /**
     * Nothing loads here; each page fragment loads its own data.
     */
    override fun initData() {

    }


}
