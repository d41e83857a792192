/*
 * Glide transformation that draws the input into a pooled ARGB_8888 bitmap of the same size
 * through a zero-saturation color filter, giving a grayscale copy; a fixed id keys the disk cache.
 */
package com.tordatix.databinding.imageView.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 灰度图：饱和度为 0 的颜色矩阵画一遍，尺寸不变
 */
class GrayscaleTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Sized from the source, not from outWidth and outHeight, so the output keeps the input's
        // dimensions.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The same bytes for every instance, so all grayscale results share one cache key part.
        messageDigest.update(ID.toByteArray())
    }

    companion object {
        private const val ID = "com.tordatix.databinding.imageView.transformation.GrayscaleTransformation"
    }
}
