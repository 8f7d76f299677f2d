/*
 * Mutable data class holding a store name, a Double amount and five integer counts.
 */
package com.brivitia.module

data class CommissionBean(
    var amountNum: Double,
    var deliveryNum: Int,
    var receivedNum: Int,
    var redNum: Int,
    var returnGoodsNum: Int,
    var storeName: String,
    var waitPayNum: Int
)
