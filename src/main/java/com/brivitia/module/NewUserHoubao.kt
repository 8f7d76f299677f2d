/*
 * Holds nineteen mutable, nullable fields compared by value, so any field may be null. Most time
 * fields stay as raw Strings, while effectiveTime is an Int and storeId a Long.
 */
package com.brivitia.module

data class NewUserHoubao(
    var createBy: String?,
    var createTime: String?,
    var effecendTime: String?,
    var effecstartTime: String?,
    var effectiveTime: Int?,
    var id: Int?,
    var limitAmount: Double?,
    var orderId: String?,
    var packetId: Int?,
    var picUrl: String?,
    var redvalue: Double?,
    var remark: String?,
    var status: String?,
    var storeId: Long?,
    var type: String?,
    var updateBy: String?,
    var updateTime: String?,
    var useTime: String?,
    var userId: Int?
)
