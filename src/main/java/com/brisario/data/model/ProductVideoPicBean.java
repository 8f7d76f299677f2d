package com.brisario.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked medium: its local path (url), its address on the server once uploaded (serverUrl)
 * and its kind, picType "1" for an image and "2" for a video.
 */
public class ProductVideoPicBean implements Parcelable {
    private String url;
    private String serverUrl;
    private String picType;
    private String picName;

    public ProductVideoPicBean() {
    }

    protected ProductVideoPicBean(Parcel in) {
        url = in.readString();
        serverUrl = in.readString();
        picType = in.readString();
        picName = in.readString();
    }

    public static final Creator<ProductVideoPicBean> CREATOR = new Creator<ProductVideoPicBean>() {
        @Override
        public ProductVideoPicBean createFromParcel(Parcel in) {
            return new ProductVideoPicBean(in);
        }

        @Override
        public ProductVideoPicBean[] newArray(int size) {
            return new ProductVideoPicBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getPicName() {
        return picName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(serverUrl);
        dest.writeString(picType);
        dest.writeString(picName);
    }
}
