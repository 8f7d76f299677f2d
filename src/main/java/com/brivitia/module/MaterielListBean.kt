/*
 * Holds one named list entry; orderNum and picUrl stay untyped as Any.
 */
package com.brivitia.module

data class MaterielListBean(
    var code: String,
    var createTime: String,
    var iconText: String,
    var name: String,
    var orderNum: Any,
    var picUrl: Any
)
