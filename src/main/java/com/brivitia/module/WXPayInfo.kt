package com.brivitia.module

/**
 * WeChat APP-pay parameters signed by the server; they go into PayReq unchanged.
 */
data class WXPayInfo(
    var appid: String?,
    var partnerid: String?,
    var prepayid: String?,
    var noncestr: String?,
    var timestamp: String?,
    var sign: String?
)
