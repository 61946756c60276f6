package com.dalveren.sc.chat.constant

/**
 * Sizes and JPEG qualities for the full image and the thumbnail of an image message.
 */
class ChatImageConfig(val full: ImageSpec, val thumbnail: ImageSpec) {

    class ImageSpec(val width: Int, val height: Int, val quality: Int)

    fun getFullImageWidth(): Int = full.width

    fun getFullImageHeight(): Int = full.height

    fun getFullImageQuality(): Int = full.quality

    fun getThumbImageWidth(): Int = thumbnail.width

    fun getThumbImageHeight(): Int = thumbnail.height

    fun getThumbImageQuality(): Int = thumbnail.quality

    companion object {
        val thumb = ImageSpec(240, 240, 70)

        val fullImage = ImageSpec(1280, 1280, 85)

        val chatImageConfig = ChatImageConfig(fullImage, thumb)
    }
}
