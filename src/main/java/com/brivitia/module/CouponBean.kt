package com.brivitia.module

/**
 * Daily lottery activity. The prompt shows only when status is "1".
 */
data class CouponBean(
    var status: String?,
    var picUrl: String?,
    var packetSetList: ArrayList<PacketSetListBean>?
)
