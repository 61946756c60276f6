package com.dalveren.spx.base.ui.adapter.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalveren.sc.chat.business.network.bff.models.Conversation
import com.dalveren.sc.common.base.utils.LegacyLogUtils
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.ViewIds
import com.dalveren.spx.base.utils.ChatUtils
import com.dalveren.spx.base.utils.FormatUtils

class ChatListAdapter : BaseQuickAdapter<Conversation, BaseViewHolder>(
    LayoutIds.item_chat_list
) {

    override fun convert(helper: BaseViewHolder, item: Conversation) {
        val name = item.buyerName
        LegacyLogUtils.logVerbose("ChatListAdapter useName ${item.convInfo?.convInfoContent}")
        // Only names longer than one character set the portrait initial.
        if (name.length > 1) {
            helper.setText(ViewIds.tvPortrait, name.substring(0, 1))
        }
        helper.setText(ViewIds.tvName, name)
        // The unread badge is shown only when unreadCount is above zero.
        helper.setGone(ViewIds.tvUnreadMsg, item.unreadCount > 0)
        helper.setText(
            ViewIds.tvUnreadMsg,
            formatUnreadCount(mContext, item.unreadCount)
        )
        // Hides the divider on the last conversation, compared by equality.
        helper.setVisible(ViewIds.divider, item != data.last())
        // Conversations without a last message stop here, before time and preview are set.
        val message = item.lastChatMessage ?: return
        helper.setText(ViewIds.tvTime, FormatUtils.formatSmartDate(message.timestamp))
        helper.setText(ViewIds.tvMsg, ChatUtils.getMessagePreview(message))
    }

    /**
     * For example, 150 shows the ninety_nine_plus string and 42 shows "42".
     */
    fun formatUnreadCount(context: Context, count: Int): String {
        return when {
            count > 99 -> context.getString(StringResourceIds.ninety_nine_plus)
            else -> count.toString()
        }
    }
}
