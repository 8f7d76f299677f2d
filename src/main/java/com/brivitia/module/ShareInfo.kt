package com.brivitia.module

/**
 * Share settings sent with the nearby store. Nothing reads its fields yet.
 */
class ShareInfo
