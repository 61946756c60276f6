/*
 * Backs a chat room screen. obtain gets or reuses an instance through a private factory, and
 * initChatInfo copies the ids into base-class state, opens the conversation and starts observing
 * sendStatus. A send status of 0 tries, at most hourly, to lift a buyer read-only state through
 * the config service. A status of 2 watches recent messages and posts showFailed at most once
 * every five minutes per conversation. lastFailedMsg is shared state: notifyChatSendFail sets it,
 * notifyChatSentMsgOrCall clears it, and toMessageItems reads it to mark one message as recalled.
 */
package com.dalveren.spx.base.ui.activity.viewmodel

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dalveren.sc.chat.BaseChatViewModel
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.network.bff.common.Result2
import com.dalveren.sc.chat.business.network.bff.models.ConvInfo
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger
import com.dalveren.sc.chat.kit.parseIntOrNull
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.common.base.utils.LegacyLogUtils
import com.dalveren.sc.common.base.utils.UiUtils
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.bean.chat.ChatInfo
import com.dalveren.spx.base.bean.delivery.BaseExpressListResp
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.base.network.ServiceProvider
import com.dalveren.spx.base.network.service.ChatParams
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The constructor is private, so instances come only from the companion factory, normally through
 * obtain, which also applies the chat info.
 */
class ChatRoomViewModel private constructor() : BaseChatViewModel(), LifecycleObserver {
    /**
     * if success and exist user msg then pair.first = user msg time, pair.second = message is shown
     */
    var lastFailedMsg: Pair<Long, Boolean>? = null

    // 失败消息列表首次回调后置为true，之后不再重复监听
    @Volatile
    private var failedMsgHandled = false

    // 只读返回码时仅重试一次
    @Volatile
    private var buyerUnsetDone = false

    @Deprecated("关掉只读")
    private val readOnlyMutable = MutableLiveData<Boolean>()
    val readOnly: LiveData<Boolean> = readOnlyMutable

    private val errorMessageMutable = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageMutable

    /**
     * Starts at false so observers get a value at once; onCleared resets it to false.
     */
    private val showFailedMutable = MutableLiveData(false)
    val showFailed: LiveData<Boolean> = showFailedMutable

    /**
     * Together with pageNum, a single request fetches the first page of up to 100 orders.
     */
    private val pageSize = 100
    private val pageNum = 1
    private val orderListMutable = MutableLiveData<List<DeliveryOrderBean>>()
    val orderList: LiveData<List<DeliveryOrderBean>> = orderListMutable
    /**
     * Set to true on every failure path of getChatOrderInfo and never reset to false here.
     */
    val orderInfoError = MutableLiveData<Boolean>()

    /**
     * Emits only the data of Success results from the base convInfo; null or other results leave
     * the last emitted value unchanged.
     */
    val convInfoLive: LiveData<ConvInfo> = convInfo.map()

    private fun <X> LiveData<Result2<X>?>.map(): LiveData<X> {
        val result = MediatorLiveData<X>()
        result.addSource(this) {
            if (it is Result2.Success) {
                result.value = it.data
            }
        }
        return result
    }

    /**
     * Outcomes: a thrown call reports the exception and sets orderInfoError. A strict success
     * publishes doList. isSuccess without strict success publishes null without flagging an error.
     * Any other body is reported, or a generic message is shown when the body is null, and the
     * error flag is set.
     */
    fun getChatOrderInfo(buyerId: String) {
        launchMainTask {
            val orderInfo = runCatching {
                ServiceProvider.getInstance().getConfigService().getChatOrderList(buyerId, pageNum, pageSize).execute()
            }
            switchToMainThread {
                if (orderInfo.isFailure) {
                    ApiErrorHelper.showThrowable(orderInfo.exceptionOrNull())
                    orderInfoError.value = true
                }
                orderInfo.onSuccess {
                    val result = it.body() as Result<BaseExpressListResp>?
                    if (result != null && result.isSuccess()) {
                        if (result.isStrictSuccess()) {
                            LegacyLogUtils.logVerbose("getChatOrderInfo  ${result.data!!.doList.size} ${result.data!!.doList}")
                            orderListMutable.value = result.data!!.doList
                        } else {
                            orderListMutable.value = null
                        }
                    } else {
                        result?.apply { ApiErrorHelper.reportResult(this) } ?: ApiErrorHelper.showThrowable(
                            Throwable(UiUtils.getStringById(StringResourceIds.get_order_info_error))
                        )
                        orderInfoError.value = true
                    }
                }
            }
        }
    }

    /**
     * A conversationId of -1 means no known conversation, so one is resolved from bizId,
     * chatTargetUid and orderId instead.
     */
    fun initConversation() {
        if (conversationId == -1L) {
            initByChatTarget(bizId, chatTargetUid, orderId)
        } else {
            initConversation(conversationId, bizId, orderId)
        }
    }

    /**
     * 发送消息抛错时调用
     */
    fun notifyChatSendFail() {
        LegacyLogUtils.logVerbose("Chat notifyChatSendFail ")
        TaskLogger.runTask {
            // Takes the first self-sent message in the current list and returns quietly when there
            // is none.
            val lastSendMessage = messages.value?.firstOrNull { it.isSelf } ?: return@runTask
            val lastMsgSendTime = lastSendMessage.timestamp
            if (lastMsgSendTime <= 0) {
                LegacyLogUtils.logVerbose("Chat notifyChatSendFail can not find last user send msg $lastMsgSendTime")
                return@runTask
            }
            // A second value of true makes toMessageItems mark the message with this timestamp as
            // recalled. updateChatMessage then asks the base class to refresh the list.
            lastFailedMsg = lastMsgSendTime to true
            updateChatMessage()
            LegacyLogUtils.logVerbose("Chat notifyChatSendFail last user send msg $lastMsgSendTime")
        }
    }

    /**
     * 发送消息时，及拨打电话时调用，检测是否带有Failed消息，及刷新
     */
    fun notifyChatSentMsgOrCall() {
        LegacyLogUtils.logVerbose("Chat notifyChatSentMsgOrCall ")
        TaskLogger.runTask {
            // Refreshes once with the flag set to false so the marked message is shown unmarked,
            // then clears the state so later mapping returns the list untouched.
            lastFailedMsg?.also { pair ->
                lastFailedMsg = pair.first to false
                updateChatMessage()
            }
            lastFailedMsg = null
        }
    }

    override fun toMessageItems(originMessage: List<ChatMessage>): List<ChatMessage> {
        LegacyLogUtils.logVerbose("Chat filterChatMessage ")
        // With no recorded failure the original list is returned as is, without copying.
        lastFailedMsg ?: return originMessage
        val resultList = arrayListOf<ChatMessage>()
        lastFailedMsg?.let { pair ->
            originMessage.forEach {
                // Matches by timestamp, so every message sharing that timestamp is marked. A copy
                // is changed so the original message object keeps its recalled value.
                if (it.timestamp == pair.first) {
                    it.copy().apply {
                        recalled = pair.second
                        LegacyLogUtils.logVerbose("Chat filterChatMessage find fail message $timestamp")
                    }.also(resultList::add)
                } else {
                    resultList.add(it)
                }
            }
        }
        return resultList
    }

    /**
     * The pair carries the request id and the send status. Only statuses 0 and 2 act; the rest are
     * just logged.
     */
    private val msgStatusObserver = Observer<Pair<String, Int>> { pair ->
        launchMainTask {
            when (pair.second) {
                0 -> {
                    unsetBuyerReadOnly()
                }

                2 -> {
                    observeFailedMsg()
                }

                else -> {
                    Logger2.info(
                        TAG,
                        "msgSendObserver: other msg status ${pair.second}, requestId ${pair.first}"
                    )
                }
            }
        }
    }

    /**
     * The flag is set on the first emission, so later calls return at once while this collection
     * keeps handling new emissions. It prompts only when at least 3 messages arrive, none is more
     * than 300000 ms older than server time, and none has a status in failedStatuses. Example: now
     * 1,000,000 with all timestamps above 700,000 passes. Then a stored show time of 600,000 gives
     * a gap of 400,000 ≥ 300,000, so it prompts and stores 1,000,000.
     */
    private suspend fun observeFailedMsg() {
        if (failedMsgHandled) return
        val flow = getMessagesFlow(3)?.distinctUntilChanged() ?: return
        try {
            flow.collect {
                failedMsgHandled = true
                if (it.isNullOrEmpty() || it.size < 3) {
                    Logger2.debug(TAG, "observeFailedMsg: not enough failed messages, size: ${it?.size}")
                    return@collect
                }
                val now = NetClient.getServerTime()
                Logger2.debug(TAG, "observeFailedMsg: list $it")
                // 300000ms == 5min
                val find = it.firstOrNull { item ->
                    return@firstOrNull (now - item.timestamp) > 300000 ||
                        item.status in failedStatuses
                } != null

                // 存在超过5min或状态在failedStatuses中的消息时不提示
                if (find) return@collect

                val lastShowTime = ChatRepo.getShowFallbackTime(conversationId)
                Logger2.debug(TAG, "observeFailedMsg: last show time $lastShowTime, current $now")
                if (now - lastShowTime >= 300000) {
                    // postValue is used because this may run off the main thread.
                    showFailedMutable.postValue(true)
                    ChatRepo.setShowFallbackTime(conversationId, now)
                }
            }
        } catch (e: Throwable) {
            // Any failure while collecting is logged and not rethrown.
            LogHelper.logError("extension", "$flow collect error: ${e.message}")
        }
    }

    /**
     * 尝试解除买家只读，返回只读错误码时重试一次
     */
    private suspend fun unsetBuyerReadOnly() {
        // Skips the call when the last successful unset for this conversation was under 3,600,000
        // ms ago by server time.
        val now = NetClient.getServerTime()
        // 如果最新一条消息在60min之内，则不用调
        if (now - ChatRepo.getConversationUnsetBuyerReadOnlyTime(conversationId) < 60 * 60 * 1000) return
        // ChatParams needs an integer buyer id, so a non-numeric chatTargetUid ends the attempt.
        val buyerId = chatTargetUid.parseIntOrNull()
        if (buyerId == null) {
            Log.w(TAG, "unsetBuyerReadOnly: chatTargetUid cant cast to int buyerId, $chatTargetUid")
            return
        }
        try {
            val response = ServiceProvider.getInstance().getConfigService().unsetBuyerReadOnly(
                ChatParams(
                    this.conversationId,
                    buyerId
                )
            ).execute()
            when {
                response.isSuccessful && response.body()?.isSuccess() == true -> {
                    // Only success stores the time, so failures leave the hourly window open.
                    ChatRepo.setUnsetBuyerReadOnlyTime(conversationId, now)
                }

                else -> {
                    // Retries once per instance, because buyerUnsetDone is never reset. The retry
                    // goes through the hourly check again, which still passes since no time was
                    // stored.
                    if (!buyerUnsetDone) {
                        // A null body gives a null code, which is not in readOnlyRetCodes, so
                        // there is no retry.
                        response.body()?.retcode.let { retCode: Int? ->
                            if (readOnlyRetCodes.contains(retCode)) {
                                buyerUnsetDone = true
                                unsetBuyerReadOnly()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "unsetBuyerReadOnly: http request error", e)
        }
    }

    /**
     * Shows the fallback contact prompt, e.g. after repeated send failures; may be called from
     * any thread.
     */
    fun triggerFallback() {
        // postValue makes this callable from any thread; the value lands on the main thread later.
        showFailedMutable.postValue(true)
    }

    @MainThread
    fun initChatInfo(chatInfo: ChatInfo) {
        // These fields must be set before initConversation, which reads them to choose how to open
        // the chat.
        this.conversationId = chatInfo.conversationId
        this.chatTargetUid = chatInfo.buyerId
        val serviceType = chatInfo.serviceType
        this.bizId = chatInfo.bizId
        this.orderId = chatInfo.deliveryOrderId

        initConversation()
        // observeForever is not bound to a lifecycle, so onCleared must remove this observer.
        sendStatus.observeForever(msgStatusObserver)
    }

    override fun onCleared() {
        super.onCleared()
        showFailedMutable.value = false
        sendStatus.removeObserver(msgStatusObserver)
    }

    companion object {

        private const val TAG = "ChatRoomViewModel"

        private val readOnlyRetCodes = arrayOf(140101001, 140101002)
        private val failedStatuses = arrayOf(1, 0)

        /**
         * The provider returns the same instance for a given owner, so every call reapplies chat
         * info and runs initConversation again on that instance.
         */
        fun obtain(owner: ViewModelStoreOwner, chatInfo: ChatInfo): ChatRoomViewModel {
            val vm = ViewModelProvider(owner, factory).get(ChatRoomViewModel::class.java)
            vm.initChatInfo(chatInfo)
            return vm
        }

        private val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds a ChatRoomViewModel; this is used only
                // through obtain with this class.
                return ChatRoomViewModel() as T
            }
        }
    }
}
