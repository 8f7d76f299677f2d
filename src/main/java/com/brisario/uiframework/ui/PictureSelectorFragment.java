/*
 * Lets the user pick one video and several images from the gallery, sends each pick to the shared
 * UploadManager, and shows the uploaded items in a banner with a page counter. The arguments can
 * do one of two things. They can preload existing media, and any entry without a server URL is
 * uploaded again. Or they can set the image limit and whether the video option appears. Upload
 * progress and results come back through onResult on the UI thread, which drives the UploadDialog
 * and calls addImages or addVideo. Both rebuild mMediaList and the URL lists, then refreshBanner
 * redraws the pages.
 */
package com.brisario.uiframework.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.data.model.ProductVideoPicBean;
import com.brisario.uiframework.R;
import com.brisario.uiframework.databinding.FragmentPictureSelectorBinding;
import com.brisario.uiframework.utils.ViewUtils;
import com.brisario.uikit.dialog.DialogManager;
import com.brisario.uikit.dialog.UploadDialog;
import com.brisario.utils.CommonUtils;
import com.brisario.utils.PathUtils;
import com.brisario.utils.simplify.MyOnPageChangeListener;
import com.brisario.utils.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PictureSelectorFragment extends Fragment implements UploadManager.ResultListener {

    /**
     * Items shown as banner pages. addVideo puts the video at index 0, which is the only page
     * where ProductUrlBannerHolder shows the player and the page the listener treats as the player
     * page.
     */
    private final ArrayList<ProductVideoPicBean> mMediaList = new ArrayList<>();
    /**
     * Server URLs of the current images, in the same order as mImageLocalUrls; both lists are
     * cleared and refilled together.
     */
    private final ArrayList<String> mImageUrls = new ArrayList<>(3);
    /**
     * Local paths handed to ProductUrlBannerHolder, which builds the full-screen image browser
     * list from them on tap.
     */
    private final ArrayList<String> mImageLocalUrls = new ArrayList<>(3);//本地图片地址
    private FragmentPictureSelectorBinding mBinding;
    /**
     * Records which picker the dialog opened; onActivityResult reads it to decide whether the
     * selection is one video or a batch of images.
     */
    private boolean isVideo;
    private UploadDialog mDialog;
    /**
     * Set once any video item is known and never reset; passed to the banner holder so it shifts
     * the tapped page index past the video page.
     */
    private boolean hasVideo;
    /**
     * The last image selection, fed back through selectionMedia so reopening the picker shows it
     * already checked; mVideoMediaList does the same for video.
     */
    private ArrayList<LocalMedia> imgMedias;
    /**
     * Image limit from the arguments, or -1 when the key is absent; only a positive value replaces
     * num.
     */
    private int mImgNum;
    /**
     * When false, the video option is hidden in the selection dialog.
     */
    private boolean isUploadVideo=true;

    private ArrayList<LocalMedia> mVideoMediaList;

    /**
     * Server URL of the current video, taken from preloaded data or from an upload result.
     */
    private String mVideoUrl;

    /**
     * Reflects the argument value once onViewCreated has run, since that read replaces anything
     * set earlier through the setter.
     */
    public boolean isBrivitia() {
        return isBrivitia;
    }

    public void setBrivitia(boolean brivitia) {
        isBrivitia = brivitia;
    }

    /**
     * Read in onViewCreated; false when arguments exist without the key, then passed to
     * UploadManager.
     */
    private boolean isBrivitia;
    /**
     * Stores only the media list, so isBrivitia resolves to false when the view is created.
     */
    public static PictureSelectorFragment newInstance(ArrayList<ProductVideoPicBean> data) {
        Bundle args = new Bundle();
        ArrayList<ProductVideoPicBean> mMediaList = data;
        args.putParcelableArrayList("com.brisario.datalist", mMediaList);
        PictureSelectorFragment fragment = new PictureSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the list-only factory, plus the flag that onViewCreated forwards to UploadManager.
     */
    public static PictureSelectorFragment newInstance(ArrayList<ProductVideoPicBean> data,boolean isBrivitia) {
        Bundle args = new Bundle();
        ArrayList<ProductVideoPicBean> mMediaList = data;
        args.putParcelableArrayList("com.brisario.datalist", mMediaList);
        args.putBoolean("com.brisario.data.data", isBrivitia);
        PictureSelectorFragment fragment = new PictureSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a list, initData takes its else branch: mImgNum becomes -1 and isUploadVideo true,
     * so the picker allows the default 3 images.
     */
    public static PictureSelectorFragment newInstance(boolean isBrivitia) {
        Bundle args = new Bundle();
        args.putBoolean("com.brisario.data.data", isBrivitia);
        PictureSelectorFragment fragment = new PictureSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the field itself, so callers see later uploads replace its contents.
     */
    public ArrayList<String> getImageUrls() {
        return mImageUrls;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public ArrayList<ProductVideoPicBean> getMediaList() {
        return mMediaList;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater without the container; the binding is used
        // by every later view update.
        mBinding = FragmentPictureSelectorBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a host activity nothing is registered and initData never runs.
        if (getActivity() == null) {
            return;
        }
        if (getArguments() != null) {
            isBrivitia=getArguments().getBoolean("com.brisario.data.data");
        }
        // The flag and listener are set before initData, which may call upload at once for
        // preloaded items that lack a server URL.
        UploadManager.getInstance().setBriviTia(isBrivitia);
        getActivity().getLifecycle().addObserver(UploadManager.getInstance());
        mDialog = new UploadDialog(getActivity());
        UploadManager.getInstance().setResultListener(this);
        mBinding.banner.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page index is 0-based, so with 4 items, page 0 shows the values 1 and 4.
                mBinding.tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), position + 1, mMediaList.size()));
                if (hasVideo) {
                    // Only page 0 can host the player, so moving to any other page pauses
                    // playback.
                    if (position != 0) {
                        GSYVideoManager.onPause();
                    }
                }
            }
        });
        mBinding.tvAddLabel.setOnClickListener(this::onViewClick);
        mBinding.tvProductVideoImg.setOnClickListener(this::onViewClick);
        initData();
    }

    /**
     * Factory for a fresh picker: num becomes the image limit and isUploadVideo decides whether
     * video can be chosen.
     */
    public static PictureSelectorFragment newInstance(int num, boolean isUploadVideo) {
        Bundle args = new Bundle();
        args.putInt("com.brisario.dataextra", num);
        args.putBoolean("com.brisario.dataflag", isUploadVideo);
        PictureSelectorFragment fragment = new PictureSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewClick(View view) {
        // Ignores a rapid second tap so the dialog does not open twice.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        if (view.getId() == R.id.tv_add_label || view.getId() == R.id.tv_product_video_img) {
            selectDialog();
        }
    }

    private void initData() {
        if (getArguments() != null) {
            ArrayList<ProductVideoPicBean> data = getArguments().getParcelableArrayList("com.brisario.datalist");
            if (data != null) {
                mMediaList.clear();
                mImageLocalUrls.clear();
                mImageUrls.clear();
                ArrayList<ProductVideoPicBean> tempList = new ArrayList<>();
                boolean needUpload = false;
                for (ProductVideoPicBean productVideoPicBean : data) {
                    // A video without a server URL is uploaded on its own and enters the list
                    // later through addVideo; one with a URL becomes the current video at once.
                    if (TextUtils.equals("2", productVideoPicBean.getPicType())) {//视频
                        hasVideo = true;
                        if (TextUtils.isEmpty(productVideoPicBean.getServerUrl())) {
                            UploadManager.getInstance().upload(productVideoPicBean);//需上传
                        } else {
                            mVideoUrl = productVideoPicBean.getServerUrl();
                            mMediaList.add(productVideoPicBean);
                        }
                    } else {//图片
                        // Every image goes into tempList. If even one lacks a server URL, the
                        // whole image set is uploaded again. Example: three images with one
                        // missing a URL show two now, then addImages replaces them with all three.
                        tempList.add(productVideoPicBean);
                        if (TextUtils.isEmpty(productVideoPicBean.getServerUrl())) {
                            needUpload = true;
                        } else {
                            mMediaList.add(productVideoPicBean);
                            mImageLocalUrls.add(productVideoPicBean.getUrl());
                            mImageUrls.add(productVideoPicBean.getServerUrl());
                        }
                    }
                }
                if (needUpload) {
                    UploadManager.getInstance().upload(tempList);
                }
                // Draws only the items that already have server URLs; pending uploads redraw the
                // banner through onResult.
                refreshBanner();
            } else {
                // Arguments without a list carry the picker settings instead.
                mImgNum = getArguments().getInt("com.brisario.dataextra", -1);
                isUploadVideo=getArguments().getBoolean("com.brisario.dataflag",true);
            }
        }

    }


    private void selectDialog() {
        // Stops playback before the bottom dialog covers the banner.
        GSYVideoManager.onPause();
        final Dialog dialog = DialogManager.showBottomToTopDialog(getActivity(), R.layout.dialog_select_video_img);
        TextView tvSelectVideo = dialog.findViewById(R.id.tv_dialog_select_video);
        TextView tvSelectImg = dialog.findViewById(R.id.tv_dialog_select_img);
        tvSelectVideo.setText("上传视频（必选一张）");
        if(!isUploadVideo){
            tvSelectVideo.setVisibility(View.GONE);
        }
        // Only a positive limit changes the label or num. For example, mImgNum 2 sets the label to
        // 2 and num to 2, while mImgNum 5 keeps the default label and sets num to 5.
        if(mImgNum>0){
           switch (mImgNum){
               case 0:tvSelectImg.setText(String.format("请选择%d图片上传", mImgNum));break;
               case 1:
               case 2:tvSelectImg.setText(String.format("上传图片（最多%s张）", mImgNum));break;
               default:break;
           }
            num=mImgNum;
        }
        dialog.findViewById(R.id.tv_dialog_select_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // isVideo must be set before the picker opens, since onActivityResult reads it.
                isVideo = false;
                selectVideoImg(num);
            }
        });
        dialog.findViewById(R.id.tv_dialog_select_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isVideo = true;
                // Video picking always uses single selection.
                selectVideoImg(1);
            }
        });
    }
    /**
     * Maximum number of images passed to the picker; it stays 3 unless a positive mImgNum replaced
     * it.
     */
    int num=3;
    private void selectVideoImg(int maxNum) {
        // Request code 188 is matched in onActivityResult. A maxNum of 1 switches to single mode.
        // Images need at least one pick and video none. Videos are limited to 5–15 seconds, camera
        // recording to 20, and files are compressed without cropping.
        PictureSelector.create(PictureSelectorFragment.this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .isWeChatStyle(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(isVideo ? 0 : 1)
                .imageSpanCount(4)
                .setPictureStyle(ViewUtils.getWeChatStyle())
                .setPictureCropStyle(ViewUtils.getCropParameterStyle())
                .selectionMode(maxNum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .selectionMedia(isVideo ? mVideoMediaList : imgMedias)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoQuality(1)
                .videoMaxSecond(15)
                .videoMinSecond(5)
                .recordVideoSecond(20)
                .isDragFrame(false)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            // An empty selection leaves the state unchanged and shows no dialog.
            if (selectList.size() == 0) {
                return;
            }
            if (isVideo) {//视频
                // Only the first selected item is used, wrapped as picType "2" and uploaded alone.
                mVideoMediaList = selectList;
                ProductVideoPicBean productVideoPicBean = new ProductVideoPicBean();
                productVideoPicBean.setPicType("2");
                productVideoPicBean.setUrl(PathUtils.getPath(selectList.get(0)));
                UploadManager.getInstance().upload(productVideoPicBean);
                mDialog.show();
            } else {//图片
                // Each selected file becomes a picType "1" bean, and the batch is uploaded in one
                // call.
                imgMedias=selectList;
                List<ProductVideoPicBean> mList = new ArrayList<>(3);
                for (int i = 0; i < selectList.size(); i++) {
                    ProductVideoPicBean productVideoPicBean = new ProductVideoPicBean();
                    productVideoPicBean.setPicType("1");
                    productVideoPicBean.setUrl(PathUtils.getPath(selectList.get(i)));
                    mList.add(productVideoPicBean);
                }
                mDialog.show();
                UploadManager.getInstance().upload(mList);
            }
        }
    }

    @Override
    public void onResult(UploadManager.Status status, Object result) {
        // Checked before posting, and again inside the runnable, because the fragment can detach
        // or the activity can finish before the runnable runs.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                switch (status) {
                    // For these statuses result is the list of uploaded images, which replaces
                    // every current image.
                    case ALL_IMA_FILE_EXIT:
                    case IMAGES_UPLOAD_SUCCESS:
                        ToastUtils.showLong(status.getMsg());
                        //多张
                        addImages((List<ProductVideoPicBean>) result);
                        mDialog.dismiss();
                        break;
                    // For video statuses result is a single bean that replaces the current video.
                    case VIDEO_FILE_EXIT:
                        ToastUtils.showShort("已存在上传记录");
                        addVideo((ProductVideoPicBean) result);
                        mDialog.dismiss();
                        break;
                    case UPLOAD_COMPLETED:
                        ToastUtils.showShort("上传成功");
                        //单张
                        addVideo((ProductVideoPicBean) result);
                        mDialog.dismiss();
                        break;
                    // Errors only rewrite the dialog text. The dialog stays open, and the lists
                    // are not changed.
                    case CHECK_TIMEOUT_ERR:
                    case UNKNOWN_ERR:
                    case COMPRESS_ERR:
                    case UPLOAD_ERR:
                    case UPLOAD_TIMEOUT_ERR:
                    case IMAGES_URL_ERR:
                        if (mDialog.isShowing()) {
                            mDialog.setErr(status.getMsg());
                        }
                        break;
                    case COMPRESS_SUCCESS:
                    case UPLOAD_START:
                        if (mDialog.isShowing()) {
                            mDialog.setTitle(status.getMsg());
                        }
                        break;
                    // For these statuses result is the progress number, unboxed with the int cast.
                    case COMPRESS_START:
                    case UPLOAD_LOADING:
                    case COMPRESS_PROGRESS:
                        if (mDialog.isShowing()) {
                            mDialog.setTitle(status.getMsg());
                            mDialog.setProgress((int) result);
                        }
                        break;
                }
            }
        });

    }

    private void addImages(List<ProductVideoPicBean> result) {
        // Removes every picType "1" entry but keeps the video. Example: [video, img, img] plus a
        // result of three gives [video, r1, r2, r3], with three entries in each URL list.
        Iterator<ProductVideoPicBean> iterator = mMediaList.iterator();
        while (iterator.hasNext()) {
            ProductVideoPicBean pvb = iterator.next();
            if (TextUtils.equals("1", pvb.getPicType())) {
                iterator.remove();
            }
        }
        mMediaList.addAll(result);
        mImageUrls.clear();
        mImageLocalUrls.clear();
        for (ProductVideoPicBean pvb : result) {//多张图片
            mImageUrls.add(pvb.getServerUrl());
            mImageLocalUrls.add(pvb.getUrl());
        }
        refreshBanner();
    }

    /**
     * A non-empty list resets the counter to page 1 and rebuilds every page. An empty list only
     * hides the counter and leaves the current pages in place.
     */
    private void refreshBanner() {
        if (mMediaList.size() > 0) {
            mBinding.tvActivityProductIndex.setVisibility(View.VISIBLE);
            mBinding.tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, mMediaList.size()));
            mBinding.banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                @Override
                public ProductUrlBannerHolder createHolder() {
                    // Passes the local image list and hasVideo, so a tapped page can be mapped to
                    // its image index.
                    return new ProductUrlBannerHolder(getActivity(), mImageLocalUrls, hasVideo);
                }
            }, mMediaList);
        } else {
            mBinding.tvActivityProductIndex.setVisibility(View.GONE);
        }
    }

    /**
     * Removes only the first picType "2" entry and inserts the new one at index 0, because the
     * holder shows the player only for a video on page 0.
     */
    private void addVideo(ProductVideoPicBean result) {
        hasVideo = true;
        mVideoUrl = result.getServerUrl();
        Iterator<ProductVideoPicBean> iterator = mMediaList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals("2", iterator.next().getPicType())) {
                iterator.remove();
                break;
            }
        }
        mMediaList.add(0, result);
        refreshBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        // GSYVideoManager is global, so playback is paused whenever the fragment leaves the
        // foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager, not just this banner's.
        GSYVideoManager.releaseAllVideos();
    }
}
