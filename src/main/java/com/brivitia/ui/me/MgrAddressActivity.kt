/*
 * Lists the user's addresses and lets a row be picked, edited or deleted, or a new one added from
 * a footer button. Picking returns the Address to the caller and closes. Add and edit open the
 * edit screen with two different request codes, and onActivityResult patches the list in place
 * instead of reloading it. mClickPosition carries the tapped row from the click handler to that
 * result, so it must still point at the same row when the edit screen returns.
 */
package com.brivitia.ui.me

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brisario.utils.CommonUtils
import com.brivitia.base.MyBaseListActivity
import com.brivitia.databinding.FooterAddBntBinding
import com.brivitia.module.Address
import com.brivitia.ui.adapter.AddressAdapter
import com.brivitia.ui.view.EXT.visible
import com.hjq.shape.R

import rxhttp.wrapper.param.RxHttp

@Route(path = "/me/address")
class MgrAddressActivity : MyBaseListActivity() {
    private lateinit var footerAddBntBinding: FooterAddBntBinding
    override fun init() {
        super.init()
        // Switches off the base list's automatic refresh; initData triggers the first load itself.
        autoRefresh = false
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitle("提货人管理")
        footerAddBntBinding = FooterAddBntBinding.inflate(layoutInflater)
        mBinding.footerContainer.visible(true)
        mBinding.footerContainer.addView(footerAddBntBinding.root)
    }

    override fun initData() {
        super.initData()
        getNewData(page)
    }

    override fun initEvent() {
        super.initEvent()
        ClickUtils.applySingleDebouncing(footerAddBntBinding.bnt){ ARouter.getInstance().build("/me/address_edit")
            .navigation(this, 1689)
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (CommonUtils.isFastDoubleClick(view)) return@setOnItemChildClickListener
            mClickPosition = position
            val address = adapter.data[position] as Address
            when (view.id) {
                R.id.container -> { //选中
                    val data = Intent()
                    data.putExtra("com.brivitia.DATA", address)
                    setResult(RESULT_OK, data)
                    finish()
                }
                com.brivitia.R.id.ivEdit -> { //编辑
                    ARouter.getInstance().build("/me/address_edit")
                        .withParcelable("com.brivitia.DATA", address)
                        .navigation(this, 16889)
                }
                com.brivitia.R.id.tvDel -> { //删除
                    delete(address.id, position)
                }
            }
        }
    }

    private fun delete(id: Int, position: Int) {
        getObLife(
            RxHttp.postForm("/free/homeUserAddress/remove")
                .add("ids", id)
                .asCheckSuccess(String::class.java), true
        )
            .subscribe({
                // The row is removed by the position captured at click time, and only after the
                // server confirms the removal.
                mAdapter!!.remove(position)
            }, baseErrConsumer)
    }

    override fun getNewData(page: Int) {
        // The request carries no page parameter; the JSON string reply is parsed into Address rows
        // and handed to onResponse.
        getObLife(
            RxHttp.postForm("/free/homeUserAddress/list")
                .asString(), true
        )
            .subscribe({
                onResponse(jsonToList(it,Address::class.java))
            }, baseErrConsumer)
    }

    override fun getAdapter(): BaseQuickAdapter<*, *>? = AddressAdapter()
    var mClickPosition = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {

                1689 -> {
                    val address = data?.getParcelableExtra<Address>("com.brivitia.DATA")
                    if (address != null) {
                        // A new default takes the flag from every other row, as an edit does.
                        if (TextUtils.equals("1", address.defaultAddr)) {
                            // The new address isn't in the adapter yet, so only the existing rows
                            // are reset to "2" and it keeps its "1".
                            mAdapter.data.map { it as Address }.forEach { it.defaultAddr = "2" }
                            mAdapter.notifyDataSetChanged()
                        }
                        mAdapter!!.addData(0, address)
                        // The address is inserted at the top; the empty view is hidden because the
                        // list now has a row, and load-more is ended.
                        hideEmpty()
                        mAdapter!!.loadMoreEnd()
                    }
                }
                16889 -> {
                    //如果删除 将data置为null
                    if (data == null)
                        // A null Intent under this code comes from the edit screen's delete
                        // button, so the row tapped earlier is removed.
                        mAdapter!!.remove(mClickPosition)
                    else {
                        val address = data.getParcelableExtra<Address>("com.brivitia.DATA")
                        if (address != null) { //将所有非默认地址
                            if (TextUtils.equals("1",address.defaultAddr)) {
                                // Example: rows A("1") and B("2"), with B edited at position 1 to
                                // default. Every row becomes "2", position 1 becomes the returned
                                // B with "1", and the whole list is redrawn because A changed too.
                                mAdapter.data.map { it as Address }.map {
                                    it.defaultAddr = "2"//2.不是默认地址 1.默认地址
                                }
                                mAdapter.data[mClickPosition] = address
                                mAdapter.notifyDataSetChanged()
                            } else {
                                mAdapter.data[mClickPosition] = address
                                // Only the edited row changed, so a single item update is enough.
                                mAdapter.notifyItemChanged(mClickPosition)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
