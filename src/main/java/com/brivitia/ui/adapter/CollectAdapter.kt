package com.brivitia.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivitia.R
import com.brivitia.module.WithdrawDetailBean

class CollectAdapter : BaseQuickAdapter<WithdrawDetailBean, BaseViewHolder>(R.layout.item_wallet) {
    /**
     * Binds nothing, so each row shows item_wallet as laid out.
     */
    override fun convert(helper: BaseViewHolder, item: WithdrawDetailBean?) {

    }
}
