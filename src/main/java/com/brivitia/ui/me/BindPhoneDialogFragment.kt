/*
 * Lets the user bind a phone number in a bottom sheet: enter the number, request an SMS code,
 * enter the code, then submit both to App.bindPhone. onViewCreated creates the error consumer and
 * wires clicks through initEvent, which also builds the 60-second resend timer that getCode starts
 * only after the code request succeeds. Views are read by id from requireView(), so every handler
 * needs the view to exist. Destroying the view stops the timer, and dismissing the sheet finishes
 * the hosting activity.
 */
package com.brivitia.ui.me

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import cn.iwgang.countdownview.CustomCountDownTimer
import com.blankj.utilcode.util.ClickUtils
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.databinding.DialogBindPhoneBinding
import com.brivitia.utils.ErrConsumer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.regex.Pattern

//绑定手机号
class BindPhoneDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val KEY = "AboutPhoneDialogFragment.Key"

        fun newInstance(): BindPhoneDialogFragment {
            return BindPhoneDialogFragment()
        }
    }

    /**
     * Set in onViewCreated before any click can start a request; every subscription below reports
     * errors through it.
     */
    private lateinit var baseErrConsumer: ErrConsumer
    var mBinding: DialogBindPhoneBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogBindPhoneBinding.inflate(inflater)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initEvent, since the requests its handlers start report failures here.
        baseErrConsumer= ErrConsumer(requireActivity())
        initEvent()
    }

    private var mCustomCountDownTimer: CustomCountDownTimer? =
        null

    private fun getCode() {


    // The send-code request is tied to the activity's lifecycle through RxLife, not to this
    // fragment's view.
    App.sendPhoneCode(requireView().findViewById<AppCompatEditText>(R.id.etPhone).text.toString())
        .observeOn(AndroidSchedulers.mainThread())
        .to(RxLife.to(requireActivity()))
        .subscribe( {
            // Success starts the countdown, which keeps tvCountDown disabled until onFinish;
            // failure re-enables it at once.
            mCustomCountDownTimer?.start()
        }, {
            view?.findViewById<TextView>(R.id.tvCountDown)?.isEnabled = true
            baseErrConsumer.accept(it)
        });


    }

    private fun initEvent() {

            mCustomCountDownTimer =
                object :
                    CustomCountDownTimer(60000L,
                        1000L) {
                    override fun onTick(millisUntilFinished: Long) { //执行中...
                        // Ticks are skipped once the fragment is no longer added, keeping
                        // requireView from being reached without a host.
                        if (isAdded) {
                            // Seconds are truncated, so 59400 ms left shows 59.
                            requireView().findViewById<TextView>(R.id.tvCountDown).text =
                                "重新获取(" + (millisUntilFinished / 1000).toInt() + ")"
                        }

                    }

                    override fun onFinish() { //执行结束...
                        if (isAdded) {
                            requireView().findViewById<TextView>(R.id.tvCountDown).isEnabled = true
                            requireView().findViewById<TextView>(R.id.tvCountDown).text =
                                "重新获取"
                        }
                    }
                }
        ClickUtils.applySingleDebouncing(requireView().findViewById<ImageView>(R.id.ivCancel)) {
            dismiss()
        }
        ClickUtils.applySingleDebouncing( requireView().findViewById<MaterialButton>(R.id.bnt)){
            // The code must be exactly 4 characters and is checked before the phone, so a
            // 5-character code toasts without validating the number.
            if (requireView().findViewById<AppCompatEditText>(R.id.etCode).text.toString().length != 4) {
                ToastyUtils.info("请输入正确的验证码")
                return@applySingleDebouncing
            }

            if (isValidPhone()) bindPhone() else ToastyUtils.info("请输入正确的手机号")
        }
        ClickUtils.applySingleDebouncing( requireView().findViewById<TextView>(R.id.tvCountDown)){
            if (isValidPhone()){

                // Disabled before the request so repeated taps cannot send again; getCode
                // re-enables it on error, the timer on finish.
                requireView().findViewById<TextView>(R.id.tvCountDown).isEnabled = false
                getCode()
            }else{
                ToastyUtils.info("请输入正确的手机号")
            }
        }


    }


    private fun bindPhone() {
        App.bindPhone(
            requireView().findViewById<AppCompatEditText>(R.id.etPhone).text.toString(),
            requireView().findViewById<AppCompatEditText>(R.id.etCode).text.toString()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(requireActivity()))
            .subscribe({
                // Dismissing here also finishes the host activity through onDismiss.
                ToastyUtils.success("绑定成功！")
                dismiss()
            }, baseErrConsumer)
    }

    private fun isValidPhone(): Boolean {
        val phone:String = requireView().findViewById<AppCompatEditText>(R.id.etPhone).text.toString()
        val nameRegex = "^1\\d{10}\$"
        // Requires a 1 followed by exactly 10 digits, 11 characters in all; a 10-digit number or
        // one with a +86 prefix fails.
        return phone.isNotEmpty() && Pattern.matches(nameRegex, phone)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer lives as long as the view it counts on; onViewCreated makes a new one.
        mCustomCountDownTimer?.stop()
        mCustomCountDownTimer = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host screen only holds this sheet, so it closes with it (unless it is only being
        // recreated).
        if (activity?.isChangingConfigurations == false) activity?.finish()
    }
}
