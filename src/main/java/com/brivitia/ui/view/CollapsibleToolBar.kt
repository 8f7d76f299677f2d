/*
 * Drives a MotionLayout's animation from the scroll of a parent AppBarLayout. Once attached, it
 * registers itself as the offset listener and maps each offset to progress.
 */
package com.brivitia.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsibleToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {
    /**
     * offset变动回调，尝试改变动画进度
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The offset runs from 0 to -totalScrollRange, giving progress 0 to 1. For example, an
        // offset of -150 with a range of 300 gives 0.5.
        val v = -verticalOffset.toFloat() / appBarLayout?.totalScrollRange!!.toFloat()
        progress = v
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //父布局是否为AppBarLayout
        val appbarLayout = parent as? AppBarLayout
        //如果找到就监听滚动事件
        appbarLayout?.addOnOffsetChangedListener(this)
    }
}
