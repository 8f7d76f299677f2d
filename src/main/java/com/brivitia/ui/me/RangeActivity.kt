/*
 * Lets the user pick a start day and an end day, showing each with its weekday, and returns them
 * on commit. start and end hold the picks as millis, with 0 meaning not picked. The range
 * listener, the clear button and showRange all read or reset them. Commit refuses to return until
 * start is set.
 */
package com.brivitia.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.brisario.utils.ToastyUtils
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityRangeBinding
import com.haibin.calendarview.CalendarView
import java.util.Calendar

/**
 * Picks a range of days from 2020-12-01 to today and returns it as the longs "start" and "end"
 * (each day's 00:00) with RESULT_OK. A single picked day is a range of that day.
 */
@Route(path = "/time/range_date")
class RangeActivity : MyBaseActivity() {
    private lateinit var mBinding: ActivityRangeBinding
    private var start = 0L
    private var end = 0L

    override fun getContentView(): Any {
        mBinding = ActivityRangeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        hideBar()
        val today = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so + 1 gives the 1-based month that setRange takes, just
        // as 12 stands for December in the lower bound.
        mBinding.calendarView.setRange(2020, 12, 1,
            today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        mBinding.tvMinRange.text = "2020.12.01"
        mBinding.tvMaxRange.text = TimeUtils.millis2String(today.timeInMillis, "yyyy.MM.dd")
        showRange()
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.calendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar, isEnd: Boolean) {
                if (isEnd) {
                    // isEnd marks the tap that closes the range.
                    end = calendar.timeInMillis
                } else {
                    start = calendar.timeInMillis
                    // A new start clears end, so an end left over from an earlier range is not
                    // shown beside it.
                    end = 0L
                }
                showRange()
            }
        })
        // The arrows only move the visible month; the picked range stays as it is.
        ClickUtils.applySingleDebouncing(mBinding.ivReduce) { mBinding.calendarView.scrollToPre() }
        ClickUtils.applySingleDebouncing(mBinding.ivIncrease) { mBinding.calendarView.scrollToNext() }
        ClickUtils.applySingleDebouncing(mBinding.ivClear) {
            mBinding.calendarView.clearSelectRange()
            start = 0L
            end = 0L
            showRange()
        }
        ClickUtils.applySingleDebouncing(mBinding.tvCommit) {
            // start still 0 means nothing was picked, the same test showRange and the clear button
            // rely on.
            if (start == 0L) {
                ToastyUtils.info("请选择日期")
                return@applySingleDebouncing
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("start", start).putExtra("end", if (end == 0L) start else end))
            finish()
        }
    }

    override fun initData() {
    }

    /**
     * Each side shows its placeholder label and no weekday while its value is 0.
     */
    private fun showRange() {
        mBinding.tvLeftDate.text = if (start == 0L) "开始日期" else TimeUtils.millis2String(start, "yyyy-MM-dd")
        mBinding.tvLeftWeek.text = if (start == 0L) "" else TimeUtils.getChineseWeek(start)
        mBinding.tvRightDate.text = if (end == 0L) "结束日期" else TimeUtils.millis2String(end, "yyyy-MM-dd")
        mBinding.tvRightWeek.text = if (end == 0L) "" else TimeUtils.getChineseWeek(end)
    }
}
