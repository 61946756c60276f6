package com.dalveren.sc.chat.business.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Messages of the local chat database (generated implementation: ChatMessageDaoImpl).
 */
@Dao
interface ChatMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: DBChatMessage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<DBChatMessage>)

    @Update
    suspend fun updateMessages(messages: Array<DBChatMessage>)

    @Query("SELECT * FROM sp_chat_message WHERE chat_message_id = :messageId")
    suspend fun getMessageById(messageId: Long): DBChatMessage?

    @Query("SELECT * FROM sp_chat_message WHERE requestId = :requestId")
    suspend fun getMessageByRequestId(requestId: String): DBChatMessage?

    @Query("SELECT * FROM sp_chat_message WHERE conversation_id = :conversationId ORDER BY timestamp DESC, chat_message_id DESC LIMIT :limit ")
    fun observeMessagesByConversation(conversationId: Long, limit: Int): Flow<List<DBChatMessage>>

    @Query("SELECT COUNT(id) FROM (SELECT id FROM sp_chat_message WHERE conversation_id = :conversationId ORDER BY timestamp DESC, chat_message_id DESC LIMIT :limit)")
    suspend fun countMessagesByConversation(conversationId: Long, limit: Int): Int?

    @Query("SELECT COUNT(id) FROM sp_chat_message WHERE conversation_id = :conversationId AND status != 0")
    suspend fun countUnreadMessages(conversationId: Long): Int?

    @Query("SELECT * FROM sp_chat_message WHERE conversation_id = :conversationId AND timestamp BETWEEN :startTime AND :endTime ORDER BY timestamp DESC, chat_message_id DESC")
    fun getMessagesBetween(conversationId: Long, startTime: Long, endTime: Long): List<DBChatMessage>

    @Query("DELETE FROM sp_chat_message WHERE conversation_id = :conversationId")
    suspend fun deleteMessagesByConversation(conversationId: Long)

    @Query("SELECT * FROM sp_chat_message WHERE conversation_id IN (SELECT conversation_id FROM sp_conversation WHERE buyer_id IN (:buyerIds))")
    fun getMessagesByBuyerIds(buyerIds: String): List<DBChatMessage>

    @Query("SELECT* FROM sp_conversation WHERE conversation_id = :conversationId")
    fun getConversationById(conversationId: Long): DBConversation?
}
