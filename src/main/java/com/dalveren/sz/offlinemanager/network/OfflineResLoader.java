/*
 * Drives offline-package network work through OfflineManager: per-URL downloads, forced package
 * downloads, a throttled expiry check and a preload update check. Each request resolves its
 * endpoint and parameters through NetworkBeanProvider, records a start time, and hands
 * OfflineManager a library callback. The download paths send that callback into handleError or
 * handleSuccess, which log, report timing and turn the outcome into this class's DownloadCallback;
 * the check and preload paths only log and report. Every timing report goes through trackDuration.
 */
package com.dalveren.sz.offlinemanager.network;

import com.dalveren.offlinepackage.OfflineManager;
import com.dalveren.offlinepackage.bean.OfflineResult;
import com.dalveren.offlinepackage.resource.PackageInfoCache;
import com.dalveren.offlinepackage.resource.ResourceCache;
import com.dalveren.offlinepackage.thread.ThreadManager2;
import com.dalveren.sz.log.SZLogger;
import com.dalveren.sz.offlinemanager.data.NetworkBean;
import com.dalveren.sz.offlinemanager.tracking.OfflineTracker;

import okhttp3.Request;
import okhttp3.Response;

// 从服务拉取离线资源进行更新
public class OfflineResLoader {

    /**
     * Outcome for callers of the two download methods: fromServer is true only when the server
     * answered with a non-zero result code, and expired is true for every transport error; on a
     * server answer it is true when no data came back or the data reports expiry.
     */
    public interface DownloadCallback {

        void onSuccess();

        void onFailure(boolean fromServer, boolean expired);
    }

    public OfflineResLoader() {
    }

    //发送上报
    public final void trackDuration(long started, int respCode, String url, String message) {
        // Measured before the delayed post so the 15 000 ms wait is not counted: started at 1 000
        // and called at 1 350 reports 350 ms, and the report is sent about fifteen seconds later.
        final long duration = System.currentTimeMillis() - started;
        ThreadManager2.getInstance().postDelayed(() -> OfflineTracker.reportEvent(OfflineManager.getInstance().getAppContext(), respCode, duration, url, message), 15 * 1000);
    }

    //执行离线资源下载
    public void downloadResource(String url, int scene, DownloadCallback event) {
        final long started = System.currentTimeMillis();
        NetworkBean networkBean = NetworkBeanProvider.getBeanForUrl(url);
        // The bean's URL is the endpoint actually requested, and the page URL travels as a
        // separate argument; the URL used in tracking is the request URL, not the page URL.
        OfflineManager.getInstance().download(networkBean.getUrl(), url, networkBean.getParams(), scene,
                new com.dalveren.offlinepackage.DownloadCallback() {
                    @Override
                    public void onError(Request request, int httpCode, String httpMsg) {
                        final String reqUrl = request.url().toString();
                        handleError(reqUrl, started, httpCode, httpMsg, event);
                    }

                    @Override
                    public void onSuccess(Request request, Response response, OfflineResult result) {
                        final String reqUrl = request.url().toString();
                        handleSuccess(reqUrl, response, result, started, event);
                    }
                });
    }

    // 失败回调处理
    public final void handleError(String url, long started, int httpCode, String msg, final DownloadCallback event) {
        SZLogger.logError("WebOfflineResLibrary: %s", "get resource error");
        // Timing is reported even when event is null, so callers that pass no callback still
        // produce a tracking event.
        trackDuration(started, httpCode, url, msg);
        if (event != null) {
            // 请求失败
            event.onFailure(false, true);
        }
    }

    public final void handleSuccess(String url, Response response, OfflineResult result, long started, final DownloadCallback event) {
        SZLogger.logDebug("WebOfflineResLibrary: %s", "get resource success");
        // Tracking uses the HTTP status and message, so a 200 response whose result code is not
        // zero is still reported as 200 but reaches the caller as a failure.
        trackDuration(started, response.code(), url, response.message());
        if (result.getCode() == 0) {
            if (event != null) {
                event.onSuccess();
            }
        } else {
            // 结果码非0时回调该离线包是否过期
            if (event != null) {
                // Missing data counts as expired, so expired is false only when data is present
                // and says it has not expired.
                boolean isExpired = result.getData() == null || result.getData().isExpired();
                event.onFailure(true, isExpired);
            }
        }
    }

    // 检查并更新
    public void checkAndUpdate() {
        // Runs only if at least one package info entry is cached and ResourceCache reports the
        // last sync as stale; with zero packages nothing is requested.
        int max = PackageInfoCache.getInstance().getInfoMap().size();
        if (max > 0 && ResourceCache.getInstance().isSyncStale()) {
            // Marked before the request starts, so calls made while it is in flight, or after it
            // fails, are skipped until isSyncStale returns true again.
            ResourceCache.getInstance().markSynced();

            final long started = System.currentTimeMillis();
            NetworkBean networkBean = NetworkBeanProvider.getUpdateBean();
            // No caller callback is involved, so results never reach callers; both callbacks only
            // report timing.
            OfflineManager.getInstance().checkExpired(networkBean.getUrl(), networkBean.getParams(),
                    new com.dalveren.offlinepackage.DownloadCallback() {
                        @Override
                        public void onError(Request request, int httpCode, String httpMsg) {
                            trackDuration(started, httpCode, request.url().toString(), httpMsg);
                        }

                        @Override
                        public void onSuccess(Request request, Response response, OfflineResult result) {
                            trackDuration(started, response.code(), request.url().toString(), response.message());
                        }
                    });
        }
    }

    // 预下载
    public void preDownload() {
        final long started = System.currentTimeMillis();
        NetworkBean networkBean = NetworkBeanProvider.getPreloadBean();

        // Unlike the download methods there is no caller callback: success and failure only log
        // and report timing. The final argument is passed as null.
        OfflineManager.getInstance().checkUpdate(networkBean.getUrl(), networkBean.getParams(),
                new com.dalveren.offlinepackage.DownloadCallback() {
                    @Override
                    public void onError(Request request, int httpCode, String httpMsg) {
                        SZLogger.logError("WebOfflineResLibrary: %s", "preDownload resource error");
                        trackDuration(started, httpCode, request.url().toString(), httpMsg);
                    }

                    @Override
                    public void onSuccess(Request request, Response response, OfflineResult result) {
                        SZLogger.logInfo("WebOfflineResLibrary: %s", "preDownload resource success");
                        trackDuration(started, response.code(), request.url().toString(), response.message());
                    }
                }, null);
    }

    //强制更新离线资源
    public void downloadResourceForced(String url, int scene, DownloadCallback event) {
        final long started = System.currentTimeMillis();
        NetworkBean networkBean = NetworkBeanProvider.getBeanForUrl(url);
        // Follows the same flow as downloadResource, with the same error and success handling, but
        // requests through OfflineManager.downloadPackage.
        OfflineManager.getInstance().downloadPackage(networkBean.getUrl(), url, networkBean.getParams(), scene,
                new com.dalveren.offlinepackage.DownloadCallback() {
                    @Override
                    public void onError(Request request, int httpCode, String httpMsg) {
                        final String reqUrl = request.url().toString();
                        handleError(reqUrl, started, httpCode, httpMsg, event);
                    }

                    @Override
                    public void onSuccess(Request request, Response response, OfflineResult result) {
                        final String reqUrl = request.url().toString();
                        handleSuccess(reqUrl, response, result, started, event);
                    }
                });
    }

}
