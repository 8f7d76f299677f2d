/*
 * Shows the shopping cart list, its item count and a tips view, and drives edit and select-all
 * state through the activity-scoped MainViewModel. The cart list and the tips come from the
 * app-wide view model. Each list change runs loadData, which toggles the empty mask, updates the
 * count and places the tips view above or below the items. The edit button and onResume write
 * isEdit and mSelectAll, and observers of those values update the label and the adapter.
 */
package com.brivitia.ui.buycart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ClickUtils;
import com.brisario.uiframework.base.BaseFragment;
import com.brisario.uikit.view.RvDecoration;
import com.brisario.utils.StringUtil;
import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.databinding.FragmentBuycartBinding;
import com.brivitia.databinding.VewBuycartFootBinding;
import com.brivitia.module.CartTips;
import com.brivitia.module.Content;
import com.brivitia.module.GoodsBean;
import com.brivitia.ui.MainViewModel;
import com.brivitia.ui.adapter.MyBuyCartAdapter;
import com.socks.library.KLog;

import java.util.List;

public class BuyCartFragment extends BaseFragment {

    private FragmentBuycartBinding mBinding;
    private MyBuyCartAdapter mAdapter;
    private VewBuycartFootBinding mFootView;
    /**
     * Obtained from the activity's ViewModelProvider, so its LiveData is shared with other
     * fragments in the same activity.
     */
    private MainViewModel homeViewModel;

    @Override
    protected Object getContentView() {
        mBinding = FragmentBuycartBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        RvDecoration rvDecoration = new RvDecoration();
        rvDecoration.setLineHeight(12.0F);
        mBinding.mRecyclerView.addItemDecoration(rvDecoration);
        mAdapter = new MyBuyCartAdapter(requireActivity());
        mBinding.mRecyclerView.setAdapter(mAdapter);
        // The tips view is inflated once here and reused on every loadData, always as either a
        // header or a footer.
        mFootView = VewBuycartFootBinding.inflate(getLayoutInflater());
        homeViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.tvEdit.setText("编辑");
        homeViewModel.isEdit.setValue(false);
        mAdapter.configSelectedAll(true);
        homeViewModel.mSelectAll.setValue(true);
    }

    @Override
    protected void initEvent() {
        MutableLiveData<List<GoodsBean>> mutCartList = App.instance().getViewModel().getCartList();
        // Renders at once from the current value, before the observer is attached.
        loadData(mutCartList.getValue());
        // Observers use the activity as lifecycle owner, so they can fire while this fragment is
        // detached. The isAdded check stops work on views that are not in use.
        mutCartList.observe(requireActivity(), data -> {
            if (!isAdded()) return;
            loadData(data);
        });
        //全选事件
        homeViewModel.mSelectAll.observe(requireActivity(), isSelected -> {
            if (!isAdded()) return;
            mAdapter.configSelectedAll(isSelected);
        });
        //编辑按钮状态
        homeViewModel.isEdit.observe(requireActivity(), isEdit -> {
            mBinding.tvEdit.setText(isEdit ? "完成" : "编辑");
        });
        //编辑
        ClickUtils.applySingleDebouncing(mBinding.tvEdit, view -> {
            // The current mode is read back from the label text. A 完成 label means editing is
            // active, and a tap leaves edit mode.
            boolean isEdit = TextUtils.equals(mBinding.tvEdit.getText(), "完成");
            mBinding.tvEdit.setText(isEdit ? "编辑" : "完成");
            homeViewModel.isEdit.setValue(!isEdit);
            //完成编辑时刷新
            if (isEdit) {
                // refresh is set only when leaving edit mode, so the cart reloads after the edits
                // are finished.
                homeViewModel.refresh.setValue(true);
            }
        });

    }


    /**
     * The list container and the empty mask are always shown in opposite states.
     */
    private void showEmpty(boolean isEmpty) {
        mBinding.container.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mBinding.layMask.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void loadData(List<GoodsBean> list) {
        KLog.v("test", "==>loadData");
        // A null or empty list shows the empty mask and skips the count text.
        if (list != null && list.size() > 0) {
            showEmpty(false);
            int color = getResources().getColor(R.color.colorPrimary);
            // The item count is colored with colorPrimary. For 3 items this gives "共 3 商品", with
            // only the 3 colored.
            SimplifySpanBuild build = new SimplifySpanBuild().append("共 ")
                    .append(new SpecialTextUnit("" + list.size(), color))
                    .append(" 商品");
            mBinding.tvTotal.setText(build.build());
        } else {
            showEmpty(true);
        }

        // Tips are read once from the app view model and are not observed. The texts update only
        // when loadData runs.
        CartTips cartTips = App.instance().getViewModel().mCartTips.getValue();
        if (cartTips != null && cartTips.getSendTime() != null) {
            String title = cartTips.getSendTime().getTitle();
            mFootView.tvTitle.setText(title);
            StringBuilder builder = new StringBuilder();
            for (Content item : cartTips.getSendTime().getContent()) {
                builder.append(StringUtil.checkNull(item.getNoticeContent()));
            }
            // The notice contents are joined with no separator, and the previous content text
            // stays when every notice is empty or null.
            if (!TextUtils.isEmpty(builder.toString())) {
                mFootView.tvContent.setText(builder.toString());
            }
        }
        // Both slots are cleared first so the single tips view is never attached twice.
        mAdapter.removeAllFooterView();
        mAdapter.removeAllHeaderView();
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        // Long carts place the tips above the items. With 7 items the tips become a header, and
        // with 6 or fewer they become a footer.
        if (size > 6) {
            mAdapter.addHeaderView(mFootView.getRoot());
        } else {
            mAdapter.addFooterView(mFootView.getRoot());
        }
        mAdapter.setNewData(list);
    }

}
