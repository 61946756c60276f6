package com.dalveren.sc.chat

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.dalveren.spx.base.bean.push.CommonPushEntity
import com.dalveren.spx.base.manager.PushDispatchManager
import com.dalveren.spx.base.service.CustomFirebaseMessagingService
import com.dalveren.spx.login.ui.activity.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * FCM messages handed to the app's messaging service the way FCM would: a data message goes to the
 * dispatcher registered for its type; one that carries a notification and that nobody claims
 * becomes a notification that opens Splash with its extras; one with an empty body shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FcmPushTest {

    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } })

    @Test
    fun dataMessagesGoToTheirDispatcherAndOthersBecomeASplashNotification() {
        val service = Robolectric.setupService(CustomFirebaseMessagingService::class.java)
        val claimed = mutableListOf<String?>()
        PushDispatchManager.getInstance().registerDispatcher("delivery_transfer",
            object : PushDispatchManager.PushDispatcher<CommonPushEntity>() {
                override fun onDispatch(content: CommonPushEntity?): Boolean {
                    claimed.add(content?.title)
                    return true
                }
            })
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        service.onMessageReceived(message("type" to "delivery_transfer", "detail" to "{\"title\":\"Parcel moved\"}"))
        service.onMessageReceived(message("type" to "delivery_transfer", "detail" to "{\"title\":\"Second\"}"))
        assertEquals(listOf("Parcel moved", "Second"), claimed)
        assertEquals(0, shadowOf(manager).allNotifications.size)

        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Notice", "gcm.n.body" to "Read me",
            "type" to "nobody_claims_this", "notification_id" to "31", "notification_task_number" to "T-9"))
        // The same with an empty body shows nothing.
        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Empty", "gcm.n.body" to ""))

        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        val intent = shadowOf(shown[0].contentIntent).savedIntent
        assertNotNull(intent.component)
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("31", intent.getStringExtra("notification_id"))
        assertEquals("T-9", intent.getStringExtra("notification_task_number"))
    }
}
