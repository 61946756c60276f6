/*
 * Serves WebView requests from locally unpacked offline packages and keeps those packages fresh.
 * The builder-fed constructor wires host hooks, initialises the offline library, logging and
 * cache, and publishes itself as the singleton; app foreground events trigger update checks.
 * preloadUrl runs before a page loads: it resets per-page state and may start a background
 * download. interceptRequest then answers each sub-request from disk when the package is known and
 * not withheld, otherwise returns null so the WebView fetches from network, and schedules delayed
 * tracking and a possible re-download. Check results are cached in ResourceCache and pushed to the
 * page through OfflineDataHub.
 */
package com.dalveren.sz.offlinemanager;

import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.google.gson.JsonObject;
import com.dalveren.offlinepackage.OfflineConfig;
import com.dalveren.offlinepackage.OfflineManager;
import com.dalveren.offlinepackage.OkHttpProvider;
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.resource.PackageInfoCache;
import com.dalveren.offlinepackage.resource.ResourceCache;
import com.dalveren.offlinepackage.thread.CancellableTask;
import com.dalveren.offlinepackage.thread.ThreadManager2;
import com.dalveren.offlinepackage.utils.JsonUtils;
import com.dalveren.sz.log.SZLogger;
import com.dalveren.sz.offlinemanager.bridge.OfflineDataHub;
import com.dalveren.sz.offlinemanager.bridge.SZWebOfflineDataBridge;
import com.dalveren.sz.offlinemanager.bridge.WebOfflineRequest;
import com.dalveren.sz.offlinemanager.data.SZOWADataEntity;
import com.dalveren.sz.offlinemanager.interceptlog.db.WebInterceptLogManager;
import com.dalveren.sz.offlinemanager.network.OfflineResLoader;
import com.dalveren.sz.offlinemanager.tracking.OfflineTracker;
import com.dalveren.sz.offlinemanager.util.ForegroundObserver;
import com.dalveren.sz.offlinemanager.util.LastUpdateTime;
import com.dalveren.sz.offlinemanager.util.MimeTypeUtils;
import com.dalveren.sz.offlinemanager.util.NetWorkUtil;
import com.dalveren.sz.offlinemanager.util.UrlUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class OfflineWebManager implements SZWebOfflineDataBridge.DataProvider {
    /**
     * Set only at the end of the builder constructor; stays null until a manager is built, and the
     * no-arg constructor leaves it untouched.
     */
    public static volatile OfflineWebManager instance;
    public Application application;
    public OfflineWhitelist whitelist;
    public OfflineHttpClientProvider clientProvider;
    public OfflineResLoader networkManager;
    public OfflineNetworkProvider networkProvider;
    public OfflineEventListener packageProvider;
    /**
     * Headers for index.html responses, so the WebView revalidates the page entry instead of
     * reusing a stored copy.
     */
    public final HashMap<String, String> noCacheHeaders = new HashMap<>();
    /**
     * Headers for every other served file; max-age 108000000 seconds is 1250 days.
     */
    public final HashMap<String, String> cacheHeaders = new HashMap<>();
    /**
     * Per-URL record made by handleResourceHit; cleared on each preloadUrl and read by the delayed
     * success tracking.
     */
    public final ConcurrentHashMap<String, SZOWADataEntity> entityMap = new ConcurrentHashMap<>();

    /**
     * The provider callbacks below read clientProvider and whitelist through this instance, so
     * both must be non-null by the time the library calls them; application must be set because it
     * is used right away.
     */
    public OfflineWebManager(OfflineWebManagerBuilder builder) {
        application = builder.application;
        whitelist = builder.whitelist;
        clientProvider = builder.clientProvider;
        packageProvider = builder.packageProvider;
        networkProvider = builder.networkProvider;
        networkManager = new OfflineResLoader();

        // 前后台状态监听
        ForegroundObserver foregroundObserver = new ForegroundObserver(this.application);
        // Only foreground entry does work; background entry just logs, so this observer never
        // calls onBackground.
        foregroundObserver.setCallback(new ForegroundObserver.Callback() {
            @Override
            public void onEnterForeground() {
                // 进入前台
                SZLogger.logInfo("monitor backForeground");
                OfflineWebManager.this.onForeground();
            }

            @Override
            public void onEnterBackground() {
                // 进入后台
                SZLogger.logInfo("monitor goBackground");
            }
        });


        // 无缓存请求响应的 header 信息
        noCacheHeaders.put("Access-Control-Allow-Origin", "*");
        noCacheHeaders.put("Cache-Control", "max-age=0, no-cache, no-store, must-revalidate");

        // 有缓存请求响应的 header 信息
        cacheHeaders.put("Access-Control-Allow-Origin", "*");
        cacheHeaders.put("Cache-Control", "max-age=108000000, public, must-revalidate");

        SZLogger.setContext(application);
        WebInterceptLogManager.init(application);

        // The client is fetched from the host each time createClient is called, and debug mode is
        // whatever the whitelist answers for a fixed key.
        OfflineManager.getInstance().init(application, new OfflineConfig.Builder().setClientProvider(new OkHttpProvider() {
            @Override
            public OkHttpClient createClient() {
                return OfflineWebManager.this.clientProvider.getHttpClient();
            }

            @Override
            public boolean isDebug() {
                return OfflineWebManager.this.whitelist.isWhitelisted("777b5fb6172159e88f6e407cc8fab524ab8f19ca4f4701202eff8462e6f80d1b");
            }
        }).build());
        // Loads ResourceCache's saved state before the instance is published.
        ResourceCache.getInstance().loadFromDisk();

        // Assigned last, so getInstance only ever returns a fully constructed manager.
        instance = this;
    }

    /**
     * Leaves every injected field and networkManager null and does not set instance.
     */
    public OfflineWebManager() {
    }

    public static OfflineWebManager getInstance() {
        return instance;
    }

    /**
     * 返回用于开关判断的 whitelist
     */
    public OfflineWhitelist getFilter() {
        return whitelist;
    }

    /**
     * 返回宿主提供的 network 实现
     */
    public OfflineNetworkProvider getNetworkProvider() {
        return networkProvider;
    }

    public OfflineEventListener getPackageProvider() {
        return packageProvider;
    }

    /**
     * 开关开启时预下载离线包资源
     */
    public void onBackground() {

        // Gated by a whitelist key separate from the one used for update checks.
        if (canCheckBackground()) {
            networkManager.preDownload();
        }
    }

    /**
     * 从Application后台切换到前台时调用，开关开启时检测并更新离线包资源
     */
    public void onForeground() {

        if (canCheckUpdate()) {
            networkManager.checkAndUpdate();
        }
    }

    /**
     * 在加载 URL 链接之前调用，重置检测状态，并在需要时异步下载 URL 对应的离线包资源
     */
    public void preloadUrl(String url) {
        // Below Lollipop nothing happens, as in interceptRequest, which also returns null there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final long startTime = System.currentTimeMillis();
            // By how the result is used here, element 0 is the package key, 1 the path-mode flag
            // and 2 the offline flag; null means the URL carries no offline parameters.
            final String[] res = UrlUtils.parseOfflineParams(url);
            if (TextUtils.isEmpty(url) || res == null) {
                SZLogger.logDebug("OWALibrary: %s","url is null or url is not game url "+url);
                return;
            }
            // Registers this manager as the data provider so page queries through OfflineDataHub
            // reach provide.
            OfflineDataHub.getInstance().setDelegate(this);

            final String key = res[0];
            final String offlineFlag = res[2];
            // Drops the key's previous check result and every per-URL entry so the new page starts
            // clean; the log group ties later intercept records to this key and start time.
            ResourceCache.getInstance().removeCheckResult(key);
            entityMap.clear();
            WebInterceptLogManager.getInstance().setGroup(key+"_"+startTime);

            // With offline flag 1 no download starts here, and handleResourceHit checks
            // synchronously later; any other flag touches the key and downloads on a
            // ThreadManager2 worker.
            if (!"1".equals(offlineFlag)) {
                ResourceCache.getInstance().touch(key);
                ThreadManager2.getInstance().post(() -> downloadResource(url, startTime, offlineFlag, key));
            }

            // Both run for every parsed URL, whatever the flag.
            ResourceCache.getInstance().scheduleSave();
            LastUpdateTime.updateLastTime();
        }
    }

    /**
     * 拦截 WebView 加载页面的请求，若本地有离线包资源则直接把静态资源返回给 WebView
     *
     * @param url 请求 url
     * @return 本地资源响应，未拦截时为 null
     */
    public WebResourceResponse interceptRequest(String url) {
        // Unknown package key gives a miss; a known key that handleResourceHit withholds goes to
        // the network and is tracked as delayed; otherwise the resolved file is streamed back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final long startTime = System.currentTimeMillis();
            final String[] res = UrlUtils.parseOfflineParams(url);
            if (TextUtils.isEmpty(url) || res == null) {
                SZLogger.logDebug("OWALibrary: %s", "url not container owa flag");
                // The outcome is recorded 15 seconds later on ThreadManager2, not on the calling
                // thread.
                onInterceptSkipped(url, System.currentTimeMillis() - startTime);
                return null;
            }

            final String key = res[0];
            final String offlineFlag = res[2];
            if (PackageInfoCache.getInstance().contains(key)) {
                // True means the cached package must not be served for this request.
                if (!handleResourceHit(url, startTime, offlineFlag, key)) {
                    File cacheFile = resolveLocalFile(url, res);
                    if (cacheFile != null) {
                        try {
                            // The stream is owned by the returned response and is not closed here.
                            BufferedInputStream is = new BufferedInputStream(new FileInputStream(cacheFile));
                            String mimeType = MimeTypeUtils.getMimeType(cacheFile.getAbsolutePath());
                            WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, "UTF-8", is);
                            // Any file name containing index.html gets the no-cache headers;
                            // everything else gets the long cache headers.
                            if (isIndexHtml(cacheFile.getName())) {
                                resourceResponse.setResponseHeaders(noCacheHeaders);
                            } else {
                                resourceResponse.setResponseHeaders(cacheHeaders);
                            }
                            onInterceptSuccess(url, System.currentTimeMillis() - startTime);
                            return resourceResponse;
                        } catch (FileNotFoundException e) {
                            SZLogger.logException(e, "interceptWebViewRequest exception");
                        } catch (Exception e) {
                            SZLogger.logException(e, "interceptWebViewRequest exception");
                        }
                    } else {
                        onInterceptMiss(url, System.currentTimeMillis() - startTime);
                    }
                } else {
                    trackDelayedAsync(url, System.currentTimeMillis() - startTime, offlineFlag);
                }
            } else {
                onInterceptMiss(url, System.currentTimeMillis() - startTime);
            }
            // Reached by every parsed request that was not served from disk, including known-key
            // requests that fell through.
            evictAndDownload(key);
        }
        return null;
    }

    public final boolean isIndexHtml(String fileName) {
        // Substring match, so a name such as index.html.map also counts.
        return !TextUtils.isEmpty(fileName) && fileName.contains("index.html");
    }

    /**
     * 未拦截，原因是：未携带离线包参数
     */
    public final void reportNoOfflineParam(String finalUrl, long interceptTime, boolean interceptResult, int interceptType) {
        reportIntercept(finalUrl, "未拦截，原因是：未携带离线包参数", interceptTime, interceptResult, interceptType, null);
    }

    /**
     * 将拦截结果写入拦截日志
     *
     * @param rid             请求 url
     * @param interceptResult 拦截结果描述
     * @param interceptTime   拦截耗时
     * @param isFile          是否是拦截到本地文件，是:true，否:false
     * @param interceptType   0:未拦截、1:命中文件拦截
     * @param packageMap      离线包信息，为空时记录空串
     */
    public final void reportIntercept(String rid, String interceptResult, long interceptTime, boolean isFile, int interceptType, ConcurrentHashMap<String, OfflinePackageInfo> packageMap) {
        // A null map is logged as the empty string; otherwise the package map is serialized to
        // JSON.
        if (packageMap != null) {
            WebInterceptLogManager.getInstance().record(rid, interceptResult, interceptTime, isFile, interceptType, JsonUtils.toJson(packageMap));
        } else {
            WebInterceptLogManager.getInstance().record(rid, interceptResult, interceptTime, isFile, interceptType, "");
        }
    }

    /**
     * 延迟上报因检测更新而未拦截的请求
     */
    public final void trackDelayedAsync(final String finalUrl, final long interceptTime, final String offlineFlag) {
        ThreadManager2.getInstance().postDelayed(() -> {
            // Flag 1 is reported as 201 and any other flag as 301; with 100 for no parameters, 200
            // for a miss and 300 for a served file, these are the codes sent to OfflineTracker.
            int errCode = ("1".equals(offlineFlag)) ? 201 : 301;
            OfflineTracker.recordError(finalUrl, errCode);
        }, 15000);
    }

    /**
     * HTML 页面的请求上报拦截结果
     */
    public final void trackIntercept(final String finalUrl, int isFile) {
        // Only HTML URLs clear the tracker record, with 1 for a served file and 0 otherwise; other
        // resource URLs leave it alone.
        String urlKey = UrlUtils.getUrlKey(finalUrl);
        boolean isHtmlUrl = UrlUtils.isHtmlUrl(urlKey);
        if (isHtmlUrl) {
            OfflineTracker.clearRecord(isFile);
        }
    }

    /**
     * Each switch is a whitelist lookup with its own fixed key, so a whitelist must have been set.
     */
    public final boolean canCheckUpdate() {
        return getFilter().isWhitelisted("aa56cc44ef662f2ba107e1ac82dd8eddda2d9ec63822bf9ec993914db565c1a6");
    }

    public final boolean canCheckBackground() {
        return getFilter().isWhitelisted("e61cce33129d1926b1404c54e3f0020c7c2465789c5490ebc0f3a5c62ccab020");
    }

    public final void onInterceptSuccess(final String finalUrl, final long interceptTime) {
        ThreadManager2.getInstance().postDelayed(() -> {
            //拦截成功
            trackIntercept(finalUrl, 1);
            reportIntercept(finalUrl, "拦截成功！", interceptTime, true, 1, PackageInfoCache.getInstance().getInfoMap());

            // The entity exists only if handleResourceHit ran for this URL since the last
            // preloadUrl clear.
            SZOWADataEntity dataEntity = entityMap.get(finalUrl);
            if (dataEntity != null) {
                OfflineTracker.recordResult(finalUrl, interceptTime, dataEntity.isHasGet(), dataEntity.getSync());
            }
            OfflineTracker.recordError(finalUrl, 300);
        }, 15000);
    }

    public final void onInterceptMiss(final String finalUrl, final long interceptTime) {
        ThreadManager2.getInstance().postDelayed(() -> {
            //未命中拦截
            trackIntercept(finalUrl, 0);
            reportIntercept(finalUrl, "拦截失败，本地不存在该资源，已发起异步下载", interceptTime, false, 0, PackageInfoCache.getInstance().getInfoMap());
            OfflineTracker.recordError(finalUrl, 200);
        }, 15000);
    }

    public final void onInterceptSkipped(final String finalUrl, final long interceptTime) {
        ThreadManager2.getInstance().postDelayed(() -> {
            //未拦截
            trackIntercept(finalUrl, 0);
            reportNoOfflineParam(finalUrl, interceptTime, false, 0);
            OfflineTracker.recordError(finalUrl, 100);
        }, 15000);
    }

    /**
     * Asks the loader for a forced download of key with the value 15 and stores the resulting flag
     * as the key's expired state. The flag starts false and changes only in onFailure; the value
     * stored and returned is whatever the callback has written when downloadResourceForced
     * returns.
     */
    public final boolean checkResourceUpdate(final String key) {
        /**
         * 调用接口检测是否有更新
         */
        final boolean[] hasUpdate = new boolean[]{false};
        networkManager.downloadResourceForced(key, 15, new OfflineResLoader.DownloadCallback() {
            @Override
            public void onFailure(boolean hasUp, boolean hasTimeout) {
                // With hasUp true the second argument becomes the result; every other outcome
                // leaves it false.
                if (hasUp) {
                    hasUpdate[0] = hasTimeout;
                } else {
                    hasUpdate[0] = false;
                }
            }

            @Override
            public void onSuccess() {
                hasUpdate[0] = false;
            }
        });
        ResourceCache.getInstance().setExpired(key, hasUpdate[0]);
        return hasUpdate[0];
    }

    @Override
    public JsonObject provide(WebOfflineRequest request) {
        JsonObject result = new JsonObject();
        // getCheckResourceStatus returns the cached check results, getSZWebViewTiming returns the
        // time last stored by preloadUrl, and any other name returns an empty object.
        if ("getCheckResourceStatus".equals(request.getName())) {
            result = ResourceCache.getInstance().getCheckResultsJson();
        } else if ("getSZWebViewTiming".equals(request.getName())) {
            result.addProperty("getSZWebViewTiming", LastUpdateTime.getLastTime());
        }
        return result;
    }

    public final void downloadResource(final String finalUrl, final long startTime, final String offlineFlag, final String key) {
        //有网络时下载资源，并通知检测状态
        if (!NetWorkUtil.isNetworkAvailable(application.getApplicationContext())) {
           return;
        }

        networkManager.downloadResource(key, 15, new OfflineResLoader.DownloadCallback() {
            @Override
            public void onFailure(boolean needCallback, boolean hasUpdate) {
                // A failure notifies the page only when the loader asks for it; success always
                // records no update.
                if (needCallback) {
                    notifyResourceStatus(hasUpdate, key, true);
                }
            }

            @Override
            public void onSuccess() {
                notifyResourceStatus(false, key, true);
            }
        });

    }

    /**
     * Returns true when the cached package should not be served. A package that is not stale is
     * served unless ResourceCache marks it expired. A stale one is touched and its check result
     * dropped; then with flag 1 it is withheld only if the network is up and the synchronous check
     * reports an update, while any other flag calls downloadResource directly and lets the expired
     * mark decide.
     */
    public final boolean handleResourceHit(String finalUrl, long startTime, String offlineFlag, String key) {
        boolean isStale = ResourceCache.getInstance().isStale(key);
        if (!isStale) {
            // The boolean records whether the hit found the package stale.
            entityMap.put(finalUrl, new SZOWADataEntity(offlineFlag, false));
            return ResourceCache.getInstance().isExpired(key);
        }
        ResourceCache.getInstance().touch(key);
        ResourceCache.getInstance().removeCheckResult(key);
        entityMap.put(finalUrl, new SZOWADataEntity(offlineFlag, true));
        // 离线标记为 1 时同步检测更新
        if ("1".equals(offlineFlag)) {
            return NetWorkUtil.isNetworkAvailable(application.getApplicationContext()) && checkResourceUpdate(key);
        }

        downloadResource(finalUrl, startTime, offlineFlag, key);
        return ResourceCache.getInstance().isExpired(key);
    }

    public final void evictAndDownload(final String key) {
        if (ResourceCache.getInstance().isStale(key)) {
            // 重置时间并延迟下载资源
            ResourceCache.getInstance().touch(key);
            ThreadManager2.getInstance().postDelayed(new CancellableTask() {
                @Override
                public void doWork() {
                    // The null callback means this download pushes no status to the page, unlike
                    // downloadResource.
                    networkManager.downloadResource(key, 15, null);
                }
            }, 15000);
        }
    }

    /**
     * Maps a URL onto the package directory for offlineParams[0]. It first tries host plus path
     * directly; with path flag 1 it then looks for index.html under the host directory and under
     * each successive path segment, returning the first that exists and giving null as soon as a
     * segment directory is missing.
     */
    public final File resolveLocalFile(String url, String[] offlineParams) {
        String appPrefix = OfflineManager.getInstance().getPackagePath(OfflineManager.getInstance().getAppContext(), offlineParams[0]);
        String urlPrefix = UrlUtils.getHostAndPath(url);
        if (!TextUtils.isEmpty(appPrefix) && !TextUtils.isEmpty(urlPrefix)) {
            File baseDir = new File(appPrefix);
            File cacheFile = new File(appPrefix + File.separator + urlPrefix);
            // isInsideDir rejects files that resolve outside the package directory, such as paths
            // with .. segments.
            if (cacheFile.exists() && cacheFile.isFile() && isInsideDir(baseDir, cacheFile)) {
                return cacheFile;
            }
            // Path 路径
            if ("1".equals(offlineParams[1])) {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                String hostPath = appPrefix + File.separator + host;
                File indexFile = new File(hostPath, "index.html");
                File parent = indexFile.getParentFile();
                if (parent != null && parent.exists() && parent.isDirectory()) {
                    if (indexFile.exists() && indexFile.isFile() && isInsideDir(baseDir, indexFile)) {
                        return indexFile;
                    }
                    // Each step builds on the previous index file's parent, so segments
                    // accumulate: path /a/b tries host/a and then host/a/b.
                    for (String s : uri.getPathSegments()) {
                        String path = indexFile.getParent() + File.separator + s;
                        indexFile = new File(path, "index.html");
                        parent = indexFile.getParentFile();
                        if (parent != null && parent.exists() && parent.isDirectory()) {
                            if (indexFile.exists() && indexFile.isFile() && isInsideDir(baseDir, indexFile)) {
                                return indexFile;
                            }
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The trailing separator keeps a sibling such as pkg2 from matching base pkg; an
            // IOException during canonicalization counts as outside.
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * needSocket is stored with the result; each call pushes the whole result set, not just this
     * key, to the page as an onEventCallback event.
     */
    public final void notifyResourceStatus(boolean hasUpdate, String key, boolean needSocket) {
        //更新检测结果缓存，并通知 H5
        ResourceCache.getInstance().saveCheckResult(key, needSocket, hasUpdate);
        OfflineDataHub.getInstance().postEvent("onEventCallback", getObservableObject());

    }

    private JsonObject getObservableObject() {
        JsonObject response = new JsonObject();
        response.addProperty("key", "getCheckResourceStatus");
        response.add("data", ResourceCache.getInstance().getCheckResultsJson());
        return response;
    }

    /**
     * build hands every field, null or not, to the constructor, so at least application must be
     * set before calling it.
     */
    public static class OfflineWebManagerBuilder {
        public Application application;
        public OfflineWhitelist whitelist;
        public OfflineHttpClientProvider clientProvider;
        public OfflineNetworkProvider networkProvider;
        public OfflineEventListener packageProvider;

        public OfflineWebManagerBuilder() {
        }

        public OfflineWebManagerBuilder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public OfflineWebManagerBuilder setWhitelist(OfflineWhitelist whitelist) {
            this.whitelist = whitelist;
            return this;
        }

        public OfflineWebManagerBuilder setClientProvider(OfflineHttpClientProvider clientProvider) {
            this.clientProvider = clientProvider;
            return this;
        }

        public OfflineWebManagerBuilder setNetworkProvider(OfflineNetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
            return this;
        }

        public OfflineWebManagerBuilder setPackageProvider(OfflineEventListener packageProvider) {
            this.packageProvider = packageProvider;
            return this;
        }

        public OfflineWebManager build() {
            return new OfflineWebManager(this);
        }
    }
}
