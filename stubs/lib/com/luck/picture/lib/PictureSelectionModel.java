/**
 * Stand-in for PictureSelector 2.x (not served): the picker's settings. The stand-in gallery
 * lists, ticks and returns images; it has no camera, crop or compression, so the setters for
 * those (and the WeChat look and crop colours) only keep the chain going.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {
    /** The settings of the picker being shown; the engine cannot travel in an Intent. */
    static PictureSelectionModel current;

    private final PictureSelector selector;
    int maxSelectNum = 9;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean isGif;
    ImageEngine imageEngine;
    PictureParameterStyle style;
    final List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** Earlier picks, shown ticked when the gallery opens. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> medias) {
        selected.clear();
        if (medias != null) {
            selected.addAll(medias);
        }
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        this.style = style;
        return this;
    }

    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    /** Opens the gallery; the picks come back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        current = this;
        Intent intent = new Intent(selector.activity, PictureSelectorActivity.class);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
