/*
 * Data class with only mutable properties; AgentInfoBean holds one in its audit property.
 */
package com.brivitia.module

data class Audit(
        var address: String,
        var area: String,
        var commitTime: String,
        var desc: String,
        var id: Int,
        var mobile: String,
        var name: String,
        var status: Int,
        var userId: Int
)
