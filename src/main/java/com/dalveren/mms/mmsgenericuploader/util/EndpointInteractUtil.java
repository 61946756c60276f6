/*
 * Keeps a per-network-type history of recent upload speeds and the current network type in static
 * state. It persists that history as JSON in shared preferences through FileOperationUtils.
 * Callers assign context first; updateUploadSpeed and updateNetworkType then post their work to
 * the ThreadManager2 handler, so the caller returns at once. For each recorded speed, the history
 * is loaded from storage if the in-memory map is empty, the value is pushed onto the list for the
 * current network type, and the whole map is saved back. Whole-map reads and writes lock on
 * speedHistoryMap.
 */
package com.dalveren.mms.mmsgenericuploader.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.endpoint.endpointservice.network.NetworkStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class EndpointInteractUtil {
    // Must be assigned before any method here does work: the posted tasks check it for null, and
    // the load and save methods pass it straight to FileOperationUtils.
    public static Context context = null;

    // -1 means the type is not yet known; volatile so a value written on the handler thread is
    // seen by other threads.
    public static volatile int networkType = -1;
    // Keys are the network type as a decimal string; values are that type's latest speeds, newest
    // first and at most five.
    public static final Map<String, List<Integer>> speedHistoryMap = new HashMap(5);

    static {
        // Listener that refreshes the cached network type; it is not registered here.
        NetworkStateListener listener = new NetworkStateListener() {
            @Override
            public void updateNetworkState() {
                EndpointInteractUtil.updateNetworkType();
            }
        };
    }

    // Merges the stored JSON into the in-memory map, so stored lists replace in-memory lists with
    // the same key and other keys remain. Empty storage, a JSON null, or a parse failure (caught
    // and logged) leaves the map unchanged.
    public static void loadUploadSpeedFromLocal() {
        try {
            String historyUploadSpeed = FileOperationUtils.getHistoryUploadSpeed(context);
            UploadLogger.getInstance().writeLog("debug", "MMSGU_EndpointInteract", "EndpointInteractUtil", "readUploadSpeedFormLocal", "uploadVideoSpeedMapStr:" + historyUploadSpeed, Thread.currentThread().getName());
            if (!TextUtils.isEmpty(historyUploadSpeed)) {
                Map<String, List<Integer>> map = (Map) new Gson().fromJson(historyUploadSpeed, new TypeToken<Map<String, List<Integer>>>() {
                }.getType());
                if (map == null) {
                    return;
                }
                synchronized (speedHistoryMap) {
                    speedHistoryMap.putAll(map);
                }
            }
        } catch (Exception e) {
            UploadLogger.getInstance().writeLog("debug", "MMSGU_EndpointInteract", "EndpointInteractUtil", "readUploadSpeedFormLocal", "Exception:" + e, Thread.currentThread().getName());
        }
    }

    // Serializes under the map lock, then writes outside it; an empty map still serializes to "{}"
    // and is stored.
    public static void saveUploadSpeedToLocal() {
        try {
            String json;
            synchronized (speedHistoryMap) {
                json = new Gson().toJson(speedHistoryMap, new TypeToken<Map<String, List<Integer>>>() {
                }.getType());
            }
            UploadLogger.getInstance().writeLog("debug", "MMSGU_EndpointInteract", "EndpointInteractUtil", "saveUploadSpeedMapToLocal", "speedsMapStr:" + json, Thread.currentThread().getName());
            if (!TextUtils.isEmpty(json)) {
                FileOperationUtils.saveHistoryUploadSpeed(context, json);
            }
        } catch (Exception e) {
            UploadLogger.getInstance().writeLog("debug", "MMSGU_EndpointInteract", "EndpointInteractUtil", "saveUploadSpeedMapToLocal", "Exception, e:" + e, Thread.currentThread().getName());
        }
    }

    // Refreshes networkType on the handler thread; with no context the task does nothing and the
    // old value stays.
    public static void updateNetworkType() {
        ThreadManager2.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (EndpointInteractUtil.context != null) {
                    EndpointInteractUtil.networkType = NetWorkUtils.getNetworkType(EndpointInteractUtil.context);
                    UploadLogger.getInstance().writeLog("debug", "MMSGU_EndpointInteract", "EndpointInteractUtil", "updateNetworkType", "networkType:" + EndpointInteractUtil.networkType, Thread.currentThread().getName());
                }
            }
        });
    }

    @WorkerThread
    public static void updateUploadSpeed(final long fileSize, final long costTime) {
        ThreadManager2.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (EndpointInteractUtil.context == null) {
                    UploadLogger.getInstance().writeLog("debug", "MMSGU_EndpointInteract", "EndpointInteractUtil", "updateSpeed", "EndpointInteractUtil need init", Thread.currentThread().getName());
                    return;
                }
                UploadLogger.getInstance().writeLog("debug", "MMSGU_EndpointInteract", "EndpointInteractUtil", "updateSpeed", "fileSize:" + fileSize + ", costTime:" + costTime, Thread.currentThread().getName());
                // A zero or negative size or time records nothing, which also keeps the division
                // below from dividing by zero.
                if (fileSize <= 0 || costTime <= 0) {
                    return;
                }
                // fileSize times 8000 over costTime; with costTime in milliseconds this is bits
                // per second, e.g. 1,000,000 bytes in 2000 gives 8,000,000,000 / 2000 = 4,000,000.
                // The int cast below keeps only the low 32 bits of larger results.
                long speed = ((1000 * fileSize) * 8) / costTime;
                boolean isMapEmpty;
                synchronized (speedHistoryMap) {
                    isMapEmpty = speedHistoryMap.size() <= 0;
                }
                // Loads the stored history only when memory is empty, so the first update after
                // startup adds to the persisted values instead of overwriting them with a
                // one-entry list.
                if (isMapEmpty) {
                    EndpointInteractUtil.loadUploadSpeedFromLocal();
                }
                // Queried directly if no refresh has run yet; if it is still -1 afterwards, the
                // speed is dropped.
                if (EndpointInteractUtil.networkType == -1) {
                    EndpointInteractUtil.networkType = NetWorkUtils.getNetworkType(EndpointInteractUtil.context);
                }
                UploadLogger.getInstance().writeLog("debug", "MMSGU_EndpointInteract", "EndpointInteractUtil", "updateSpeed", "networkType：" + EndpointInteractUtil.networkType, Thread.currentThread().getName());
                if (EndpointInteractUtil.networkType != -1) {
                    String networkKey = String.valueOf(EndpointInteractUtil.networkType);
                    List speeds = (List) speedHistoryMap.get(networkKey);
                    if (speeds == null) {
                        speeds = new ArrayList(5);
                    }
                    // Keeps at most five entries: with five present, the oldest (at the end) is
                    // removed before the new speed goes to index 0, e.g. [5,4,3,2,1] plus 6
                    // becomes [6,5,4,3,2].
                    if (speeds.size() >= 5) {
                        speeds.remove(speeds.size() - 1);
                    }
                    speeds.add(0, Integer.valueOf((int) speed));
                    synchronized (speedHistoryMap) {
                        speedHistoryMap.put(networkKey, speeds);
                    }
                    // Persists the whole map after every recorded speed.
                    EndpointInteractUtil.saveUploadSpeedToLocal();
                }
            }
        });
    }
}
