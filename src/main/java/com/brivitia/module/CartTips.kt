/*
 * Data class pairing a SendTime value with three Int fields and a Double minBuyMoney.
 */
package com.brivitia.module

data class CartTips(
        var isOneOrder: Int,
        var minBuyMoney: Double,
        var open: Int,
        var reorder: Int,
        var sendTime: SendTime
)
