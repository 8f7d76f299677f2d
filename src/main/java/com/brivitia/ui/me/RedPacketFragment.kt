/*
 * Lists red-packet records for one status inside the shared list-fragment base. newInstance stores
 * the status in the arguments, init reads it back, and both the request and RedCouponAdapter use
 * it. getNewData posts the status and turns the JSON string response into RedCouponBean items for
 * onResponse.
 */
package com.brivitia.ui.me

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivitia.base.MyBaseListFragment
import com.brivitia.module.RedCouponBean
import com.brivitia.ui.adapter.RedCouponAdapter
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir

import rxhttp.wrapper.param.RxHttp

class RedPacketFragment : MyBaseListFragment() {

    /**
     * Defaults to 1 when the arguments carry no status.
     */
    private var status = 1

    /**
     * The LoadSir wrapper is built only on the first call; later calls just switch back to the
     * empty-state view.
     */
    override fun registerLoadSir() {
        if (mRecyclerViewLoadSir == null) {
            mRecyclerViewLoadSir = LoadSir.Builder() //
                .addCallback(RedPacketEmptyCallback()) //
                .setDefaultCallback(RedPacketEmptyCallback::class.java) //
                .build() //
                .register(mBinding.recyclerView, object : Callback.OnReloadListener {
                    override fun onReload(v: View) {
                        // Tapping the empty view starts an automatic refresh of the list.
                        mBinding.smartRefresh.autoRefresh()
                    }
                })
        } else {
            mRecyclerViewLoadSir.showCallback(RedPacketEmptyCallback::class.java)
        }
    }

    override fun init() {
        super.init()
        // Uses the same key as newInstance, so a fragment built there always gets its own status.
        status = requireArguments().getInt("com.brisario.dataextra", 1)
    }

    override fun getNewData(page: Int) {
        getObLife(
            RxHttp.postForm("/free/redpacketRecord/redRecordList") //
                .add("status", status) //
                .asString(), true
        ).subscribe({
            // The string body is parsed into RedCouponBean items before onResponse gets them.
            onResponse(jsonToList(it, RedCouponBean::class.java))
        }, baseErrConsumer)
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        // The adapter gets the same status so that rows can be drawn for that status.
        return RedCouponAdapter(status)
    }

    companion object {
        /**
         * Always use this factory; init calls requireArguments, which throws if arguments were
         * never set.
         */
        fun newInstance(status: Int): RedPacketFragment {
            val args = Bundle()
            args.putInt("com.brisario.dataextra", status)
            val fragment = RedPacketFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
