/*
 * Holds one store's record as plain mutable values (address and coordinates, daily time strings,
 * minimum buy amount, phone numbers, create and update fields) with no behaviour of its own.
 */
package com.brivitia.module

/**
 * Every property is non-null and has no default, so callers must pass all 34 values. Being a data
 * class, equals, hashCode and copy cover all of them.
 */
data class StoreAddress(
    var address: String,
    var adminUserId: Int,
    var area: String,
    var city: String,
    var createBy: String,
    var createTime: String,
    var delFlag: String,
    var everyDayDeliveryTime: String,
    var everyDayGoodsTime: String,
    var everyDaySendTime: String,
    var id: Int,
    var indexType: Int,
    var isChangeAgent: String,
    var isFenxiao: Int,
    var isOpenActivity: Int,
    var latitude: Double,
    var localMaterielCode: String,
    var logoPicUrl: String,
    var longitude: Double,
    var maindirs: String,
    var minBuyMoney: Double,
    var phoneNumber: String,
    var province: String,
    var sendSet: String,
    var sendSetPicUrl: String,
    var storeCode: String,
    var storeName: String,
    var storePhone: String,
    var titlePicUrl: String,
    var updateBy: String,
    var updateTime: String,
    var userIds: String,
    var userReturnTime: Int,
    var warehouseReturnTime: Int
)
