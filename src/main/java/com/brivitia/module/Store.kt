/*
 * Describes one pickup store and moves it across a Parcel. writeToParcel writes each field in
 * declaration order, and the Parcel constructor reads them back in that order. The nested Params
 * object is reduced to its single string, storePhone. CREATOR rebuilds instances and arrays from
 * the parcel for the framework.
 */
package com.brivitia.module

import android.os.Parcel
import android.os.Parcelable

/**
 * A pickup store (自提点), saved under "com.brivitia.STORE_INFO". distance is in metres.
 */
data class Store(
    var id: Int,
    var storeId: Int,
    var storeName: String?,
    var address: String?,
    var picUrl: String?,
    var phoneNumber: String?,
    var ownerName: String?,
    var latitude: Double,
    var longitude: Double,
    var distance: Double,
    var params: Params?
) : Parcelable {
    /**
     * A data class with one nullable field. Store passes only that field through a parcel, never
     * the object itself.
     */
    data class Params(var storePhone: String?)

    /**
     * Reads follow the writeToParcel order. Only params.storePhone travels, so params comes back
     * null when storePhone was null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()?.let { Params(it) }
    )

    /**
     * The write order must match the constructor's reads: two ints, five strings, then latitude,
     * longitude and distance as doubles, and storePhone last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(storeId)
        parcel.writeString(storeName)
        parcel.writeString(address)
        parcel.writeString(picUrl)
        parcel.writeString(phoneNumber)
        parcel.writeString(ownerName)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(distance)
        parcel.writeString(params?.storePhone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A named companion object, so Java and the framework see it as the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
