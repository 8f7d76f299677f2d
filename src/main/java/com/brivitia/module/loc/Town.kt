/*
 * Town record like StreetNumber, except that _distance here is an Int.
 */
package com.brivitia.module.loc

data class Town(
    var _dir_desc: String,
    var _distance: Int,
    var id: String,
    var location: Location,
    var title: String
)
