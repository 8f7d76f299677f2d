/*
 * Builds one banner page for a ProductVideoPicBean. Each page inflates both an ImageView and a GSY
 * video player. A picType "2" item on page 0 plays in the player, with a Glide-extracted frame as
 * its thumbnail. A video on any other page gets a still thumbnail, and an image loads into the
 * ImageView and opens the image browser over the images list when tapped. PathUtils.isDirectLoad
 * decides whether an address is used as is or prefixed with ImageLoad.getServerUrl().
 */
package com.brisario.uiframework.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.brisario.data.model.ProductVideoPicBean;
import com.brisario.uiframework.R;
import com.brisario.uiframework.utils.ImageLoad;
import com.brisario.uiframework.utils.ViewUtils;
import com.brisario.utils.PathUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * 描述:商品相关Banner图片 UrlBannerHolder
 */
public class ProductUrlBannerHolder implements Holder<ProductVideoPicBean> {

    private ImageView imageView;

    private final Activity activity;
    /**
     * Kept by reference, so the click handler reads the caller's list as it is at tap time.
     */
    private ArrayList<String> images;
    private int position;
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * When true, page indexes are shifted down by one before opening the image browser, since page
     * 0 is the video.
     */
    private boolean hasVideo=false;

    public ProductUrlBannerHolder(Activity activity) {
        this.activity = activity;
    }

    public ProductUrlBannerHolder(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
    }

    public ProductUrlBannerHolder(Activity activity, ArrayList<String> images,boolean hasVideo) {
        this.activity = activity;
        this.images = images;
        this.hasVideo=hasVideo;
    }


    @Override
    public View createView(Context context) {
        // Fills the imageView and videoPlayer fields, so UpdateUI must run after createView on the
        // same holder.
        View view = View.inflate(context, R.layout.item_banner_player_img, null);
        imageView = view.findViewById(R.id.iv_item_banner_player_img);
        videoPlayer = view.findViewById(R.id.videoPlayer);
        return view;
    }

    private void initPlayer() {
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置全屏按键功能
        videoPlayer.setNeedLockFull(false);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接横屏
                videoPlayer.startWindowFullscreen(activity, false, true);
            }
        });
        // Hides the player's back button when an image list was supplied.
        if (images != null) {
            videoPlayer.getBackButton().setVisibility(View.GONE);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void UpdateUI(Context context, int position, ProductVideoPicBean data) {
        this.position = position;
        String data1 = data.getUrl();
        // Only a video on page 0 gets the player. Video items on later pages fall to the thumbnail
        // branch.
        if ("2".equals(data.getPicType()) && position == 0) {//视频
            imageView.setVisibility(View.GONE);
            // With an empty URL the image is hidden and the player is left unset.
            if (TextUtils.isEmpty(data1)) {
                return;
            }
            if (PathUtils.isDirectLoad(data1)) {
                videoPlayer.setUp(data1, true, data.getPicName());
            } else {
                String serverUrl = ImageLoad.getServerUrl() + data1;
                videoPlayer.setUp(serverUrl, true, data.getPicName());
                // Keeps the prefixed address so the thumbnail frame loads from the same source as
                // the player.
                data1 = serverUrl;
            }
            initPlayer();
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //加载视频帧图片
            RequestOptions requestOptions = RequestOptions.frameOf(2).set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
            requestOptions.transform(new BitmapTransformation() {
                @Override
                protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                    // Returns the bitmap unchanged; the transformation only adds a fixed entry to
                    // the disk cache key.
                    return toTransform;
                }

                @Override
                public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                    try {
                        messageDigest.update((context.getPackageName() + "RotateTransform").getBytes(StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Glide.with(context)
                    .load(data1)
                    .apply(requestOptions)
                    .into(view);
            // The frame loads into the view asynchronously, and the player shows it as the
            // thumbnail.
            videoPlayer.setThumbImageView(view);
        } else if ("2".equals(data.getPicType()) && position != 0) {//视频 使用缩略图
            // The ImageView's visibility is not changed in this branch.
            ImageLoad.playerPic(context, data1, imageView, 0);
        } else {//图片
            imageView.setVisibility(View.VISIBLE);
            ViewUtils.loadUrl(context, data1, imageView);
            // A tap opens the browser only when images exist and the context can start it as an
            // Activity.
            if (images != null && images.size() > 0 && context instanceof Activity) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebuilt on each tap, so it follows the current contents of images.
                        ArrayList<String> images1 = new ArrayList<>(10);
                        for (String s : images) {//兼容网络URL 或 本地文件或URI
                            if (PathUtils.isDirectLoad(s)) {
                                images1.add(s);
                            } else {
                                images1.add(ImageLoad.getServerUrl() + s);
                            }
                        }
                        // Example: with a video present, tapping page 2 opens image index 1,
                        // because images holds no video entry.
                        int position1=hasVideo?position-1:position;
                        ViewUtils.imageBrower(context, position1, images1);
                    }
                });
            }
        }
    }
}
