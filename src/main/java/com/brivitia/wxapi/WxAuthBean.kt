/*
 * Holds OAuth token response fields: tokens, expiry, scope, user ids.
 */
package com.brivitia.wxapi

data class WxAuthBean(
    var access_token: String,
    var expires_in: Int,
    var openid: String,
    var refresh_token: String,
    var scope: String,
    var unionid: String
)
