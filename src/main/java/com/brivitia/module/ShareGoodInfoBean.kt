/*
 * Mutable data class of share strings; webpageUrl and withShareTicket are typed Any, so check
 * their runtime type before use.
 */
package com.brivitia.module

data class ShareGoodInfoBean(
    var fxDesc: String,
    var fxImage: String,
    var image: String,
    var title: String,
    var desc: String,
    var fxTitle: String,
    var miniprogramType: String,
    var path: String,
    var userName: String,
    var webpageUrl: Any,
    var withShareTicket: Any
)
