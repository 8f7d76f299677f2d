/*
 * Holds two address strings, recommend and rough, as a mutable data pair.
 */
package com.brivitia.module.loc

data class FormattedAddresses(
    var recommend: String,
    var rough: String
)
