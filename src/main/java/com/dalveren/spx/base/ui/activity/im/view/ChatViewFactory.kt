/*
 * Turns chat messages into list view types and builds a view for each type. getViewType packs the
 * message type and the sender side into one int: a local message gets a positive code and a remote
 * message gets a negative one. The builders sit in a lazily built map under those codes.
 * createView looks a code up and falls back to the text builder for the same side when no builder
 * exists or the builder returns null.
 */
package com.dalveren.spx.base.ui.activity.im.view

import android.content.Context
import android.view.View
import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.ui.interfaces.ViewFactory
import com.dalveren.spx.base.ui.activity.im.viewbuilder.ChatViewBuilder
import com.dalveren.spx.base.ui.activity.im.viewbuilder.ImageItemViewBuilder
import com.dalveren.spx.base.ui.activity.im.viewbuilder.NotificationItemViewBuilder
import com.dalveren.spx.base.ui.activity.im.viewbuilder.TextItemViewBuilder

class ChatViewFactory : ViewFactory<ChatMessage> {
    /**
     * Built on first access through getViewBuilders, so no builder is created until a view is
     * first needed.
     */
    private val viewBuilders: Lazy<HashMap<Int, ChatViewBuilder>> = createLazy {
        hashMapOf(
            localViewType(0) to TextItemViewBuilder(true),
            remoteViewType(0) to TextItemViewBuilder(false),
            localViewType(1) to ImageItemViewBuilder(true),
            remoteViewType(1) to ImageItemViewBuilder(false),
            localViewType(9) to NotificationItemViewBuilder(),
            remoteViewType(9) to NotificationItemViewBuilder()
        )
    }

    // Local messages map to positive view types, remote ones to negative view types
    fun localViewType(viewType: Int) = viewType + 1

    /**
     * inv() gives -viewType-1: type 0 becomes -1, 1 becomes -2 and 9 becomes -10. Non-negative
     * types therefore never collide with the local codes 1, 2 and 10.
     */
    fun remoteViewType(viewType: Int) = viewType.inv()

    override fun createView(context: Context, viewType: Int): View {
        var view: View?
        val builder = getViewBuilders()[viewType]
        view = builder?.createView(context)
        if (view == null) {
            // The sign of the code picks the side for the fallback. For example, a local type 5
            // gives code 6; no builder is mapped to it, so TextItemViewBuilder(true) is used. A
            // code of zero or below falls back to the remote text builder.
            if (viewType > 0) {
                view = getViewBuilders()[localViewType(0)]?.createView(context)
                    ?: throw IllegalArgumentException("Builder is null")
            } else {
                view = getViewBuilders()[remoteViewType(0)]?.createView(context)
                    ?: throw IllegalArgumentException("Builder is null")
            }
        }
        return view
    }

    override fun getViewType(data: ChatMessage): Int {
        val viewType = data.type
        return if (data.isSelf) {
            localViewType(viewType)
        } else {
            remoteViewType(viewType)
        }
    }

    fun getViewBuilders(): HashMap<Int, ChatViewBuilder> {
        return viewBuilders.value
    }
}
