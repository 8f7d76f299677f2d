/*
 * Lists wallet records page by page for a chosen month and record type. A header holds a month
 * button, which opens a year-month picker, and a type button, which opens a single-choice dialog.
 * Either change resets to page 1 and calls getNewData. getNewData posts the month, type and page
 * to the wallet-record endpoint and, when the reply's code is 0, wraps total and list in BaseBeans
 * for onResponse. mHeaderLayout is lateinit, so initView must run before initData or initEvent
 * touch it.
 */
package com.brivitia.ui.me

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brisario.domain.common.BaseBeans
import com.brivitia.R
import com.brivitia.base.MyBaseListActivity
import com.brivitia.databinding.HeaderWalletDetailBinding
import com.brivitia.module.WithdrawDetail
import com.brivitia.module.WithdrawDetailBean
import com.brivitia.ui.adapter.WalletAdapter
import com.brivitia.ui.view.EXT
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import rxhttp.wrapper.param.RxHttp

@Route(path = "/dis/WalletDetail")
class WalletDetailActivity() : MyBaseListActivity() {
    private lateinit var mHeaderLayout:HeaderWalletDetailBinding
    /**
     * Month in yyyy-MM form, sent as searchDate; it starts as the current month and changes only
     * through the picker.
     */
    private var mEndTime: String? = null
    /**
     * Request type sent to the server, always a value from types.
     */
    private var type =0
    /**
     * Index order matters: the chosen position picks the request type from types (0 means all),
     * and the adapter gets these labels.
     */
    private val items= arrayOf("全部","提现","佣金抵扣","佣金退款","推广佣金","提货佣金")
    private val types = intArrayOf(0, 2, 3, 4, 6, 7)
    /**
     * Row shown as preselected when the dialog opens again, kept in step with type.
     */
    var checkedItem:Int = 0
    override fun initData() {
        super.initData()
        mEndTime = TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM")
        mHeaderLayout.tvBnt.text = mEndTime
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitle("钱包明细")
        EXT.visible(mBinding.headerContainer,true)
        //设置头布局
        mHeaderLayout = HeaderWalletDetailBinding.inflate(layoutInflater)
        mBinding.headerContainer.addView(mHeaderLayout.root)
    }

    override fun initEvent() {
        super.initEvent()
        ClickUtils.applySingleDebouncing(mHeaderLayout.tvBnt){
            showChooseData()
        }
        ClickUtils.applySingleDebouncing(mHeaderLayout.bntType){
            showDialog()
        }
    }

    private fun showDialog(){
       MaterialAlertDialogBuilder(mContext)
            .setTitle("请选择类型")
            .setPositiveButton("确定"){ dialog, _ ->
                val listView = (dialog as AlertDialog).listView
                // The list has no click listener, so the radio selection is read here when OK is
                // pressed.
                val position = listView.checkedItemPosition
                if(position != -1){
                    // The type the row names, so "提现" at position 1 sends 2. Before any choice,
                    // type stays 0.
                    type = types[position]
                    checkedItem = position
                    findViewById<MaterialButton>(R.id.bnt_type).text = items.getOrNull(checkedItem)
                    page = 1
                    getNewData(page)
                }

            }.setSingleChoiceItems(items,checkedItem,null).show()

    }
    private fun showChooseData(){
        // The boolean array keeps only the year and month columns, so the chosen date becomes a
        // yyyy-MM string.
        val pvTime = TimePickerBuilder(mContext) { date, _ ->
            mEndTime =  TimeUtils.date2String(date,"yyyy-MM")
            mHeaderLayout.tvBnt.text = mEndTime
            page = 1
            getNewData(page)
        }.setType(booleanArrayOf(true, true, false, false, false, false))
            .build()
        // The picker opens on today, not on the month already chosen.
        pvTime.setDate(Calendar.getInstance())
        pvTime.show()
    }

    override fun getNewData(page:Int) {
        getObLife(RxHttp.postForm("/free/fenxiaoUserWallet/selectWalletRecord")
            .add("pageNum", page)
            .add("searchDate", mEndTime)
            .add("type", type)
            .add("pageSize", 10)
            .asString(), true)
            .subscribe(
                { s: String ->
                    val bean = jsonToBean(s, WithdrawDetail::class.java)
                    // Only code 0 reaches onResponse; any other code is dropped here without a
                    // message.
                    if (JsonUtils.getInt(s, "code", -1) == 0) {
                        val data = BaseBeans<WithdrawDetailBean>()
                        data.total =bean.total
                        data.data = bean.list
                        onResponse(data)
                    }
                }, baseErrConsumer)
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        // The adapter receives the same labels array that the type dialog uses.
        return WalletAdapter(items)
    }
}
