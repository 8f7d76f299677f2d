/*
 * Holds one order-return record as plain mutable properties, with no behaviour of its own.
 * Amounts, ids, status codes and the goods list are non-null, while notes, names, times and
 * approval fields are nullable Strings kept unparsed.
 */
package com.brivitia.module

/**
 * Generated equals and hashCode cover every constructor property, goodsList included. Because all
 * are var, changing one after storing the instance in a hash-based set or map changes its hash,
 * and lookups can miss it.
 */
data class ReturnBean(
    var actualPayAmount: Double,
    var addTime: String?,
    var createTime: String?,
    var customerNotes: String?,
    var exCode: String?,
    var exStoreId: String?,
    var exStoreName: String?,
    var freeStoreExtraction: String?,
    var isApplyStatus: String?,
    var oneApprovalDesc: String?,
    var oneApprovalPeople: String?,
    var oneUpdateTime: String?,
    var orderAddress: String?,
    var orderCode: String?,
    var orderEndPrice: Double,
    var orderId: Int,
    var orderPeople: String?,
    var orderTel: String?,
    var payCommission: String?,
    var paymentTime: String?,
    var receivTime: String?,
    var redValue: String?,
    var returnDesc: String?,
    var returnGoodsStatus: String?,
    var returnGoodsType: String?,
    var signType: Int,
    var status: Int,
    var storeId: Int,
    var storeName: String?,
    var twoApprovalDesc: String?,
    var twoApprovalPeople: String?,
    var twoUpdateTime: String?,
    var userId: String?,
    var wareHouseNotes: String?,
    var goodsList: List<GoodsBean>
)
