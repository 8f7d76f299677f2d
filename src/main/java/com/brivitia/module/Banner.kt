/*
 * Data class of banner fields; urlType and openWzType are plain Ints that nothing here restricts.
 */
package com.brivitia.module

data class Banner(
        var clickNum: Int,
        var content: String,
        var id: Int,
        var linkUrl: String,
        var openWzType: Int,
        var title: String,
        var url: String,
        var urlType: Int
)
