/*
 * Builds notification items without the local or remote wrapper, returning the notification view
 * itself after calling getView() on it.
 */
package com.dalveren.spx.base.ui.activity.im.viewbuilder

import android.content.Context
import android.view.View
import com.dalveren.spx.base.ui.activity.im.view.ChatNotificationItemView

class NotificationItemViewBuilder : ChatViewBuilder {

    override fun createView(context: Context): View {
        return ChatNotificationItemView(context)
            .apply {
                this.getView()
            }
    }
}
