/*
 * Routes incoming push payloads to handlers keyed by push type, and posts system notifications.
 * Handlers live in a concurrent map keyed by the payload's "type" value. dispatchPushMessage looks
 * a handler up, and PushDispatcher.dispatch parses the "detail" JSON into the handler's entity
 * type through its Gson TypeToken before calling onDispatch. Each of the three send methods
 * ensures a channel exists, builds through createNotificationBuilder and posts under an id hashed
 * from the title and body. Each then asks NotificationCountManager to refresh and posts
 * BusEvent(101, -1) on the default EventBus.
 */
package com.dalveren.spx.base.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;

import com.google.gson.reflect.TypeToken;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.DrawableRes3;
import com.dalveren.spx.base.bean.push.LhTripCheckNoticeEntity;
import com.dalveren.spx.base.bean.push.PushEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.BusEvent;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class PushDispatchManager {

  private PushDispatchManager() {
  }

  /**
   * Singleton helper class
   */
  private static class SingletonHolder {

    /**
     * Created when SingletonHolder is first loaded, which happens on the first getInstance call.
     * JVM class initialisation guarantees a single instance without explicit locking.
     */
    private static final PushDispatchManager INSTANCE = new PushDispatchManager();

    public static PushDispatchManager getInstance() {
      return INSTANCE;
    }
  }

  /**
   * Holds at most one handler per push type, and a later registration replaces the earlier one.
   * ConcurrentHashMap lets dispatchPushMessage read from any thread while registration happens on
   * the main thread.
   */
  private ConcurrentHashMap<String, PushDispatcher<? extends PushEntity>> dispatchers = new ConcurrentHashMap<>();

  public static PushDispatchManager getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * Silently replaces any dispatcher already registered for pushType. A null type or dispatcher
   * throws NullPointerException before the map is touched.
   */
  @MainThread
  public <T extends PushEntity> void registerDispatcher(String pushType, @NonNull PushDispatcher<T> dispatcher) {
    Objects.requireNonNull(pushType, "pushType cannot be null");
    Objects.requireNonNull(dispatcher, "dispatcher cannot be null");

    dispatchers.put(pushType, dispatcher);
  }

  @MainThread
  public void unregisterDispatcher(String pushType) {
    Objects.requireNonNull(pushType, "pushType cannot be null");
    dispatchers.remove(pushType);
  }

  /**
   * Removes the entry only if the registered handler is this very instance (reference equality). A
   * component whose registration has since been replaced therefore leaves its successor in place.
   * When nothing is registered, get returns null and nothing is removed.
   */
  @MainThread
  public void unregisterMatchedDispatcher(String pushType, @NonNull PushDispatcher<?> dispatcher) {
    Objects.requireNonNull(pushType, "pushType cannot be null");

    PushDispatcher<?> pushDispatcher = dispatchers.get(pushType);
    boolean isMatched = pushDispatcher == dispatcher;
    Logger2.info("PushDispatchManager", "unregisterMatchedDispatcher for " + pushType + ", isMatched=" + isMatched);
    if (isMatched) {
      dispatchers.remove(pushType);
    }
  }

  /**
   * @param push push体
   * @return 消息被消费为 true, 否则为 false
   */
  public boolean dispatchPushMessage(@NonNull Map<String, String> push) {
    // Stays false when the type is missing or empty, when no handler is registered, or when the
    // handler throws. Handler exceptions are logged and swallowed, so they never reach the caller.
    boolean result = false;

    final String pushType = push.get("type");
    if (!TextUtils.isEmpty(pushType)) {
      PushDispatcher dispatcher = dispatchers.get(pushType);

      // The id is parsed with 0L as the default and is handed to the handler together with the
      // detail JSON.
      final long pushNotificationId = CommonUtils.parseLongOrDefault(push.get("notification_id"), 0L);

      Logger2.debug("PushDispatchManager", "notification id = " + pushNotificationId);
      if (dispatcher != null) {
        try {
          // Only the "detail" field reaches the handler, as raw JSON text. The raw PushDispatcher
          // type is used here because the entity type is resolved inside dispatch.
          result = dispatcher.dispatch(push.get("detail"), pushNotificationId);
        } catch (Exception e) {
          LegacyLogUtils.logInfo("dispatch push error: " + e);
        }
      }
    }
    LegacyLogUtils.log("dispatchPushMessage result=" + result + ", push=" + push);
    return result;
  }

  /**
   * 发通知
   */
  public void sendNotification2(Context context, String title, String body, Intent intent) {
    LegacyLogUtils.logError("PushDispatchManager", "sendNotification():fcmNotification title:" + title + "   fcmNotification body:" + body);
    // A null or empty title falls back to the application name.
    if (TextUtils.isEmpty(title)) {
      title = AppEnvironment.getAppName(context);
    }
    final NotificationManager notificationManager = (NotificationManager) context.getApplicationContext()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    CommonUtils.createNotificationChannelIfAbsent(notificationManager, "notification_channelid_fcm", "notification_channelname_fcm", NotificationManager.IMPORTANCE_DEFAULT);

    // The optional notice_entity extra selects the variant. When present, its trip id is folded
    // into the id, and the tap opens the main screen beneath the target screen.
    LhTripCheckNoticeEntity noticeEntity = (LhTripCheckNoticeEntity) intent
        .getSerializableExtra("notice_entity");
    // Equal title and body give the same id, so a repeat replaces the earlier notification instead
    // of adding one. For example, two trip notices with identical text but trip ids 7 and 8 hash
    // "title7" and "title8" and so both stay visible.
    int id = noticeEntity != null ? Objects.hash(title + noticeEntity.getTripId(), body) : Objects.hash(title, body);
    // The id is also the request code. With FLAG_UPDATE_CURRENT, an existing PendingIntent with
    // the same code and an equal intent keeps its identity but has its extras replaced.
    final PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(),
        id, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    PendingIntent intentReq = pendingIntent;
    if (noticeEntity != null) {
      // The main-screen intent comes first in the array, so it becomes the back stack under the
      // target. NEW_TASK|CLEAR_TASK starts that stack in a fresh task.
      Intent intentMainAct = AppModeUtils.getJumpMainIntent(context);
      intentMainAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
              | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intentReq = PendingIntent.getActivities(context.getApplicationContext(), id,
              new Intent[]{intentMainAct, intent}, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    final NotificationCompat.Builder notificationBuilder = createNotificationBuilder(
        context, "notification_channelid_fcm", title, body,
        intentReq, null, null);

    Notification notification = notificationBuilder.build();
    notificationManager.notify(id, notification);
    // All three send methods end with the same two steps: a count refresh and the BusEvent(101,
    // -1) broadcast.
    NotificationCountManager.getInstance().requestRefresh();
    EventBus.getDefault().post(new BusEvent(101, -1));
  }

  public void sendNotificationWithIntents(Context context,
                                          String title, String body, List<Intent> intents) {
    Logger2.verbose("PushDispatchManager", "sendNotification():fcmNotification title:" + title + "   fcmNotification body:" + body);
    if (TextUtils.isEmpty(title)) {
      title = AppEnvironment.getAppName(context);
    }
    final NotificationManager notificationManager = (NotificationManager) context.getApplicationContext()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    CommonUtils.createNotificationChannelIfAbsent(notificationManager, "notification_channelid_fcm", "notification_channelname_fcm", NotificationManager.IMPORTANCE_DEFAULT);

    // Here the id depends only on title and body. In the intents list, the last entry is the
    // activity shown, and earlier entries form its back stack.
    int id = Objects.hash(title, body);
    final PendingIntent pendingIntent = PendingIntent.getActivities(
        context.getApplicationContext(), id, intents.toArray(new Intent[intents.size()]),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    final NotificationCompat.Builder notificationBuilder = createNotificationBuilder(
        context, "notification_channelid_fcm", title, body,
        pendingIntent, null, null);

    Notification notification = notificationBuilder.build();
    notificationManager.notify(id, notification);
    NotificationCountManager.getInstance().requestRefresh();
    EventBus.getDefault().post(new BusEvent(101, -1));
  }

  @NonNull
  private NotificationCompat.Builder createNotificationBuilder(@NonNull Context context,
                                                               @NonNull String channelId,
                                                               @NonNull String title, String body,
                                                               PendingIntent pendingIntent,
                                                               Uri soundUri,
                                                               @Nullable long[] vibratePattern) {
    // DEFAULT_ALL asks for system sound, vibration and lights. On Android O and later the
    // channel's settings govern these instead, so only older versions need the override below.
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
        .setSmallIcon(DrawableRes3.spx_logo)
        .setContentTitle(title)
        .setContentText(body)
        .setDefaults(Notification.DEFAULT_ALL)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      // before Android O sound and vibration are set on the notification itself
      notificationBuilder.setSound(soundUri);
      notificationBuilder.setVibrate(vibratePattern);
      // For example, with a sound URI and no vibration pattern, defaults ends as DEFAULT_ALL
      // without DEFAULT_SOUND. Default vibration and lights remain while the custom sound plays.
      int defaults = Notification.DEFAULT_ALL;
      if (soundUri != null) {
        defaults &= ~Notification.DEFAULT_SOUND;
      }
      if (vibratePattern != null) {
        defaults &= ~Notification.DEFAULT_VIBRATE;
      }
      notificationBuilder.setDefaults(defaults);
    }
    return notificationBuilder;
  }

  /**
   * 发送一条带铃声的通知
   */
  public void sendNotificationWithSound(@NonNull Context context, @NonNull String channelId, @NonNull String channelName,
                                        String title, String body, @RawRes int soundId, Intent intent, boolean showVibrate, @Nullable long[] vibratePattern) {
    Logger2.info("PushDispatchManager", "sendNotificationWithSound: channelId=" + channelId +
        "channelName=" + channelName + "title=" + title + " ;body=" + body);

    if (TextUtils.isEmpty(title)) {
      title = AppEnvironment.getAppName(context);
    }
    // The sound is a raw-resource URI. It goes both to the channel, for O and later, and to the
    // builder, for older versions. On O and later a channel's sound is fixed once the channel is
    // created, so a different sound needs a different channelId.
    Uri soundUri = AppContextHolder.getRawResourceUri(context, soundId);

    // Same title and body replace the previous notification. This id is also the request code of
    // the PendingIntent.
    int id = Objects.hash(title, body);
    final PendingIntent pendingIntent
        = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    CommonUtils.createNotificationChannelWithSound(notificationManager, channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT, soundUri, showVibrate, vibratePattern);
    final NotificationCompat.Builder notificationBuilder = createNotificationBuilder(
        context, channelId, title, body, pendingIntent, soundUri, vibratePattern);

    Notification notification = notificationBuilder.build();
    notificationManager.notify(id, notification);
    NotificationCountManager.getInstance().requestRefresh();
    EventBus.getDefault().post(new BusEvent(101, -1));
  }

  /**
   * push dispatcher define
   *
   * @param <T> parsed Java object type from push entity
   */
  public static abstract class PushDispatcher<T extends PushEntity> extends TypeToken<T> {

    /**
     * @param content json data
     * @return 消息被消费为 true, 否则为 false
     */
    public boolean dispatch(@Nullable String content, long notificationId) {
      // getType() returns the T captured by TypeToken, so a dispatcher must be a subclass that
      // fixes T, such as an anonymous class. When fromJson returns null, the notification id is
      // not set and onDispatch receives null.
      T entity = (T) JsonUtils.fromJson(content, getType());
      if (Objects.nonNull(entity)) {
        entity.setNotificationId(notificationId);
      }
      return onDispatch(entity);
    }

    /**
     * Runs synchronously inside dispatch, on whatever thread called dispatchPushMessage.
     */
    @WorkerThread
    public abstract boolean onDispatch(@Nullable T content);
  }

}
