/*
 * Hosts the commission detail screen for one DataBean passed in the intent as "data". It shows the
 * person's name and phone, sets a default seven-day range in the shared CommissionDetailViewModel
 * and puts an AgentDetailFragment into the container. Search text and ranges from the date picker
 * are pushed into the view model's query, which the fragment observes to reload. The fragment
 * sends back the commission total shown here. initData uses viewModel, which initView creates.
 */
package com.brivitia.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.brisario.uiframework.base.BaseActivity;
import com.brisario.uiframework.utils.ViewUtils;
import com.brisario.utils.StringUtil;
import com.brivitia.R;
import com.brivitia.databinding.ActivityCommissionDetialBinding;
import com.brivitia.module.DataBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CommissionDetailActivity extends BaseActivity {

    private ActivityCommissionDetialBinding mBinding;

    private Calendar mLimitStartTime;
    private String mEndTime;
    private Calendar mLimitEndTime;
    private CommissionDetailViewModel viewModel;
    /**
     * Read from the intent; it is passed to the fragment to pick its endpoint, and 0 shows the
     * agent interest button.
     */
    private int status = 0;
    /**
     * format produces the "yyyy-MM-dd" strings sent to the server, and format2 produces the dotted
     * dates shown on the range label.
     */
    private SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
    private SimpleDateFormat format2= TimeUtils.getSafeDateFormat("yyyy.MM.dd");
    private DataBean bean;


    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Without a "data" extra, nothing is filled in and no fragment is added.
            bean = (DataBean) getIntent().getSerializableExtra("data");
            status = getIntent().getIntExtra("status", 0);
            if (bean != null) {
                mBinding.tvName.setText(StringUtil.checkNull(bean.getOneName()));
                mBinding.tvPhone.setText(bean.getOnePhone());
                mBinding.tvTitle.setText("佣金明细");
                mBinding.bntAgentInterest.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                ViewUtils.addPhoneIcon(mBinding.tvPhone, R.mipmap.ic_small_phone);

                mBinding.tvStore.setText(bean.getOneName());
                long end = System.currentTimeMillis();
                // The default range is the last seven days: 7*24*60*60*1000 = 604,800,000 ms,
                // which still fits in an int.
                long start = end - 7 * 24 * 60 * 60 * 1000;
                // start and end must be set before the fragment is added, because its requests
                // read them from the view model.
                viewModel.start = TimeUtils.millis2String(start, format);
                viewModel.end = TimeUtils.millis2String(end, format);
                mBinding.tvBnt.setText(String.format("%s-%s", TimeUtils.millis2String(start, format2), TimeUtils.millis2String(end, format2)));
                getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.container, AgentDetailFragment.newInstance(bean.getUserId(), bean.getProUserId(), status)).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideBar();
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        initDate();
        // The activity is the owner, so AgentDetailFragment gets this same instance through
        // getActivity().
        viewModel = new ViewModelProvider(this).get(CommissionDetailViewModel.class);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ClickUtils.applySingleDebouncing(mBinding.tvBnt, view -> {
            showChooseData();
        });

        viewModel.getMonthMoney().observe(this, money -> {
            // The money value is concatenated into the text; a total of 12.5 shows "佣金：¥ 12.5".
            String s = String.format("佣金：¥ " + money);
            mBinding.tvCommission.setText(s);
        });

        ClickUtils.applySingleDebouncing(mBinding.tvSearch, view -> {
            String key = mBinding.etSearch.getText().toString();
            // Setting the query wakes the fragment's observer, which reloads from page 1 with this
            // text.
            viewModel.getQuery().setValue(key);
        });

        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索，自己的搜索方法
                    String key = mBinding.etSearch.getText().toString();
                    viewModel.getQuery().setValue(key);
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showChooseData() {
        // Request code 1688 is the one onActivityResult checks to accept the picked range.
        ARouter.getInstance().build("/time/range_date").navigation(this, 1688);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new range updates the view model and the label, and reloads the list from page 1
        // through the query with the current search text.
        if (requestCode == 1688 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            // A missing extra defaults to 0 ms, which is then formatted like any other value.
            long start = data.getLongExtra("start", 0);
            viewModel.start = TimeUtils.millis2String(start, format);
            long end = data.getLongExtra("end", 0);
            viewModel.end = TimeUtils.millis2String(end, format);
            mBinding.tvBnt.setText(String.format("%s-%s",
                    TimeUtils.millis2String(start, format2),
                    TimeUtils.millis2String(end, format2)));
            viewModel.setQueryValue(mBinding.etSearch.getText().toString());
        }
    }

    /**
     * Sets the picker limits: the end limit is today's date and the start limit is a fixed year,
     * month and day. Calendar months are zero-based, so month 11 is the twelfth month.
     */
    private void initDate() {
        mEndTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        mLimitStartTime = Calendar.getInstance();
         mLimitEndTime = Calendar.getInstance();
        // set(year, month, day) leaves the hour and minute fields unchanged, so the end limit
        // keeps the current time of day.
        mLimitEndTime.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) , calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.YEAR, 2020);
        calendar.set(Calendar.MONTH, 11);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mLimitStartTime.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected Object getContentView() {
        // mBinding is created here, and every other method in the class reads it.
        mBinding = ActivityCommissionDetialBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

}
