/*
 * Opens the chat room when the floating chat-message banner is tapped, using the banner data's
 * receiverId as the room id passed to ChatRoomActivity.startAction; the click is always logged.
 */
package com.dalveren.spx.base.chat

import android.content.Context
import com.dalveren.sc.chat.log.impl.ChatLogger
import com.dalveren.spx.base.bean.chat.ChatMsgNotifyData
import com.dalveren.spx.base.floatingview.BaseFloatingView2
import com.dalveren.spx.base.ui.activity.im.ChatRoomActivity

class ChatMsgNotifyClickListener(data: ChatMsgNotifyData) : BaseFloatingView2<ChatMsgNotifyData>(data) {

    override fun handleClick(context: Context?) {
        ChatLogger.logVerbose(TAG) { "handleClickEvent:${getTarget()}" }
        // Both the banner data and a context are required; if either is null the click does
        // nothing beyond the log line.
        getTarget()?.let {
            context?.let { c ->
                ChatRoomActivity.startAction(c, it.receiverId.toString())
            }
        }
    }

    companion object {
        private const val TAG = "ChatMsgNotifyClickListener"
    }
}
