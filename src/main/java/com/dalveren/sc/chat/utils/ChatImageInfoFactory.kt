/*
 * Turns a local image path into a ChatImageInfo. It loads a bitmap bounded by the config's
 * full-size width and height, encodes it as JPEG and stores it through ImgFileCache. It then
 * derives a thumbnail from the same bitmap, encodes and stores it beside the original, and reads
 * the stored thumbnail's size back from disk. A null from loading or from either save ends the
 * call with null. Otherwise the built message carries both stored paths plus the thumbnail's
 * measured width and height.
 */
package com.dalveren.sc.chat.utils

import android.graphics.Bitmap
import android.net.Uri
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatImageInfo
import com.dalveren.sc.chat.constant.ChatImageConfig

/**
 * 用于通过图片本地路径生成ChatImageInfo对象
 */
class ChatImageInfoFactory {
    companion object {
        /**
         * 通过图片本地路径生成ChatImageInfo对象
         * 这里会把原图和缩略图都缓存到本地
         */
        fun create(config: ChatImageConfig, path: String): ChatImageInfo? {
            val uri = Uri.parse(path)
            val bitmap: Bitmap? = ImageProcessor.getInstance().loadBitmap(
                uri,
                config.getFullImageWidth(),
                config.getFullImageHeight()
            )
            bitmap ?: return null
            // 生成原图
            val imgBin = ImageProcessor.getInstance().convertToJpeg(bitmap, config.getFullImageQuality())
            // 存储原图
            val imgPath = ImgFileCache.saveImage(imgBin) ?: return null

            // 生成缩略图
            val thumb = ImageProcessor.generateExactThumb(
                bitmap,
                config.getThumbImageWidth(),
                config.getThumbImageHeight()
            )
            val thumbBin = ImageProcessor.getInstance().convertToJpeg(thumb, config.getThumbImageQuality())
            // 存储缩略图
            val thumbPath = ImgFileCache.saveThumb(imgPath, thumbBin) ?: return null

            // The size is read from the saved thumbnail file rather than taken from the config, so
            // the message reports the dimensions the stored file has.
            val thumbInfo = ImageProcessor.getImageSize(Uri.parse("file://$thumbPath"))

            // Recycling waits until both the full image and the thumbnail have been derived, since
            // each of those steps reads this bitmap.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }

            return ChatImageInfo.Builder().apply {
                imageUrl(imgPath)
                thumbUrl(thumbPath)
                thumbHeight(thumbInfo.height)
                thumbWidth(thumbInfo.width)
            }.build()
        }
    }
}
