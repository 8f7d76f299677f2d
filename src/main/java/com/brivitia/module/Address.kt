package com.brivitia.module

import android.os.Parcel
import android.os.Parcelable

/**
 * 提货人. Every property has a default, so `Address()` gives an empty one for the add form.
 * defaultAddr is "1" for the default address and "2" otherwise.
 */
data class Address(
    var id: Int = 0,
    var people: String? = null,
    var phoneNumber: String? = null,
    var defaultAddr: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(people)
        parcel.writeString(phoneNumber)
        parcel.writeString(defaultAddr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
