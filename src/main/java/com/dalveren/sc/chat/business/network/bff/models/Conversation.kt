package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep
import androidx.room.Ignore

import com.google.gson.annotations.SerializedName
import com.dalveren.sc.chat.business.db.DBChatMessage

/**
 * Defaults of -1, false and empty string stand in for absent response fields; unreadCount and
 * lastChatMessage are var so they can be changed after parsing.
 */
@Keep
data class Conversation(
        @SerializedName("biz_id") val bizId: Int = -1,
        @SerializedName("conversation_id") val conversationID: String = "",
        @SerializedName("conv_ext_id") val conversationExtId: String = "",
        @SerializedName("user_id") val userId: Int = -1,


        @SerializedName("latest_message_id") val lastMsgId: String = "",
        @SerializedName("last_read_message_id") val lastReadMsgId: String = "",

        @SerializedName("create_time") val createTime: String = "",
        @SerializedName("update_time") val updateTime: String = "",

        @SerializedName("unread_count") var unreadCount: Int = -1,
        @SerializedName("pinned") val pinned: Boolean = false,

        @SerializedName("last_clear_time") val lastClearTime: String = "",
        @SerializedName("max_option_hide_time") val maxOptionHideTime: String = "",
        @SerializedName("biz_conv_info") val bizConvInfo: String = "",

        @SerializedName("read_only") val readOnly: Boolean = false,
        @SerializedName("biz_conv_info_data") val convInfo: ConvInfo? = null,

        @Ignore var lastChatMessage: DBChatMessage?
) {
        /**
         * Empty string when convInfo or its buyer info is missing.
         */
        val buyerName: String get() = this.convInfo?.buyerName ?: ""
}
