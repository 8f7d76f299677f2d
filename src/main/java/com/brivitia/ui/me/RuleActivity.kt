/*
 * Shows a list of three agreement rows, each opening the agreement screen with its own type. The
 * index of each row in the array becomes the type, so the row order decides which document opens.
 */
package com.brivitia.ui.me

import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityRuleBinding

@Route(path = "/me/rule")
class RuleActivity : MyBaseActivity() {

    private lateinit var mBinding: ActivityRuleBinding


    override fun initEvent() {
        super.initEvent()

        // Array order sets the type: lay1 is 0, lay2 is 1, lay3 is 2.
        arrayOf(
            findViewById<ConstraintLayout>(R.id.lay1),
            findViewById<ConstraintLayout>(R.id.lay2),
            findViewById<ConstraintLayout>(R.id.lay3),
        ).forEachIndexed { i, layout ->
            ClickUtils.applySingleDebouncing(layout) {

                // For example, tapping lay2 opens "/me/agreement" with type 1.
                ARouter.getInstance().build("/me/agreement") //
                    .withInt("type", i) //
                    .navigation()

            }
        }


    }

    override fun getContentView(): Any {
        mBinding = ActivityRuleBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("协议规则")
    }

    /**
     * Nothing is loaded; the rows are fixed in the layout.
     */
    override fun initData() {

    }
}
