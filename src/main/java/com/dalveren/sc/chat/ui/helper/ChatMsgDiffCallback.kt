package com.dalveren.sc.chat.ui.helper

import androidx.recyclerview.widget.DiffUtil
import com.dalveren.sc.chat.message.ChatMessage

/**
 * Rows are the same message when the local message id and type match; their contents are the same
 * when the messages are equal.
 */
class ChatMsgDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem.msgId == newItem.msgId && oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem == newItem
    }
}
