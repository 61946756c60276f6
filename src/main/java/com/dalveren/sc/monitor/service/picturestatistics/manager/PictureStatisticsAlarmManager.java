/*
 * A process-wide singleton that arms a one-shot exact wake-up alarm broadcasting to
 * PictureStatisticsAlarmReceiver, which calls back in to arm the next one. The AlarmManager,
 * PendingIntent and interval are created or fixed on first use and then reused. cancelAlarm only
 * acts after a scheduleAlarm call has built them.
 */
package com.dalveren.sc.monitor.service.picturestatistics.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.monitor.service.picturestatistics.receiver.PictureStatisticsAlarmReceiver;
import com.dalveren.spx.base.manager.AccountManager;

public class PictureStatisticsAlarmManager {

  public AlarmManager alarmManager;
  public PendingIntent pendingIntent;

  public static class SingletonHolder {

    public static final PictureStatisticsAlarmManager INSTANCE = new PictureStatisticsAlarmManager();

    public static PictureStatisticsAlarmManager getInstance() {
      return INSTANCE;
    }
  }

  public static PictureStatisticsAlarmManager getInstance() {
    return PictureStatisticsAlarmManager.SingletonHolder.getInstance();
  }

  public PictureStatisticsAlarmManager() {

  }

  /**
   * Latches the first non-zero alarmInterval passed in and keeps it for all later alarms.
   */
  public int interval = 0;

  public void scheduleAlarm(Context context, int alarmInterval) {

    // Without that login state, the pending alarm is cancelled and nothing is re-armed, which ends
    // the receiver's chain.
    if (!AccountManager.getInstance().isFakeLoggedIn()) {
      cancelAlarm();
      return;
    }
    if (alarmManager == null) {
      alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
    }

    if (pendingIntent == null) {
      Intent intent = new Intent(context.getApplicationContext(), PictureStatisticsAlarmReceiver.class);
      // Request code 0 and one cached intent mean each scheduling replaces the previous alarm
      // rather than adding another.
      pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent,
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    if (interval == 0) {
      interval = alarmInterval;
    }
    LegacyLogUtils.logWarn("SingleTask", "setAlarmManager interval = " + interval);

    // With a first call of 60000, interval becomes 60000 and the alarm fires now. A later call
    // with 0 gives now plus 60000 ms, on the elapsed-realtime clock that this alarm type needs.
    long startValue = android.os.SystemClock.elapsedRealtime() - alarmInterval + interval;
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, startValue, pendingIntent);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, startValue, pendingIntent);
      } else {
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, startValue, pendingIntent);
      }
    } catch (Exception e) {
      LegacyLogUtils.logError("SingleTask", "setAlarmManager() error:" + e.getMessage(), e);
    }
  }

  public void cancelAlarm() {
    if (alarmManager != null && pendingIntent != null) {
      alarmManager.cancel(pendingIntent);
    }
  }
}
