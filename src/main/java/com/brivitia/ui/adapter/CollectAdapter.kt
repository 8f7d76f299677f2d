/*
 * Fills item_wallet rows with collected GoodsBean entries, formatting the price from priceOne and
 * perUnit through SUtils.display.
 */
package com.brivitia.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivitia.R
import com.brivitia.module.GoodsBean
import com.brivitia.utils.SUtils

class CollectAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_wallet) {
    /**
     * A collected goods: name, price, specification and when it was collected.
     */
    override fun convert(helper: BaseViewHolder, item: GoodsBean?) {
        // A null item returns early and leaves the recycled row's previous texts in place.
        if (item == null) return
        helper.setText(R.id.tvName, item.name)
            .setText(R.id.tvMoney, SUtils.display(item.priceOne, item.perUnit))
            .setText(R.id.tvCode, item.specification)
            .setText(R.id.tvTime, item.createTime)
    }
}
