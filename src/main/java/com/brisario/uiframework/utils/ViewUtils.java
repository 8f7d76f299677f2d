package com.brisario.uiframework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.uiframework.ui.PreviewActivity;
import com.brisario.utils.PathUtils;
import com.brisario.utils.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.List;

public class ViewUtils {
    private static final int WECHAT_BAR = Color.parseColor("#393a3e");

    /**
     * Loads an address that loads as it is (see PathUtils.isDirectLoad) directly, and a path
     * relative to the image server with the server's address in front.
     */
    public static void loadUrl(Context context, String url, ImageView imageView) {
        if (PathUtils.isDirectLoad(url)) {
            ImageLoad.load(context, url, imageView);
        } else {
            ImageLoad.errorLoading(context, url, imageView);
        }
    }

    /**
     * Opens PreviewActivity on urls[position]. PreviewActivity puts the image server's address in
     * front of what it gets, so that address is taken off the url first.
     */
    public static void imageBrower(Context context, int position, List<String> urls) {
        String url = urls.get(position);
        String server = ImageLoad.getServerUrl();
        String path = url != null && url.startsWith(server) ? url.substring(server.length()) : url;
        Intent intent = new Intent(context, PreviewActivity.class).putExtra("com.brisario.data.data", path);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the image picker on the activity context for up to maxNum images, with medias ticked
     * already; the picks come back to its onActivityResult under PictureConfig.CHOOSE_REQUEST (188).
     */
    public static void onPictureSelector(Context context, int maxNum, List<LocalMedia> medias) {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .isWeChatStyle(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(getWeChatStyle())
                .setPictureCropStyle(getCropParameterStyle())
                .selectionMode(maxNum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .selectionMedia(medias)
                .isCamera(true)
                .isGif(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Puts the phone icon res after the text.
     */
    public static void addPhoneIcon(TextView textView, int res) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        textView.setCompoundDrawablePadding(Math.round(4 * textView.getResources().getDisplayMetrics().density));
    }

    /**
     * The picker in WeChat's colours: dark bars with white titles on a black grid.
     */
    public static PictureParameterStyle getWeChatStyle() {
        PictureParameterStyle style = new PictureParameterStyle();
        style.pictureStatusBarColor = WECHAT_BAR;
        style.pictureTitleBarBackgroundColor = WECHAT_BAR;
        style.pictureTitleTextColor = Color.WHITE;
        style.pictureContainerBackgroundColor = Color.BLACK;
        return style;
    }

    /**
     * The crop screen in the same colours as getWeChatStyle.
     */
    public static PictureCropParameterStyle getCropParameterStyle() {
        return new PictureCropParameterStyle(WECHAT_BAR, WECHAT_BAR, Color.WHITE, false);
    }
}
