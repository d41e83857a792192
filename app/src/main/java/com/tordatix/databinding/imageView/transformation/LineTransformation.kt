/*
 * Turns an image into a black-and-white line drawing in two passes. Each pixel first becomes gray
 * through weighted red, green and blue. The gray image is then thresholded so every pixel ends up
 * opaque white or opaque black. The result is a new ARGB_8888 bitmap of the source's size.
 */
package com.tordatix.databinding.imageView.transformation

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class LineTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // 将位图转换为灰度图
        val width = toTransform.width
        val height = toTransform.height
        val grayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // 对每个像素进行灰度转换
        for (x in 0 until width) {
            for (y in 0 until height) {
                val pixel = toTransform.getPixel(x, y)

                // 将像素的RGB值转换为灰度值
                val grayValue =
                    (Color.red(pixel) * 0.3 + Color.green(pixel) * 0.59 + Color.blue(pixel) * 0.11).toInt()

                // 设置灰度像素值
                grayBitmap.setPixel(x, y, Color.rgb(grayValue, grayValue, grayValue))
            }
        }

        // 进行阈值化，生成只有黑色和白色的线条图
        val threshold = 128
        val lineBitmap = IntArray(grayBitmap.width * grayBitmap.height)
        grayBitmap.getPixels(lineBitmap, 0, grayBitmap.width, 0, 0, grayBitmap.width, grayBitmap.height)

        for (i in lineBitmap.indices) {
            val pixel = lineBitmap[i]
            val alpha = (pixel shr 24) and 0xFF
            val red = (pixel shr 16) and 0xFF
            val green = (pixel shr 8) and 0xFF
            val blue = pixel and 0xFF
            val average = (red + green + blue) / 3
            // An average above 128 gives opaque white, and anything else gives opaque black, since
            // OR with 0xFF000000 forces the alpha to 255. For example, red 200, green 100, blue 50
            // gives gray 60 + 59 + 5.5 = 124, which is not above 128, so the pixel turns black.
            lineBitmap[i] = if (average > threshold) 255 shl 24 or (0xFFFFFF) else alpha shl 24 or 0xFF000000.toInt()
        }

        // 将线条图像素写回位图
        grayBitmap.setPixels(lineBitmap, 0, grayBitmap.width, 0, 0, grayBitmap.width, grayBitmap.height)
        return grayBitmap
    }

    /**
     * The class name goes into the cache key, so the key separates this result from the untransformed
     * image and from other transformations.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(javaClass.name.toByteArray(Charsets.UTF_8))
    }
}
