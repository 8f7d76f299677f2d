/*
 * Shows a single image full-screen with the status and navigation bars hidden. It loads the image
 * path from the intent extra through Glide and closes on any tap.
 */
package com.brisario.uiframework.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.brisario.uiframework.base.BaseActivity;
import com.brisario.uiframework.databinding.ActivityOnPreviewBinding;
import com.brisario.uiframework.utils.ImageLoad;

public class PreviewActivity extends BaseActivity {
    private ActivityOnPreviewBinding mBinding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideStatusBar();
        hideBar();
        String path = getIntent().getStringExtra("com.brisario.data.data");
        // The extra is appended to ImageLoad.headUrl as is, so a missing extra becomes the text
        // "null" in the URL.
        Glide.with(mContext).asBitmap().load(ImageLoad.headUrl+path).into(new ImageViewTarget<Bitmap>(mBinding.PhotoView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Wraps the bitmap with the activity's resources so it is scaled for the screen
                // density.
                BitmapDrawable bd = new BitmapDrawable(mContext.getResources(), resource);
                mBinding.PhotoView.setImageDrawable(bd);
            }
        });
        ImageLoad.errorLoading(mContext, path, mBinding.PhotoView);
        mBinding.PhotoView.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Object getContentView() {
        // Sets mBinding here, which initView relies on when it uses PhotoView.
        mBinding = ActivityOnPreviewBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }
}
