/*
 * Runs a withdrawal form: it loads the withdrawable balance and the phone that codes go to, lets
 * the user request an SMS code with a 60-second resend countdown, and submits the amount and the
 * code. initData starts both loads and builds the timer. getCode starts the timer only after the
 * SMS request succeeds. The balance kept in withDraw caps the amount field and fills it on the
 * withdraw-all tap. After a successful submit, a dialog either opens the wallet records and closes
 * this screen or clears both fields for another try.
 */
package com.brivitia.ui.me

import android.os.Bundle
import android.text.Editable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import cn.iwgang.countdownview.CustomCountDownTimer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.brisario.uikit.dialog.DialogManager
import com.brisario.uikit.view.MyTextChangeListener
import com.brisario.uikit.view.ViewUtils
import com.brisario.utils.StringUtil
import com.brisario.utils.ToastyUtils
import com.brisario.utils.listener.NumberTextChangeListener
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityWithDrawBinding
import com.brivitia.module.AgentInfoBean
import com.brivitia.module.MyWithDrawBean
import com.brivitia.ui.view.EXT
import com.google.android.material.button.MaterialButton
import rxhttp.wrapper.param.RxHttp

@Route(path = "/me/with_draw")
class WithDrawActivity : MyBaseActivity() {
    private lateinit var mBinding:ActivityWithDrawBinding
    private var mCustomCountDownTimer: CustomCountDownTimer? = null
    override fun initData() {
        getWithDraw()
        getPhone()
        // Ticks each second for 60 seconds. The label shows whole seconds left, truncated, so
        // 59999 ms shows 59.
        mCustomCountDownTimer = object : CustomCountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // These isFinishing checks keep a late tick from writing to a closing screen.
                if (isFinishing) return
                val count: Int = (millisUntilFinished / 1000).toInt()
                findViewById<TextView>(R.id.tvCountDown).text = "重新获取($count)"
            }

            override fun onFinish() {
                if (isFinishing) return
                // Enables the resend button again after the click handler disabled it.
                findViewById<TextView>(R.id.tvCountDown).isEnabled = true
                findViewById<TextView>(R.id.tvCountDown).text = "重新获取"
            }
        }
    }

    private fun getWithDraw(){
        getObLife(RxHttp.get("/free/fenxiaoUserWallet/selectWallet")
            .asResponse<MyWithDrawBean>(MyWithDrawBean::class.java), true)
            .subscribe({
                // Kept for the amount cap and the fill-all tap; until it arrives, both do nothing.
                withDraw=it
                findViewById<TextView>(R.id.tvHint).text = "可提现金：¥"+EXT.format(it.amount, 2)
            }, baseErrConsumer)
    }

    private fun getPhone(){
        getObLife(RxHttp.get("/free/fenxiao/agent/selectAgentInfo")
            .asResponse<AgentInfoBean>(AgentInfoBean::class.java), true)
            .subscribe({
                findViewById<TextView>(R.id.tvPhone).text = "验证码已经发送至："+ it.audit.mobile
            }, baseErrConsumer)
    }
    private var withDraw: MyWithDrawBean?=null

    private fun apply(){
        // Sends the code from et2 and the amount text from et1 as typed. Success opens the result
        // dialog, and failure goes to baseErrConsumer.
        getObLife(RxHttp.get("/free/fenxiaoUserWallet/extractAmount")
            .add("code", findViewById<AppCompatEditText>(R.id.et2).text.toString())
            .add("amount",findViewById<AppCompatEditText>(R.id.et1).text.toString())
            .asCheckSuccess(String::class.java), true)
            .subscribe({
                showDialog()
            }, baseErrConsumer)
    }
    private fun showDialog(){
        val dialog = DialogManager.show2btn(
            mContext,
            "申请成功",
            "您的申请提现已提交",
            true, true
        ) { isRight ->
             if(isRight){
                 // The right button opens the wallet records and closes this screen; the left one
                 // clears both fields.
                 ARouter.getInstance().build("/dis/WalletDetail").navigation()
                 finish()
             }else{
                 findViewById<AppCompatEditText>(R.id.et1).setText("")
                 findViewById<AppCompatEditText>(R.id.et2).setText("")
             }
        }
        // Relabels the two buttons after show2btn builds the dialog: left to continue withdrawing,
        // right to view records, tinted with the primary colour.
        val tvLeft = dialog.findViewById<TextView>(R.id.tv_dialog_tips_two_left)
        val tvRight = dialog.findViewById<TextView>(R.id.tv_dialog_tips_two_right)
        tvLeft.text = "继续提现"
        tvRight.text = "查看记录"
        tvRight.setTextColor(resources.getColor(R.color.colorPrimary))
    }
    private fun getCode() {
        getObLife(RxHttp.get("free/fenxiaoUserWallet/sendExtractSms")
            .asCheckSuccess(String::class.java), true)
            .subscribe({
                mCustomCountDownTimer?.start()
            }, {
                // On failure no countdown runs to enable the button again, so it is enabled here
                // at once.
                findViewById<TextView>(R.id.tvCountDown).isEnabled = true
                baseErrConsumer.accept(it)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticking so no callback touches views after the screen is gone. While the screen is
        // only hidden the countdown goes on, so tvCountDown is enabled again when it ends.
        mCustomCountDownTimer?.stop()
    }
    override fun initEvent() {
        super.initEvent()
        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tvApplyWithDraw)){
            withDraw?.let {
                findViewById<AppCompatEditText>(R.id.et1).setText(EXT.format(it.amount,2))
            }
        }
        ClickUtils.applySingleDebouncing(findViewById<ImageView>(R.id.iv_question)){
            AboutPhoneDialogFragment.newInstance().show(supportFragmentManager, "about")
        }
        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tvCountDown)){
            // Disabled before the request so repeated taps can't ask for more SMS codes; getCode's
            // error path or the timer's onFinish enables it again.
            findViewById<TextView>(R.id.tvCountDown).isEnabled=false
            getCode()
        }
        ClickUtils.applySingleDebouncing(findViewById<MaterialButton>(R.id.bnt)){
            // The code must be exactly 4 characters before the amount is checked.
            if(findViewById<AppCompatEditText>(R.id.et2).text!!.length != 4){
                ToastyUtils.info("请输入正确的验证码")
                return@applySingleDebouncing
            }
            if(findViewById<AppCompatEditText>(R.id.et2).text.toString().isBlank()||
                findViewById<AppCompatEditText>(R.id.et1).text.toString().isBlank()){
                ToastUtils.showShort("请输入提现金额！")
                return@applySingleDebouncing
            }
            apply()
        }
        // Caps the amount at the balance. For example, typing 150 with a balance of 100 sets
        // "100.00" and moves the cursor to the end. That setText fires this listener again, but
        // 100.00 is not above 100, so it stops there.
        findViewById<AppCompatEditText>(R.id.et1).addTextChangedListener(object: MyTextChangeListener(){
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val toDouble= StringUtil.toDouble(s.toString())
                val bean = withDraw ?: return
                if(toDouble>bean.amount){
                    findViewById<AppCompatEditText>(R.id.et1).setText(EXT.format(bean.amount,2))
                    findViewById<AppCompatEditText>(R.id.et1).setSelection(findViewById<AppCompatEditText>(R.id.et1).text.toString().length)
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("申请提现")
        ViewUtils.setEditTextHintWithSize(findViewById<AppCompatEditText>(R.id.et1),"最低提现1元起",15)
        findViewById<AppCompatEditText>(R.id.et1).addTextChangedListener(NumberTextChangeListener(2))

    }


    override fun getContentView(): Any {
        mBinding = ActivityWithDrawBinding.inflate(layoutInflater)
        return  mBinding.root
    }
}
