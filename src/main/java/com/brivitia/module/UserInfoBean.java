/*
 * Holds a user's name, account, picture, ids, market and two agent-related flags, and can be
 * passed between Android components as a Parcelable. writeToParcel writes the eight fields in a
 * fixed sequence, and the Parcel constructor, called by CREATOR, reads them back in that same
 * sequence. Any field added or reordered in one of them must be changed in the other, or later
 * values are read into the wrong fields.
 */
package com.brivitia.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.brisario.domain.base.BaseBean;

public class UserInfoBean extends BaseBean implements Parcelable {

    private String marketname;
    private String pictureurl;
    private String name;
    private int userid;
    private String account;
    private int marketid;
    private boolean isFenxiao;
    private int isAgent;

    /**
     * The read order must match writeToParcel exactly; the boolean comes back from a byte, where
     * any non-zero value counts as true.
     */
    protected UserInfoBean(Parcel in) {
        marketname = in.readString();
        pictureurl = in.readString();
        name = in.readString();
        userid = in.readInt();
        account = in.readString();
        marketid = in.readInt();
        isFenxiao = in.readByte() != 0;
        isAgent = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public boolean isFenxiao() {
        return isFenxiao;
    }

    public void setFenxiao(boolean fenxiao) {
        isFenxiao = fenxiao;
    }

    public int getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public String getMarketname() {
        return marketname;
    }

    public void setMarketname(String marketname) {
        this.marketname = marketname;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getMarketid() {
        return marketid;
    }

    public void setMarketid(int marketid) {
        this.marketid = marketid;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(marketname);
        parcel.writeString(pictureurl);
        parcel.writeString(name);
        parcel.writeInt(userid);
        parcel.writeString(account);
        parcel.writeInt(marketid);
        // Parcel has no boolean writer used here, so the flag is stored as byte 1 or 0.
        parcel.writeByte((byte) (isFenxiao ? 1 : 0));
        parcel.writeInt(isAgent);
    }
}
