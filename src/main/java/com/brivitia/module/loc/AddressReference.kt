package com.brivitia.module.loc

/**
 * Reference places near the point; only town is read.
 */
data class AddressReference(
    var town: Town
)
