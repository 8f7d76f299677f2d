/*
 * A Glide transformation that replaces the image with a flat bitmap of the same size. The fill
 * colour is the palette's light vibrant colour. Every instance is equal and shares one hash and
 * disk-cache key, so Glide treats them all as one transformation.
 */
package com.brivitia.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class ColorTransForm : BitmapTransformation() {
    private val VERSION = 1
    private val ID =
        "com.brivitia.ui.view.ColorTransForm" + VERSION

    /**
     * CHARSET comes from Glide's Key interface; these bytes form the disk-cache key.
     */
    private val ID_BYTES = ID.toByteArray(CHARSET)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean {
        return other is ColorTransForm
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return colorBitmap(pool, toTransform)
    }
    private fun colorBitmap(pool: BitmapPool, source: Bitmap): Bitmap {
        // The size follows the source bitmap, not outWidth and outHeight.
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        paint.isAntiAlias = true

        val generate = Palette.from(source).generate()
        // Color.BLUE is used when the palette finds no light vibrant swatch.
        paint.color = generate.getLightVibrantColor(Color.BLUE)
        canvas.drawPaint(paint)

        return output
    }

}
