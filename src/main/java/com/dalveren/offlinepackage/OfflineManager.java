/*
 * Process-wide entry point for offline packages, reached through getInstance(). init() must run
 * first: it checks the context and config, fills in a default root directory, keeps the
 * application context, passes the configured Downloader to DownloadManager2 and loads cached
 * package info from disk. The update, expiry and download methods then forward straight to one
 * shared OfflinePackageUpdater.
 */
package com.dalveren.offlinepackage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import androidx.annotation.NonNull;

import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.core.OfflinePackageUpdater;
import com.dalveren.offlinepackage.core.PackagePaths;
import com.dalveren.offlinepackage.download.DownloadManager2;
import com.dalveren.offlinepackage.resource.PackageInfoCache;

public class OfflineManager {

    public Context appContext;
    /**
     * Volatile so the config stored by init() is visible to other threads that read it afterwards.
     */
    public volatile OfflineConfig config;

    public final OfflinePackageUpdater core = new OfflinePackageUpdater();

    public OfflineManager() {
    }

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first initialised, and JVM class
     * initialisation yields one instance even under concurrent first calls.
     */
    public static final class SingletonHolder {
        public final static OfflineManager INSTANCE = new OfflineManager();

        public static OfflineManager getInstance() {
            return INSTANCE;
        }
    }

    public static OfflineManager getInstance() {
        return OfflineManager.SingletonHolder.getInstance();
    }

    public final void checkConfig(Context context, OfflineConfig config) {
        if (context == null) {
            throw new AndroidRuntimeException("context is null! ");
        }

        if (config == null) {
            throw new AndroidRuntimeException("OfflineConfig is null! ");
        }

        // A null or empty root directory falls back to the app's internal files directory, and the
        // caller's config object is changed in place.
        if (TextUtils.isEmpty(config.getRootDir())) {
            config.setRootDir(context.getFilesDir().getPath());
        }
    }

    public Context getAppContext() {
        return appContext;
    }

    public OfflineConfig getConfig() {
        return config;
    }

    /**
     * Returns an empty string when PackageInfoCache has no info for the module. Otherwise
     * PackagePaths builds the path from the config's root directory, so init() must already have
     * set config.
     */
    public String getPackagePath(@NonNull Context context, String module) {
        String versionDir = "";
        OfflinePackageInfo offlinePackageInfo = PackageInfoCache.getInstance().getInfo(module);
        if (offlinePackageInfo != null) {
            versionDir = PackagePaths.getVersionDir(context, config.getRootDir(), offlinePackageInfo);
        }
        return versionDir;
    }

    public void checkUpdate(@NonNull String module, String moduleVersion, DownloadCallback preCheckCallback, DownloadCallback prefetchCallback) {
        core.prefetch(module, moduleVersion, preCheckCallback, prefetchCallback);
    }

    public void checkExpired(@NonNull String module, String moduleVersion, DownloadCallback callback) {
        core.preCheck(module, moduleVersion, callback);
    }

    public void download(@NonNull String module, @NonNull String moduleVersion, @NonNull String url, int fileSize, DownloadCallback callback) {
        core.getLatestPackage(module, moduleVersion, url, fileSize, callback);
    }

    public void downloadPackage(@NonNull String module, String moduleVersion, String downloadUrl, int fileSize, DownloadCallback callback) {
        core.postLatestPackage(module, moduleVersion, downloadUrl, fileSize, callback);
    }

    public void init(Context context, OfflineConfig config) {
        checkConfig(context, config);
        this.appContext = context.getApplicationContext();
        this.config = config;
        DownloadManager2.getInstance().setDownloader(config.getDownloader());
        PackageInfoCache.getInstance().loadFromDisk(config);
    }
}
