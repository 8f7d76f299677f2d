/*
 * Holds a day and a month as plain integers, with no range checks.
 */
package com.brivitia.module

data class DeliveryTimeStr(
    var day: Int,
    var month: Int
)
