/*
 * Builds a chat list item by choosing a local or remote wrapper view from isLocal and placing the
 * content view supplied by a subclass inside it.
 */
package com.dalveren.spx.base.ui.activity.im.viewbuilder

import android.content.Context
import android.view.View
import com.dalveren.sc.chat.ui.view.BaseListItemView
import com.dalveren.spx.base.ui.activity.im.view.ChatLocalItemView
import com.dalveren.spx.base.ui.activity.im.view.ChatRemoteItemView

abstract class BaseItemViewBuilder(val isLocal: Boolean) : ChatViewBuilder {

    abstract fun createContentView(context: Context): View

    override fun createView(context: Context): View {
        val itemView: BaseListItemView = if (isLocal) {
            ChatLocalItemView(context)
        } else {
            ChatRemoteItemView(context)
        }

        // Called only for its effect; the result is discarded before the content view is attached.
        itemView.getView()
        itemView.setContentView(createContentView(context))

        return itemView
    }
}
