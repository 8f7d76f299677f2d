/*
 * Fills one page of a ConvenientBanner, where a slot shows either a picture or a GSY video player.
 * createView inflates the page and caches its image view and player in fields, and the banner then
 * calls UpdateUI with each slot's PicBean. Only an item of pic type "2" in position 0 is set up as
 * a playable video with a thumbnail. Every other item is drawn into the cached image view.
 */
package com.brivitia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.brisario.uiframework.utils.ImageLoad;
import com.brivitia.R;
import com.brivitia.module.PicBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ProductBannerHolder implements Holder<PicBean> {

    private ImageView imageView;
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * Controls whether the player's fullscreen button is shown and wired in initPlayer.
     */
    private boolean isFullBtnShow = true;
    /**
     * Needed by startWindowFullscreen, which takes an Activity rather than the plain Context
     * passed to the banner callbacks.
     */
    private final Activity activity;

    public ProductBannerHolder(Activity activity) {
        this.activity = activity;
        this.isFullBtnShow = true;
    }

    public ProductBannerHolder(Activity activity, boolean isFullBtnShow) {
        this.activity = activity;
        this.isFullBtnShow = isFullBtnShow;
    }

    @Override
    public View createView(Context context) {
        // The views looked up here are stored in fields, so UpdateUI depends on createView having
        // run first for this holder.
        View view = View.inflate(context, R.layout.item_banner_player_img, null);
        imageView = (ImageView) view.findViewById(R.id.iv_item_banner_player_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer = view.findViewById(R.id.videoPlayer);
        return view;
    }

    /**
     * The player's title, back button and lock-in-fullscreen option are turned off. The fullscreen
     * button's visibility and click are then set from isFullBtnShow.
     */
    private void initPlayer() {
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setNeedLockFull(false);
        if (isFullBtnShow) {
            videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
            videoPlayer.getFullscreenButton().setOnClickListener(view -> videoPlayer.startWindowFullscreen(activity, false, true));
        } else {
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        }
    }

    @Override
    public void UpdateUI(Context context, final int position, PicBean data) {
        // Type "2" becomes a video only in the first slot. For example, a type "2" item at
        // position 0 plays, while the same type at position 2 shows only its preview picture.
        if ("2".equals(data.getPicType()) && position == 0) {
            imageView.setVisibility(View.GONE);
            // The video URL is built by prefixing ImageLoad.headUrl. The picture branches instead
            // pass the raw picUrl to ImageLoad.
            videoPlayer.setUp(ImageLoad.headUrl + data.getPicUrl(), true, data.getPicName());
            initPlayer();
            // This local view shadows the field and serves only as the player's thumbnail, leaving
            // the cached page image view hidden.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoad.playerPic(context, data.getPicUrl(), imageView, 0L);
            videoPlayer.setThumbImageView(imageView);
        } else if ("2".equals(data.getPicType()) && position != 0) {
            ImageLoad.playerPic(context, data.getPicUrl(), imageView, 0L);
        } else {
            ImageLoad.errorLoading(context, data.getPicUrl(), R.drawable.img_loading_big, R.mipmap.img_err_big, imageView);
        }
    }

}
