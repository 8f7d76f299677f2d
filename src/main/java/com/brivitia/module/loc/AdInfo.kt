package com.brivitia.module.loc

/**
 * Administrative codes of the point. Nothing reads its fields yet.
 */
class AdInfo
