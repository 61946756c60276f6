/*
 * Reports whether the user currently allows this app to post notifications.
 */
package com.dalveren.spx.base.noti

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationPermissionChecker {

    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
