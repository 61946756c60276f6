/*
 * Crops a bitmap around its centre to a target aspect ratio and saves bitmaps as JPEG files in the
 * app's internal files directory. Only the aspect ratio of the target size matters. For example, a
 * 1000x500 bitmap cropped to 4x3 has ratio 2, which is above 1.33, so it keeps height 500, takes
 * width 666 and starts at x=167.
 */
package com.dalveren.spx.kyc.util

import android.app.Application
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 位图相关工具类，用于处理 Bitmap 的裁剪和保存等操作。
 */
object BitmapUtil {

    /**
     * 按照指定的宽高比裁剪 Bitmap，以适应目标区域。
     *
     * 裁剪结果将使得原图的长宽比与目标宽高比一致，不会压缩图像内容。
     *
     * @param bitmap 原始位图对象，不能为 null。
     * @param targetWidth 目标宽度（比例计算用）
     * @param targetHeight 目标高度（比例计算用）
     * @return 返回裁剪后的新 Bitmap 对象。
     */
    fun cropToAspectRatio(
        bitmap: Bitmap, targetWidth: Float, targetHeight: Float
    ): Bitmap {
        // 原始图片的宽高比
        val imageRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        // 目标区域的宽高比
        val targetRatio = targetWidth / targetHeight

        // 原图宽高比小于目标宽高比：说明需要裁剪上下，保留中间部分
        if (imageRatio < targetRatio) {
            // 计算裁剪后的高度，保持原图宽度，按照目标比例调整高度
            val croppedImageHeight = (bitmap.width * targetHeight / targetWidth).toInt()
            // 居中裁剪高度
            val yOffset = (bitmap.height - croppedImageHeight) / 2
            // 裁剪并返回新图
            return Bitmap.createBitmap(
                bitmap, 0, yOffset, bitmap.width, croppedImageHeight
            )
        }
        // 原图宽高比不小于目标宽高比：说明需要裁剪左右，保留中间部分
        else {
            // 计算裁剪后的宽度，保持原图高度，按照目标比例调整宽度
            val croppedImageWidth = (bitmap.height * targetWidth / targetHeight).toInt()
            // 居中裁剪宽度
            val xOffset = (bitmap.width - croppedImageWidth) / 2
            // 裁剪并返回新图
            return Bitmap.createBitmap(
                bitmap, xOffset, 0, croppedImageWidth, bitmap.height
            )
        }
    }

    /**
     * Returns the written file. It returns null only when opening or writing the stream throws an
     * IOException.
     */
    fun saveBitmapAsJpeg(bitmap: Bitmap, fileName: String, application: Application): File? {
        // ".jpg" is appended, so fileName comes without an extension; "front" becomes
        // filesDir/front.jpg. Opening the stream replaces any existing file of that name.
        val picFile = File(application.filesDir, "$fileName.jpg")
        try {
            // use closes the stream even when compress or flush throws.
            FileOutputStream(picFile).use { fos ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG, 100, fos
                )
                fos.flush()
            }
            return picFile
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after an IOException has been caught and printed.
        return null
    }
}
