/*
 * Holds the fields shared by all chat messages, which ChatMessageParser fills from database rows.
 * Subclasses such as ImageMessage add type-specific fields. copy creates a new instance and copyTo
 * writes every base field onto a target. Subclasses therefore override copy to create their own
 * type and reuse copyTo for the shared part. equals and hashCode cover only some of the fields.
 */
package com.dalveren.sc.chat.message

import com.dalveren.sc.chat.ChatContext

open class ChatMessage {
    var timestamp: Long = 0

    var msgId: String = ""

    /** 消息类型  */
    var type: Int = 0

    var isSelf: Boolean = false

    /**
     * Starts at 3, which isFinalStatus does not count as final.
     */
    var status: Int = 3

    /** 消息创建时间  */
    var createTime: Long = 0

    var content: String = ""

    var sendStatus: Int = 0

    var index: Int = 0

    var updateTime: Long = 0

    var recalled: Boolean = false // 是否已经撤回

    var localId: Int = -1 // 消息另一方的uid

    /**
     * The sender's uid: the current user for own messages, otherwise the other party (localId).
     */
    val senderId: Long
        get() = if (isSelf) ChatContext.currentUidProvider.invoke() else localId.toLong()

    open fun copy(): ChatMessage {
        val m = ChatMessage()
        copyTo(m)
        return m
    }

    /**
     * Copies every base field, including type, onto newMsg and returns newMsg so callers can chain
     * the call. Subclass fields are left to the caller.
     */
    open fun copyTo(newMsg: ChatMessage): ChatMessage {
        newMsg.timestamp = this.timestamp
        newMsg.msgId = this.msgId
        newMsg.type = this.type
        newMsg.isSelf = this.isSelf
        newMsg.status = this.status
        newMsg.createTime = this.createTime
        newMsg.content = this.content
        newMsg.sendStatus = this.sendStatus
        newMsg.index = this.index
        newMsg.updateTime = this.updateTime
        newMsg.recalled = this.recalled
        newMsg.localId = this.localId
        return newMsg
    }

    /**
     * Only status values 2 and 4 count as final.
     */
    fun isFinalStatus(): Boolean {
        return status == 2 || status == 4
    }

    /**
     * Compares msgId, type, isSelf, status, createTime, sendStatus, timestamp, index and recalled.
     * Because content, updateTime and localId are ignored, two messages that differ only in those
     * fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false

        if (this.msgId != other.msgId) return false
        if (this.type != other.type) return false
        if (this.isSelf != other.isSelf) return false
        if (this.status != other.status) return false
        if (this.createTime != other.createTime) return false
        if (this.sendStatus != other.sendStatus) return false
        if (this.timestamp != other.timestamp) return false
        if (this.index != other.index) return false
        if (this.recalled != other.recalled) return false
        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal messages always produce the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + msgId.hashCode()
        result = 31 * result + type
        result = 31 * result + isSelf.hashCode()
        result = 31 * result + status
        result = 31 * result + createTime.hashCode()
        result = 31 * result + sendStatus
        result = 31 * result + index
        result = 31 * result + recalled.hashCode()
        return result
    }
}
