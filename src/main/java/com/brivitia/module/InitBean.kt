/*
 * Pairs share information with a store record in one non-null value.
 */
package com.brivitia.module

data class InitBean(
    var shareInfo: ShareInfo,
    var store: Store
)
