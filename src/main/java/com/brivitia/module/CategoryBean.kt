package com.brivitia.module

/**
 * @Describe 分类bean
 *
 */
data class CategoryBean(
    var commodityCode: String,
    var ext2: String,
    var isFlag: Boolean,
    var goodsType: Int,
    var iconText: String,
    var id: Int,
    var materielList: MutableList<MaterielListBean>,
    var orderNum: Int,
    var picName: String,
    var picUrl: String
)
