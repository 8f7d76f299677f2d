/*
 * Loads images into ImageViews with Glide, either from the path as given or from the path appended
 * to the server root that getServerUrl derives from the API base URL. The errorLoading overloads
 * chain down to one method that adds placeholder, error image and optional cache bypass, and
 * playerPic shows one video frame.
 */
package com.brisario.uiframework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.brisario.data.config.Config;
import com.brisario.uiframework.R;
import com.selnero.rxretrofit.api.Url;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.HttpUrl;

public class ImageLoad {
    /**
     * Holds the last root computed by getServerUrl; every call overwrites it.
     */
    public static  String headUrl;
    public static void load(Context context, String path, ImageView im) {
        Glide.with(context)
                .load(path)
                .into(im);
    }

    public static  String getServerUrl() {
        // Resolving "/" drops the base URL's path and keeps scheme, host and port, so the root
        // ends in a slash and paths are appended to it.
        HttpUrl httpUrl = HttpUrl.get(Url.baseUrl);
        return headUrl = httpUrl.resolve("/").toString();
    }

    public static void error(Context context, String path, int errImg, ImageView im) {
        Glide.with(context)
                .load(path)
                .apply(RequestOptions.errorOf(errImg))
                .into(im);
    }

    /**
     * Prefixes the server root, unlike loadCircle below, which loads the path as given.
     */
    public static void loadCirle(Context context, String path, ImageView im) {
        Glide.with(context)
                .load(getServerUrl() + path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(im);
    }
    public static void loadCircle(Context context, String path, ImageView im) {
        Glide.with(context)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(im);
    }

    public static void loadRoundedCorners(Context context, String path, ImageView im,int size) {
        Glide.with(context)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(size)))
                .into(im);
    }

    public static void errorLoading(Context context, String url, ImageView im) {
        // Defaults are the loading mipmap as placeholder and Config.IMG_ERR as error image.
        errorLoading(context,url, R.mipmap.img_loading, Config.IMG_ERR,im);
    }

    public static void errorLoading(Context context, String url, int loadImg, ImageView im) {
        errorLoading(context,url,loadImg, Config.IMG_ERR,im);
    }

    public static void errorLoading(Context context, String url, int loadImg, int errImg, ImageView im) {
        errorLoading(context,url,loadImg, errImg,im,false);
    }

    public static void errorLoading(Context context, String url, int loadImg, int errImg, ImageView im, boolean isSkip) {
        try {
            if (!TextUtils.isEmpty(url)) url =  url.trim();
            RequestBuilder<Drawable> builder = Glide.with(context)
                    .load(getServerUrl() + url);
            // Skipping both caches makes Glide fetch the image again instead of reusing an earlier
            // copy.
            if (isSkip){
                builder =     builder.skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            builder.apply(RequestOptions.placeholderOf(loadImg).error(errImg))
                    .into(im);
        } catch (Exception e) {
            // Any exception while building the request is only printed and the view is left
            // unchanged.
            e.printStackTrace();
        }
    }

    public static void playerPic(Context mContext, String url, ImageView im, long frameTimeMicros) {
        // The frame nearest frameTimeMicros is taken, since OPTION_CLOSEST is not limited to sync
        // frames.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION,
                MediaMetadataRetriever.OPTION_CLOSEST);
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                // The bitmap passes through unchanged; the transformation only adds a fixed part
                // to the disk cache key.
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    messageDigest.update((mContext.getPackageName() + "RotateTransform").getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Glide.with(mContext)
                .load(getServerUrl() + url)
                .apply(requestOptions.centerCrop())
                .into(im);
    }
}
