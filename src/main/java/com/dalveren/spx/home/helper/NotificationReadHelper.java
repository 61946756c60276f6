package com.dalveren.spx.home.helper;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.manager.OfflineSyncManager;

/**
 * Freelancer job notifications from the job lists: marking one read (read status 1 is pending) through the offline
 * sync queue, and opening its job detail.
 */
public final class NotificationReadHelper {

    private NotificationReadHelper() {
    }

    public static void markRead(long notificationId, @Nullable NotificationBean notification, int readStatus) {
        if (readStatus == 1) {
            OfflineSyncManager.getInstance().getNotificationReadController()
                    .removeItem(new HaveReadNotificationBean(notificationId));
        }
    }

    /** Marks the notification read and opens its job detail, which loads the notification when none is given. */
    public static void openNotification(long notificationId, @Nullable NotificationBean notification, int readStatus) {
        markRead(notificationId, notification, readStatus);
        Bundle bundle = new Bundle();
        bundle.putLong("notification_id", notificationId);
        bundle.putSerializable("notification_bean", notification);
        Router2.navigate("/home/FreelancerJobDetailActivity", bundle);
    }
}
