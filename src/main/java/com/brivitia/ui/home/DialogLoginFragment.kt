/*
 * Shows a bottom-sheet login prompt that starts a WeChat login only when the agreement checkbox is
 * ticked. onCreateDialog supplies the themed sheet, onCreateView inflates the layout, and
 * onViewCreated attaches debounced click handlers to views looked up by id. The sheet closes
 * itself on cancel, after opening the rules screen, or once login has been started.
 */
package com.brivitia.ui.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.databinding.DialogLoginBinding
import com.brivitia.utils.WxTools
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.xuexiang.xui.widget.button.SmoothCheckBox

class DialogLoginFragment : BottomSheetDialogFragment() {
    private var mBinding: DialogLoginBinding? = null

    /**
     * Returns a BottomSheetDialog using R.style.BottomSheetDialog instead of the default sheet
     * theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogLoginBinding.inflate(inflater)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClickUtils.applySingleDebouncing(requireView().findViewById<ImageView>(R.id.ivCancel)) {
            dismiss()
        }
        // Login is gated on the checkbox: while it is unchecked, a toast asks the user to accept
        // the user agreement and the sheet stays open.
        ClickUtils.applySingleDebouncing(requireView().findViewById<MaterialButton>(R.id.bntLogin)) {
            if (!requireView().findViewById<SmoothCheckBox>(R.id.checkbox).isChecked)
                ToastyUtils.info("请同意用户协议")
            else
                login()
        }
        // Tapping the hint text flips the checkbox, so the text works as its label.
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tvHint)) {
            requireView().findViewById<SmoothCheckBox>(R.id.checkbox)
                .setChecked(!requireView().findViewById<SmoothCheckBox>(R.id.checkbox).isChecked)
        }
        // Opens the "/me/rule" route through ARouter and closes the sheet.
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tvRule)) {
            ARouter.getInstance().build("/me/rule").navigation()
            dismiss()
        }
    }

    /**
     * The sheet is dismissed as soon as the WeChat login is launched, without waiting for its
     * outcome.
     */
    private fun login() {
        WxTools.loginByWechat(requireActivity())
        dismiss()
    }
}
