/*
 * Holds one message record with receiver, push and price fields; only checkType is var, so it
 * alone can change after creation.
 */
package com.brivitia.module

data class MsgBean(
    val batchId: Int,
    var checkType: Int,
    val content: String,
    val id: Int,
    val messageType: String,
    val orderId: Int,
    val pushTime: String,
    val pushUserId: Any,
    val receiveUserId: Int,
    val receiveUserType: String,
    val status: String,
    val title: String,
    val priceUnit: Int,
    val priceOne: Double,
    val linePrice: Double,
    val specialPrice: Double
)
