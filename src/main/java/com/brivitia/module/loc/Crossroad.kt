/*
 * Mutable record for one crossroad, with its _distance held as a Double.
 */
package com.brivitia.module.loc

data class Crossroad(
    var _dir_desc: String,
    var _distance: Double,
    var id: String,
    var location: Location,
    var title: String
)
