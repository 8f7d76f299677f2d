/*
 * Binds pickup-store rows with photo, name, address, hotline and distance, and exposes the choose
 * button as a child click.
 */
package com.brivitia.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uiframework.utils.ImageLoad
import com.brivitia.R
import com.brivitia.module.Store

class StoreAdapter :
    BaseQuickAdapter<Store, BaseViewHolder>(R.layout.item_store) {
    override fun convert(helper: BaseViewHolder, item: Store?) {
        if (item == null) return
        // Loads the store picture into ivStore through ImageLoad.errorLoading.
        ImageLoad.errorLoading(mContext, item.picUrl, helper.getView(R.id.ivStore))
        //提货点
        val content1 = "距离：%.2fkm".format(item.distance/1e3)
        // Shows group only for the row at adapter position 1 while exactly one header exists, i.e.
        // the first store. Distance above is divided by 1000 with two decimals, so 1534 becomes
        // "1.53km".
        helper.setGone(R.id.group,helper.adapterPosition == 1 && headerLayoutCount==1)
            .setText(R.id.tvStoreName, item.storeName)
            .setText(R.id.tvStoreDetail, "店铺地址：${item.address}")
            .setText(R.id.tvPhone, "店铺热线：${item.phoneNumber}")
            .setText(R.id.tv_distance, content1)
            .addOnClickListener(R.id.bntChoose)



    }
}
