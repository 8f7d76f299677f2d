/*
 * View, number and login helpers written as top-level Kotlin functions. The EXT object repeats
 * them as static methods for Java callers.
 */
package com.brivitia.ui.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brisario.data.SpUtils
import com.brivitia.ui.home.DialogLoginFragment
import com.brivitia.ui.view.visible as visibleView

fun View.visible(visible: Boolean): View {
    // false gives GONE, not INVISIBLE, and the view is returned so calls can chain.
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
    return this
}

/**
 * For example, 3.14159 with 2 gives "3.14". The default locale decides the decimal separator.
 */
fun Double.format(digits: Int) = String.format("%.${digits}f", this)

/**
 * 登录状态判断,没登录弹窗提示登录
 */
fun checkLogin(context: FragmentActivity): Boolean {
    // The login dialog is shown only when the stored flag is false. The flag is returned either
    // way.
    SpUtils.decodeBoolean("com.brisario.data.login").apply {
        if (!this) {
            DialogLoginFragment().show(context.supportFragmentManager, "dialogLogin")
        }
        return this
    }
}

/**
 * The same functions for callers that write EXT.visible, EXT.format or EXT.checkLogin (Java too).
 */
object EXT {
    @JvmStatic
    fun visible(view: View, visible: Boolean) = view.visibleView(visible)

    @JvmStatic
    fun format(d: Double, digits: Int) = d.format(digits)

    @JvmStatic
    fun checkLogin(context: FragmentActivity) = com.brivitia.ui.view.checkLogin(context)

    /**
     * The JvmName keeps this member from clashing with the static visible(View, Boolean) above.
     * The visibleView alias makes it call the top-level function instead of itself.
     */
    @JvmName("visibleExt")
    fun View.visible(visible: Boolean) = visibleView(visible)
}
