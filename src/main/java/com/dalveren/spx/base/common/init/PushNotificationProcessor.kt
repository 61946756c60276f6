/*
 * Dispatches core server notifications to push clients stored under string keys in one shared map.
 * registerProcessor files each client under its task name, or under its notification code as a
 * string when it has no task name. It skips clients that have neither. onNotification looks up the
 * notification's task name and then its code, so a notification carrying both reaches both groups
 * of clients.
 */
package com.dalveren.spx.base.common.init

import com.dalveren.app.network.processors.notification.NotificationProcessor
import com.dalveren.app.util.log.LogHelper
import com.dalveren.foody.driver.push.PushClient
import com.dalveren.protocol.action.Notification
import com.dalveren.sc.common.util.AppContextHolder

object PushNotificationProcessor : NotificationProcessor.NotificationListener {
    private lateinit var processors: KeyedQueueMap<String, PushClient>

    init {
        processors = KeyedQueueMap()
    }

    override fun onNotification(notification: Notification) {
        if (AppContextHolder.isDebug()) {
            LogHelper.logVerbose("PushProcessor", "onCoreServerNotiMessageReceived notiCode: " + notification.noticode + " taskName " + notification.task_name)
        }
        // Example: task_name "sync" with noticode 7 calls the clients under "sync" first, then
        // those under "7"; a noticode of 0 skips the second lookup.
        if (!notification.task_name.isNullOrEmpty()) {
            LogHelper.logVerbose("PushProcessor", "CoreServerNotiMessage process based on taskName")
            val clients = processors.queueFor(notification.task_name)
            for (client in clients) {
                client.onNotification(notification)
            }
        }
        if (notification.noticode != 0) {
            LogHelper.logVerbose(
                "PushProcessor", "CoreServerNotiMessage process based on notiCode"
            )
            val clients = processors.queueFor(notification.noticode.toString())
            for (client in clients) {
                client.onNotification(notification)
            }
        }
    }

    // A processor is keyed by its task name, or by its notification code when it has none
    fun registerProcessor(processor: PushClient) {
        if (AppContextHolder.isDebug()) {
            LogHelper.logVerbose(
                "PushProcessor", "registerCoreServerNotiProcessor notiCode: " + processor
                    .notiCode + " taskName: " + processor.taskName
            )
        }
        // An empty task name with code 0 gives no usable key, so the client is dropped.
        if (processor.taskName.isNullOrEmpty() && processor.notiCode == 0) {
            return
        }
        if (processor.taskName.isNullOrEmpty()) {
            processors.addUnique(processor.notiCode.toString(), processor)
        } else {
            processors.addUnique(processor.taskName.toString(), processor)
        }
    }
}
