package com.brivitia.module

/**
 * Home video banner entry. Nothing reads its fields yet.
 */
class VideoBanner
