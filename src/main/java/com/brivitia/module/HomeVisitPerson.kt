/*
 * Holds one visit record's visitor details, content, times and integer type.
 */
package com.brivitia.module

data class HomeVisitPerson(
    var avataUrl: String,
    var content: String,
    var createTime: String,
    var nickName: String,
    var time: String,
    var type: Int
)
