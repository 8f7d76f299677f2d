package com.brivitia.module

/**
 * One order with its goods and pickup store. goodsList must hold at least one line for the pay
 * result dialog; addReturnTime is the payment deadline in epoch ms.
 */
data class OrderDetail(
    var userName: String?,
    var userPhone: String?,
    var storeExtraction: Store,
    var goodsList: List<GoodsBean>,
    var orderCode: String?,
    var addTime: String?,
    var customerNotes: String?,
    var redValue: Double,
    var orderEndPrice: Double,
    var returnStatus: Int,
    var status: Int,
    var sendType: Int,
    var exCode: String?,
    var addReturnTime: Long
)
