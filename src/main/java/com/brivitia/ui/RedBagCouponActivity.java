/*
 * Shows three RedPacketFragment pages in a ViewPager2 linked to tabs labelled from a fixed array
 * by position, and wires a debounced service button to WxTools. getContentView creates the binding
 * that initView and initEvent both use, so it has to run before them or mBinding is null.
 */
package com.brivitia.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.ClickUtils;
import com.brivitia.base.MyBaseActivity;
import com.brivitia.databinding.ActivityRedPacketBinding;
import com.brivitia.ui.me.RedPacketFragment;
import com.brivitia.utils.WxTools;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包卡券Activity
 */
public class RedBagCouponActivity extends MyBaseActivity {
    private ActivityRedPacketBinding mBinding;

    FragmentStateAdapter mPageAdapter;

    @Override
    protected Object getContentView() {
        mBinding = ActivityRedPacketBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("红包卡券");
        initViewPage();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Single debouncing drops repeated taps within a short window, so a quick double tap
        // triggers only one service call.
        ClickUtils.applySingleDebouncing(mBinding.bntService, view -> {
            WxTools.Companion.callService(RedBagCouponActivity.this);
        });
    }

    private void initViewPage() {
        final List<RedPacketFragment> list = new ArrayList<>(3);
        list.add(RedPacketFragment.Companion.newInstance(1));
        list.add(RedPacketFragment.Companion.newInstance(2));
        list.add(RedPacketFragment.Companion.newInstance(3));
        // The adapter hands back the instances already built in list instead of creating new ones,
        // so page count and content follow list.
        mPageAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return list.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return list.get(position);
            }
        };
        mBinding.viewPager.setAdapter(mPageAdapter);

        final String[] tabStr = {"可使用", "未使用", "已失效"};
        // tabStr is indexed by page position, so its length must match the three pages; a fourth
        // page would throw ArrayIndexOutOfBoundsException. attach() builds the tabs from the
        // adapter's pages.
        new TabLayoutMediator(mBinding.tabs, mBinding.viewPager, (tab, position) -> tab.setText(tabStr[position])
        ).attach();
    }
}
