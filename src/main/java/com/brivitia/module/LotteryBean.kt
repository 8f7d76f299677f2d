package com.brivitia.module

/**
 * Data class with var fields, so changing any field also changes equals and hashCode.
 */
data class LotteryBean(
    // 金额
    var amount: Double,
    // 位置
    var index: Int,
    // 图片
    var picUrlStr: String
)
