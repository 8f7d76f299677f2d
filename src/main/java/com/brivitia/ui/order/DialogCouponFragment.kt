package com.brivitia.ui.order

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.brisario.utils.CommonUtils
import com.brivitia.R
import com.brivitia.databinding.DialogCouponListBinding
import com.brivitia.module.RedCouponBean
import com.brivitia.ui.adapter.RedCouponAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The callback receives the tapped adapter position for a coupon, or -1 when the user chooses "no
 * coupon". A sheet that the system restores has no callback, so it closes; the coupon row opens it
 * again.
 */
class DialogCouponFragment(private val responseResult: ((Int) -> Unit)? = null) : BottomSheetDialogFragment() {
    private lateinit var mBinding: DialogCouponListBinding
    private lateinit var mAdapter: RedCouponAdapter

    companion object {
        fun newInstance(
            list: ArrayList<RedCouponBean>,
            orderMoney: Double,
            selectPos: Int,
            responseResult: (Int) -> Unit
        ): DialogCouponFragment {
            // In selectPos, -1 means "no coupon" is preselected and -2 forces "no coupon" with the
            // box locked; other values are passed to the adapter as its selected position.
            val args = Bundle()
            args.putParcelableArrayList("com.brivitia.DATA_LIST", list)
            args.putDouble("com.brivitia.DATA", orderMoney)
            args.putInt("com.brivitia.INDEX", selectPos)
            val fragment = DialogCouponFragment(responseResult)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (responseResult == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCouponListBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list =
            requireArguments().getParcelableArrayList<RedCouponBean>("com.brivitia.DATA_LIST")
        val orderMoney = requireArguments().getDouble("com.brivitia.DATA")
        // A missing index falls back to -1, so the "no coupon" box starts checked.
        val selectPos = requireArguments().getInt("com.brivitia.INDEX", -1)

        mAdapter = RedCouponAdapter(1, 2, orderMoney)
        val rv = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        rv.adapter = mAdapter
        mAdapter.mSelectPos = selectPos
        mBinding.checkbox.setChecked(selectPos == -1)
        mAdapter.setNewData(list)
        // Lock the "no coupon" option when forced (-2) or when even the first coupon is out of reach
        if (selectPos == -2 || (!list.isNullOrEmpty() && list[0].limitAmount > orderMoney)) {
            mBinding.checkbox.setChecked(true)
            mBinding.checkbox.isEnabled = false
        }
        intEvent()
    }

    private fun intEvent() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (CommonUtils.isFastDoubleClick(view)) return@setOnItemChildClickListener
            when (view.id) {
                com.brisario.uiframework.R.id.bnt -> {
                    responseResult?.invoke(position)
                    dismiss()
                }
            }
        }
        ClickUtils.applySingleDebouncing(mBinding.ivCancel) {
            dismiss()
        }

        // Lines 77, 81 and 115 change the box from code and also fire this listener. The isPressed
        // check lets only a user tap report -1. Unchecking by hand does nothing; only a coupon
        // pick clears the box.
        mBinding.checkbox.setOnCheckedChangeListener { checkBox, isChecked ->
            if (checkBox.isPressed && isChecked) {
                mAdapter.clearSelected()
                responseResult?.invoke(-1)
                dismiss()
            }
        }
        // Picking any real coupon unchecks "no coupon". That change is not a press, so the
        // listener above does not react to it.
        mAdapter.setCheckLister { position ->
            if (position != -1) {
                mBinding.checkbox.setChecked(false)
            }
        }

    }

}
