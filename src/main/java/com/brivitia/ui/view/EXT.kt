package com.brivitia.ui.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brisario.data.SpUtils
import com.brivitia.ui.home.DialogLoginFragment

fun View.visible(visible: Boolean): View {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
    return this
}

/**
 * String.format uses the default locale, so the separator may be a comma. For example,
 * 3.456.format(2) gives "3.46".
 */
fun Double.format(digits: Int) = String.format("%.${digits}f", this)

/**
 * 登录状态判断,没登录弹窗提示登录
 */
fun checkLogin(context: FragmentActivity): Boolean {
    // When the flag is false, the login dialog is shown and false is returned, so callers should
    // stop their action.
    SpUtils.decodeBoolean("com.brisario.data.login").apply {
        if (!this) {
            DialogLoginFragment().show(context.supportFragmentManager, "dialogLogin")
        }
        return this
    }
}
