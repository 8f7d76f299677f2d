/*
 * Shows red packets and coupons in three swipeable tabs, each a RedPacketFragment created with
 * type 1, 2 or 3. A TabLayoutMediator links the tab strip to the ViewPager2. A debounced service
 * button opens customer service through WxTools.
 */
package com.brivitia.ui.me;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.brivitia.base.MyBaseActivity;
import com.brivitia.databinding.ActivityRedPacketBinding;
import com.brivitia.utils.WxTools;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包卡券
 */
@Route(path = "/me/coupon")
public class RedBagCouponActivity extends MyBaseActivity {
    /**
     * Created in getContentView and read by initView and initEvent.
     */
    private ActivityRedPacketBinding mBinding;
    FragmentStateAdapter mPageAdapter;


    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("红包卡券");
        initViewPage();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Debounced so that a quick double tap opens customer service only once.
        ClickUtils.applySingleDebouncing(mBinding.bntService, view -> {
            WxTools.Companion.callService(this);
        });
    }

    private void initViewPage() {
        // The three fragments are built up front, and the adapter hands them out by position, so
        // page 0 is type 1.
        List<Fragment> list = new ArrayList<>(3);
        list.add(RedPacketFragment.Companion.newInstance(1));
        list.add(RedPacketFragment.Companion.newInstance(2));
        list.add(RedPacketFragment.Companion.newInstance(3));

        mPageAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return list.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return list.get(position);
            }
        };
        mBinding.viewPager.setAdapter(mPageAdapter);
        // Titles are indexed by page position, so their order must match the fragment list above.
        String[] tabTitles = new String[]{"可使用", "未使用", "已失效"};
        new TabLayoutMediator(mBinding.tabs, mBinding.viewPager,
                (tab, position) -> tab.setText(tabTitles[position])
        ).attach();
    }


    @Override
    protected Object getContentView() {
        mBinding = ActivityRedPacketBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }
}
