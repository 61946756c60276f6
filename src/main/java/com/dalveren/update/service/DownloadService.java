package com.dalveren.update.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dalveren.update.HttpManager;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.download.DownloadManager2;
import com.dalveren.update.download.Downloader;
import com.dalveren.update.network.UpdateChecker;
import com.dalveren.update.utils.ApkFileUtil;
import com.dalveren.update.utils.Md5Util;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

import java.io.File;

/**
 * Bound service that downloads the APK (or patch) of an UpdateBean. start() downloads through the
 * bean's HttpManager, shows the progress in a notification unless the bean asks not to, and hands
 * the file to the callback, installing it when the callback wants that. download() goes through
 * the update library's own downloader (used by the update pipeline).
 */
public class DownloadService extends Service {

    public static final String CHANNEL_ID = "app_update_download";
    public static final int NOTIFY_ID = 0x7f0e0001;

    /** True from binding until the download ends or is stopped. */
    public static boolean isRunning = false;

    public final DownloadBinder binder = new DownloadBinder();
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public UpdateBean currentBean;
    public boolean stopped;

    public static void bind(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        isRunning = true;
    }

    public static void bindDownloadService(Context context, ServiceConnection connection) {
        bind(context, connection);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isRunning = false;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        cancelNotification();
        isRunning = false;
        super.onDestroy();
    }

    public class DownloadBinder extends Binder {

        /** Downloads with the bean's HttpManager (falls back to the library downloader). */
        public void start(UpdateBean bean, DownloadCallback callback) {
            startDownload(bean, callback);
        }

        /** Stops the running download; msg says why (it is logged). */
        public void stop(String msg) {
            close(msg);
        }

        /** Downloads through the update library's downloader. */
        public void download(UpdateBean bean, DownloadCallback callback) {
            downloadWithLibrary(bean, callback);
        }

        public void cancelDownload(String msg) {
            close(msg);
        }
    }

    /**
     * What a caller of the service hears about its download. onStart, onProgress and onError are
     * always called; the others default to "nothing special".
     */
    public interface DownloadCallback {
        void onStart();

        /** progress is a fraction from 0 to 1. */
        void onProgress(float progress, long totalSize);

        void onError(String msg);

        default void onTotalSize(long totalSize) {
        }

        default void onPaused(long currentSpeed) {
        }

        /** Own check of the downloaded file; false leaves the check to the service (MD5). */
        default boolean onValidate(File file) {
            return false;
        }

        /** Last check before the pipeline download is reported finished. */
        default boolean onVerify(File file) {
            return true;
        }

        /** Returns true to let the service go on to install the file. */
        default boolean onFinish(File file) {
            return false;
        }

        /** Returns true when the callback installed the file itself. */
        default boolean onInstall(File file) {
            return false;
        }

        /** End of a pipeline download; returns true when the file was taken over. */
        default boolean onDownloadFinished(File file) {
            return onFinish(file);
        }
    }

    public final String downloadUrl(UpdateBean bean) {
        return bean.isPatch() ? bean.getPatchFileUrl() : bean.getApkFileUrl();
    }

    public final String targetDir(UpdateBean bean) {
        String base = bean.getTargetPath();
        if (TextUtils.isEmpty(base)) {
            base = getCacheDir().getPath();
        }
        return bean.isPatch() ? base : base + ApkFileUtil.getVersionDirName(bean);
    }

    public final String targetName(UpdateBean bean) {
        return bean.isPatch() ? UpdateUtil.getPatchFileName(this, bean) : ApkFileUtil.getApkFileName(bean);
    }

    public final void startDownload(@NonNull final UpdateBean bean, @Nullable final DownloadCallback callback) {
        currentBean = bean;
        stopped = false;
        String url = downloadUrl(bean);
        if (TextUtils.isEmpty(url)) {
            fail(callback, "download url is empty");
            return;
        }
        File dir = new File(targetDir(bean));
        if (!dir.exists() && !dir.mkdirs()) {
            fail(callback, "download directory can't be created: " + dir);
            return;
        }
        HttpManager httpManager = bean.getHttpManager();
        if (httpManager == null) {
            downloadWithLibrary(bean, callback);
            return;
        }
        httpManager.download(url, dir.getPath(), targetName(bean), new HttpManager.DownloadCallback() {
            @Override
            public void onBefore() {
                if (stopped) {
                    return;
                }
                showNotification(bean, 0);
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (stopped) {
                    return;
                }
                showNotification(bean, Math.round(progress * 100));
                if (callback != null) {
                    callback.onProgress(progress, total);
                    callback.onTotalSize(total);
                }
            }

            @Override
            public void onComplete(File file) {
                if (!stopped) {
                    finish(bean, file, callback);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (!stopped) {
                    fail(callback, error);
                }
            }
        });
    }

    public final void downloadWithLibrary(@NonNull final UpdateBean bean, @Nullable final DownloadCallback callback) {
        currentBean = bean;
        stopped = false;
        String url = downloadUrl(bean);
        if (TextUtils.isEmpty(url)) {
            fail(callback, "download url is empty");
            return;
        }
        DownloadManager2.TaskConfig taskConfig = new DownloadManager2.TaskConfig.Builder()
                .url(url)
                .path(targetDir(bean))
                .fileName(targetName(bean))
                .md5(bean.isPatch() || bean.getNewMd5() == null ? "" : bean.getNewMd5())
                .resumable(true)
                .listener(new Downloader.Callback() {
                    @Override
                    public void onProgress(float current, long total) {
                        if (stopped) {
                            return;
                        }
                        showNotification(bean, Math.round(current * 100));
                        if (callback != null) {
                            callback.onProgress(current, total);
                            callback.onTotalSize(total);
                        }
                    }

                    @Override
                    public void onError(int code, @NonNull String msg, @Nullable Throwable e, @Nullable Object... args) {
                        if (!stopped) {
                            fail(callback, msg);
                        }
                    }

                    @Override
                    public void onSuccess(File file, @Nullable Object... args) {
                        if (stopped) {
                            return;
                        }
                        cancelNotification();
                        isRunning = false;
                        if (callback == null) {
                            return;
                        }
                        if (callback.onVerify(file)) {
                            callback.onDownloadFinished(file);
                        } else {
                            callback.onError("downloaded file failed verification");
                        }
                    }

                    @Override
                    public void onStart() {
                        if (stopped) {
                            return;
                        }
                        showNotification(bean, 0);
                        if (callback != null) {
                            callback.onStart();
                        }
                    }
                })
                .build();
        UpdateChecker.getInstance().startDownload(taskConfig);
    }

    public final boolean isFileValid(UpdateBean bean, File file) {
        if (bean.isPatch() || TextUtils.isEmpty(bean.getNewMd5())) {
            return file != null && file.exists();
        }
        return bean.getNewMd5().equalsIgnoreCase(Md5Util.fileMd5(file));
    }

    public final void finish(UpdateBean bean, File file, @Nullable DownloadCallback callback) {
        cancelNotification();
        isRunning = false;
        if ((callback == null || !callback.onValidate(file)) && !isFileValid(bean, file)) {
            fail(callback, "md5 of the downloaded file does not match");
            return;
        }
        if (callback != null && !callback.onFinish(file)) {
            return;
        }
        if (bean.isPatch()) {
            return;
        }
        if (callback == null || !callback.onInstall(file)) {
            UpdateUtil.installApp(this, file, bean.isNeedKillProcessWhenInstall());
        }
    }

    public final void fail(@Nullable DownloadCallback callback, String msg) {
        UpdateLog.info("download failed: " + msg);
        cancelNotification();
        isRunning = false;
        if (callback != null) {
            callback.onError(msg);
        }
    }

    public final void close(String msg) {
        UpdateLog.info("download stopped: " + msg);
        stopped = true;
        try {
            UpdateChecker.getInstance().cancelDownload();
        } catch (Throwable t) {
            UpdateLog.error("cancel download failed", t);
        }
        cancelNotification();
        isRunning = false;
        stopSelf();
    }

    public final void showNotification(UpdateBean bean, int percent) {
        if (bean.isDismissNotificationProgress() || notificationManager == null) {
            return;
        }
        if (notificationBuilder == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "App update",
                        NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_sys_download)
                    .setContentTitle(UpdateUtil.getAppName(this))
                    .setOngoing(true)
                    .setOnlyAlertOnce(true);
        }
        notificationBuilder.setProgress(100, percent, false).setContentText(percent + "%");
        notificationManager.notify(NOTIFY_ID, notificationBuilder.build());
    }

    public final void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }
}
