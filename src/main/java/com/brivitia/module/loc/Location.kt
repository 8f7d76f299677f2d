package com.brivitia.module.loc

/**
 * A geocoder coordinate. Nothing reads its fields yet.
 */
class Location
