/*
 * Sets up the chat SDK and routes its new messages to either an in-app banner or a system
 * notification. init hands ChatSDK one dependencies object that supplies networking, locale,
 * country, server environment, identity, clock and logging. It then registers the SDK's push
 * processors and subscribes to new messages. While the pickup chat toggle is on, each message
 * becomes a floating banner if the app is in the foreground, otherwise a system notification. Both
 * paths build their preview text with getMsgPreview.
 */
package com.dalveren.spx.base.common

import android.app.Activity
import android.app.Application

import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.sc.chat.ChatDependencies
import com.dalveren.sc.chat.ChatSDK
import com.dalveren.sc.chat.Country
import com.dalveren.sc.chat.ServerEnv
import com.dalveren.sc.chat.UserRole
import com.dalveren.sc.chat.business.network.bff.BffService
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.message.ChatTextMessage
import com.dalveren.sc.common.base.utils.LegacyLogUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.bean.chat.ChatMsgNotifyData
import com.dalveren.spx.base.chat.ChatMsgNotifyClickListener
import com.dalveren.spx.base.common.init.PushNotificationProcessor
import com.dalveren.spx.base.floatingview.FloatingViewManager
import com.dalveren.spx.base.floatingview.ViewType
import com.dalveren.spx.base.floatingview.data.FloatingViewInfo
import com.dalveren.spx.base.manager.AppActivityManager
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.base.noti.ChatNotificationHandler
import com.dalveren.spx.base.noti.data.ChatMsgData
import com.dalveren.spx.base.noti.data.NotificationData
import com.dalveren.spx.base.ui.activity.im.ChatRoomActivity
import com.dalveren.spx.base.utils.ChatUtils
import com.dalveren.spx.base.utils.CommonUtils
import com.dalveren.spx.base.utils.EnvManager
import com.dalveren.spx.base.utils.FeatureToggles
import com.dalveren.spx.login.tob.business.LoginRepository

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull

object ChatInitTask {
    init {
        "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    /**
     * The SDK's notiProcessors are only read after ChatSDK.instance.init has received the
     * dependencies.
     */
    @JvmStatic
    fun init(context: Application, countryCode: Int) {
        // Each getter reads its value when called, such as the locale, the server time or the
        // login data, so later changes reach the SDK without a new init.
        ChatSDK.instance.init(object : ChatDependencies {

            override fun getBffService(): BffService {
                // A new factory is built on every call; each one only forwards to
                // NetClient.postJson.
                return ChatBffRequestFactory()
            }

            override fun getLanguage(): String {
                return Locale.getDefault().language
            }

            override fun getApplication(): Application {
                return context
            }

            override fun isLoggedIn(): Boolean {
                return EnvManager.isLocalOverride()
            }

            override fun getCountry(): Country {
                // The app's numeric country code selects the country. For example, 3 gives
                // COUNTRY_TH, while 1 or any unlisted code falls back to COUNTRY_ID.
                return when (countryCode) {
                    5 -> Country.COUNTRY_VN
                    6 -> Country.COUNTRY_SG
                    2 -> Country.COUNTRY_MY
                    4 -> Country.COUNTRY_PH
                    3 -> Country.COUNTRY_TH
                    7 -> Country.COUNTRY_TW
                    else -> Country.COUNTRY_ID
                }
            }

            override fun getTimestamp(): Long {
                // The chat's clock (ChatContext.utc): a new message's time and local id, so the server's time now
                return NetClient.getServerTime()
            }

            override fun getUserId(): Long {
                // The chat's current uid: the ToB account's, which the token login sets before it says chat ready (the
                // chat is a ToB feature); its database is the user's, and the driver side of a conversation
                return LoginRepository.instance.getLoginData().userId
            }

            override fun getToken(): String {
                // The chat's uploads (ChatSDK.initUploadService) go as the ToB account, with its token
                return LoginRepository.instance.getLoginData().tobToken ?: ""
            }

            override fun getServerEnv(): ServerEnv {
                // For example, environment value 3 gives ENVIRONMENT_LIVE, while 0 or any unlisted
                // value gives ENVIRONMENT_TEST.
                return when (EnvManager.getEnvironmentValue()) {
                    1 -> ServerEnv.ENVIRONMENT_UAT
                    2 -> ServerEnv.ENVIRONMENT_STAGING
                    3 -> ServerEnv.ENVIRONMENT_LIVE
                    else -> ServerEnv.ENVIRONMENT_TEST
                }
            }

            override fun getShopId(): Long {
                return TimeUnit.MILLISECONDS.toSeconds(NetClient.getServerTime() - ChatUtils.getOneDayMillis())
            }

            override fun putString(traceId: String?, msg: String) {
                // Both the trace id and the message go into one info line under the SpxChat tag,
                // even when the trace id is null.
                Logger2.info("SpxChat", "traceId  $traceId, msg $msg")
            }

            override fun putLazyString(traceId: String?, msgProvider: () -> String) {
                // The provider is invoked here, at log time. A trace id "t1" appends "[t1]" to the
                // message, while a null or empty trace id appends nothing.
                val msg = msgProvider.invoke() + if (traceId.isNullOrEmpty()) "" else "[$traceId]"
                LegacyLogUtils.logWithTag("SpxChat", msg)
            }

            override fun getUserRole(): UserRole {
                // This app always presents itself to the chat SDK as the driver side.
                return UserRole.DRIVER
            }
        })
        for (pushClient in ChatSDK.instance.notiProcessors) {
            // Each processor the SDK exposes is added to the app's push pipeline so that chat
            // pushes reach it.
            PushNotificationProcessor.registerProcessor(pushClient)
        }

        // In foreground an in-app banner is shown, otherwise a system notification
        ChatSDK.instance.observeNewMessages { msg: ChatMessage ->
            if (FeatureToggles.isChatEnabledForPickup()) {
                // Foreground state is checked once, when the message arrives, and decides between
                // the banner path and the system notification path.
                if (AppActivityManager.isForeground()) {
                    checkAndShowMsgNotify(msg.updateTime, msg)
                } else {
                    showSystemNotify(msg.updateTime, msg)
                }
            }
        }
    }

    private fun checkAndShowMsgNotify(conversationId: Long, msg: ChatMessage) {
        // A message the current user sent themselves gets no banner, and the method returns before
        // any coroutine is started.
        if (msg.isSelf) {
            LegacyLogUtils.log("Sender is current user, no need show notify, msgId: ${msg.timestamp}}")
            return
        }

        // The coroutine is launched in GlobalScope on the fast main dispatcher, so it is tied to
        // no screen's lifecycle and the view is attached on the main thread.
        GlobalScope.launch(ThreadDispatchers.fastMainDispatcher) {
            val activity = AppActivityManager.awaitCurrentActivity()
            LegacyLogUtils.log("isNeedShowMsgNotify getCurrentActivity:${activity.javaClass.simpleName}")

            // Skip the banner when the user is already in this conversation
            if (activity is ChatRoomActivity) {
                // The banner is skipped only when the open chat room has this exact chat id; a
                // chat room showing another chat still gets one.
                if (conversationId == activity.getChatId()) {
                    LegacyLogUtils.log("no need show msg notify")
                    return@launch
                }
            }

            showFloatingNotify(activity, conversationId, msg)
        }
    }

    private fun showFloatingNotify(activity: Activity, conversationId: Long, msg: ChatMessage) {
        LegacyLogUtils.log("showMsgNotify getLastActivityOrNull:${activity.javaClass.simpleName}")

        // The click listener receives this same data object, so tapping the banner opens the chat
        // it describes.
        val data = ChatMsgNotifyData(CommonUtils.getResString(StringResourceIds.chat_msg_notify_title), getMsgPreview(msg), conversationId, msg.timestamp, msg.index, msg.localId)
        val viewInfo = FloatingViewInfo<Any>(ViewType.VIEW_TYPE_IM_MSG_NOTIFY, data, ChatMsgNotifyClickListener(data))
        FloatingViewManager.attachView(activity, viewInfo)
    }

    private fun showSystemNotify(conversationId: Long, msg: ChatMessage) {
        // The same title, preview and message identifiers used by the banner are packed into
        // ChatMsgData for the system notification.
        val data = NotificationData(CommonUtils.getResString(StringResourceIds.chat_msg_notify_title), getMsgPreview(msg), ChatMsgData(conversationId, msg.timestamp, msg.index, msg.localId), null)
        ChatNotificationHandler().showNotifyMessage(data)
    }

    private fun getMsgPreview(msg: ChatMessage): String {
        // A type 1 message is previewed with the image hint string. Other types show the text when
        // the message is a ChatTextMessage, and an empty preview otherwise.
        return when (msg.type) {
            1 -> CommonUtils.getResString(StringResourceIds.chat_hint_img_msg)
            else -> if (msg is ChatTextMessage) msg.text else ""
        }
    }
}
