package com.brisario.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PathUtils {

    /**
     * The file to use for a picked medium: the compressed copy, else the cropped one, else the
     * sandbox copy (Android Q), else the original.
     */
    public static String getPath(LocalMedia media) {
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) return media.getCompressPath();
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) return media.getCutPath();
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) return media.getAndroidQToPath();
        return media.getPath();
    }

    /**
     * True for an address that loads as it is (http, https, file or content, or an existing local
     * file); false for a path relative to the image server.
     */
    public static boolean isDirectLoad(String path) {
        if (TextUtils.isEmpty(path)) return false;
        String lower = path.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://")
                || lower.startsWith("file://") || lower.startsWith("content://")
                || new File(path).isFile();
    }

    /**
     * The file's name, URL-encoded, for the filename of an upload part.
     */
    public static String getUploadFileName(String path) throws UnsupportedEncodingException {
        return URLEncoder.encode(new File(path).getName(), "UTF-8");
    }
}
