/*
 * Gson-mapped request body listing the conversations to look up, with flags that ask for unread
 * info and business conversation info plus per-business options. The defaults give an empty list,
 * both flags false and an all-null ConvInfoOption.
 */
package com.dalveren.sc.chat.business.network.bff.models

import com.google.gson.annotations.SerializedName

class ConversationIdsRequest(
    @SerializedName("biz_convs")
    val conversations: List<BizConversations> = listOf(),
    @SerializedName("need_unread_info")
    val needUnreadInfo: Boolean = false,
    @SerializedName("need_biz_conv_info")
    val needBizConvInfo: Boolean = false,
    @SerializedName("biz_conv_info_option")
    val convInfoOption: ConvInfoOption = ConvInfoOption(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationIdsRequest) return false

        // List equality is element-wise and ordered, so the same conversations in another order
        // make two requests unequal.
        if (conversations != other.conversations) return false
        if (needUnreadInfo != other.needUnreadInfo) return false
        if (needBizConvInfo != other.needBizConvInfo) return false
        if (convInfoOption != other.convInfoOption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversations.hashCode()
        // Booleans add 1 or 0; for a default request, the empty list hashes to 1, then 31, 961 and
        // finally 29791.
        result = 31 * result + (if (needUnreadInfo) 1 else 0)
        result = 31 * result + (if (needBizConvInfo) 1 else 0)
        result = 31 * result + convInfoOption.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConversationIdsRequest(conversations=$conversations, needUnreadInfo=$needUnreadInfo, needBizConvInfo=$needBizConvInfo, convInfoOption=$convInfoOption)"
    }
}
