/*
 * Carries a user's balance, order-state counters, unread notice count and optional store details,
 * and makes them Parcelable so they can cross Android component boundaries. writeToParcel writes
 * the fields in a fixed order and the secondary constructor reads them back in that same order, so
 * both must change together.
 */
package com.brivitia.module

import android.os.Parcel
import android.os.Parcelable

data class MeInfoBean(
    // 用户余额
    var amountNum: Double,
    // 待发货
    var deliveryNum: Int,
    // 待收货
    var receivedNum: Int,
    var redNum: Int,
    // 已退货
    var returnGoodsNum: Int,
    // 店铺名称
    var storeName: String?,
    // 待付款
    var waitPayNum: Int,
    // 消息通知消息数
    var noticeNoLookNum: Int,
    // 店铺信息
    var store: Store?
): Parcelable {
    /**
     * Reads fields in exactly the sequence writeToParcel writes them; storeName and store may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(Store::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amountNum)
        parcel.writeInt(deliveryNum)
        parcel.writeInt(receivedNum)
        parcel.writeInt(redNum)
        parcel.writeInt(returnGoodsNum)
        parcel.writeString(storeName)
        parcel.writeInt(waitPayNum)
        parcel.writeInt(noticeNoLookNum)
        // Store must itself be Parcelable for this write and the matching readParcelable to work.
        parcel.writeParcelable(store, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeInfoBean> {
        override fun createFromParcel(parcel: Parcel): MeInfoBean {
            return MeInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<MeInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
