/*
 * Process-wide singleton that asks the server for an update and starts downloads. init must run
 * first. It makes a single-thread executor, builds the OkHttp client and Retrofit service for the
 * "driver" app type, and hands that client to a DownloadManager2. Until then checkUpdate,
 * requestUpdate and startDownload return without doing any work. checkUpdate queues
 * checkUpdateInternal on the executor, which validates the request-config headers and calls the
 * service synchronously, reporting through the callback. startDownload copies tuning values from
 * the same headers into the task config and into static limits, then delegates to the downloader.
 */
package com.dalveren.update.network;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.UpdateConstants;
import com.dalveren.update.UpdateRequestConfig;
import com.dalveren.update.download.DownloadManager2;
import com.dalveren.update.utils.ErrorCodes;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.OkHttpClient;

import retrofit2.Response;

public class UpdateChecker {
    public UpdateConfig config;
    public NetworkCallbacks service;
    public ScheduledExecutorService executor;
    /**
     * Futures of queued checks. cancelPendingChecks clears them before each new submission, so
     * after checkUpdate the list holds only the latest one.
     */
    public List<Future<?>> futures = new ArrayList<>();
    public DownloadManager2 downloader;

    public static volatile UpdateChecker instance;

    /**
     * Double-checked locking. The volatile field makes the fully built instance visible to other
     * threads.
     */
    public static UpdateChecker getInstance() {
        if (instance == null) {
            synchronized (UpdateChecker.class) {
                if (instance == null) {
                    instance = new UpdateChecker();
                }
            }
        }
        return instance;
    }

    public void cancelDownload() {
        try {
            downloader.cancel();
        } catch (Throwable t) {
            UpdateLog.error("cancel download failed", t);
            config.getExceptionHandler().onException(t);
        }
    }

    /**
     * Runs on the calling thread and blocks on the network call. Validation failures report HTTP
     * 200 with business code -2001 and are checked in this order: equipment type, then headers
     * present, then cid, then user_id.
     */
    public final void requestUpdate(NetworkCallbacks.Callback<UpdateBean> callback, UpdateRequestConfig httpParamsProvider) {
        if (config == null) {
            return;
        }
        // The getTimeout value is what goes out as the equipment_type query parameter, and -1
        // rejects the request.
        if (httpParamsProvider.getTimeout() == -1) {
            callback.onFailure(HttpURLConnection.HTTP_OK, -2001, "equipment type is unknown", null);
            return;
        }

        Map<String, String> map = httpParamsProvider.getHeaders();
        if (map == null || map.isEmpty()) {
            callback.onFailure(HttpURLConnection.HTTP_OK, -2001, "miss necessary request params", null);
            return;
        }
        if (!map.containsKey("cid")) {
            callback.onFailure(HttpURLConnection.HTTP_OK, -2001, "miss cid", null);
            return;
        }
        if (!map.containsKey("user_id")) {
            callback.onFailure(HttpURLConnection.HTTP_OK, -2001, "miss user id", null);
            return;
        }
        // Start mark for the duration stored on the bean. elapsedRealtime is not affected by
        // wall-clock changes.
        long startTime = SystemClock.elapsedRealtime();
        String currentVersion = UpdateUtil.getVersionName(config.getApplication());
        Response<Result<UpdateBean>> response;
        try {
            // getUrl is sent as the account query parameter. The base URL was fixed in init.
            response = ((UpdateService) service).checkUpgrade(httpParamsProvider.getUrl(), map.get("cid"), httpParamsProvider.getTimeout(),
                    currentVersion, map.get("user_id")).execute();
            Result<UpdateBean> result = response.body();
            // Retrofit leaves body() null for non-2xx responses, so msg is usually empty in the
            // failure branch below.
            String msg = result == null ? "" : result.message;
            if (response.isSuccessful()) {
                UpdateLog.info("update check request success:" + result);
                if (result != null) {
                    UpdateBean bean = result.data;
                    if (bean != null) {
                        // add api costs time
                        bean.setDuration(SystemClock.elapsedRealtime() - startTime);
                        callback.onSuccess(bean);
                    } else {
                        callback.onFailure(response.code(), result.retcode, "update config bean is empty", null);
                    }
                } else {
                    callback.onFailure(response.code(), -1, "http body is empty", null);
                }
            } else {
                callback.onFailure(response.code(), -1, "update check http request failed:" + msg, null);
            }
        } catch (Throwable t) {
            // Catches I/O errors and anything thrown by the callbacks above, including onSuccess.
            // ErrorCodes maps the throwable to the reported code, and the business code is 0.
            callback.onFailure(ErrorCodes.errorCode(t), 0, "http request fail", t);
        }
    }

    public void checkUpdate(NetworkCallbacks.Callback<UpdateBean> callback) {
        if (config == null) {
            return;
        }
        // Drops any check still queued so only the latest request runs. A check that is already
        // running is not interrupted.
        cancelPendingChecks();
        Future<?> future = executor.submit(() -> checkUpdateInternal(callback));
        futures.add(future);
    }

    /**
     * Only the "driver" app type sends a request. Other types are logged and the callback is never
     * called. A null app type makes the string switch throw, which lands in the catch and is
     * reported as a failure.
     */
    public final void checkUpdateInternal(NetworkCallbacks.Callback<UpdateBean> callback) {
        if (callback == null) {
            return;
        }
        if (config == null) {
            return;
        }
        try {
            UpdateLog.info("check update internal");
            String appType = config.getAppType();
            UpdateRequestConfig httpParamsProvider = config.getHttpParamsProvider();
            switch (appType) {
                case "driver":
                    requestUpdate(callback, httpParamsProvider);
                    break;
                default:
                    UpdateLog.info("not support " + appType + " now");
                    break;
            }
        } catch (Throwable t) {
            callback.onFailure(ErrorCodes.errorCode(t), 0, "checkUpdateInternal failed", t);
            UpdateLog.error("check update api failed:", t);
        }
    }

    /**
     * cancel(false) stops queued futures without interrupting one that is running. Every entry is
     * removed, finished or not.
     */
    public final void cancelPendingChecks() {
        try {
            Iterator<Future<?>> futureItr = futures.iterator();
            while (futureItr.hasNext()) {
                Future<?> future = futureItr.next();
                if (!future.isDone()) {
                    future.cancel(false);
                }
                futureItr.remove();
            }
        } catch (Throwable t) {
            config.getExceptionHandler().onException(t);
        }
    }

    /**
     * Headers are read again on every call, so a changed config affects the next download. The
     * thresholds are written to static UpdateConstants fields and so persist for all later
     * downloads. A missing or non-numeric value keeps the current limit.
     */
    public void startDownload(DownloadManager2.TaskConfig taskConfig) {
        if (config == null) {
            return;
        }
        UpdateRequestConfig param = config.getHttpParamsProvider();
        Map<String, String> map = param.getHeaders();
        if (map == null) {
            map = Collections.emptyMap();
        }

        // 根据配置决定是否支持续传
        if ("true".equalsIgnoreCase(map.get("support_resume_transfer"))) {
            taskConfig.policy = 1;
        } else {
            taskConfig.policy = 0;
        }
        // 读取配置，更改前台下载次数阈值
        UpdateConstants.maxRetry = parseIntOrDefault(map.get("foreground_download_times_threshold"), UpdateConstants.maxRetry);
        // 读取配置，更改后台下载次数阈值
        UpdateConstants.maxItems = parseIntOrDefault(map.get("background_download_times_threshold"), UpdateConstants.maxItems);
        downloader.startDownload(taskConfig);
    }

    /**
     * For example, "5" returns 5, while null, "" or "abc" return defaultValue unchanged.
     */
    public final int parseIntOrDefault(String s, int defaultValue) {
        if (!TextUtils.isEmpty(s)) {
            try {
                defaultValue = Integer.parseInt(s);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    /**
     * Only the first call takes effect. Later calls, even with a different config, return at once.
     */
    public void init(@NonNull UpdateConfig config) {
        if (this.config != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setName("update_http_thread");
            return thread;
        });
        this.config = config;
        // Stays null for app types other than "driver". In that case service is never built and
        // the downloader receives a null client.
        OkHttpClient client = null;
        String appType = config.getAppType();
        //notice:这里只初始化一次，不会重新build okhttp
        switch (appType) {
            case "driver":
                client = HttpClientFactory.createHttpClient();
                // The app key is used as the Retrofit base URL, so it must be a URL Retrofit can
                // parse or baseUrl throws.
                String appKey = config.getHttpParamsProvider().getAppKey();
                service = HttpClientFactory.createRetrofitService(appKey, client);
                break;
        }
        downloader = new DownloadManager2();
        downloader.init(config, client);
    }
}
