/*
 * Lets a user pick a spec and quantity for a product and add it to the cart. onViewCreated
 * requests the product detail by its string id, and initView then fills the sheet on the main
 * thread and builds one chip per spec. initEvent wires the chips, the quantity buttons and the add
 * button. The fields goodsId, item, mCurentItem and num are shared state: initView sets goodsId to
 * the product, choosing a chip switches it to that spec, and the add request sends goodsId and
 * num. After a successful add the dialog updates the stored cart count and closes.
 */
package com.brivitia.ui.home;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.brisario.data.SpUtils;
import com.brisario.uiframework.utils.ImageLoad;
import com.brisario.utils.ToastyUtils;
import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.databinding.DialogSpecificationBuyBinding;
import com.brivitia.module.GoodsBean;
import com.brivitia.utils.ErrConsumer;
import com.brivitia.utils.SUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SpecBuyDialogFragment extends BottomSheetDialogFragment {

    private static final String KEY = "SpecificationDialogFragment.Key";

    DialogSpecificationBuyBinding mBinding;

    /**
     * Quantity to add; it starts at 1 and the minus button never takes it lower.
     */
    private int num = 1;
    private int goodsId;
    /**
     * True when the product's packing type is 3; such products need a spec chip checked before
     * they can be added.
     */
    boolean isMutilSpecial;
    private GoodsBean item;
    private GoodsBean mCurentItem;

    public static SpecBuyDialogFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(KEY, id);
        SpecBuyDialogFragment fragment = new SpecBuyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogSpecificationBuyBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            String id = getArguments().getString(KEY);
            // RxLife binds the request to this fragment, so the result is not delivered after the
            // fragment is gone; errors go to ErrConsumer.
            rxhttp.wrapper.param.RxHttp.postForm("free/index/searchProductBatchDetail")
                    .add("goodsId", id)
                    .asResponse(GoodsBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(this::initView,  e -> new ErrConsumer().accept(e));

            ClickUtils.applySingleDebouncing(mBinding.ivCancel, v -> dismiss());
        }
        initEvent();
    }

    private void initEvent() {
        // Chip ids are list indexes set in initView, so checkedId picks the spec straight from
        // goodsList. Chips exist only after initView has stored item. On deselect (NO_ID), goodsId
        // falls back to the product itself.
        mBinding.mChipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == View.NO_ID) {
                mCurentItem = null;
                goodsId = item.getGoodsId();
                return;
            }
            mCurentItem = item.getGoodsList().get(checkedId);
            goodsId = mCurentItem.getGoodsId();
            refresh(mCurentItem);
        });

        ClickUtils.applySingleDebouncing(mBinding.bntAdd, v -> {
            // Multi-spec products must have a chip checked; single-spec products add their own
            // goodsId.
            if ( isMutilSpecial && mCurentItem == null  ) {
                ToastyUtils.info("请选择规格");
                return;
            }
            RxHttp.postForm("free/homeShoppingCart/shoppingCarAdd")
                    .add("batchId", goodsId)
                    .add("goodsNum", num)
                    .asCheckSuccess(String.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(requireActivity()))
                    .subscribe(s -> {
                        // The stored count tracks distinct goods. A count of 4 stays 4 when a cart
                        // line's batchId is goodsId and becomes 5 when none is. A null or empty
                        // list resets it to 1.
                        int cartNum = SpUtils.decodeInt("com.brivitia.cart_num");
                        List<GoodsBean> cartList = App.instance().getViewModel().getCartList().getValue();
                        if( cartList != null && cartList.size() > 0 ){
                         boolean contains = false;
                         for (GoodsBean bean : cartList) {
                             if(bean.getBatchId() == goodsId){
                                 contains = true;
                                 break;
                             }
                         }
                         if(!contains){
                             ++ cartNum;
                         }
                     }else{
                            cartNum = 1;
                     }
                        SpUtils.encode("com.brivitia.cart_num" , cartNum);

                        App.instance().getViewModel().setStatus(6);

                        ToastyUtils.success("加入购物车成功");
                        dismiss();
                    }, new ErrConsumer(requireActivity()));
        });

        ClickUtils.applySingleDebouncing(mBinding.ivAdd, v -> mBinding.tvNum.setText(String.valueOf(++num)));
        // At 1 the tap is ignored, so the quantity shown and sent stays at least 1.
        ClickUtils.applySingleDebouncing(mBinding.ivMinus, v -> {
            if (num > 1)
                mBinding.tvNum.setText(String.valueOf(--num));
        });
        ClickUtils.applySingleDebouncing(mBinding.ivCancel, v -> dismiss());
    }


    /**
     * Fills price, remaining portions, commission and special-price text for one product or spec;
     * initView calls it for single-spec products and the chip listener calls it for a chosen spec.
     */
    private void refresh(GoodsBean bean) {
        String unit = bean.getNoEUnit();
        configPriceText(bean);

        if (bean.getPackingType() == 3) {
            // The cast truncates: a remainWeight of 10.5 with a unitWeight of 2.0 gives 5
            // portions.
            int count = (int) (bean.getRemainWeight() / bean.getUnitWeight());
            mBinding.tvRemain.setText(String.format("余量%s份", count));
        }
        // "#.##" keeps at most two decimals and drops trailing zeros, so 3.50 shows as 3.5 and 2.0
        // shows as 2.
        DecimalFormat df = new DecimalFormat("#.##");
        String shareText = String.format("佣金 推广:￥%s；提货:￥%s", df.format(bean.getOneRate()), df.format(bean.getStoreRate()));
        mBinding.tvCommission.setText(shareText);
        mBinding.tvCommission.setVisibility(bean.getIsFenxiao() == 1 ? View.VISIBLE : View.GONE);

        int specialPriceNum = bean.getSpecialPriceNum();
        // With specialPriceNum 2 this reads 特价2件,第3件原价; the line is hidden when the count is 0 or
        // less.
        String shareText2 = String.format("特价%s件,第%s件原价", specialPriceNum, specialPriceNum + 1);
        mBinding.tvSpecialPrice.setVisibility(specialPriceNum > 0 ? View.VISIBLE : View.GONE);
        mBinding.tvSpecialPrice.setText(shareText2);
    }

    /**
     * A positive linePrice wins: it is struck through and priceOne stays the main price. Otherwise
     * a positive special price makes priceOne the struck price and the special price the main one.
     * For example, priceOne 12.5 and specialPrice 9.9 show a struck ¥ 12.50 and 9.9 as the main
     * price. With neither, the struck text is left as it was.
     */
    private void configPriceText(GoodsBean item) {
        boolean showSpecialPrice = item.getSpecialPrice() != null && item.getSpecialPrice() > 0;
        double mainPrice = item.getPriceOne();
        if (item.getLinePrice() > 0) {
            mBinding.tvUnderlineMoney.setText(String.format("¥ %.2f", item.getLinePrice()));
        } else if (showSpecialPrice) {
            mBinding.tvUnderlineMoney.setText(String.format("¥ %.2f", item.getPriceOne()));
            mainPrice = item.getSpecialPrice();
        }
        mBinding.tvMoney.setText( SUtils.display(mainPrice , item.getPerUnit()));
        mBinding.tvUnderlineMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Receives the fetched product, stores it as item and resets goodsId to the product so that a
     * later chip choice can override it.
     */
    private void initView(GoodsBean item) {
        goodsId = item.getGoodsId();
        isMutilSpecial = item.getPackingType() == 3;
        mBinding.tvLabel.setVisibility(isMutilSpecial ? View.VISIBLE : View.GONE);
        this.item = item;
        ImageLoad.errorLoading(requireActivity(), item.getGoodsPicUrl(), mBinding.img);
        mBinding.tvTitle.setText(item.getGoodInfo());

        // Multi-spec products wait for a chip choice before refresh fills in the per-spec details.
        if(!isMutilSpecial){
             refresh(item);
        }

        String stock;
        if (isMutilSpecial){
            // Unit 3 converts remainWeight by ×2/1000 into 斤, so a value of 1500 shows 库存：3.00斤.
            if (item.getUnit() == 3){
                stock = String.format("库存：%.2f斤", item.getRemainWeight()*2 / 1000);//斤转换
            }else {
                stock = String.format("库存：%.2f%s", item.getRemainWeight(), item.getNoEUnit());
            }
        } else {
            stock = String.format("库存：%s%s", item.getRemainNumber(), item.getNoEUnit());
        }
        mBinding.tvSock.setText(stock);
        configPriceText(item);
        // Removing the old chips first keeps each chip id equal to its list index if this runs
        // again.
        mBinding.mChipGroup.removeAllViews();
        List<GoodsBean> goodsList = item.getGoodsList();
        if (goodsList != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                GoodsBean bean = goodsList.get(i);
                Chip chip = (Chip) getLayoutInflater().inflate(R.layout.chip_group_item_specification,
                        mBinding.getRoot(), false);
                chip.setText(bean.getUnitWeight() + bean.getNoEUnit());
                chip.setTag(bean);
                chip.setId(i);

                mBinding.mChipGroup.addView(chip);
            }
        }

    }
}
