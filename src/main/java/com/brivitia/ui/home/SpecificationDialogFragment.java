/*
 * Shows a bottom sheet that lists, for up to three specs of a product, each spec's size label with
 * its two commission amounts. onViewCreated requests the product detail by its int id. initView
 * runs on the main thread with the result, fills a grid of four rows by three columns and hides
 * the columns that have no spec.
 */
package com.brivitia.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.brivitia.R;
import com.brivitia.databinding.DialogSpecificationBinding;
import com.brivitia.module.GoodsBean;
import com.brivitia.utils.ErrConsumer;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SpecificationDialogFragment extends BottomSheetDialogFragment {

    private static final String KEY = "SpecificationDialogFragment.Key";

    DialogSpecificationBinding mBinding;

    public static SpecificationDialogFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt(KEY, id);
        SpecificationDialogFragment fragment = new SpecificationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogSpecificationBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Arguments come from newInstance; Bundle.getInt returns 0 if the key is absent.
            int id = getArguments().getInt(KEY);
            RxHttp.postForm("free/index/searchProductBatchDetail")
                    .add("goodsId", id)
                    .asResponse(GoodsBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::initView,  e -> new ErrConsumer(requireActivity()).accept(e));

            ClickUtils.applySingleDebouncing(mBinding.ivCancel, v -> dismiss());
        }
    }

    private void initView(GoodsBean item) {
        // Holds one label per spec: the unit weight followed by its unit.
        List<String> unit = new ArrayList<>(3);
        for (GoodsBean bean : item.getGoodsList()) {
            unit.add(bean.getUnitWeight() + bean.getNoEUnit());
        }
        double oneRate = item.getOneRate();
        double storeRate = item.getStoreRate();
        // Each row list holds one view per column, with index i for column i: textTop takes
        // oneRate, textTop1 takes storeRate, and textBottom and textBottom1 both take the unit
        // label.
        List<TextView> textTop = new ArrayList<>();
        textTop.add(mBinding.lay1Tv1);
        textTop.add(mBinding.lay1Tv2);
        textTop.add(mBinding.lay1Tv3);
        List<TextView> textTop1 = new ArrayList<>();
        textTop1.add(mBinding.lay3Tv1);
        textTop1.add(mBinding.lay3Tv2);
        textTop1.add(mBinding.lay3Tv3);
        List<TextView> textBottom = new ArrayList<>();
        textBottom.add(mBinding.lay0Tv1);
        textBottom.add(mBinding.lay0Tv2);
        textBottom.add(mBinding.lay0Tv3);
        List<TextView> textBottom1 = new ArrayList<>();
        textBottom1.add(mBinding.lay2Tv1);
        textBottom1.add(mBinding.lay2Tv2);
        textBottom1.add(mBinding.lay2Tv3);
        // Each row has only three views, so specs beyond the third are not shown.
        int min = Math.min(unit.size(), 3);
        for (int i = 0; i < min; i++) {
            GoodsBean bean = item.getGoodsList().get(i);
            // The rates are concatenated as they are, with no rounding or fixed decimals applied.
            String oneRateStr = "¥" + bean.getOneRate();
            String storeRateStr = "¥" + bean.getStoreRate();
            textTop.get(i).setText(oneRateStr);
            textTop1.get(i).setText(storeRateStr);
            textBottom.get(i).setText(unit.get(i));
            textBottom1.get(i).setText(unit.get(i));
        }
        // hide the unused columns
        for (int i = 2; i >= min; i--) {
            // Counts down from index 2 to min: two specs hide only column 2, no specs hide all
            // three columns, and three or more specs hide nothing.
            textTop.get(i).setVisibility(View.GONE);
            textTop1.get(i).setVisibility(View.GONE);
            textBottom.get(i).setVisibility(View.GONE);
            textBottom1.get(i).setVisibility(View.GONE);
        }
    }
}
