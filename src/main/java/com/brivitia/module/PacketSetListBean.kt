/*
 * Carries one prize's amount and picture URL across a Parcel. writeToParcel writes the two fields
 * and the Parcel constructor reads them back in the same order, and CREATOR is what the framework
 * calls to rebuild instances and arrays.
 */
package com.brivitia.module

import android.os.Parcel
import android.os.Parcelable

/**
 * One prize of the daily lottery, passed to DrawLotteryActivity in a ParcelableArrayList.
 */
data class PacketSetListBean(var amount: Double, var picUrl: String?) : Parcelable {
    /**
     * Reads the double first, then the string, matching writeToParcel. Changing either side alone
     * would read the wrong slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(picUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PacketSetListBean> {
        override fun createFromParcel(parcel: Parcel): PacketSetListBean {
            return PacketSetListBean(parcel)
        }

        /**
         * Returns an array of nulls. The framework fills each slot afterwards.
         */
        override fun newArray(size: Int): Array<PacketSetListBean?> {
            return arrayOfNulls(size)
        }
    }
}
