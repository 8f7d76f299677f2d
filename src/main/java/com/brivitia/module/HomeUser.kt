/*
 * Holds one user's account, location and store fields as non-null mutable strings; generated
 * equality and copy cover every constructor property.
 */
package com.brivitia.module

data class HomeUser(
    var address: String,
    var appOpenId: String,
    var avataUrl: String,
    var city: String,
    var country: String,
    var exStoreId: String,
    var gender: String,
    var id: String,
    var lastRefreshTime: String,
    var miniOpenId: String,
    var nickName: String,
    var openId: String,
    var passWord: String,
    var phoneNumber: String,
    var promotersId: String,
    var province: String,
    var registerChanel: String,
    var status: String,
    var storeId: String,
    var storeName: String
)
