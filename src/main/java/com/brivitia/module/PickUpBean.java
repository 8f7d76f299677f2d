/*
 * Holds one pickup-point application form. The setters of six text fields call
 * notifyPropertyChanged with that field's BR id, while province, city, area, coordinates, ids,
 * status, picUrl and params change without notifying anyone. Instances cross components through a
 * Parcel: the constructor reads fields in exactly the order writeToParcel writes them, and params
 * is reduced to its storeName on the way. getZone builds a display string from the three region
 * parts on each call.
 */
package com.brivitia.module;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.brivitia.BR;

/**
 * A pickup-point (团长) application, bound two ways to activity_pick_up_info and sent whole as the
 * JSON body. The bound texts notify their BR id, so a value set in code shows on screen.
 * status 0 means the form is still editable.
 */
public class PickUpBean extends BaseObservable implements Parcelable {

    /**
     * The int and double fields read 0 until set, since the no-argument constructor leaves them at
     * their defaults.
     */
    private int status;
    private int storeId;
    private int userId;
    private String nickName;
    private String storeName;
    private String ownerName;
    private String phoneNumber;
    private String address;
    private String town;
    private String province;
    private String city;
    private String area;
    private double latitude;
    private double longitude;
    private String picUrl;
    /**
     * May be null. writeToParcel and the Parcel constructor both allow for that.
     */
    private Params params;

    /**
     * Leaves every field at its Java default: 0 for the ints, 0.0 for the doubles, and null for
     * the strings and params.
     */
    public PickUpBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. A new field has to go at the same
     * position in both methods.
     */
    protected PickUpBean(Parcel in) {
        status = in.readInt();
        storeId = in.readInt();
        userId = in.readInt();
        nickName = in.readString();
        storeName = in.readString();
        ownerName = in.readString();
        phoneNumber = in.readString();
        address = in.readString();
        town = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        picUrl = in.readString();
        // Only params.storeName travels; a null name comes back as null params.
        String paramsStoreName = in.readString();
        if (paramsStoreName != null) {
            // Any Params field other than storeName is not written, so it comes back unset here.
            params = new Params();
            params.storeName = paramsStoreName;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(storeId);
        dest.writeInt(userId);
        dest.writeString(nickName);
        dest.writeString(storeName);
        dest.writeString(ownerName);
        dest.writeString(phoneNumber);
        dest.writeString(address);
        dest.writeString(town);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(picUrl);
        // Writes null both when params is null and when params.storeName is null. The reader
        // cannot tell these two cases apart.
        dest.writeString(params == null ? null : params.storeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract makes the framework look up this static field by name to rebuild
     * instances.
     */
    public static final Creator<PickUpBean> CREATOR = new Creator<PickUpBean>() {
        @Override
        public PickUpBean createFromParcel(Parcel in) {
            return new PickUpBean(in);
        }

        @Override
        public PickUpBean[] newArray(int size) {
            return new PickUpBean[size];
        }
    };

    /**
     * Province, city and area joined, skipping the parts not yet chosen.
     */
    public String getZone() {
        // Built fresh on each call, with no separator between parts. For province "P", city "C"
        // and area null, it returns "PC". With all three null, it returns an empty string, never
        // null.
        StringBuilder zone = new StringBuilder();
        for (String part : new String[]{province, city, area}) {
            if (part != null) {
                zone.append(part);
            }
        }
        return zone.toString();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    /**
     * Each bindable setter notifies even when the new value equals the old one.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(BR.nickName);
    }

    @Bindable
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
        notifyPropertyChanged(BR.storeName);
    }

    @Bindable
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
        notifyPropertyChanged(BR.ownerName);
    }

    @Bindable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(BR.phoneNumber);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
        notifyPropertyChanged(BR.town);
    }

    /**
     * Unlike the bindable setters, the province, city and area setters notify nothing. A bound
     * view reading getZone is not told when they change.
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    /**
     * Extra values the server adds; storeName is the name of the store applied for.
     */
    public static class Params {

        /**
         * The only field Params has, and the only part of params that writeToParcel sends.
         */
        private String storeName;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
