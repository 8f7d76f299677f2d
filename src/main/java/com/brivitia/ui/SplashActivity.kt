package com.brivitia.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brisario.data.SpUtils
import com.brisario.uikit.dialog.DialogManager
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.DialogRuleBinding

class SplashActivity : MyBaseActivity() {
    override fun getContentView(): Any {
        // No layout file; a bare View serves as the content.
        return View(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        hideStatusBar()
        hideBar()

    }

    override fun initData() {
        // MainActivity opens only once this flag is true; otherwise the rule dialog is shown.
        val isReadRule = SpUtils.decodeBoolean("com.brivitia.IS_READ_RULE")
        if (isReadRule) {
            startActivity(Intent(mContext, MainActivity::class.java))
            finish()
        } else {
            showDialog()
        }
    }

    fun showDialog() {
        val dialogBinding = DialogRuleBinding.inflate(layoutInflater)
     val dialog = DialogManager.createDialogById(mContext, dialogBinding.root)
        dialog.show()
    }
}
