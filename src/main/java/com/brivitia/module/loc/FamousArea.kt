/*
 * Mutable record for one famous area; unlike Crossroad, its _distance is an Int.
 */
package com.brivitia.module.loc

data class FamousArea(
    var _dir_desc: String,
    var _distance: Int,
    var id: String,
    var location: Location,
    var title: String
)
