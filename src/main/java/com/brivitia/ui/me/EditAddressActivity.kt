/*
 * Serves both adding and editing one address: an Address parcel under the DATA key means edit, and
 * its absence means add with a blank Address. The address lives in the binding's addr variable.
 * The save button serializes it with Gson to the add or edit endpoint, and the result goes back to
 * the caller through setResult. The delete button, shown only in edit mode, removes the address by
 * id and returns RESULT_OK with no Intent, which the address list reads as a deletion.
 */
package com.brivitia.ui.me

import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.brisario.utils.ToastyUtils
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityEditAddressBinding
import com.brivitia.module.Address
import com.brivitia.ui.view.EXT.visible
import com.brivitia.utils.SUtils
import com.selnero.rxretrofit.entity.Response

import rxhttp.wrapper.param.RxHttp

@Route(path = "/me/address_edit")
class EditAddressActivity : MyBaseActivity() {
    /**
     * Starts true and is cleared in initData when no address was passed; it picks the title, the
     * delete button's visibility and the save endpoint.
     */
    private var isEdit = true
    private lateinit var mBinding: ActivityEditAddressBinding
    override fun getContentView(): Any {
        mBinding = ActivityEditAddressBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        var address: Address? = intent.getParcelableExtra("com.brivitia.DATA")
        if (address == null) {
            isEdit = false
            address = Address()
        }
        mBinding.addr = address
        initTitle(if (isEdit)"编辑地址" else "新增地址")
        mBinding.bntDel.visible(isEdit)
    }

    override fun initEvent() {
        super.initEvent()
        ClickUtils.applySingleDebouncing(mBinding.bnt) {
            val address = mBinding.addr!!
            // The switch maps to the server flag: checked gives "1" (default), unchecked gives
            // "2".
            address.defaultAddr = if (mBinding.st.isChecked) "1" else "2"
            getObLife(
                RxHttp.postJson(if (isEdit) "/free/homeUserAddress/edit" else "/free/homeUserAddress/add")
                    .addAll(SUtils.gson.toJson(address))
                    .asClass(Response::class.java), true
            )
                .subscribe({
                    // On success the saved address goes back to the caller (a new one as the server
                    // saved it, with its id). On failure the screen stays open with the server message.
                    if (it.isSuccess) {
                        val data = Intent()
                        // For an add, it.data is serialized again and parsed with Gson, which
                        // turns whatever the response holds into an Address.
                        data.putExtra("com.brivitia.DATA", if (isEdit) address else SUtils.gson.fromJson(SUtils.gson.toJson(it.data), Address::class.java))
                        setResult(RESULT_OK, data)
                        finish()
                    } else
                        ToastyUtils.info(it.msg)
                }, baseErrConsumer)

        }
        ClickUtils.applySingleDebouncing(mBinding.bntDel) {
            getObLife(
                RxHttp.postForm("/free/homeUserAddress/remove")
                    .add("ids", mBinding.addr?.id)
                    .asCheckSuccess(String::class.java), true
            )
                .subscribe({
                    // No Intent is attached; MgrAddressActivity treats RESULT_OK with null data on
                    // its edit request as a deletion.
                    setResult(RESULT_OK)
                    finish()
                },baseErrConsumer)

        }
    }


}
