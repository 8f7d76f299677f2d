/*
 * Shows daily check rows in which position 0 acts as a header with grey text on a light
 * background. Every later row shows an EveryCheckBean's batch name and result, and has a view
 * button that opens its picture in the image browser.
 */
package com.brivitia.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uiframework.utils.ViewUtils
import com.brivitia.R
import com.brivitia.module.EveryCheckBean

class EveryDayCheckAdapter(private val activity: FragmentActivity) : BaseQuickAdapter<EveryCheckBean, BaseViewHolder>(R.layout.item_everyday_check) {

    override fun convert(helper: BaseViewHolder, item: EveryCheckBean?) {
        // The header keeps tv_3 and hides tvCheckLook, and data rows do the reverse.
        val isMine = helper.adapterPosition == 0
        helper.setGone(R.id.tv_3, isMine)
            .setGone(R.id.tvCheckLook, !isMine)
        if (isMine) {
            val white = Color.parseColor("#999999")
            val write = Color.parseColor("#F9F9F9")
            helper.setTextColor(R.id.tv_1, white).setTextColor(R.id.tv_2, white)
                .setTextColor(R.id.tv_3, white)
                .setBackgroundColor(R.id.tv_1, write)
                .setBackgroundColor(R.id.tv_2, write)
                .setBackgroundColor(R.id.lay_one, write)
        } else {
            helper.setText(R.id.tv_1, item?.batchName)
                .setText(R.id.tv_2, item?.checkResult)
            helper.getView<View>(R.id.tvCheckLook)
                .setOnClickListener {
                    // The one-element list is built on each click, so the browser opens at index 0
                    // on this row's picture.
                    val imageLists=ArrayList<String>()
                    // The server base ends in a slash, e.g. base "host/" and "a.jpg" give "host/a.jpg".
                    imageLists.add("${ImageLoad.getServerUrl()}${item!!.picUrl}")
                    ViewUtils.imageBrower(activity, 0, imageLists)
                }
        }


    }
}
