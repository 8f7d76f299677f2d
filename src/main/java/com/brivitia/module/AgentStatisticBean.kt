package com.brivitia.module

/**
 * A person the agent brought in (selectRelationByUserId): their own people are in children, and
 * moneyTotal is the commission of the kind asked for that their orders earned.
 */
data class AgentStatisticBean(
    var userId: Int,
    var nickName: String?,
    var phoneNumber: String?,
    var personNum: Int,
    var orderNum: Int,
    var moneyTotal: Double,
    var children: List<AgentStatisticBean>?
)
