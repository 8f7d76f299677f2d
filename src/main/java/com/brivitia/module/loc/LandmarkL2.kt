/*
 * Mutable record for one landmark, shaped like FamousArea with an Int _distance.
 */
package com.brivitia.module.loc

data class LandmarkL2(
    var _dir_desc: String,
    var _distance: Int,
    var id: String,
    var location: Location,
    var title: String
)
