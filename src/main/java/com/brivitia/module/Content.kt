/*
 * Holds one notice record with its title, body, type, status, store and audit fields, all mutable.
 */
package com.brivitia.module

data class Content(
    var createBy: String,
    var createTime: String,
    var noticeContent: String,
    var noticeId: Int,
    var noticeTitle: String,
    var noticeType: String,
    var status: String,
    var storeId: Int,
    var storeName: String,
    var updateBy: String,
    var updateTime: String,
    var url: String
)
