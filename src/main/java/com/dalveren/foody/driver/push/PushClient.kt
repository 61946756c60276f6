package com.dalveren.foody.driver.push

import com.dalveren.protocol.action.Notification

/**
 * Receives the core server's push notifications of one kind: the ones with its notification code
 * (pushType), or, when it names a task, the ones with that task name.
 */
interface PushClient {
    /** The notification code handled; 0 when the client is selected by task name. */
    val pushType: Int
        get() = 0

    val notiCode: Int
        get() = pushType

    /** The task name handled; null or empty when the client is selected by code. */
    val taskName: String?
        get() = null

    fun onProcess(notification: Notification)

    fun onNotification(notification: Notification) {
        onProcess(notification)
    }
}
