/*
 * Collects a phone number and returns it to the activity that started this screen. On a tap, the
 * field is checked with SUtils.isValid. A valid number is trimmed and sent back under the
 * "phoneStr" extra with RESULT_OK, and the screen then finishes. An invalid number puts an error
 * message on the field and keeps the screen open. The extra name must match the one
 * ChangeAgentActivity reads.
 */
package com.brivitia.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.blankj.utilcode.util.ClickUtils
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityChagneAgentPhoneBinding
import com.brivitia.utils.SUtils
import com.google.android.material.button.MaterialButton

class ChangePhoneActivity : MyBaseActivity() {
    private lateinit var mBinding: ActivityChagneAgentPhoneBinding

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("我的代理商")
    }

    override fun initEvent() {
        super.initEvent()
        ClickUtils.applySingleDebouncing(findViewById<MaterialButton>(R.id.bnt)) {
            // The trimmed text is what gets returned, but validation is given the EditText itself.
            val phoneStr = findViewById<EditText>(R.id.et).text.toString().trim()
            if (SUtils.isValid(findViewById<EditText>(R.id.et))) {
                // Clearing the error first means a field that was marked before does not keep its
                // warning.
                findViewById<EditText>(R.id.et).error = null
                val intent = Intent()
                intent.putExtra("phoneStr", phoneStr)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                findViewById<EditText>(R.id.et).error = "手机号有误"
            }
        }
    }

    override fun getContentView(): Any {
        mBinding = ActivityChagneAgentPhoneBinding.inflate(layoutInflater)
        return mBinding.root
    }

}
