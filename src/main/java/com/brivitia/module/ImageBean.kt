package com.brivitia.module

/**
 * Upload result; imgUrls is the stored path, relative to the server root.
 */
data class ImageBean(var imgUrls: String?)
