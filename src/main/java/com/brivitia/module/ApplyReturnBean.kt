/*
 * Data class carrying a goods id, returns amount and count, a description type and a mutable list
 * of picture URLs.
 */
package com.brivitia.module

data class ApplyReturnBean(
        var picUrl: MutableList<String>,
        var returnDescType: String,
        var returnsAmount: Double,
        var returnsNumber: Int,
        var shoppingGoodsId: Long
)
