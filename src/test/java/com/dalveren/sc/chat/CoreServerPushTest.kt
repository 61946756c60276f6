package com.dalveren.sc.chat

import com.dalveren.app.network.ConnectionConfig
import com.dalveren.app.network.CoreServer
import com.dalveren.protocol.action.MsgAck
import com.dalveren.protocol.action.Notification
import com.dalveren.spx.base.common.init.CoreServerInitTask
import com.squareup.wire.Wire
import coreserver.CoreServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The TCP core-server connection: the app connects to the core server (its stand-in here), and a
 * pushed notification goes through the app's processors (PushNotificationProcessor) and is
 * acknowledged with its id.
 */
@RunWith(RobolectricTestRunner::class)
class CoreServerPushTest {

    @Test
    fun aPushedNotificationIsRoutedAndAcknowledged() {
        val server = CoreServerStandIn.start()
        try {
            CoreServerInitTask().registerNotificationProcessors()
            CoreServer.initialize(RuntimeEnvironment.getApplication(), object : ConnectionConfig() {
                override fun getToken(): String = server.address()
            })
            assertTrue(CoreServer.connect())
            assertTrue(server.awaitConnection(10))

            server.push(24, Notification.Builder().id(7L).noticode(1220).build())
            server.push(24, Notification.Builder().id(8L).task_name("unknown_task").build())

            // The one nobody claims (no processor for its task) is acknowledged as well.
            val acked = (1..2).map {
                val ack = server.awaitPacket(61, 20)
                assertNotNull("ack $it missing", ack)
                Wire().parseFrom(ack!!.body, MsgAck::class.java).msgid
            }
            assertEquals(setOf(7L, 8L), acked.toSet())
        } finally {
            CoreServer.disconnect(false)
            server.close()
        }
    }
}
