/*
 * Builds image message items, passing the inherited isLocal flag so the image content is inflated
 * for the matching side.
 */
package com.dalveren.spx.base.ui.activity.im.viewbuilder

import android.content.Context
import android.view.View
import com.dalveren.spx.base.ui.activity.im.view.ChatImageItemView

class ImageItemViewBuilder(isLocal: Boolean) : BaseItemViewBuilder(isLocal) {

    override fun createContentView(context: Context): View {
        return ChatImageItemView(context).inflateView(isLocal)
    }
}
