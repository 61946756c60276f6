/*
 * Serves the chat screens as one entry point for conversation and message data, drawing on three
 * sources: the local database through conversation and message DAOs, an HTTP service for
 * conversation info and read marks, and a TCP core-server service for message ids and contents.
 * The DAOs are looked up through the database manager on every access. While no database is open,
 * each database method does nothing or returns an empty, zero or null value. Messages are sent
 * through a condition-task service. requestLatestMsg chains the TCP calls: it fetches ids after a
 * cursor, drops those already stored, and then fetches only the missing contents, which callers
 * can save with saveMessagesFlattedImg.
 */
package com.dalveren.sc.chat.business

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.dalveren.sc.chat.ChatContext
import com.dalveren.sc.chat.badge.ChatBadgeStore
import com.dalveren.sc.chat.business.conditiontask.ConditionServices
import com.dalveren.sc.chat.business.conditiontask.IMConditionTaskService
import com.dalveren.sc.chat.business.db.ChatDBManager
import com.dalveren.sc.chat.business.db.ChatMsgMapper
import com.dalveren.sc.chat.business.network.bff.models.ConvInfo
import com.dalveren.sc.chat.business.network.error.EmptyResponseDataFieldException
import com.dalveren.sc.chat.business.network.error.EmptyResponseException
import com.dalveren.sc.chat.business.db.ChatMessageDao
import com.dalveren.sc.chat.business.db.ChatOrder
import com.dalveren.sc.chat.business.db.ConversationDao
import com.dalveren.sc.chat.business.db.DBChatMessage
import com.dalveren.sc.chat.business.db.DBConversation
import com.dalveren.sc.chat.business.network.bff.ChatHttpService
import com.dalveren.sc.chat.business.network.bff.common.Result2
import com.dalveren.sc.chat.business.network.bff.models.BizConversations
import com.dalveren.sc.chat.business.network.bff.models.ConversationID
import com.dalveren.sc.chat.business.network.bff.models.ConversationIdsRequest
import com.dalveren.sc.chat.business.network.bff.models.ConversationInfo
import com.dalveren.sc.chat.business.network.bff.models.ConvInfoOption
import com.dalveren.sc.chat.business.network.bff.models.InfoOption
import com.dalveren.sc.chat.business.network.coreserver.CoreServerListener
import com.dalveren.sc.chat.business.network.coreserver.OkTcpServiceImpl
import com.dalveren.sc.chat.business.network.coreserver.models.GetChatMessageIdsRequest
import com.dalveren.sc.chat.business.network.coreserver.models.GetChatMessagesRequest
import com.dalveren.sc.chat.business.network.coreserver.models.proto.action.ResponseChatMsg
import com.dalveren.sc.chat.business.network.coreserver.models.proto.action.ResponseChatMsgid
import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger
import com.dalveren.sc.chat.constant.ChatBizConstants
import com.dalveren.sc.chat.kit.parseLongOrNull
import com.dalveren.sc.chat.utils.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Holds no data of its own besides lazily created services, so every method reads or writes the
 * database, the badge store or the network.
 */
object ChatRepo {

    /**
     * Created on first use, so ChatContext must have its TCP service ready before any method here
     * reaches the core server.
     */
    private val okTcpService: OkTcpServiceImpl by createLazy { ChatContext.instance.okTcpService }
    private val imConditionService: IMConditionTaskService by createLazy { ConditionServices.instance.imService }
    private val httpService by createLazy { ChatHttpService() }

    /**
     * A getter, not a stored value: it asks the database manager on each access, so it follows a
     * database that opens later and yields null while there is none.
     */
    private val conversationDao: ConversationDao?
        get() = ChatDBManager.INSTANCE.chatDB?.safeConversationDao()
    private val msgDao: ChatMessageDao?
        get() = ChatDBManager.INSTANCE.chatDB?.safeMsgDao()

    // 按 bizId 分组会话 id
    private fun groupByBizId(conversationIDs: List<ConversationID>): List<BizConversations> {
        // groupBy keeps the order in which bizIds first appear; for example, ids (a,1), (b,4),
        // (c,1) become bizId 1 with [a, c] and bizId 4 with [b].
        return conversationIDs.groupBy { it.bizId }.map { (bizId, ids) ->
            BizConversations(bizId, ids.map { it.conversionId })
        }
    }

    @AnyThread
    fun markRead(conversationID: Long, messageId: Long, bizId: Int) {
        // Returns at once, and the read mark is sent in a coroutine started by TaskLogger; the
        // boolean that markRead2 returns is not used here.
        TaskLogger.launch {
            httpService.markRead2(conversationID, messageId, bizId)
        }
    }

    @AnyThread
    fun observeMessagesByConversation(conversationId: Long, bizId: Int): Flow<List<DBChatMessage>>? {
        // Null when the database is not open, so callers handle a missing flow rather than an
        // empty one.
        return msgDao?.observeMessagesByConversation(conversationId, bizId)
    }

    suspend fun readLocalDbMsgSize(conversationId: Long, bizId: Int): Int {
        // Zero both when the conversation has no stored messages and when the database is not
        // open.
        return msgDao?.countMessagesByConversation(conversationId, bizId) ?: 0
    }

    @AnyThread
    fun removeCallback(callback: CoreServerListener) {
        okTcpService.removeCallback(callback)
    }

    @AnyThread
    fun cancelRequest(requestId: String) {
        // Reaches the same imService property as the lazy imConditionService field, but looks it
        // up through ConditionServices on each call.
        ConditionServices.instance.imService.cancelRequest(requestId)

    }

    /** Keeps the buyer that a conversation's info names with the local conversation. */
    suspend fun loadBuyerInfo(conversationId: Long, buyerId: String, bizId: Int) =
        saveDBConversation(conversationId, buyerId, bizId)

    // 更新conversation
    suspend fun saveDBConversation(conversationId: Long, buyerId: String?, bizId: Int) {
        // Writes only for a positive id and a bizId the constants accept; anything else is logged
        // and dropped.
        if (conversationId > 0 && ChatBizConstants.isValidBizId(bizId)) {
            val originConv = conversationDao?.getConversation(conversationId)
            val originBuyerId = originConv?.buyerId
            // Skips the write when the stored buyer already matches. With no stored conversation,
            // originBuyerId is null, so a null buyerId also returns here without inserting a row.
            if (originBuyerId == buyerId) {
                return
            }
            // Carries the stored last message id over so a buyer change keeps it; a conversation
            // not yet stored starts at 0.
            val lastMessageId = originConv?.lastMessageId ?: 0L
            // The new row is built from these four values alone, and a null buyerId is stored as
            // an empty string.
            val conversation = DBConversation(
                bizId,
                conversationId,
                lastMessageId,
                buyerId ?: ""
            )
            conversationDao?.insertConversation(conversation)
            LogHelper.instance.log("saveDBConversation() >>> success: conversationId=$conversationId, buyerId=$buyerId, bizId=$bizId")
        } else {
            LogHelper.instance.log("saveDBConversation() >>> failed, illegal parameter，conversationId=$conversationId, buyerId=$buyerId, bizId=$bizId")
        }
    }

    suspend fun saveMessage(msg: DBChatMessage) {
        msgDao?.insertMessage(msg)
    }

    suspend fun saveMsgToDb(msgs: List<DBChatMessage>?) {
        msgs?.let {
            // A null list is ignored, while an empty list is still passed to the DAO.
            msgDao?.insertMessages(it)
        }
    }

    /**
     * 发送图片消息
     */
    suspend fun sendImageMsg(
        toUser: String,
        conversationId: Long,
        bizId: Int,
        content: String
    ): DBChatMessage? = imConditionService.sendImageMsg(toUser, conversationId, bizId, content)

    /**
     * 发送文字消息
     */
    suspend fun sendTextMsg(
        toUser: String,
        conversationId: Long,
        bizId: Int,
        content: String
    ): DBChatMessage? = imConditionService.sendTextMsg(toUser, conversationId, bizId, content)

    suspend fun updateConversationLastMsgId(conversationId: Long, lastMsgId: Long, bizId: Int) {
        // Loads the stored row so its other fields are written back unchanged; when none exists, a
        // new row for this bizId is created, so this call can also create a conversation.
        val conversation = conversationDao?.getConversation(conversationId)
            ?: DBConversation(bizId, conversationId)
        conversation.lastMessageId = lastMsgId
        conversationDao?.insertConversation(conversation)
        LogHelper.instance.log("updateConversationLastMsgId(). conversationId: $conversationId, lastMsgId: $lastMsgId, bizId: $bizId")
    }

    suspend fun updateConversationOrderList(
        conversationId: Long,
        orderMap: HashMap<String, Long>
    ) {
        val chatOrderList = mutableListOf<ChatOrder>()
        val conversation = conversationDao?.getConversation(conversationId)
        if (conversation == null) {
            LogHelper.instance.log("updateConversationOrderList converstation null $conversationId")
            return
        }
        // A stored firstAssignTime of 0 or less counts as unset and starts at Long.MAX_VALUE, so
        // any order time replaces it; a set value can only move earlier.
        var firstAssignTime =
            if (conversation.firstAssignTime > 0) conversation.firstAssignTime else Long.MAX_VALUE
        // Starts from 0 rather than the stored value, so lastAssignTime becomes the latest time in
        // orderMap even when that is earlier than the time already stored.
        var lastAssignTime = 0L
        // For orderMap {A=100, B=300} and a stored firstAssignTime of 200, the loop gives
        // lastAssignTime 300 and firstAssignTime 100; with a stored 50 instead, the first time
        // stays 50.
        orderMap.entries.forEach {
            chatOrderList.add(ChatOrder(it.key, it.value))
            if (it.value >= lastAssignTime) {
                lastAssignTime = it.value
            }
            if (it.value < firstAssignTime) {
                firstAssignTime = it.value
            }
        }

        // An empty map writes nothing, so the stored orders and times are kept.
        if (chatOrderList.isEmpty()) {
            LogHelper.instance.log("updateConversationOrderList orderNull")
        } else {
            val rtn = conversationDao?.updateAssignTimes(
                conversationId,
                chatOrderList,
                lastAssignTime,
                firstAssignTime
            )
            // A null result, as when the DAO is unavailable, is logged as fail; any other value is
            // logged as success.
            LogHelper.instance.log(
                "UpdateConversationOrderList ${
                    if (rtn == null) "fail" else "success"
                } converSationId=$conversationId, list=$chatOrderList, firstUpdateTime=$firstAssignTime lastUpdateTime =$lastAssignTime"
            )
        }
    }

    suspend fun setUnsetBuyerReadOnlyTime(conversationId: Long, time: Long) {
        conversationDao?.setUnsetBuyerReadOnlyTime(conversationId, time)
    }

    suspend fun updateMessage(msg: DBChatMessage) {
        // Wraps the single message in an array for the DAO's batch update.
        msgDao?.updateMessages(arrayOf(msg))
    }

    suspend fun setShowFallbackTime(conversationId: Long, time: Long) {
        conversationDao?.setShowFallbackTime(conversationId, time)
    }

    @AnyThread
    fun addCallback(callback: CoreServerListener) {
        // Registers the listener with the fixed argument 13; removeCallback takes the same
        // listener to detach it.
        okTcpService.addCallback(13, callback)
    }

    /**
     * Makes a blocking HTTP call. Option slots for bizIds 1, 4 and 5 are filled only when some
     * requested id has that bizId; for example, ids with bizIds [1, 1] send options for 1 alone,
     * and other bizIds get no slot.
     */
    @WorkerThread
    fun getConversationInfoList(
        conversationIDs: List<ConversationID>,
        getConvPinStatus: Boolean = true,
        getOrderInfo: Boolean = true,
        getOptionalInfo: Boolean = false
    ): Result2<List<ConversationInfo>> {
        // 只为请求中出现的 bizId 附带信息选项
        val request = ConversationIdsRequest(
            groupByBizId(conversationIDs),
            false,
            needBizConvInfo = getConvPinStatus,
            convInfoOption = ConvInfoOption(
                if (conversationIDs.any { it.bizId == 1 }) InfoOption(getOrderInfo, getOptionalInfo) else null,
                if (conversationIDs.any { it.bizId == 4 }) InfoOption(getOrderInfo, getOptionalInfo) else null,
                if (conversationIDs.any { it.bizId == 5 }) InfoOption(getOrderInfo, getOptionalInfo) else null
            )
        )

        // An error passes through with its exception. On success, each item is copied into
        // ConversationInfo, and lastClearTime, which arrives as text, becomes 0 when it does not
        // parse as a long.
        return when (val it = httpService.getConversationListByIds2(request)) {
            is Result2.Error -> Result2.Error(it.exception)
            is Result2.Success -> {
                Result2.Success(
                    it.data.conversations.map { data ->
                        ConversationInfo(
                            data.bizId,
                            data.conversationID,
                            data.readOnly,
                            data.convInfo,
                            data.lastClearTime.parseLongOrNull() ?: 0L
                        )
                    }
                )
            }
        }
    }

    /**
     * Hands an empty order list to updateOrderListByUpdateTime and logs the DAO's result, or "list
     * null" when nothing comes back, as with no database.
     */
    suspend fun clearConversationOrderListByTime(conversationId: Long) {
        val updateTime = ArrayList<ChatOrder>()
        val size = conversationDao?.updateOrderListByUpdateTime(conversationId, updateTime)
        if (size != null) {
            LogHelper.instance.log("clearConversationOrderListByTime $conversationId  size $size")
        } else {
            LogHelper.instance.log("clearConversationOrderListByTime $conversationId  list null")
        }
    }

    suspend fun clearLocalConversion(
        conversationId: Long
    ) {
        // Removes the conversation row and then its messages in two separate DAO calls, not inside
        // one transaction.
        conversationDao?.deleteConversation(conversationId)
        msgDao?.deleteMessagesByConversation(conversationId)
    }

    suspend fun delOrderInConversation(orderids: List<String>, buyerId: String, bizId: Int) {
        // Finds the conversation by buyer and bizId rather than by conversation id.
        val convIns = conversationDao?.getConversationByBuyer(buyerId, bizId)
        if (convIns == null) {
            LogHelper.instance.log("delOrderInConversation order $orderids not find conversation")
            return
        } else {
            val orderList = convIns.orderList
            // A conversation with no order list has nothing to remove and returns without logging.
            if (orderList == null) {
                return
            }
            // Goes on only when at least one of the given ids is attached; otherwise nothing is
            // written.
            val order = orderList.find {
                orderids.contains(it.orderId)
            }
            if (order == null) {
                LogHelper.instance.log("delOrderInConversation order $orderids not in conversation ${convIns.conversationId}")
                return
            }
            // Keeps every order whose id is not in orderids; for example, orders [A, B, C] with
            // orderids [B] leave [A, C].
            val newOrders = orderList.filter {
                !orderids.contains(it.orderId)
            }
            convIns.orderList = ArrayList(newOrders)
            // With no orders left, the assign times are reset to 0 through updateAssignTimes;
            // otherwise the whole row is written again with the shorter list.
            if (newOrders.isEmpty()) {
                conversationDao?.updateAssignTimes(convIns.conversationId, ArrayList(), 0, 0)
            } else {
                // Recomputes the latest assign time from the remaining orders only and leaves
                // firstAssignTime as stored; with A at 100 and C at 250, it becomes 250.
                var lastAssignTime = 0L
                for (validOrder in newOrders) {
                    if (validOrder.assignTime > lastAssignTime) {
                        lastAssignTime = validOrder.assignTime
                    }
                }
                convIns.lastAssignTime = lastAssignTime
                conversationDao?.insertConversation(convIns)
            }

            LogHelper.instance.log("delOrderInConversation order ${convIns.orderList} delete in conversation ${convIns.conversationId} delOrderList $orderids")
        }
    }

    /**
     * 拉取聊天数据
     */
    suspend fun fetchChatMsgContent(request: GetChatMessagesRequest): ResponseChatMsg? {
        return try {
            // The cast throws when the reply has another type, and that is caught, like a failed
            // request, logged and returned as null.
            okTcpService.sendRequest(request) as ResponseChatMsg
        } catch (ex: Exception) {
            LogHelper.instance.log("fetchChatMsgContent() failed, error msg: ${ex.message}")
            null
        }
    }

    /**
     * Pull chat data from core server apis,
     * note that error messages are captured
     */
    suspend fun fetchChatMsgIds(request: GetChatMessageIdsRequest): ResponseChatMsgid? {
        return try {
            // Same pattern as fetchChatMsgContent: any exception, including a reply of the wrong
            // type, gives null.
            okTcpService.sendRequest(request) as ResponseChatMsgid
        } catch (ex: Exception) {
            LogHelper.instance.log("fetchChatMsgIds() failed, error msg: ${ex.message}")
            null
        }
    }

    /**
     * Not a suspend function; it calls the DAOs synchronously. Returns this buyer's messages from
     * bizId that are newer than the conversation's first assign time, and when auto-assign is on,
     * it also attaches the order to that conversation.
     */
    fun getChatMsgListAndUpdateOrder(
        bizId: Int,
        buyerId: String,
        orderId: String,
        assignTime: Long,
        isAutoAssignBuyerSetting: Boolean
    ): List<DBChatMessage> {
        val chatMsgLst =
            msgDao?.getMessagesByBuyerIds(buyerId)?.filter {
                it.fromUser == bizId
            } ?: emptyList()
        if (chatMsgLst.isEmpty()) {
            LogHelper.instance.log("addOrderToConversation order $orderId msg list empty")
            return chatMsgLst
        }
        // The first message alone decides which conversation is updated and whose firstAssignTime
        // filters the whole list.
        val convId = chatMsgLst.get(0).conversationId
        // The conversation is read through the message DAO but written back through the
        // conversation DAO.
        msgDao?.getConversationById(convId)?.let { localConversation ->
            val orderList = localConversation.orderList
            // A conversation with no orders yet returns an empty list and gets nothing attached,
            // so only an existing order list can grow here.
            if (orderList.isNullOrEmpty()) {
                LogHelper.instance.log("addOrderToConversation order $orderId empty orderList $orderList convesation ${localConversation}")
                return emptyList()
            }
            // 数据库已经有这个orderId了
            orderList.find {
                // An order id already present is only logged; its assign time is not changed.
                orderId == it.orderId
            }?.let {
                LogHelper.instance.log("addOrderToConversation orderId $orderId conId ${localConversation.conversationId} already exist")
            } ?: run {
                // 增加orderId关联到conversation
                if (isAutoAssignBuyerSetting) {
                    // 数据库中没有这个orderId,改conversation
                    val newOrderList = ArrayList(orderList).apply {
                        // Copies the list before adding, so the entity gets a new list object.
                        // lastAssignTime only moves forward: a stored 500 with an assignTime of
                        // 400 stays 500.
                        add(ChatOrder(orderId, assignTime))
                    }
                    localConversation.orderList = newOrderList
                    if (localConversation.lastAssignTime < assignTime) {
                        localConversation.lastAssignTime = assignTime
                    }
                    conversationDao?.updateConversation(localConversation)
                    LogHelper.instance.log("addOrderToConversation orderId $orderId conId ${localConversation.conversationId} updateSuccess ")
                }
            }
            LogHelper.instance.log("addOrderToConversation msglist size ${chatMsgLst.size} conId ${localConversation.conversationId}")
            // 过滤掉分配时间之前的消息
            val chatMsgList: MutableList<DBChatMessage> = mutableListOf()
            for (msg in chatMsgLst) {
                LogHelper.instance.log(
                    "addOrderToConversation msg ${msg.messageId} time ${msg.timestamp}" +
                        " isTimeValid" + "  ${
                        msg.timestamp > TimeUnit.SECONDS.toMillis(localConversation.firstAssignTime)
                        }"
                )
                // The code treats firstAssignTime as seconds and message timestamps as
                // milliseconds; for example, firstAssignTime 1000 keeps messages stamped after
                // 1,000,000 ms, and 0 keeps every message with a positive timestamp.
                if (msg.timestamp > TimeUnit.SECONDS.toMillis(localConversation.firstAssignTime)) {
                    chatMsgList.add(msg)
                }
            }
            return chatMsgList
        } ?: run {
            LogHelper.instance.log("getChatMsgListAndUpdateOrder conversation null ")
            return emptyList()
        }
    }

    @WorkerThread
    fun getConversationInfo(
        conversationID: ConversationID,
        needPinStatus: Boolean = true,
        needMessage: Boolean = true,
        needOptional: Boolean = false
    ): Result2<ConversationInfo> {
        // Delegates to the list call with one id, then picks the item whose conversationId
        // matches; a success without that item becomes an error naming the id.
        return when (val it = getConversationInfoList(
            listOf(conversationID),
            needPinStatus,
            needOptional,
            needMessage
        )) {
            is Result2.Error -> Result2.Error(it.exception)
            is Result2.Success -> {
                Result2.Success(
                    it.data.find { store -> store.conversationId == conversationID.conversionId }
                        ?: return Result2.Error(
                            IllegalArgumentException("Conversation: ${conversationID.conversionId} not found at result: $it")
                        )
                )
            }
            else ->
                Result2.Error(IllegalArgumentException("Unexpected return type"))
        }
    }

    suspend fun getConversationUnsetBuyerReadOnlyTime(conversationId: Long): Long {
        // 0 stands both for an unset time and for no database.
        return conversationDao?.getUnsetBuyerReadOnlyTime(conversationId) ?: 0L
    }

    suspend fun getMessageById(msgId: Long): DBChatMessage? {
        return msgDao?.getMessageById(msgId)
    }

    suspend fun getMessageByRequestId(requestId: String): DBChatMessage? {
        return msgDao?.getMessageByRequestId(requestId)
    }

    suspend fun getFailedMsgCount(conversationId: Long): Int? {
        return msgDao?.countUnreadMessages(conversationId)
    }

    @WorkerThread
    fun getMessagesBetween(conversationId: Long, startTime: Long, endTime: Long): List<DBChatMessage> {
        // Reads the DAO synchronously; returns an empty list when no database is open.
        return msgDao?.getMessagesBetween(conversationId, startTime, endTime) ?: emptyList()
    }

    suspend fun getShowFallbackTime(conversationId: Long): Long {
        return conversationDao?.getShowFallbackTime(conversationId) ?: 0L
    }

    /**
     * Message ids of the conversation after the cursor from the server, then the messages among
     * them that the local database does not hold yet.
     */
    suspend fun requestLatestMsg(conversationId: Long, cursor: Long, limit: Int): Result2<List<DBChatMessage>> {
        // The conversation must be stored locally, because its bizId is needed for both TCP
        // requests.
        val bizId = conversationDao?.getConversation(conversationId)?.bizId
            ?: return Result2.Error(IllegalStateException("Conversation $conversationId is not stored"))
        val ids = fetchChatMsgIds(GetChatMessageIdsRequest(conversationId, cursor, limit, false, bizId))
            ?: return Result2.Error(EmptyResponseException())
        // Each id costs one database lookup; for example, ids [10, 11, 12] with 11 stored leave
        // [10, 12] to fetch.
        val newIds = ids.msgid.filterNot { isMsgInDb(it) }
        // Returning early skips a content request for nothing, and an empty success means the
        // conversation is up to date.
        if (newIds.isEmpty()) {
            return Result2.Success(emptyList())
        }
        val messages = fetchChatMsgContent(GetChatMessagesRequest(newIds, bizId))
            ?: return Result2.Error(EmptyResponseException())
        // Messages are mapped to entities but not saved; the caller decides whether to store them.
        return Result2.Success(messages.msg.map { ChatMsgMapper.toEntity(it) })
    }

    /**
     * Saves messages fetched from the server; their images are already uploaded, so none waits for
     * convert or upload. Returns how many were saved.
     */
    suspend fun saveMessagesFlattedImg(msgs: List<DBChatMessage>): Int {
        // Sets imageState to 0 on every message before saving; the count returned is the list
        // size, not a count confirmed by the database.
        msgs.forEach { it.imageState = 0 }
        saveMsgToDb(msgs)
        return msgs.size
    }

    /**
     * Drops what is held in memory for a conversation that is closed.
     */
    fun release(conversationId: Long) {
        // Drops only the cached buyer id; the stored messages and the conversation row remain.
        ConversationIdAdapter.conversationId2BuyerIdCache.remove(conversationId)
    }

    /**
     * Runs on the IO dispatcher and returns without deleting anything when no database is open.
     */
    suspend fun deleteMessage(conversationId: Long, messageId: Long) = withContext(Dispatchers.IO) {
        val db = ChatDBManager.INSTANCE.chatDB ?: return@withContext
        db.runInTransaction(Runnable {
            // Deletes with a raw SQL statement rather than through the DAO, so the table and
            // column names here must match the message entity's.
            db.openHelper.writableDatabase.delete(
                "sp_chat_message",
                "conversation_id = ? AND chat_message_id = ?",
                arrayOf<Any>(conversationId, messageId)
            )
        })
    }

    /**
     * The last message id stored on the conversation row, or 0 when the row or the database is
     * missing.
     */
    suspend fun queryLatestMsgId(conversationId: Long): Long =
        conversationDao?.getConversation(conversationId)?.lastMessageId ?: 0L

    /**
     * Comes from the badge store's seen id rather than from the conversation row.
     */
    fun queryLastReadMsgId(conversationId: Long): Long = ChatBadgeStore.getSeenMsgId(conversationId)

    @WorkerThread
    fun getConversationInfoByConvId(conversationId: Long, bizId: Int): Result2<ConvInfo> {
        // Builds the id from the Long's decimal text and uses getConversationInfo's defaults; a
        // success whose convInfo is null becomes EmptyResponseDataFieldException.
        return when (val it = getConversationInfo(ConversationID(conversationId.toString(), bizId))) {
            is Result2.Error -> Result2.Error(it.exception)
            is Result2.Success -> it.data.convInfo?.let { info -> Result2.Success(info) }
                ?: Result2.Error(EmptyResponseDataFieldException())
        }
    }

    suspend fun isMsgInDb(msgId: Long): Boolean {
        // One DAO lookup per call; requestLatestMsg calls it once for every id it receives.
        return msgDao?.getMessageById(msgId) != null
    }

    @AnyThread
    fun markReadByConversation(conversationID: Long) {
        TaskLogger.launch {
            // Does nothing when no database is open or the conversation is not stored. Otherwise
            // it records the local seen mark first and tells the badge store the read is synced
            // only after markRead2 returns true, so a false result leaves the local mark unsynced.
            conversationDao?.getConversation(conversationID)?.let { item ->
                ChatBadgeStore.setLocalSeen(conversationID, item.bizId, item.lastMessageId)
                // 后台上报已读
                val ok =
                    httpService.markRead2(
                        conversationID,
                        item.lastMessageId,
                        item.bizId
                    )
                if (ok) {
                    ChatBadgeStore.syncComplete(conversationID, item.bizId, item.lastMessageId)
                }
            }
        }
    }
}
