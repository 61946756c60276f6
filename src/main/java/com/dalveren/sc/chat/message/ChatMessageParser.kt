/*
 * Converts DBChatMessage rows into ChatMessage objects. parseMessage chooses the object by the
 * row's type. Type 0 decodes ChatTextInfo into a text message and type 1 decodes ChatImageInfo
 * into an ImageMessage. Type 9 decodes ChatNotificationInfo into a notification message, but only
 * for the listed notification types. Any other type, an unlisted notification type or an exception
 * while decoding falls back to parseGeneralText. The row's shared fields are then copied onto
 * whichever object was built.
 */
package com.dalveren.sc.chat.message

import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.chat.ChatContext
import com.dalveren.sc.chat.ChatResources
import com.dalveren.sc.chat.business.db.DBChatMessage
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatGeneralText
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatImageInfo
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatNotificationInfo
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatNotificationType
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatTextInfo
import com.dalveren.sc.chat.common.AppUtils
import com.dalveren.sz.endpoint.endpointservice.schedule.ImgScheduler

object ChatMessageParser {

    /**
     * Only these notification types become ChatNotificationMessage; any other type 9 row is shown
     * as general text.
     */
    private val notifyTypes = listOf(
        ChatNotificationType.NOTI_TYPE_ORDER_DELIVERED,
        ChatNotificationType.NOTI_TYPE_ORDER_CANCELED,
        ChatNotificationType.NOTI_TYPE_CHAT_ENDED,
        ChatNotificationType.NOTI_TYPE_REMINDER,
        ChatNotificationType.NOTI_TYPE_SPX_DELIVERED
    )

    /**
     * URLs with an http, https or file scheme are used as they are; anything else is looked up
     * through ImgScheduler.
     */
    private val urlRegex = "^(http|https|file)://.+".toRegex()
    private fun resolveImageUrl(rawUrl: String): String {
        return if (rawUrl.matches(urlRegex)) {
            rawUrl
        } else {
            ImgScheduler.fetchImgSchedule(rawUrl, 4306, "", true)
                .url
                .takeIf { it.isNotBlank() }
                ?: rawUrl
        }
    }

    /**
     * Uses the decoded ChatGeneralText text when it is non-empty. Otherwise it uses the localized
     * unsupported-message string, which covers null unsupportedInfo, a null parse result, and null
     * or empty text.
     */
    private fun parseGeneralText(dbMsg: DBChatMessage): ChatTextMessage {
        val textMsg = ChatTextMessage()
        val defaultData = AppUtils.getContext().getString(ChatResources.foody_chat_unsupport_msg)

        if (dbMsg.unsupportedInfo == null) {
            textMsg.text = defaultData
        } else {
            // This decode is outside any try, so an exception here propagates out of parseMessage
            // even when parseGeneralText is called from a catch block.
            val general = ProcessorRegistry.wire.parseFrom(
                dbMsg.unsupportedInfo,
                ChatGeneralText::class.java
            )
            if (general == null) {
                textMsg.text = defaultData
            } else {
                textMsg.text = if ((general.text?.length ?: 0) > 0) {
                    general.text
                } else {
                    defaultData
                }
            }
        }
        return textMsg
    }

    fun parseMessage(dbMsg: DBChatMessage): ChatMessage {
        // The row's type picks the branch, but type is never copied onto the result; it stays as
        // the built subclass sets it. A failed image row therefore yields a text message.
        val chatMsg = when (dbMsg.type) {
            0 -> {
                try {
                    val info = ProcessorRegistry.wire.parseFrom(
                        dbMsg.content,
                        0,
                        dbMsg.content?.size ?: 0,
                        ChatTextInfo::class.java
                    )
                    ChatTextMessage().apply {
                        text = info.text
                    }
                } catch (e: Exception) {
                    LogHelper.logDebug("ChatMessageParser", e.toString())
                    parseGeneralText(dbMsg)
                }
            }
            1 -> {
                try {
                    val info = ProcessorRegistry.wire.parseFrom(
                        dbMsg.content,
                        0,
                        dbMsg.content?.size ?: 0,
                        ChatImageInfo::class.java
                    )
                    ImageMessage().apply {
                        imageUrl = resolveImageUrl(info.imageUrl)
                        thumbUrl = resolveImageUrl(info.thumbUrl)
                        thumbWidth = info.thumbWidth.toInt()
                        thumbHeight = info.thumbHeight.toInt()
                        // Any nonzero imageState marks the image as original.
                        isOriginal = dbMsg.imageState != 0
                    }
                } catch (e: Exception) {
                    LogHelper.logDebug("ChatMessageParser", e.toString())
                    parseGeneralText(dbMsg)
                }
            }
            9 -> {
                try {
                    val info = ProcessorRegistry.wire.parseFrom(
                        dbMsg.content,
                        0,
                        dbMsg.content?.size ?: 0,
                        ChatNotificationInfo::class.java
                    )
                    if (info.notification_type in notifyTypes) {
                        ChatNotificationMessage().apply {
                            // Stores the notification type's numeric value, while the four
                            // notification strings go into content2, source, target and reference.
                            type2 = info.notification_type.value
                            content2 = info.notification_for_sender
                            source = info.notification_for_receiver
                            target = info.notification_for_sender_formatted
                            reference = info.notification_for_receiver_formatted
                        }
                    } else {
                        parseGeneralText(dbMsg)
                    }
                } catch (e: Exception) {
                    LogHelper.logDebug("ChatMessageParser", e.toString())
                    parseGeneralText(dbMsg)
                }
            }

            else -> {
                parseGeneralText(dbMsg)
            }
        }
        // These assignments run after the when block, so every branch, including the fallbacks,
        // receives the same shared fields.
        chatMsg.status = dbMsg.status
        chatMsg.msgId = dbMsg.id.toString()
        chatMsg.isSelf =
            dbMsg.fromUser.toLong() == ChatContext.currentUidProvider.invoke().toLong()
        chatMsg.createTime = dbMsg.timestamp
        // The target names do not match their sources: content gets requestId, timestamp gets
        // messageId, index gets bizId and updateTime gets conversationId.
        chatMsg.content = dbMsg.requestId
        chatMsg.sendStatus = dbMsg.opt
        chatMsg.timestamp = dbMsg.messageId
        chatMsg.index = dbMsg.bizId
        chatMsg.updateTime = dbMsg.conversationId
        // localId is always the other party. For example, with current uid 5, fromUser 5 and
        // toUser 9, isSelf is true and localId is 9.
        chatMsg.localId = if (chatMsg.isSelf) dbMsg.toUser else dbMsg.fromUser
        return chatMsg
    }

    /**
     * Parses each row in order, one result per row.
     */
    fun parseMessages(dbMsg: List<DBChatMessage>): List<ChatMessage> {
        return dbMsg.map { parseMessage(it) }
    }
}
