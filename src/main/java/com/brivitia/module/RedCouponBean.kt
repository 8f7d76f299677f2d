/*
 * Holds a coupon record (text fields, amounts, identifiers and a selection flag) and lets it pass
 * between Android components as a Parcelable. writeToParcel writes twenty fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same order. isSelect is never written, so every unparceled copy starts unselected.
 */
package com.brivitia.module

import android.os.Parcel
import android.os.Parcelable

data class RedCouponBean(
    var createBy: String?,
    var createTime: String?,
    var effecendTime: String?,
    var effecstartTime: String?,
    var effectiveTime: String?,
    var id: Int,
    var limitAmount: Double,
    var orderId: Long,
    var packetId: Long,
    var picUrl: String?,
    var redvalue: Double,
    var remark: String?,
    var searchValue: String?,
    var status: String?,
    var storeId: Long,
    var type: String?,
    var updateBy: String?,
    var updateTime: String?,
    var useTime: String?,
    var userId: Int,
    var isSelect:Boolean = false
) : Parcelable {
    /**
     * Each read must match the type and position of its write in writeToParcel. Adding, removing
     * or reordering a field on one side shifts every later value. The trailing false fills
     * isSelect.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        false
    ) {
    }

    /**
     * Nullable strings are fine here, since Parcel.writeString accepts null and readString returns
     * it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeString(effecendTime)
        parcel.writeString(effecstartTime)
        parcel.writeString(effectiveTime)
        parcel.writeInt(id)
        parcel.writeDouble(limitAmount)
        parcel.writeLong(orderId)
        parcel.writeLong(packetId)
        parcel.writeString(picUrl)
        parcel.writeDouble(redvalue)
        parcel.writeString(remark)
        parcel.writeString(searchValue)
        parcel.writeString(status)
        parcel.writeLong(storeId)
        parcel.writeString(type)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        parcel.writeString(useTime)
        parcel.writeInt(userId)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedCouponBean> {
        override fun createFromParcel(parcel: Parcel): RedCouponBean {
            return RedCouponBean(parcel)
        }

        /**
         * arrayOfNulls gives size null slots, hence the nullable element type.
         */
        override fun newArray(size: Int): Array<RedCouponBean?> {
            return arrayOfNulls(size)
        }
    }
}
