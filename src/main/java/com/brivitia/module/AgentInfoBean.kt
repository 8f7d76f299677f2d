package com.brivitia.module

// 是否是代理的实体类
data class AgentInfoBean(
        var audit: Audit,
        var isAgent: Int
)
