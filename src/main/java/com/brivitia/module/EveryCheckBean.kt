/*
 * Describes one check entry: only batchName and checkResult must be given, and the other fields
 * default to an empty string or zero.
 */
package com.brivitia.module

data class EveryCheckBean(
    var batchName: String,
    var checkResult: String,
    var createBy: String = "",
    var createTime: String = "",
    var id: Int = 0,
    var picUrl: String = "",
    var remark: Any = "",
    var updateBy: Any = "",
    var updateTime: String = ""
)
