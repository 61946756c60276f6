/*
 * Handles notifications matched by topic string rather than by command id. The custom_data JSON is
 * parsed into ChatConvReadOnlyUpdateCustomData, and each registered listener is then called
 * asynchronously on ThreadDispatchers.fastMainDispatcher with the biz id and conversation id.
 * Listeners live in a copy-on-write list, so adding or removing one during a dispatch does not
 * disturb the iteration already in progress.
 */
package com.dalveren.sc.chat.business.network.coreserver.processors.noti

import com.google.gson.reflect.TypeToken
import com.dalveren.android.base.common.gson.Gsons
import com.dalveren.android.base.common.gson.safelyFromJson
import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.foody.driver.push.NotiProcessor
import com.dalveren.protocol.action.Notification
import com.dalveren.sc.chat.business.network.bff.models.ChatConvReadOnlyUpdateCustomData
import com.dalveren.sc.chat.utils.LogHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

object ChatReadOnlyOptNotiProcessor : NotiProcessor {

    private val topic = "chat_conv_read_only_update"

    // 监听器列表
    private val listeners = CopyOnWriteArrayList<(bizId: Int, conversationId: Long, isReadOnly: Boolean) -> Unit>()

    override fun topic(): String = topic

    override fun onProcess(notification: Notification) {
        val customData = notification.custom_data
        LogHelper.d("ChatReadOnlyOptNotiProcessor(), customData=$customData")
        // When parsing gives null, no coroutine is launched and no listener is notified.
        val direct = Gsons.defaultGson.safelyFromJson<ChatConvReadOnlyUpdateCustomData>(
            customData,
            object : TypeToken<ChatConvReadOnlyUpdateCustomData>() {}.type
        ) ?: return
        // The launch is in GlobalScope, so the dispatch is not tied to the lifetime of whoever
        // called onProcess.
        GlobalScope.launch(ThreadDispatchers.fastMainDispatcher) {
            // The third argument is the literal true, so every listener sees isReadOnly as true
            // whatever the payload holds.
            listeners.forEach { listener ->
                listener.invoke(
                    direct.bizId,
                    direct.conversationId,
                    true
                )
            }
        }
    }

    fun addListener(listener: (bizId: Int, conversationId: Long, isReadOnly: Boolean) -> Unit) {
        // addIfAbsent keeps a lambda instance from being registered twice.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: (bizId: Int, conversationId: Long, isReadOnly: Boolean) -> Unit) {
        // Callers must pass the same lambda instance they added for it to be removed.
        listeners -= listener
    }
}
