package com.brivitia.module

/**
 * One wallet record. type: 1 充值, 2 提现, 3 佣金抵扣, 4/5 佣金退款, 6 推广佣金, 7 提货佣金.
 */
data class WithdrawDetailBean(
    var type: Int,
    var orderCode: String?,
    var amount: Double,
    var createTime: String?
)
