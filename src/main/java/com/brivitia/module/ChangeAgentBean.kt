/*
 * Mutable data class grouping a name, mobile, province, city and area address, commit time,
 * description, status and numeric user id.
 */
package com.brivitia.module

data class ChangeAgentBean(
    var address: String,
    var area: String,
    var city: String,
    var commitTime: String,
    var desc: String,
    var id: String,
    var mobile: String,
    var name: String,
    var province: String,
    var status: String,
    var userId: Int
)
