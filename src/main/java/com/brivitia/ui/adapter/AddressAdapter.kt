/*
 * Binds each Address to an item_address row showing the name, the phone, an initial badge and a
 * read-only default switch; delete, edit and container clicks are registered as child clicks for
 * the adapter's listener.
 */
package com.brivitia.ui.adapter

import android.text.TextUtils
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivitia.R
import com.brivitia.module.Address

class AddressAdapter : BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_address) {
    override fun convert(helper: BaseViewHolder, item: Address?) {
        item?.run {
            val defaultAddr = helper.getView<SwitchCompat>(R.id.sc)
            defaultAddr.isClickable=false
            // Checked only when defaultAddr is exactly "1"; any other value, including null, shows
            // as off.
            defaultAddr.isChecked= TextUtils.equals("1",this.defaultAddr)
            helper.addOnClickListener(R.id.tvDel).
            addOnClickListener(R.id.ivEdit)
                .addOnClickListener(com.hjq.shape.R.id.container)
                .setText(R.id.img,getFirstName(people))
                .setText(R.id.tv_name,people)
                .setText(R.id.tv_phone, phoneNumber)
        }
    }

    /**
     * Badge text is the first character of people, or "果" when people is null or blank.
     */
    private fun getFirstName(people: String?): CharSequence {
        return if (!people.isNullOrBlank()){
            people.subSequence(0,1)
        }else{
            "果"
        }
    }
}
