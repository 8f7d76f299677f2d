/*
 * Shows one user's commission orders as a paged list, using a CommissionDetailViewModel it shares
 * with the hosting activity. initView reads the arguments from newInstance before the base list
 * setup runs. getNewData posts the filters and the view model's date range to one of two
 * endpoints, chosen by status. It then sends the total commission back to the view model and hands
 * the page to onResponse. A change to the view model's query or store id restarts loading at page
 * 1, and tapping a row's goods label opens a bottom sheet that lists those goods.
 */
package com.brivitia.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.domain.common.BaseBeans;
import com.brisario.uiframework.utils.ViewUtils;
import com.brisario.utils.CommonUtils;
import com.brisario.utils.StringUtil;
import com.brivitia.R;
import com.brivitia.base.MyBaseListFragment;
import com.brivitia.databinding.DialogBottomSheetListBinding;
import com.brivitia.module.AgentDetailBean;
import com.brivitia.module.DataBean;
import com.brivitia.module.DataInfoBean;
import com.brivitia.module.GoodsBean;
import com.brivitia.ui.adapter.ImageGoodAdapter;
import com.brivitia.utils.SUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class AgentDetailFragment extends MyBaseListFragment {
    /**
     * Activity-scoped, so it is the same instance the hosting activity fills with start, end and
     * the search query.
     */
    private CommissionDetailViewModel viewModel;
    /**
     * Search text sent as "key"; it starts empty and is replaced whenever the query LiveData
     * changes.
     */
    private String key = "";
    /**
     * -1 means no user was passed, and getNewData then sends no request.
     */
    private long userId = -1;
    /**
     * Compared with 3 in getAdapter to decide whether rows show the orderer's name and phone.
     */
    private int userType = -1;
    private int proUserId = -1;
    /**
     * Chooses the endpoint in getNewData: 0 uses the user record list, and any other value uses
     * the store record list.
     */
    private int status = 0;

    @Override
    protected void init() {
        super.init();
        // getActivity() as owner makes this fragment share the view model with
        // CommissionDetailActivity, which gets it with itself as owner.
        viewModel = new ViewModelProvider(getActivity()).get(CommissionDetailViewModel.class);
    }

    public static AgentDetailFragment newInstance(long userId, int proUserId, int status) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId",userId);
        bundle.putInt("proUserId",proUserId);
        bundle.putInt("status", status);
        AgentDetailFragment fragment = new AgentDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The arguments are read before super.initView, so the fields hold the passed values when
        // the base list setup runs. A missing userId falls back to -1, and the fragment then never
        // loads.
        if (null != getArguments()) {
            userId = getArguments().getLong("userId",-1);
            proUserId = getArguments().getInt("proUserId",0);
            status = getArguments().getInt("status",0);
        }
        super.initView(view, savedInstanceState);
    }

    @Override
    protected void getNewData(int page) {
        // Guard for a fragment created without a user; the list stays as the base class left it.
        if (userId == -1) return;
        String url = "/free/freeFenxiaoUserRecord/fxMoneyOrderListTotal";
        if (status != 0) {
            url = "/free/freeFenxiaoStoreRecord/fxMoneyOrderListTotal";
        }
        // Ten rows per page. Both bounds get " 00:00:00", so an end date "yyyy-MM-dd" becomes the
        // start of that day.
        getObLife(RxHttp.postJson(url )
                .add("pageNum", page)
                .add("pageSize", 10)
                .add("key", key)
                .add("userId",userId)
                .add("proUserId",proUserId)
                .add("startTime", viewModel.start + " 00:00:00")
                .add("endTime", viewModel.end + " 00:00:00")
                .asString(), true).subscribe(json -> {
            AgentDetailBean bean = jsonToBean(json, AgentDetailBean.class);
            // The activity observes this value and shows it as the commission label.
            viewModel.setMoneyValue(bean.getMoneyTotal());
            DataInfoBean dataInfo = bean.getDataInfo();
            BaseBeans<DataBean> baseBeans = new BaseBeans<>();
            // A response without dataInfo is passed on as total 0 with null data, so onResponse
            // still runs.
            baseBeans.setTotal(dataInfo == null ? 0 : dataInfo.getTotal().intValue());
            baseBeans.setData(dataInfo == null ? null : dataInfo.getData());
            onResponse(baseBeans);
        }, baseErrConsumer);


    }


    @Override
    protected void initEvent() {
        super.initEvent();

        //查询条件
        viewModel.getQuery().observe(getActivity(), s -> {
            key = s;
            page = 1;
            getNewData(page);
        });

        //门店信息
        viewModel.getStoreId().observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                page = 1;
                getNewData(page);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps that come too quickly after the previous one are ignored.
            if (CommonUtils.isFastDoubleClick(view)) return;
            // mAdapter is a raw BaseQuickAdapter, so the row item must be cast back to DataBean.
            DataBean item = (DataBean) mAdapter.getData().get(position);
            switch (view.getId()) {
                // recycler_view is the goods count label that MyAdapter registers with
                // addOnClickListener, so this is the only child click that arrives here.
                case R.id.recycler_view:
                    //商品信息
                    if (item.getGoodsList() != null)
                        showGoodsList(item.getGoodsList());
                    break;
            }
        });
    }

    /**
     * Builds a new bottom sheet on each call. It holds a close icon and a list of the given goods,
     * with no submit button.
     */
    private void showGoodsList(List<GoodsBean> list) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        DialogBottomSheetListBinding binding = DialogBottomSheetListBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        binding.tvTitle.setText("商品信息");
        binding.ivCancel.setVisibility(View.VISIBLE);
        binding.tvSubmit.setVisibility(View.GONE);
        ClickUtils.applySingleDebouncing(binding.ivCancel, view -> {
            bottomSheetDialog.dismiss();
        });
        RecyclerView recyclerview = binding.recyclerview;
        BaseQuickAdapter<GoodsBean, BaseViewHolder> adapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_good_info) {

            @Override
            protected void convert(BaseViewHolder helper, GoodsBean item) {
                ViewUtils.loadUrl(mContext, item.getGoodsPicUrl(), helper.getView(R.id.img));
                // Price reads "¥" + price + "/份", with both symbols at size 10; a price of 12.5
                // gives ¥12.5/份.
                SimplifySpanBuild builderPrice = new SimplifySpanBuild()
                        .append(new SpecialTextUnit("¥").setTextSize(10))
                        .append(item.getGoodsPrice() + "")
                        .append(new SpecialTextUnit("/份").setTextSize(10));
                // Commission line: "佣金：+ ¥" followed by the item's amount.
                SimplifySpanBuild money = new SimplifySpanBuild()
                        .append(new SpecialTextUnit("佣金："))
                        .append(new SpecialTextUnit("+ ¥").setTextSize(10))
                        .append(item.getAmount() + "");
                helper.setText(R.id.tv_num, new SimplifySpanBuild().append(new SpecialTextUnit("x").setTextSize(10)).append(item.getGoodsNumber() + "").build())
                        .setText(R.id.tv_total, money.build())
                        .setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.__font_red))
                        .setText(R.id.tv_price, builderPrice.build())
                        .setText(R.id.tv_money, "" + StringUtil.getMoneyTextWithSymbol(item.getOrderEndPrice()))
                        .setText(R.id.tv_title, SUtils.getProductInfo(mContext, item, false, null));
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.setNewData(list);

        bottomSheetDialog.show();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // userType is compared with 3 here, so the adapter's row mode is fixed when the base class
        // asks for the adapter.
        return new MyAdapter(userType == 3);
    }

    /**
     * Binds one commission order per row. isStoreOwn decides whether the orderer's name and phone
     * are shown.
     */
    private static class MyAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
        private boolean isStoreOwn;

        public MyAdapter(boolean isStoreOwn) {
            super(R.layout.adapter_commission_detail);
            this.isStoreOwn = isStoreOwn;
        }

        @Override
        protected void convert(BaseViewHolder helper, DataBean item) {
            if (isStoreOwn) {
                // The phone icon is added to the phone field only in store-owner mode, the same
                // mode in which the field is visible.
                ViewUtils.addPhoneIcon((TextView) helper.getView(R.id.tv_person_tel), R.mipmap.ic_small_phone);
            }
            // setGone with isStoreOwn shows the person and phone views when it is true and hides
            // them otherwise. getAmount must be non-null because doubleValue is called on it.
            helper.setGone(R.id.tv_person, isStoreOwn)
                    .setGone(R.id.tv_person_tel, isStoreOwn)
                    .setText(R.id.tv_person, StringUtil.checkNull(item.getOrderPeople()))
                    .setText(R.id.tv_person_tel, StringUtil.checkNull(item.getOrderTel()))
                    .addOnClickListener(R.id.recycler_view)
                    .setText(R.id.tv_time, "下单时间" + item.getAddTime())
                    .setText(R.id.tv_order, item.getOrderCode())
                    .setText(R.id.tv_money, "订单金额：¥ " + item.getOrderEndPrice())
                    .setTextColor(R.id.tv_commission, mContext.getResources().getColor(R.color.__font_red))
                    .setText(R.id.tv_commission, "+" + StringUtil.getMoneyTextWithSymbol(item.getAmount().doubleValue()));


            // A null or empty goods list clears the count label and the image strip for this
            // row.
            List<GoodsBean> goodsList = item.getGoodsList();
            if (goodsList != null && goodsList.size() > 0) {
                // The label reads "共N件"; three goods give "共3件". It is also the clickable view
                // that opens the goods sheet.
                helper.setText(R.id.recycler_view, "共" + goodsList.size() + "件");
                RecyclerView recyclerview = helper.getView(R.id.recyclerview);
                // A horizontal layout manager and a new ImageGoodAdapter are made on every bind,
                // so a recycled row never keeps the previous order's images.
                LinearLayoutManager layout = new LinearLayoutManager(mContext);
                layout.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(layout);

                ImageGoodAdapter adapter = new ImageGoodAdapter(mContext);
                recyclerview.setAdapter(adapter);
                adapter.setNewData(goodsList);
            } else {
                helper.setText(R.id.recycler_view, "");
                ((RecyclerView) helper.getView(R.id.recyclerview)).setAdapter(null);
            }
        }
    }

}
