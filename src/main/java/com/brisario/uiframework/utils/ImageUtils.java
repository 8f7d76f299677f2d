package com.brisario.uiframework.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.brisario.uiframework.ui.PreviewActivity;

public class ImageUtils {
    /**
     * Opens PreviewActivity with url under "com.brisario.data.data" and a shared-element
     * transition named "image". The target screen must read that key and use the same transition
     * name.
     */
    public static void onPreview(Activity mContext,View view, String url){
        Intent intent = new Intent(mContext, PreviewActivity.class);
        intent.putExtra("com.brisario.data.data", url);
        ActivityCompat.startActivity(mContext, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(mContext, view, "image").toBundle());
    }
}
