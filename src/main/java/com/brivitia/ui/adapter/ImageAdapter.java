/*
 * Displays picked media as a grid of thumbnails inside a quick adapter. Each cell loads the
 * picture found by PathUtils.getPath for its item and reports taps on its cancel icon through the
 * adapter's child-click callback. A debounced tap on the cell rebuilds the path list from the
 * adapter's current data, so removals are reflected, and opens the image browser at that cell's
 * position.
 */
package com.brivitia.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.uiframework.utils.ViewUtils;
import com.brisario.utils.PathUtils;
import com.brivitia.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private final Context mContext;

    public ImageAdapter(Context mContext) {
        super(R.layout.item_image);
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia item) {
        String path = PathUtils.getPath(item);
        ShapeableImageView imageView = holder.getView(R.id.img);
        ViewUtils.loadUrl(mContext, path, imageView);
        // Registering the cancel icon as a child view lets the owning screen handle removal
        // through the adapter's item-child click listener.
        holder.addOnClickListener(R.id.iv_cancel);
        ClickUtils.applySingleDebouncing(holder.itemView, v -> {
            // Paths are collected at tap time from getData(), so the list order matches adapter
            // positions.
            List<String> mData = new ArrayList<>(3);
            for (LocalMedia localMedia : getData()) {
                mData.add(PathUtils.getPath(localMedia));
            }
            // getAdapterPosition is read inside the click, not captured at bind time, so it stays
            // correct after items shift.
            ViewUtils.imageBrower(mContext, holder.getAdapterPosition(), mData);
        });

    }
}
