/*
 * Maps between conversation ids and buyer ids by checking local storage first and asking a remote
 * service second, then writing the remote answer back to the database. getConversationId2 goes
 * from buyer and biz id to a conversation id, using the DAO and then ChatHttpService.
 * toBuyerIdStrict2 goes the other way, checking the in-memory map, then the DAO, then ChatRepo,
 * and filling the map as it goes. The DAO is looked up again on every access and may be null, in
 * which case every database step is skipped without error.
 */
package com.dalveren.sc.chat.business

import com.dalveren.sc.chat.business.db.ChatDBManager
import com.dalveren.sc.chat.business.db.DBConversation
import com.dalveren.sc.chat.business.db.ConversationDao
import com.dalveren.sc.chat.business.network.bff.ChatHttpService
import com.dalveren.sc.chat.business.network.bff.common.Result2
import com.dalveren.sc.chat.business.network.bff.models.ConversationID
import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.chat.utils.LogHelper
import java.util.concurrent.ConcurrentHashMap

object ConversationIdAdapter {

    val chatHttpService by createLazy { ChatHttpService() }

    /**
     * Keyed by conversation id and filled only from database or remote results inside
     * toBuyerIdStrict2.
     */
    val conversationId2BuyerIdCache by lazy {
        ConcurrentHashMap<Long, String>()
    }

    suspend fun getConversationId2(buyerId: Int, bizId: Int): Result2<Long> {

        // A database match returns at once, so no network call is made.
        conversationDao?.getConversationByBuyer(buyerId.toString(), bizId)?.let {
            val convId = it.conversationId
            LogHelper.logMessage("getConversationId() by db, buyerId: $buyerId, convId: $convId")
            return Result2.Success(convId)
        }

        // 第一个参数是buyerId，第二个参数是bizType
        val result = chatHttpService.getConversationId(buyerId, bizId)
        // Any non-success result is returned as an error carrying the same exception.
        if (result !is Result2.Success) {
            return Result2.Error((result as Result2.Error).exception)
        }
        val convId = result.data.conversionId.toLong()
        // If a row already exists for the returned id, its buyerId is replaced with the requested
        // buyer so the next lookup by buyer hits the database. Otherwise a new row is inserted.
        conversationDao?.getConversation(convId)?.apply {
            LogHelper.logMessage("getConversationId() by bff, update db field. buyerID: ${this.buyerId}, bizId: $bizId, convId: ${this.conversationId}")
            buyerId.toString().let { newBuyerId ->
                this.buyerId = newBuyerId
            }
            conversationDao?.updateConversation(this)
        } ?: run {
            LogHelper.logMessage("getConversationId() by bff, save to db. buyerId: $buyerId, convId: $convId")
            conversationDao?.insertConversation(
                DBConversation(bizId = bizId.toInt(), conversationID = convId, buyerId = buyerId.toString())
            )
        }
        return Result2.Success(convId)
    }

    /**
     * Returns null when the DAO is unavailable or no row exists for the id.
     */
    suspend fun conversationIdToBuyerId(conversationId: Long) =
        conversationDao?.getConversation(conversationId)?.buyerId

    /**
     * 获取会话对应的 buyerId
     */
    suspend fun toBuyerIdStrict2(conversationId: Long, bizType: Int): Result2<String> {

        // 1. 尝试从内存缓存和数据库取 buyerId
        conversationId2BuyerIdCache[conversationId]?.let {
            // An empty cached value is not returned, so lookup falls through to the database.
            if (it.isNotEmpty()) {
                LogHelper.logMessage("toBuyerIdStrict() by memory, buyerId: $it, convId: $conversationId")
                return Result2.Success(it)
            }

        }

        conversationIdToBuyerId(conversationId)?.let {
            // db 有这个 id
            LogHelper.logMessage("toBuyerIDStrict() by db, buyerID: $it, convId: $conversationId")
            // Caching the database result lets the next call return from memory.
            conversationId2BuyerIdCache[conversationId] = it

            return Result2.Success(it)
        }

        val conversationID = ConversationID(conversationId.toString(), bizType)

        // 2. 通过 bff 获取
        val bffResult = ChatRepo
                .getConversationInfo(conversationID, true, false, false)

        return when (bffResult) {
            is Result2.Success -> {
                val convInfo = bffResult.data.convInfo
                val buyerId = convInfo?.convInfoContent?.expressConvInfo?.buyerId
                // A success with no nested buyerId becomes an IllegalArgumentException error, and
                // nothing is stored.
                if (buyerId == null) {
                    LogHelper.logMessage("toBuyerIdStrict() by bff failed: convInfoContent=${convInfo?.convInfoContent}")
                    // 2.2 bff 补偿获取失败，报错
                    Result2.Error(IllegalArgumentException("invalid buyerId from bff"))
                } else {
                    LogHelper.logMessage("toBuyerIdStrict() by bff success: buyerId=$buyerId")
                    // 2.1 bff 补偿获取成功
                    val conv = (conversationDao?.getConversation(conversationId)
                            ?: DBConversation(bizId = bizType.toInt(), conversationID = conversationId))
                                    .apply {
                                        this.buyerId = buyerId
                                    }
                    // Both the existing row and a newly built one are written through
                    // insertConversation.
                    conversationDao?.insertConversation(conv)
                    conversationId2BuyerIdCache[conv.conversationId] = buyerId
                    Result2.Success(buyerId)
                }
            }
            else -> {
                // 2.2 bff 补偿获取失败，报错
                Result2.Error((bffResult as Result2.Error).exception)
            }
        }
    }

    /**
     * Re-reads the database manager on each access. It is null whenever chatDB is null.
     */
    val conversationDao: ConversationDao?
        get() = ChatDBManager.INSTANCE.chatDB?.safeConversationDao()
}
