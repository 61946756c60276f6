/*
 * Extends ChatMessage with image and thumbnail URLs, thumbnail size and an original flag, and sets
 * type to 1 at construction.
 */
package com.dalveren.sc.chat.message

class ImageMessage constructor() : ChatMessage() {
    var imageUrl: String
    var thumbUrl: String
    var thumbWidth: Int = 0
    var thumbHeight: Int = 0
    var isOriginal: Boolean = false

    init {
        type = 1
        imageUrl = ""
        thumbUrl = ""
    }

    /**
     * Copies the image fields first, then copyTo fills the shared fields, including type, from
     * this message.
     */
    override fun copy(): ChatMessage {
        val m = ImageMessage()
        m.imageUrl = imageUrl
        m.thumbUrl = thumbUrl
        m.thumbWidth = thumbWidth
        m.thumbHeight = thumbHeight
        m.isOriginal = isOriginal
        copyTo(m)
        return m
    }

    /**
     * Equality ignores the image fields, so two ImageMessages with different URLs but equal base
     * fields are equal. hashCode stays consistent by using the base hash.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ImageMessage
        ) return false
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
