package com.dalveren.sc.chat.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.dalveren.sc.chat.common.AppUtils
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Decodes, scales and encodes the images of image messages.
 */
class ImageProcessor private constructor() {

    class ImageSize(val width: Int, val height: Int)

    /**
     * Decodes the image at uri so that it fits in maxWidth x maxHeight, keeping its aspect ratio;
     * null when it cannot be read.
     */
    fun loadBitmap(uri: Uri, maxWidth: Int, maxHeight: Int): Bitmap? {
        val size = getImageSize(uri)
        if (size.width <= 0 || size.height <= 0) {
            return null
        }
        var sampleSize = 1
        while (size.width / (sampleSize * 2) >= maxWidth && size.height / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val decoded = openStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        val scale = min(maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
        if (scale >= 1f) {
            return decoded
        }
        val scaled = Bitmap.createScaledBitmap(
            decoded,
            max(1, (decoded.width * scale).toInt()),
            max(1, (decoded.height * scale).toInt()),
            true
        )
        if (scaled !== decoded) {
            decoded.recycle()
        }
        return scaled
    }

    fun convertToJpeg(bitmap: Bitmap, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }

    companion object {
        private val INSTANCE = ImageProcessor()

        fun getInstance(): ImageProcessor = INSTANCE

        /**
         * Scales the bitmap to cover width x height and crops the centre to exactly that size.
         */
        fun generateExactThumb(bitmap: Bitmap, width: Int, height: Int): Bitmap {
            val scale = max(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            val scaledWidth = max(width, (bitmap.width * scale).toInt())
            val scaledHeight = max(height, (bitmap.height * scale).toInt())
            val scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
            val cropped = Bitmap.createBitmap(
                scaled,
                (scaledWidth - width) / 2,
                (scaledHeight - height) / 2,
                width,
                height
            )
            if (scaled !== bitmap && scaled !== cropped) {
                scaled.recycle()
            }
            return cropped
        }

        /**
         * Reads only the image header; 0 x 0 when the image cannot be read.
         */
        fun getImageSize(uri: Uri): ImageSize {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            openStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            return ImageSize(max(0, options.outWidth), max(0, options.outHeight))
        }

        private fun openStream(uri: Uri): InputStream? {
            return try {
                // A bare path has no scheme; the content resolver only opens scheme'd uris.
                if (uri.scheme == null) java.io.FileInputStream(uri.path ?: return null)
                else AppUtils.getContext().contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                LogHelper.d("ImageProcessor: cannot open $uri: ${e.message}")
                null
            }
        }
    }
}
