/*
 * Gson-mapped payload that pairs an integer business id with a long conversation id, compared and
 * hashed by value so equal payloads match in sets and maps.
 */
package com.dalveren.sc.chat.business.network.bff.models

import com.google.gson.annotations.SerializedName

class ChatConvReadOnlyUpdateCustomData(
    @SerializedName("biz_id")
    val bizId: Int = 0,
    @SerializedName("conversation_id")
    val conversationId: Long = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatConvReadOnlyUpdateCustomData) return false

        if (bizId != other.bizId) return false
        if (conversationId != other.conversationId) return false

        return true
    }

    /**
     * Folds both fields with multiplier 31, starting from bizId; e.g. bizId 2 and conversationId 5
     * give 31*2+5 = 67.
     */
    override fun hashCode(): Int {
        var result = bizId
        result = 31 * result + conversationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatConvReadOnlyUpdateCustomData(bizId=$bizId, conversationId=$conversationId)"
    }
}
