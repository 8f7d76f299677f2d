/*
 * Carries a HomeUser together with the tid string and integer id.
 */
package com.brivitia.module

data class LoginBean(
    var homeUser: HomeUser,
    var tid: String,
    var id: Int
)
