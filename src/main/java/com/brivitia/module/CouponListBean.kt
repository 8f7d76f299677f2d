/*
 * Holds one record as a plain mutable value object with no behaviour of its own. Every property is
 * a non-null String except packetSetList, an array of DrawUrlBean entries, so callers must supply
 * all forty-six values at construction.
 */
package com.brivitia.module

/**
 * The generated equals and hashCode compare packetSetList by array reference, not contents, so two
 * copies with equal-looking lists compare unequal unless they share the same array.
 */
data class CouponListBean(

    var amount: String,
    var amount1: String,
    var amount1PicUrl: String,
    var amount2: String,
    var amount2PicUrl: String,
    var amount3: String,
    var amount3PicUrl: String,
    var amount4: String,
    var amount4PicUrl: String,
    var amount5: String,
    var amount5PicUrl: String,
    var amount6: String,
    var amount6PicUrl: String,
    var amount7: String,
    var amount7PicUrl: String,
    var amount8: String,
    var amount8PicUrl: String,
    var amountAlready: String,
    var amountStr: String,
    var amountTotal: String,
    var createBy: String,
    var createTime: String,
    var createTimeEnd: String,
    var createTimeStart: String,
    var effectiveTime: String,//有效时间
    var id: String,
    var limitAmount: String,
    var name: String,
    var packetSetList: Array<DrawUrlBean>, //红包列表
    var picUrl: String,
    var picUrlBack: String,
    var picUrlClick: String,
    var picUrlGet: String,
    var picUrlNoGet:String,
    var picUrlStr: String,
    var rate: String,
    var remark: String,
    var searchValue: String,
    var status: String,
    var storeId: String,
    var storeName: String,
    var sum: String,
    var type: String,
    var updateBy: String,
    var updateTime: String,
    var updateTimeEnd: String,
    var updateTimeStart: String
)
