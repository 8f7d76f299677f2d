/*
 * Mutable data class holding an id, an integer isGoPay, two Double prices and a nullable
 * deliveryTime.
 */
package com.brivitia.module

data class ConfirmOrderSucceedBean(
    var id: Int,
    var isGoPay: Int,
    var orderStartprice: Double,
    var orderEndprice: Double,
    var deliveryTime: String?,
)
