/*
 * Carries the logged-in user's fields across a Parcel. writeToParcel writes them in declaration
 * order, and the secondary constructor reads them back in that same order. CREATOR is the entry
 * point the framework uses to rebuild single instances and arrays.
 */
package com.brivitia.module

import android.os.Parcel
import android.os.Parcelable

/**
 * The logged-in user. isAgent 2 or 4 opens the distribution centre; isExStoreUser 1 marks a
 * store owner.
 */
data class UserInfo(
    var id: Int,
    var nickName: String?,
    var avatarUrl: String?,
    var phoneNumber: String?,
    var gtCid: String?,
    var isAgent: Int,
    var isFenxiao: Boolean,
    var isExStoreUser: Int
) : Parcelable {
    /**
     * isFenxiao is read as true for any nonzero byte. writeToParcel only ever sends 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    )

    /**
     * Field order here is a contract with the constructor above. A field added to one side must be
     * added at the same place in the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nickName)
        parcel.writeString(avatarUrl)
        parcel.writeString(phoneNumber)
        parcel.writeString(gtCid)
        parcel.writeInt(isAgent)
        // A Boolean goes through the parcel as a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (isFenxiao) 1 else 0)
        parcel.writeInt(isExStoreUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
