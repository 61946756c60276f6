/*
 * Handles Firebase Cloud Messaging callbacks for incoming messages and token refreshes. Each
 * message carrying a positive pn_unique_id gets its arrival recorded. A dispatcher may consume a
 * data-only message; otherwise a system notification is built from the message's notification
 * payload, and tapping it opens SplashActivity. After a non-null message is handled, its raw data
 * map goes to FirebaseMessagingDeliver, and new tokens go straight to FcmTokenManager.
 */
package com.dalveren.spx.base.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.log.firebase.FirebaseMessagingDeliver;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.DrawableRes3;
import com.dalveren.spx.base.bean.push.PnArrivalLocalBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.BusEvent;
import com.dalveren.spx.base.manager.FcmTokenManager;
import com.dalveren.spx.base.manager.NotificationCountManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.PnDataUploader;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.login.ui.activity.SplashActivity;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Robust patch hook shared by every method here; when a patch covers a method, PatchProxy
     * reports isSupported and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        if (PatchProxy.proxy(new Object[]{remoteMessage}, this, changeQuickRedirect, false, 12377, new Class[]{RemoteMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info("CustomFirebaseMessagingService", "onMessageReceived remoteMessage = " + remoteMessage);
        if (remoteMessage == null) {
            Logger2.verbose("CustomFirebaseMessagingService", "onMessageReceived():remoteMessage为空");
            FirebaseMessagingDeliver.INSTANCE.pushConfigManager(remoteMessage.getData());
            return;
        }
        Map<String, String> pnData = remoteMessage.getData();
        // Ids that resolve to 0 or below, including the 0 default, are not saved; a positive id is
        // stored together with the server time as its arrival time.
        long pnUniqueId = CommonUtils.parseLongOrDefault(pnData.get("pn_unique_id"), 0L);
        if (pnUniqueId > 0) {
            PnDataUploader.getInstance().saveArrivalData(new PnArrivalLocalBean(pnUniqueId, NetClient.getServerTime()));
        }
        RemoteMessage.Notification fcmNotification = remoteMessage.getNotification();
        // A message without a notification payload is data-only. If no dispatcher claims it, it
        // falls through to sendNotification3, which logs the null notification and shows nothing.
        if (fcmNotification == null) {
            if (EnvManager.isLocalOverride()) {
                Logger2.debug("CustomFirebaseMessagingService", "handleNewBizPN pnData = " + pnData);
            }
            // Data-only messages handled by a business dispatcher show no notification
            if (PushDispatchManager.getInstance().dispatchPushMessage(pnData)) {
                FirebaseMessagingDeliver.INSTANCE.pushConfigManager(remoteMessage.getData());
                return;
            }
        }
        // Reached by notification messages and by data-only messages the dispatcher declined; the
        // deliver call runs after the notification is posted.
        sendNotification3(fcmNotification, pnData);
        FirebaseMessagingDeliver.INSTANCE.pushConfigManager(remoteMessage.getData());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 12379, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        LegacyLogUtils.logError("CustomFirebaseMessagingService", "onNewToken() FCM:Refreshed token: " + token);
        // Hands the refreshed token to FcmTokenManager; nothing in this class stores it.
        FcmTokenManager.getInstance().refreshToken(token);
    }

    /**
     * Posts one notification per distinct combination of title, body, id and task number. Nothing
     * is shown when the notification is null or its body is empty, and an empty title is replaced
     * by the app name.
     */
    public final void sendNotification3(RemoteMessage.Notification fcmNotification, Map<String, String> data) {
        if (!PatchProxy.proxy(new Object[]{fcmNotification, data}, this, changeQuickRedirect, false, 12378, new Class[]{RemoteMessage.Notification.class, Map.class}, Void.TYPE).isSupported) {
            if (fcmNotification == null) {
                LegacyLogUtils.logError("CustomFirebaseMessagingService", "sendNotification():fcmNotification为空");
                return;
            }
            String title = fcmNotification.getTitle();
            String messageBody = fcmNotification.getBody();
            LegacyLogUtils.logError("CustomFirebaseMessagingService", "sendNotification():fcmNotification title:" + title + "   fcmNotification body:" + messageBody);
            if (!TextUtils.isEmpty(messageBody)) {
                if (TextUtils.isEmpty(title)) {
                    title = AppEnvironment.getAppName(this);
                }
                String notificationId = "";
                String notificationTaskNumber = "";
                // A key missing from a non-empty map yields null rather than the empty default, so
                // both the extras and the hash can carry null.
                if (data != null && !data.isEmpty()) {
                    notificationId = data.get("notification_id");
                    notificationTaskNumber = data.get("notification_task_number");
                }
                LegacyLogUtils.logVerbose("CustomFirebaseMessagingService", "sendNotification() notificationId:" + notificationId + ", notificationTaskNumber=" + notificationTaskNumber);
                // Messages without a channel id go to the shared FCM channel, which is created
                // first if it does not exist yet.
                String channelId = fcmNotification.getChannelId();
                if (TextUtils.isEmpty(channelId)) {
                    channelId = "notification_channelid_fcm";
                }
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                CommonUtils.createNotificationChannelIfAbsent(notificationManager, channelId, "notification_channelname_fcm", 3);
                // The hash serves as both the request code and the notification id. The same four
                // values reuse one PendingIntent slot and replace the earlier notification, while
                // any change, such as a different task number, posts a new one; null values hash
                // as 0.
                int requestCode = Objects.hash(title, messageBody, notificationId, notificationTaskNumber);
                Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                intent.putExtra("notification_id", notificationId);
                intent.putExtra("notification_task_number", notificationTaskNumber);
                PendingIntent pending = PendingIntent.getActivity(getApplicationContext(), requestCode, intent, 134217728);
                notificationManager.notify(requestCode, new NotificationCompat.Builder(getApplicationContext(), channelId).setSmallIcon(DrawableRes3.spx_logo).setContentTitle(title).setContentText(messageBody).setDefaults(-1).setContentIntent(pending).setAutoCancel(true).build());
                // After posting, the notification count is refreshed and a BusEvent is posted to
                // EventBus subscribers.
                NotificationCountManager.getInstance().requestRefresh();
                EventBus.getDefault().post(new BusEvent(101, -1));
            }
        }
    }
}
