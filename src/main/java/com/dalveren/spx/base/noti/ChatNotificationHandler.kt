/*
 * Chat-message notification handler. Its hash id is the message id, or a random UUID when there is
 * no message data. Tapping opens the chat room for the receiver, with the chat history list
 * beneath it. When the data is null, tapping opens the history list alone and no back stack is
 * added.
 */
package com.dalveren.spx.base.noti

import android.content.Context
import android.content.Intent
import com.dalveren.spx.base.noti.data.ChatMsgData
import com.dalveren.spx.base.noti.data.NotificationData
import com.dalveren.spx.base.ui.activity.im.ChatHistoryListActivity
import com.dalveren.spx.base.ui.activity.im.ChatRoomActivity
import java.util.UUID

class ChatNotificationHandler : BaseNotificationHandler<ChatMsgData>() {
    override fun getHashId(notificationData: NotificationData<ChatMsgData>): String {
        // The random UUID gives each data-less notification its own hash id.
        return notificationData.data?.msgId?.toString() ?: UUID.randomUUID().toString()
    }

    override fun createBackStackIntent(
        context: Context,
        notificationData: NotificationData<ChatMsgData>
    ): Intent? {
        return if (notificationData.data != null) {
            ChatHistoryListActivity.createIntent(context)
        } else {
            null
        }
    }

    override fun createLaunchIntent(
        context: Context,
        notificationData: NotificationData<ChatMsgData>
    ): Intent {
        return notificationData.data?.let {
            ChatRoomActivity.createIntent(context, it.receiverId.toString(), null, true, "")
        } ?: ChatHistoryListActivity.createIntent(context)
    }
}
