/*
 * Decodes Notification frames and handles each one on an IO coroutine. Each notification is
 * logged, forwarded to the listener, its ctime is stored as the connect time, and then an ack is
 * sent. processBytes is the path for incoming bytes. parseResponse pairs the message with the
 * listener's class simple name, or "UNKNOWN", in place of a request id.
 */
package com.dalveren.app.network.processors.notification

import android.util.Pair
import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.network.compat.MessageParser
import com.dalveren.app.network.processors.BaseProcessor
import com.dalveren.app.store.UISettingStore
import com.dalveren.app.util.log.TcpLogger
import com.dalveren.protocol.action.Notification
import com.dalveren.protocol.chat.MsgAckRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

class NotificationProcessor : BaseProcessor(), MessageParser<Notification> {
    /**
     * The coroutine reads this field when it runs, not when it is launched.
     */
    var listener: NotificationListener? = null

    @Throws(IOException::class)
    override fun parseResponse(bs: ByteArray?): Pair<String, Notification?> {
        if (bs == null) {
            return Pair("UNKNOWN", null)
        }
        val message = ProcessorRegistry.wire.parseFrom(bs, 0, bs.size, Notification::class.java)
        return Pair(listener?.javaClass?.simpleName ?: "UNKNOWN", message)
    }

    @Throws(IOException::class)
    override fun processBytes(bytes: ByteArray, length: Int) {
        val message = ProcessorRegistry.wire.parseFrom(bytes, 0, length, Notification::class.java)
        // When the parse returns null, nothing is handled and no ack is sent.
        message?.run {
            processLowPriority(this)
        }
    }

    fun processLowPriority(notification: Notification) {
        // GlobalScope returns immediately, and the work is not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            TcpLogger.verbose("NotificationProcessor: task_name: ${notification.task_name} NOTI_CODE: ${notification.noticode}")

            listener?.onNotification(notification)

            // A null ctime stores 0.
            UISettingStore.connectTime = notification.ctime ?: 0

            // The ack carries the notification's id with 0 as its second argument.
            val ackRequest = MsgAckRequest(notification.id, 0)
            ackRequest.send()
        }
    }

    override fun getCommandType(): Int {
        return 24
    }

    interface NotificationListener {
        fun onNotification(notification: Notification)
    }
}
