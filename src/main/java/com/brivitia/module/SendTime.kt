/*
 * Pairs a title with a list of Content items; generated equality compares both.
 */
package com.brivitia.module

data class SendTime(
    var content: List<Content>,
    var title: String
)
