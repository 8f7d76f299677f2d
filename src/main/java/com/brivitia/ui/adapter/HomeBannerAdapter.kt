/*
 * Supplies ConvenientBanner page views: createView builds one FIT_XY ImageView, and UpdateUI loads
 * a Banner url into it with loading and error placeholders.
 */
package com.brivitia.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.brisario.uiframework.utils.ImageLoad
import com.brivitia.R
import com.brivitia.module.Banner

/*
* 加载轮播图片
*
* */
class HomeBannerAdapter : Holder<Banner> {
    /**
     * Set by createView and used by UpdateUI, so createView must run first.
     */
    private var image: ImageView? = null

    override fun createView(context: Context?): View {
        //你可以通过layout文件来创建，也可以像我一样用代码创建一个ImageView
        image = ImageView(context)
        image?.run { scaleType = ImageView.ScaleType.FIT_XY }
        return image!!

    }


    override fun UpdateUI(context: Context?, position: Int, data: Banner?) {
        ImageLoad.errorLoading(context, data?.url, R.mipmap.img_loading_big, R.mipmap.img_err_big, image)
    }

}
