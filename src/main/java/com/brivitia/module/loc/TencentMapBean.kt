/*
 * Parsed map lookup response with status, message, request_id and Result payload.
 */
package com.brivitia.module.loc

data class TencentMapBean(
    var message: String,
    var request_id: String,
    var result: Result,
    var status: Int
)
