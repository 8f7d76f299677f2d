/*
 * Rounds the corners of a bitmap Glide has loaded. The dp radius is converted to pixels once, when
 * the object is built. The disk cache key, equals and hashCode all depend on dp, so two instances
 * with the same radius share cached results.
 */
package com.brivitia.ui

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation that rounds the corners by the given radius in dp.
 */
class RoundTransform(private val dp: Int) : BitmapTransformation() {
    /**
     * Example: dp 8 on a density 2.75 screen gives 22 px, because toInt drops the fraction.
     */
    private val radius = (Resources.getSystem().displayMetrics.density * dp).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return TransformationUtils.roundedCorners(pool, toTransform, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("com.brivitia.ui.RoundTransform$dp".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) = other is RoundTransform && other.dp == dp

    override fun hashCode() = "com.brivitia.ui.RoundTransform".hashCode() + dp
}
