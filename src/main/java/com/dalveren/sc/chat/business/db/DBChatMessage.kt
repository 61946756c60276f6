/*
 * Room entity for one row of the sp_chat_message table. Every constructor parameter has a default,
 * so an instance can be built with no arguments. Three columns hold raw byte arrays, so equality,
 * hashing and string output are written by hand to treat those arrays by content rather than by
 * reference. All 28 columns take part in all three. The chat_send_opt bytes are decoded by
 * parseSendOption.
 */
package com.dalveren.sc.chat.business.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sp_chat_message")
class DBChatMessage(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long = 0,
    @ColumnInfo(name = "chat_message_id", index = true) var messageId: Long = 0,
    @ColumnInfo(name = "fromUser") var fromUser: Int = 0,
    @ColumnInfo(name = "toUser") var toUser: Int = 0,
    @ColumnInfo(name = "content") var content: ByteArray? = null,
    @ColumnInfo(name = "timestamp") var timestamp: Long = 0,
    @ColumnInfo(name = "type") var type: Int = 0,
    @ColumnInfo(name = "shopId") var shopId: Int = 0,
    @ColumnInfo(name = "itemId") var itemId: Long = 0,
    @ColumnInfo(name = "orderId") var orderId: Long = 0,
    @ColumnInfo(name = "chatId") var chatId: Long = 0,

    @ColumnInfo(name = "status") var status: Int = 0,
    @ColumnInfo(name = "requestId") var requestId: String = "",
    @ColumnInfo(name = "modelid") var modelId: Long = 0,
    @ColumnInfo(name = "pChatId") var pChatId: Long = 0,
    @ColumnInfo(name = "opt") var opt: Int = 0,
    @ColumnInfo(name = "scam_option") var scamOption: Int = 0,
    @ColumnInfo(name = "chat_send_opt") var chatSendOption: ByteArray? = null,
    @ColumnInfo(name = "textContent") var textContent: String = "",
    @ColumnInfo(name = "errorContent") var errorContent: String = "",
    @ColumnInfo(name = "msg_src") var msgSrc: Int = 0,
    @ColumnInfo(name = "crm_activity_id") var crmActivityId: String = "",
    @ColumnInfo(name = "unsupported_info") var unsupportedInfo: ByteArray? = null,
    @ColumnInfo(name = "entry_point") var entryPoint: Int = 0,
    @ColumnInfo(name = "image_state") var imageState: Int = 0,
    @ColumnInfo(name = "conversation_id") var conversationId: Long = 0,
    @ColumnInfo(name = "biz_id") var bizId: Int = -1,
    @ColumnInfo(name = "msg_order_id") var msgOrderId: String = ""
) {
    // Arrays are compared with contentEquals because == on a ByteArray checks identity. Two rows
    // holding equal bytes in separate arrays therefore count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DBChatMessage) return false

        if (id != other.id) return false
        if (messageId != other.messageId) return false
        if (fromUser != other.fromUser) return false
        if (toUser != other.toUser) return false
        // contentEquals on nullable arrays treats two nulls as equal, and treats null and an empty
        // array as unequal.
        if (!content.contentEquals(other.content)) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        if (shopId != other.shopId) return false
        if (itemId != other.itemId) return false
        if (orderId != other.orderId) return false
        if (chatId != other.chatId) return false
        if (status != other.status) return false
        if (requestId != other.requestId) return false
        if (modelId != other.modelId) return false
        if (pChatId != other.pChatId) return false
        if (opt != other.opt) return false
        if (scamOption != other.scamOption) return false
        if (!chatSendOption.contentEquals(other.chatSendOption)) return false
        if (textContent != other.textContent) return false
        if (errorContent != other.errorContent) return false
        if (msgSrc != other.msgSrc) return false
        if (crmActivityId != other.crmActivityId) return false
        if (!unsupportedInfo.contentEquals(other.unsupportedInfo)) return false
        if (entryPoint != other.entryPoint) return false
        if (imageState != other.imageState) return false
        if (conversationId != other.conversationId) return false
        if (bizId != other.bizId) return false
        if (msgOrderId != other.msgOrderId) return false

        return true
    }

    // Uses the usual 31-multiplier chain over the same 28 fields that equals checks, so equal
    // instances hash alike. Int fields are added directly and Longs through hashCode; for example,
    // id 5 starts the result at 5.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + fromUser
        result = 31 * result + toUser
        // A null array contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (content?.contentHashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + type
        result = 31 * result + shopId
        result = 31 * result + itemId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + status
        result = 31 * result + requestId.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + pChatId.hashCode()
        result = 31 * result + opt
        result = 31 * result + scamOption
        result = 31 * result + (chatSendOption?.contentHashCode() ?: 0)
        result = 31 * result + textContent.hashCode()
        result = 31 * result + errorContent.hashCode()
        result = 31 * result + msgSrc
        result = 31 * result + crmActivityId.hashCode()
        result = 31 * result + (unsupportedInfo?.contentHashCode() ?: 0)
        result = 31 * result + entryPoint
        result = 31 * result + imageState
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + bizId
        result = 31 * result + msgOrderId.hashCode()
        return result
    }

    // Arrays print element by element through contentToString, so large content or
    // unsupported_info blobs produce long strings.
    override fun toString(): String {
        return "DBChatMessage(id=$id, messageId=$messageId, fromUser=$fromUser, toUser=$toUser, content=${content?.contentToString()}, timestamp=$timestamp, type=$type, shopId=$shopId, itemId=$itemId, orderId=$orderId, chatId=$chatId, status=$status, requestId=$requestId, modelid=$modelId, pChatId=$pChatId, opt=$opt, scamOption=$scamOption, chatSendOption=${chatSendOption?.contentToString()}, textContent=$textContent, errorContent=$errorContent, msgSrc=$msgSrc, crmActivityId=$crmActivityId, unsupportedInfo=${unsupportedInfo?.contentToString()}, entryPoint=$entryPoint, imageState=$imageState, conversationID=$conversationId, bizId=$bizId, msgOrderId=$msgOrderId)"
    }
}
