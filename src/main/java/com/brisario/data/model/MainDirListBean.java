/*
 * Models one list entry of strings and ints, such as a picture with its name, URL, type, icon text
 * and extra fields, filled from JSON through Gson's SerializedName keys and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in
 * the same order. getPicUrl adds a fixed path prefix only on read, so the stored and parceled
 * value stays raw. isSelect is a local selection flag that also travels through the parcel.
 */
package com.brisario.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brisario.domain.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class MainDirListBean extends BaseBean implements Parcelable {
    @SerializedName("commodity_code")
    private String commodityCode;
    /**
     * No SerializedName, so Gson maps the JSON key Discount, capital D included.
     */
    private String Discount;
    private String activity;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("pic_name")
    private String picName;
    @SerializedName("create_by")
    private String createBy;
    private int id;
    /**
     * JSON order_num lands in orderBum; the getter and setter keep that spelling.
     */
    @SerializedName("order_num")
    private int orderBum;
    @SerializedName("pic_url")
    private String picUrl;
    @SerializedName("update_by")
    private String updateBy;

    /**
     * Accessors for str, which Gson fills from icon_text; the field is declared just below.
     */
    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    @SerializedName("icon_text")
    private String str;


    @SerializedName("pic_type")
    private String picType;

    private String ext3;
    private String ext2;
    private String ext1;
    /**
     * Not annotated, so Gson would only set it from a JSON key named isSelect; otherwise it starts
     * false and callers flip it with setSelect.
     */
    private boolean isSelect=false;

    /**
     * Read order: six strings, id and orderBum ints, seven strings, then the selection byte. Adding
     * a field means inserting it at the same place here and in writeToParcel.
     */
    protected MainDirListBean(Parcel in) {
        commodityCode = in.readString();
        Discount = in.readString();
        activity = in.readString();
        createTime = in.readString();
        picName = in.readString();
        createBy = in.readString();
        id = in.readInt();
        orderBum = in.readInt();
        picUrl = in.readString();
        updateBy = in.readString();
        picType = in.readString();
        ext3 = in.readString();
        ext2 = in.readString();
        ext1 = in.readString();
        str = in.readString();
        isSelect = in.readByte() != 0;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Android reads this static CREATOR to rebuild beans from a Parcel; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<MainDirListBean> CREATOR = new Creator<MainDirListBean>() {
        @Override
        public MainDirListBean createFromParcel(Parcel in) {
            return new MainDirListBean(in);
        }

        @Override
        public MainDirListBean[] newArray(int size) {
            return new MainDirListBean[size];
        }
    };

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderBum() {
        return orderBum;
    }

    public void setOrderBum(int orderBum) {
        this.orderBum = orderBum;
    }

    public String getPicUrl() {
        // Prefixes on every read: for picUrl "a.png" this returns "/2019/a.png", and a null picUrl
        // gives "/2019/null" because string concatenation turns null into text.
        return "/2019/"+picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt2() {
        // Null and empty both come back as "", so callers never get null here, unlike the other
        // getters.
        return TextUtils.isEmpty(ext2)?"":ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw picUrl, not the prefixed getter value, so a round trip does not add "/2019/"
     * twice; the order must match the Parcel constructor field for field, including the trailing
     * selection byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commodityCode);
        dest.writeString(Discount);
        dest.writeString(activity);
        dest.writeString(createTime);
        dest.writeString(picName);
        dest.writeString(createBy);
        dest.writeInt(id);
        dest.writeInt(orderBum);
        dest.writeString(picUrl);
        dest.writeString(updateBy);
        dest.writeString(picType);
        dest.writeString(ext3);
        dest.writeString(ext2);
        dest.writeString(ext1);
        dest.writeString(str);
        // Booleans go as one byte, 1 or 0; the constructor reads any nonzero byte as true.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    /**
     * Lists every field except str.
     */
    @Override
    public String toString() {
        return "MainDirListBean{" +
                "commodityCode='" + commodityCode + '\'' +
                ", Discount='" + Discount + '\'' +
                ", activity='" + activity + '\'' +
                ", createTime='" + createTime + '\'' +
                ", picName='" + picName + '\'' +
                ", createBy='" + createBy + '\'' +
                ", id=" + id +
                ", orderBum=" + orderBum +
                ", picUrl='" + picUrl + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", picType='" + picType + '\'' +
                ", ext3='" + ext3 + '\'' +
                ", ext2='" + ext2 + '\'' +
                ", ext1='" + ext1 + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
