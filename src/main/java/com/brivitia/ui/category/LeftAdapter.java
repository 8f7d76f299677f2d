/*
 * Lists the left-hand category column and keeps the selected row in position. setPosition redraws
 * the list only when the index changes. setNewData resets the selection to the first row. getNext
 * looks up the entry after the selected one. Each row is styled from whether its adapter position
 * equals position, and its container reports child clicks.
 */
package com.brivitia.ui.category;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitia.R;
import com.brivitia.module.MaterielListBean;

import java.util.List;

public class LeftAdapter extends BaseQuickAdapter<MaterielListBean, BaseViewHolder> {

    private MaterielListBean next;
    private int nextPosition;
    private int position = 0;

    public int getPosition() {
        return position;
    }

    /**
     * Returns the entry after the selected row, or null when the selected row is last. For
     * example, with 5 entries and position 4, index 5 is out of range, so it returns null.
     */
    public MaterielListBean getNext() {
        int nextIndex = position + 1;
        if (nextIndex < getData().size()) {
            return getData().get(nextIndex);
        } else {
            return null;
        }
    }

    public void setPosition(int position) {
        // Setting the same index again does nothing, which avoids a needless full redraw.
        if (this.position != position) {
            this.position = position;
            notifyDataSetChanged();
        }
    }

    public LeftAdapter() {
        super(R.layout.item_category);
    }

    @Override
    public void setNewData(List<MaterielListBean> data) {
        // Reset before super.setNewData, which itself refreshes the list, so the redraw already
        // uses row 0.
        this.position = 0;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterielListBean item) {
        // The selected row gets a white background, bold text and a visible divider. Other rows
        // use the global background color, and their divider is gone.
        boolean isSelected = helper.getAdapterPosition() == getPosition();
        int colorId = isSelected ? R.color.white : R.color.__global_background;
        TextView textView = helper.getView(R.id.tv_name);
        textView.getPaint().setFakeBoldText(isSelected);
        helper.setBackgroundColor(com.hjq.shape.R.id.container, mContext.getResources().getColor(colorId))
                .setGone(R.id.divider, isSelected)
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_tip, item.getIconText())
                .setVisible(R.id.tv_tip, !TextUtils.isEmpty(item.getIconText()))
                .addOnClickListener(com.hjq.shape.R.id.container);
    }
}
