/*
 * Street number record with title, id, Location, _distance and _dir_desc.
 */
package com.brivitia.module.loc

data class StreetNumber(
    var _dir_desc: String,
    var _distance: Double,
    var id: String,
    var location: Location,
    var title: String
)
