/*
 * Mutable record for one street, shaped like Crossroad with a Double _distance.
 */
package com.brivitia.module.loc

data class Street(
    var _dir_desc: String,
    var _distance: Double,
    var id: String,
    var location: Location,
    var title: String
)
