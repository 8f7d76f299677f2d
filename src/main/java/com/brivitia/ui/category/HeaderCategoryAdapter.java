/*
 * Renders the category header strip and tracks one selected index that highlights the picture and
 * label of the matching row. Loading non-empty data selects the first entry. setSelected redraws
 * all rows, while setSelectedNoRefresh only stores the index. Taps on a row's container are passed
 * on as child clicks.
 */
package com.brivitia.ui.category;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.uiframework.utils.ImageLoad;
import com.brivitia.R;
import com.brivitia.module.CategoryBean;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class HeaderCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected. It stays -1 until the first non-empty list arrives or a caller
     * sets an index.
     */
    private int selected = -1;

    public HeaderCategoryAdapter() {
        super(R.layout.item_header_category);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        if (this.selected != selected) {
            this.selected = selected;
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the index without redrawing, so the highlight changes only when the caller triggers a
     * refresh.
     */
    public void setSelectedNoRefresh(int selected) {
        if (this.selected != selected) {
            this.selected = selected;
        }
    }

    @Override
    public void setNewData(List<CategoryBean> data) {
        // An empty or null list keeps the previous selected value instead of resetting it.
        if (data != null && data.size() > 0) {
            selected = 0;
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        ShapeableImageView imageView = helper.getView(R.id.img);
        TextView textView = helper.getView(com.brisario.uiframework.R.id.tv);
        ImageLoad.errorLoading(mContext, item.getPicUrl(), imageView);
        textView.setText(item.getPicName());
        textView.setBackgroundResource(R.drawable.shape_category_text_red);
        // The selected state drives the shape backgrounds, so exactly the row whose adapter
        // position equals selected is highlighted.
        boolean isSelected = helper.getAdapterPosition() == selected;
        imageView.setSelected(isSelected);
        textView.setSelected(isSelected);
        // The dot is visible when the item's flag is true and gone otherwise.
        helper.setGone(R.id.tv_dot, item.isFlag())
                .addOnClickListener(com.hjq.shape.R.id.container);
    }
}
