/*
 * Shows a bottom sheet, styled with R.style.BottomSheetDialog, whose content comes from the
 * DialogAboutPhoneBinding layout. Its only interaction is a debounced cancel icon that dismisses
 * the sheet.
 */
package com.brivitia.ui.me;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.brivitia.R;
import com.brivitia.databinding.DialogAboutPhoneBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AboutPhoneDialogFragment extends BottomSheetDialogFragment {
    /**
     * Created in onCreateView and read by initEvent, so initEvent works only after the view has
     * been inflated.
     */
    DialogAboutPhoneBinding mBinding;
    private static final String KEY = "AboutPhoneDialogFragment.Key";


    public static AboutPhoneDialogFragment newInstance() {
        return new AboutPhoneDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The theme is passed to the dialog constructor here, because the content view is inflated
        // separately in onCreateView.
        BottomSheetDialog bottomSheetDialog =
                new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        return bottomSheetDialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogAboutPhoneBinding.inflate(inflater);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mBinding.ivCancel already exists when the listener is
        // attached.
        initEvent();
    }

    private void initEvent() {
        // Single debouncing drops repeated taps that arrive within a short window, so fast double
        // taps call dismiss once.
        ClickUtils.applySingleDebouncing(mBinding.ivCancel, view -> {
            dismiss();
        });
    }

}
