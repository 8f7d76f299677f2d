/*
 * Mutable data holder for three Int fields, a notice list and three string fields.
 */
package com.brivitia.module

data class HomeTips(
    var dailyIndex: Int,
    var everyDayGoodsTime: String,
    var indexType: Int,
    var notice: List<String>,
    var sendSet: String,
    var sendSetPicUrl: String,
    var specialIndex: Int
)
