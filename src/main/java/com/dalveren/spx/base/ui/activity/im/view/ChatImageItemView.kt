/*
 * Shows a chat image message as a thumbnail and opens it in a photo viewer when tapped.
 * inflateView must run before bind. It replaces this view's children with the inflated layout and
 * stores the ImageView. If it has not run, imageView stays null and bind skips both loading and
 * the click handler. bind loads the thumbnail and then installs a click listener that builds a
 * one-photo gallery from the message's URLs.
 */
package com.dalveren.spx.base.ui.activity.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalveren.sc.chat.message.ImageMessage
import com.dalveren.sc.chat.ui.interfaces.DataBindableView
import com.dalveren.sc.common.util.ImageLoader
import com.dalveren.spx.base.DrawableRes2
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.ViewIds
import com.dalveren.spx.base.bean.chat.PhotoData
import com.dalveren.spx.base.bean.chat.PhotoViewData
import com.dalveren.spx.base.utils.ChatUtils

class ChatImageItemView : LinearLayout, DataBindableView<ImageMessage> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var imageView: ImageView? = null

    override fun bind(data: ImageMessage) {
        loadImage(data)
        imageView?.setOnClickListener {
            // Open the full-size image in the photo viewer
            val photoData = PhotoData(data.imageUrl, getImageType(data.isOriginal), data.thumbUrl, getImageType(data.isOriginal))
            // The list holds only this photo, so the index 0 passed to openPhotoGallery on the
            // next line points at it.
            val photoViewData = PhotoViewData(0, arrayListOf(photoData), false)
            ChatUtils.openPhotoGallery(context, photoViewData, 0)
        }
    }

    override fun inflateView(isLeft: Boolean): View {
        val view = View.inflate(context, LayoutIds.chat_image_item_view, null)
        removeAllViews()
        addView(view)
        imageView = view.findViewById(ViewIds.iv_image)
        return this
    }

    /**
     * Maps the message's original flag to the type code given to PhotoData for both URLs: true
     * gives 2 and false gives 3.
     */
    fun getImageType(isOriginal: Boolean) : Int {
        return if(isOriginal){ 2 }else{ 3 }
    }

    fun loadImage(data: ImageMessage) {
        // Only the thumbnail URL is loaded into the row; the full imageUrl is used just when the
        // viewer opens.
        imageView?.let { ImageLoader.load(data.thumbUrl, DrawableRes2.ic_error, it) }
    }
}
