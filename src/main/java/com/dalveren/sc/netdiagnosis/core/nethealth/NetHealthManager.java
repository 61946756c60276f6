/*
 * Decides when to show or dismiss weak-network and offline alerts. enqueueData keeps the
 * timestamps of recent slow samples and alerts once enough fall within the configured window,
 * while a fast sample dismisses and resets. A connectivity receiver registered by startMonitoring
 * drives the offline alert. Work touching timestamps or invoking the callback is posted to
 * ThreadUtil's single-thread executor, so callbacks run on that executor's thread.
 */
package com.dalveren.sc.netdiagnosis.core.nethealth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.Logger;
import com.dalveren.sc.netdiagnosis.core.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetHealthManager {

  public interface NetHealthCallback {

    void onDismiss();

    // 1: weak network, 2: offline
    void showAlert(int type);
  }

  /**
   * Ascending elapsed-realtime stamps of slow samples still inside the window; a plain list, and
   * every use here runs in tasks on the single-thread executor.
   */
  public final List<Long> timestamps = new ArrayList<>();
  /**
   * Lets repeated startMonitoring calls register the receiver once, and lets stopMonitoring
   * unregister only when registered.
   */
  public final AtomicBoolean registered = new AtomicBoolean(false);
  public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      onConnectivityChanged(context);
    }
  };
  /**
   * Copy-on-write so OkHttp threads can iterate in isIgnoredHost while addIgnoredHosts writes;
   * duplicate entries collapse.
   */
  public final Set<String> ignoredHosts = new CopyOnWriteArraySet<>();
  public NetHealthCallback listener;

  public static NetHealthManager getInstance() {
    return ManagerHolder.getInstance();
  }

  public void addIgnoredHosts(@NonNull List<String> hosts) {
    ignoredHosts.addAll(hosts);
  }

  public void enqueueData(NetHealthBean bean) {
    ThreadUtil.getSingleThreadExecutor().execute(() -> {
      Logger.i("NetHealthManager", "enqueueNewData start ---- " + timestamps.size());

      if (isValidData(bean)) {
        long now = bean.getTimestamp();
        removeExpiredData(now);
        // The new sample counts as one: with the default count 2 and interval 120 s, a slow sample
        // at 0 s is stored, and another at 90 s alerts and clears the list; if the second comes at
        // 130 s, the first has expired and the second is stored instead.
        if (timestamps.size() + 1 >= NetHealthConfig.getInstance().getStrategyCount()) {
          Logger.i("NetHealthManager", "show weak");
          // Read once into a local so a concurrent stopMonitoring that nulls listener can't strike
          // between the check and the call.
          NetHealthCallback callback = listener;
          if (callback != null) {
            callback.showAlert(1);
          }
          timestamps.clear();
        } else {
          insertSorted(now);
        }
      } else {
        // A sample under the threshold ends the weak state and discards the run of slow samples.
        Logger.i("NetHealthManager", "dismiss from weak");
        NetHealthCallback callback = listener;
        if (callback != null) {
          callback.onDismiss();
        }
        timestamps.clear();
      }
      Logger.i("NetHealthManager", "enqueueNewData end ---- " + timestamps.size());
    });
  }

  public void onConnectivityChanged(@NonNull Context context) {
    ThreadUtil.getSingleThreadExecutor().execute(() -> {
      // Connected dismisses whatever alert is showing, weak-network included; disconnected shows
      // the offline alert.
      if (isNetworkConnected(context)) {
        Logger.i("NetHealthManager", "dismiss from disconnect");
        NetHealthCallback callback = listener;
        if (callback != null) {
          callback.onDismiss();
        }
      } else {
        Logger.i("NetHealthManager", "show disconnect");
        NetHealthCallback callback = listener;
        if (callback != null) {
          callback.showAlert(2);
        }
      }
    });
  }

  public final void insertSorted(long now) {
    int index = 0;
    // The linear scan keeps ascending order and places an equal stamp after the existing ones:
    // inserting 20 into [10, 20, 30] yields [10, 20, 20, 30].
    while (index < timestamps.size() && now >= timestamps.get(index)) {
      index++;
    }
    timestamps.add(index, now);
  }

  public final boolean isNetworkConnected(@NonNull Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    if (connectivityManager != null) {
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      // No active network, or no ConnectivityManager, counts as disconnected.
      return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    return false;
  }


  public boolean isMonitoring() {
    return NetHealthConfig.getInstance().isTriggerOn() && listener != null;
  }

  public boolean isIgnoredHost(@NonNull String host) {
    for (String item : ignoredHosts) {
      if (host.contains(item)) {
        return true;
      }
    }
    return false;
  }

  /**
   * True means the sample counts toward the weak-network alert: any timeout, or a network time
   * above a positive threshold. With threshold 2000, 2500 ms counts, while 1800 ms and values of 0
   * or below do not.
   */
  public final boolean isValidData(NetHealthBean bean) {
    if (bean.isTimeout()) {
      return true;
    }
    return bean.getApiNetworkTimeCost() > 0 && NetHealthConfig.getInstance().getRtThreshold() > 0
        && bean.getApiNetworkTimeCost() > NetHealthConfig.getInstance().getRtThreshold();
  }

  public final boolean isWithinInterval(long previous, long now) {
    // Strictly less than: with 120 s, a stamp exactly 120000 ms old counts as expired.
    return now - previous
        < TimeUnit.SECONDS.toMillis(NetHealthConfig.getInstance().getStrategyInterval());
  }

  public void startMonitoring(Activity activity, NetHealthCallback callback) {
    if (NetHealthConfig.getInstance().isTriggerOn()) {
      // The callback is replaced on every call, but only while the config switch is on; otherwise
      // nothing changes.
      this.listener = callback;
      if (registered.compareAndSet(false, true)) {
        activity.registerReceiver(connectivityReceiver,
            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
      }
      // Reports the current connectivity at once instead of waiting for the next broadcast.
      onConnectivityChanged(activity);
    }
  }

  public final void removeExpiredData(long now) {
    Iterator<Long> iterator = timestamps.iterator();
    while (iterator.hasNext()) {
      long temp = iterator.next();
      if (!isWithinInterval(temp, now)) {
        Logger.i("NetHealthManager", "removeInvalidData: remove " + temp);
        iterator.remove();
      }
    }
  }

  public void stopMonitoring(Activity activity) {
    // A failure from unregisterReceiver is logged, and teardown still clears the listener and
    // timestamps.
    try {
      if (registered.compareAndSet(true, false)) {
        activity.unregisterReceiver(connectivityReceiver);
      }
    } catch (Exception e) {
      Logger.e("NetHealthManager",
          "Failed to unRegisterCallback. class name:" + activity.getLocalClassName(), e);
    }
    listener = null;
    // Queued behind pending enqueueData tasks, so the list is touched only on the executor thread
    // and ends empty after them.
    ThreadUtil.getSingleThreadExecutor().execute(() -> timestamps.clear());
  }

  public static class ManagerHolder {

    public static final NetHealthManager INSTANCE = new NetHealthManager();

    public static NetHealthManager getInstance() {
      return INSTANCE;
    }
  }
}
