/*
 * Carries an amount and an optional picture URL between Android components by writing both to a
 * Parcel and rebuilding the object from it.
 */
package com.brivitia.module

import android.os.Parcel
import android.os.Parcelable

data class DrawUrlBean (var amount:Double,var picUrl:String?):Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, double first and then string;
     * any other order would misread the data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(picUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawUrlBean> {
        override fun createFromParcel(parcel: Parcel): DrawUrlBean {
            return DrawUrlBean(parcel)
        }

        override fun newArray(size: Int): Array<DrawUrlBean?> {
            return arrayOfNulls(size)
        }
    }
}
