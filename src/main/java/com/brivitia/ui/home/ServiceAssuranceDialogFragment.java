/*
 * Shows a bottom sheet, built with R.style.BottomSheetDialog and taking no arguments. Once its
 * view exists, the cancel and confirm controls close it and the phone text opens a call dialog for
 * a fixed number.
 */
package com.brivitia.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.brisario.uiframework.utils.DialogUtils;
import com.brivitia.R;
import com.brivitia.databinding.DialogServiceAssuranceBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ServiceAssuranceDialogFragment extends BottomSheetDialogFragment {

    private static final String KEY = "SpecificationDialogFragment.Key";

    DialogServiceAssuranceBinding mBinding;

    public static ServiceAssuranceDialogFragment newInstance() {
        ServiceAssuranceDialogFragment fragment = new ServiceAssuranceDialogFragment();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding the dialog here makes the sheet be built with the given bottom-sheet style.
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because initEvent, run later from onViewCreated, reaches
        // the views through it.
        mBinding = DialogServiceAssuranceBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvent();

    }

    private void initEvent() {
        // Debouncing drops repeated taps in quick succession, so a double tap cannot run dismiss
        // or open the call dialog twice.
        ClickUtils.applySingleDebouncing(mBinding.ivCancel , v-> dismiss());
        ClickUtils.applySingleDebouncing(mBinding.confirm , v-> dismiss());
        ClickUtils.applySingleDebouncing(mBinding.tvPhone,v->  DialogUtils.showCallDialog(requireActivity(),"13000000000"));
    }
}
