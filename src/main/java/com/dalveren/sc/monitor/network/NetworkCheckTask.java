package com.dalveren.sc.monitor.network;

import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.TrackerNetwork;
import com.dalveren.sc.tracker.api.ApiService;
import com.dalveren.sc.tracker.utils.DebugLog;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Pings the URLs of the tracking config's ping list once, logging whether each answers and how
 * long it took.
 */
public class NetworkCheckTask implements Runnable {
    private static final String TAG = "NetworkCheckTask";

    @Override
    public void run() {
        if (!Tracker.isReady() || Tracker.getInstance().getConfig() == null) {
            return;
        }
        List<String> urls = Tracker.getInstance().getConfig().getPinglistUrls();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        ApiService apiService = TrackerNetwork.getApiService(false);
        for (String url : urls) {
            long start = System.currentTimeMillis();
            try {
                Response<ResponseBody> response = apiService.sendGet(url).execute();
                ResponseBody body = response.body();
                if (body != null) {
                    body.close();
                }
                DebugLog.debugWithTag(TAG, url + " answered " + response.code() + " in "
                        + (System.currentTimeMillis() - start) + "ms");
            } catch (Exception e) {
                DebugLog.debugWithTag(TAG, url + " failed after " + (System.currentTimeMillis() - start) + "ms: " + e);
            }
        }
    }
}
