/*
 * Builds and posts Android notifications for a payload type T, and leaves it to subclasses to
 * supply the screen that opens when the user taps. showNotifyMessage checks that notifications are
 * enabled, then launches a coroutine that gets the hash id and calls showNotification.
 * showNotification makes sure the channel exists, renders the HTML title and content, attaches the
 * content and delete PendingIntents, and posts the notification. The two companion counters are
 * shared by every instance and subclass, so notification ids and request codes keep rising across
 * the whole process.
 */
package com.dalveren.spx.base.noti

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.app.NotificationCompat
import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.sc.chat.log.impl.ChatLogger
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.DrawableRes
import com.dalveren.spx.base.noti.data.NotificationData
import com.dalveren.spx.base.ui.activity.im.ChatHistoryListActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseNotificationHandler<T> {

    companion object {
        /**
         * Each call gets a new id, so notify adds a separate notification instead of replacing an
         * earlier one; for example, the third notification posted gets id 2.
         */
        private val notifyIdCounter = AtomicInteger(0)
        /**
         * A distinct request code per PendingIntent keeps FLAG_UPDATE_CURRENT from overwriting the
         * extras of an earlier notification whose intent compares equal.
         */
        private val requestCodeCounter = AtomicInteger(0)
    }

    /**
     * The returned intent is changed afterwards: the notification id, hash id, report info and
     * launch_from extras are added to it.
     */
    abstract fun createLaunchIntent(context: Context, notificationData: NotificationData<T>): Intent

    /**
     * A non-null result is placed beneath the launch intent, so pressing Back from the opened
     * screen lands on it.
     */
    open fun createBackStackIntent(
        context: Context,
        notificationData: NotificationData<T>
    ): Intent? {
        return null
    }

    open fun getHashId(notificationData: NotificationData<T>): String {
        return ""
    }

    fun showNotifyMessage(notificationData: NotificationData<T>) {
        val context = AppContextHolder.getContext()
        // When notifications are disabled, the method only logs and returns, and the notification
        // is dropped.
        if (!NotificationPermissionChecker.isNotificationEnabled(context)) {
            ChatLogger.logInfo("NotificationProcessor") { "no notify permission" }
            return
        }
        // The caller returns at once; getHashId and the posting run later in a coroutine on the
        // secondary dispatcher.
        GlobalScope.launch(ThreadDispatchers.secondaryDispatcher) {
            val hashId = getHashId(notificationData)
            ChatLogger.logInfo("NotificationProcessor") { "getHashId:" + hashId }
            showNotification(notificationData, hashId)
        }
    }

    private fun toSpanned(content: String): Spanned {
        // API 24 and above take the mode argument, and older versions fall back to the
        // single-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        }else{
            Html.fromHtml(content)
        }
    }

    private suspend fun showNotification(
        notificationData: NotificationData<T>,
        hashId: String
    ) {
        val context = AppContextHolder.getContext()
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // The channel must exist before posting on API 26 and above, so this call runs before
        // every notification.
        AppContextHolder.createNotificationChannel(
            context,
            "notification_channelid_fcm",
            "notification_channelname_fcm",
            NotificationManager.IMPORTANCE_DEFAULT,
            null
        )
        val builder = NotificationCompat.Builder(context, "notification_channelid_fcm")

        val notificationId = notifyIdCounter.getAndIncrement()
        val title = toSpanned(notificationData.title)
        val content = toSpanned(notificationData.content)
        // BigTextStyle lets long content expand beyond one line, and auto-cancel removes the
        // notification once it is tapped.
        builder.setSmallIcon(DrawableRes.ic_launcher)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(createContentIntent(notificationId, hashId, notificationData))
            .setDeleteIntent(createDeleteIntent(notificationId, hashId))
            .setAutoCancel(true)
        ChatLogger.logInfo("NotificationProcessor") { "showNotification notify id:$notificationId" }
        // 发出通知
        manager?.notify(notificationId, builder.build())
    }

    private fun createDeleteIntent(id: Int, hashId: String): PendingIntent {
        val intent = Intent(AppContextHolder.getContext(), ChatHistoryListActivity::class.java)
        intent.putExtra("notification_id", id)
        intent.putExtra("notification_hash_id", hashId)
        val requestCode = requestCodeCounter.getAndIncrement()
        return PendingIntent.getService(
            AppContextHolder.getContext(),
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createContentIntent(
        id: Int,
        hashId: String,
        notificationData: NotificationData<T>
    ): PendingIntent {
        val context = AppContextHolder.getContext()
        val launchIntent = createLaunchIntent(context, notificationData)
        launchIntent.putExtra("notification_id", id)
        launchIntent.putExtra("notification_hash_id", hashId)
        // The report info extra is added only when the data carries it.
        notificationData.reportInfo?.let {
            launchIntent.putExtra("notification_report_info", it)
        }
        // Marks the launch as coming from a notification
        launchIntent.putExtra("launch_from", 10)
        val backStackIntent = createBackStackIntent(AppContextHolder.getContext(), notificationData)
        // getActivities starts the back-stack activity first and the launch activity on top of it.
        // Without a back stack, only the launch activity is started.
        return if (backStackIntent != null) {
            val intents = arrayOf(backStackIntent, launchIntent)
            PendingIntent.getActivities(
                AppContextHolder.getContext(),
                requestCodeCounter.getAndIncrement(),
                intents,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                AppContextHolder.getContext(),
                requestCodeCounter.getAndIncrement(),
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
