package com.brivitia.module.loc

/**
 * Province, city and district of the point. Nothing reads its fields yet.
 */
class AddressComponent
