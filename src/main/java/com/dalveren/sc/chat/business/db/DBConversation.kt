/*
 * Room entity for one row of sp_conversation, keyed by conversation id, with its order list stored
 * through ChatMessageListConverter. Four pass-through properties expose columns under other names
 * and read and write the same storage. Equality and hashing cover all nine columns, and the list
 * comparison relies on ChatOrder's own equals.
 */
package com.dalveren.sc.chat.business.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dalveren.sc.chat.business.db.converter.ChatMessageListConverter

@Entity(tableName = "sp_conversation")
@TypeConverters(ChatMessageListConverter::class)
class DBConversation(
    @ColumnInfo(name = "biz_id") var bizId: Int = 5,
    @PrimaryKey @ColumnInfo(name = "conversation_id") var conversationID: Long = 0,
    @ColumnInfo(name = "last_message_id") var lastMsgId: Long = 0,
    @ColumnInfo(name = "buyer_id") var buyerId: String = "",
    @ColumnInfo(name = "order_list") var orderList: MutableList<ChatOrder>? = mutableListOf(),
    @ColumnInfo(name = "last_assign_time") var lastOrderAssignTime: Long = 0,
    @ColumnInfo(name = "first_assign_time") var firstOrderAssignTime: Long = 0,

    // v2
    @ColumnInfo(name = "unset_buyer_read_only_time") var unsetBuyerReadOnlyTime: Long = 0,
    @ColumnInfo(name = "show_fallback_time") var showFallbackTime: Long = 0
) {
    /**
     * This property has no backing field: get and set forward to conversationID. Room therefore
     * maps no extra column, and a write through either name changes the same value.
     */
    var conversationId: Long
        get() = conversationID
        set(value) {
            conversationID = value
        }

    var lastMessageId: Long
        get() = lastMsgId
        set(value) {
            lastMsgId = value
        }

    var lastAssignTime: Long
        get() = lastOrderAssignTime
        set(value) {
            lastOrderAssignTime = value
        }

    var firstAssignTime: Long
        get() = firstOrderAssignTime
        set(value) {
            firstOrderAssignTime = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DBConversation) return false

        if (bizId != other.bizId) return false
        if (conversationID != other.conversationID) return false
        if (lastMsgId != other.lastMsgId) return false
        if (buyerId != other.buyerId) return false
        // List equality is ordered, so the same orders in another sequence, or with a different
        // assignTime, make two conversations unequal.
        if (orderList != other.orderList) return false
        if (lastOrderAssignTime != other.lastOrderAssignTime) return false
        if (firstOrderAssignTime != other.firstOrderAssignTime) return false
        if (unsetBuyerReadOnlyTime != other.unsetBuyerReadOnlyTime) return false
        if (showFallbackTime != other.showFallbackTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bizId
        result = 31 * result + conversationID.hashCode()
        result = 31 * result + lastMsgId.hashCode()
        result = 31 * result + buyerId.hashCode()
        // For example, a null list contributes 0, while an empty list contributes 1.
        result = 31 * result + (orderList?.hashCode() ?: 0)
        result = 31 * result + lastOrderAssignTime.hashCode()
        result = 31 * result + firstOrderAssignTime.hashCode()
        result = 31 * result + unsetBuyerReadOnlyTime.hashCode()
        result = 31 * result + showFallbackTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "DBConversation(bizId=$bizId, conversationID=$conversationID, lastMsgId=$lastMsgId, buyerId=$buyerId, orderList=$orderList, lastOrderAssignTime=$lastOrderAssignTime, firstOrderAssignTime=$firstOrderAssignTime, unsetBuyerReadOnlyTime=$unsetBuyerReadOnlyTime, showFallbackTime=$showFallbackTime)"
    }
}
