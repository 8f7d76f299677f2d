/*
 * Holds three mutable Double amounts and two mutable Int ids.
 */
package com.brivitia.module

/**
 * As a data class, equals, hashCode and copy use all five fields.
 */
data class WithDrawBean(
    var amount: Double,
    var id: Int,
    var userId: Int,
    var waitAmout: Double,
    var withdrawAmount: Double
)
