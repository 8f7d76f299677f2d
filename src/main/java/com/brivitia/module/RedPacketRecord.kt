/*
 * Mutable data class for one record: times and status stay unparsed strings, while orderId, picUrl
 * and useTime are typed Any and need a runtime type check.
 */
package com.brivitia.module

data class RedPacketRecord(
    var createBy: String,
    var createTime: String,
    var effecendTime: String,
    var effecstartTime: String,
    var effectiveTime: Int,
    var id: Int,
    var limitAmount: Double,
    var orderId: Any,
    var packetId: Int,
    var picUrl: Any,
    var redvalue: Double,
    var status: String,
    var storeId: Int,
    var type: String,
    var useTime: Any,
    var userId: Int
)
