/*
 * Shows goods pictures read-only by reusing the same item_image cell as the media picker grid.
 * Each bound item loads its goods picture URL into the cell image, and the cancel icon from that
 * shared layout is hidden.
 */
package com.brivitia.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.uiframework.utils.ViewUtils;
import com.brivitia.R;
import com.brivitia.module.GoodsBean;
import com.google.android.material.imageview.ShapeableImageView;

public class ImageGoodAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private final Context mContext;

    public ImageGoodAdapter(Context mContext) {
        super(R.layout.item_image);
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        ShapeableImageView imageView = holder.getView(R.id.img);
        ViewUtils.loadUrl(mContext, item.getGoodsPicUrl(), imageView);
        // BaseViewHolder.setGone with false sets the view to GONE, removing the shared layout's
        // cancel button because these pictures cannot be deleted here.
        holder.setGone(R.id.iv_cancel, false);
    }
}
