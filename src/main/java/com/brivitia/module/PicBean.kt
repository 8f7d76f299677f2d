package com.brivitia.module

// Kotlin 的 data class 自动提供 equals/hashCode/toString/copy
data class PicBean(
    var batchId: Int,
    var createBy: String,
    var createTime: String,
    var ext1: String,
    var ext2: String,
    var ext3: String,
    var goodsId: Int,
    var id: Int,
    var orderNum: Int,
    var picName: String,
    var picSource: String,
    var picType: String,
    var picUrl: String,
    var updateBy: String,
    var updateTime: String
)
