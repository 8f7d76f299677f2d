/*
 * Holds three Double amounts and two Int ids as mutable fields, compared by value.
 */
package com.brivitia.module

data class MyWithDrawBean(
    var amount: Double,
    var id: Int,
    var userId: Int,
    var waitAmout: Double,
    var withdrawAmount: Double
)
