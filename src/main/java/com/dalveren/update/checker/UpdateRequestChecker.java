/*
 * Decides when to ask the server for a new version and turns the answer into update-callback
 * events. `init` stores the config once and attaches a `ResumeCheckListener`; on each activity
 * resume that no `Condition` vetoes, it runs a check at once and again every
 * `UpdateConstants.checkInterval` until the activity pauses. `checkUpdate` is throttled by the
 * config interval through `lastCheckTime`, and `handleCheckResult` fills in the answer and chooses
 * between delivering the update and cancelling. Checks only happen once `setUpdateCallback` has
 * supplied a callback.
 */
package com.dalveren.update.checker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalveren.update.ActivityMonitor;
import com.dalveren.update.StringResourceIds;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.UpdateConstants;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.callback.UpdateCallback;
import com.dalveren.update.monitor.UpdateMonitor;
import com.dalveren.update.network.NetworkCallbacks;
import com.dalveren.update.network.UpdateChecker;
import com.dalveren.update.utils.ApkFileUtil;
import com.dalveren.update.utils.ConfigPrefs;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

import java.util.ArrayList;
import java.util.List;

public class UpdateRequestChecker {

    public UpdateConfig config;

    public @Nullable ResumeCheckListener resumeListener;
    public @Nullable CheckTrigger lifecycleCheck;
    public @Nullable UpdateCallback updateCallback;

    /**
     * `SystemClock.elapsedRealtime()` at the last finished response, in milliseconds. Because it
     * starts at 0, the first check is also throttled if the device booted less than one interval
     * ago. It is set back to 0 when a pending forced update is found, so the next trigger is not
     * throttled.
     */
    public long lastCheckTime;

    public interface CheckTrigger {
        void run();
    }

    public interface Condition {
        boolean shouldAbandon(@NonNull Object extra);
    }

    /**
     * Runs `checkTrigger` on resume and keeps rerunning it on the main thread until pause, unless
     * any added `Condition` vetoes that activity.
     */
    public static class ResumeCheckListener implements ActivityMonitor.ActivityListener {

        public final CheckTrigger checkTrigger;
        public final List<Condition> checkers;
        public final Handler handler;

        public Runnable pendingRunnable;

        public ResumeCheckListener(@Nullable CheckTrigger trigger) {
            this.checkTrigger = trigger;
            this.checkers = new ArrayList<>();
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void onResumed(Activity activity) {
            if (!checkers.isEmpty()) {
                for (Condition checker : checkers) {
                    // The resumed activity is passed as the `extra`; the first condition that
                    // returns true stops both the immediate check and the periodic schedule.
                    if (checker.shouldAbandon(activity)) {
                        UpdateLog.info("abandon checking in -> " + activity);
                        return;
                    }
                }
            }

            UpdateLog.info("check update at -> " + activity);
            if (checkTrigger != null) {
                checkTrigger.run();
            }

            // The runnable posts itself again after each run, so the checks repeat.
            // `checkInterval` is read at each post, so a new value from the test settings applies
            // from the next post. For example, with 300000 the check runs at resume and then every
            // 5 minutes while the activity is resumed.
            this.pendingRunnable = () -> {
                if (checkTrigger != null) {
                    checkTrigger.run();
                }

                handler.postDelayed(pendingRunnable, UpdateConstants.checkInterval);
            };

            handler.postDelayed(pendingRunnable, UpdateConstants.checkInterval);
        }

        @Override
        public void onPaused(Activity activity) {
            // Removing the pending post breaks the self-reposting chain; the next resume starts a
            // new one.
            handler.removeCallbacks(pendingRunnable);
        }

        public void addCheckers(List<Condition> checkers) {
            this.checkers.addAll(checkers);
        }
    }

    /**
     * Returns true only when the force-install-after-reboot flag is set, the new version name
     * compares greater than the installed one, and that APK is already downloaded. If the flag is
     * set but either of the other two fails, the flag is cleared. Exceptions go to the config's
     * handler and give false.
     */
    public final boolean checkPendingForceUpdate(UpdateConfig config, UpdateBean bean) {
        try {
            Application application = config.getApplication();
            if (!ApkFileUtil.isForceInstallAfterReboot(application)) {
                return false;
            }

            String currentVersion = UpdateUtil.getVersionName(application);
            boolean versionUpgrade = UpdateUtil.compareVersionNames(bean.getNewVersion(), currentVersion) > 0;
            boolean appIsDownloaded = ApkFileUtil.isApkDownloaded(bean);
            if (!versionUpgrade || !appIsDownloaded) {
                ApkFileUtil.setForceInstallAfterReboot(application, false);
                UpdateLog.info("reset force install flag, because versionUpgrade: " + versionUpgrade + ", or appIsDownloaded: " + appIsDownloaded);
                return false;
            }

            UpdateLog.info("find local pending force update");
            return true;
        } catch (Throwable throwable) {
            config.getExceptionHandler().onException(throwable);
            return false;
        }
    }

    /**
     * The guards run in order: a callback and config must exist, the network must be connected,
     * and the interval must have elapsed. For example, with a 60000 ms interval and the last
     * response at 100000, a call at 130000 is ignored. `lastCheckTime` changes only when a
     * response arrives, so triggers made before then are not throttled.
     */
    public void checkUpdate(final UpdateCallback callback) {
        if (callback == null || this.config == null) {
            return;
        }

        Context context = this.config.getApplication();
        if (!UpdateUtil.isNetworkConnected(context)) {
            return;
        }

        long milliseconds = this.config.getIntervalMillis();
        if (SystemClock.elapsedRealtime() - lastCheckTime < milliseconds) {
            UpdateLog.info("check interval less than " + milliseconds + ", ignore this check request");
            return;
        }

        try {
            UpdateLog.info("start to check new version");
            callback.onBefore();

            final long startTime = SystemClock.elapsedRealtime();
            NetworkCallbacks.Callback<UpdateBean> requestCallback = new NetworkCallbacks.Callback<UpdateBean>() {
                @Override
                public void onSuccess(UpdateBean updateBean) {
                    lastCheckTime = SystemClock.elapsedRealtime();
                    callback.onDismiss();
                    // A successful but null answer only dismisses; no update or cancel event
                    // follows.
                    if (updateBean != null) {
                        handleCheckResult(updateBean, callback, config.getHttpParamsProvider().getAppKey());
                    }
                }

                @Override
                public void onFailure(int httpStatus, int bizStatus, @NonNull String message, @Nullable Throwable throwable) {
                    lastCheckTime = SystemClock.elapsedRealtime();
                    callback.onError(message);
                    callback.onDismiss();
                    callback.onNotice(message);
                    // The failure report gets a fresh trace id and the elapsed milliseconds since
                    // the request started.
                    UpdateMonitor.getInstance().reportVersionCheck(UpdateMonitor.getInstance().generateTraceId(),
                            (int) (SystemClock.elapsedRealtime() - startTime), httpStatus, bizStatus);
                }
            };

            UpdateChecker.getInstance().checkUpdate(requestCallback);
        } catch (Throwable throwable) {
            this.config.getExceptionHandler().onException(throwable);
        }
    }

    /**
     * Needs `config` to be set already. The lambda reads `updateCallback` each time it runs, so a
     * callback set after `init` is still used.
     */
    public final void registerLifecycleCheck() {
        UpdateLog.info("check through activity lifecycle");

        this.lifecycleCheck = () -> checkUpdate(updateCallback);
        this.resumeListener = new ResumeCheckListener(lifecycleCheck);
        this.resumeListener.addCheckers(this.config.getCheckers());

        ActivityMonitor.getInstance().addActivityListener(resumeListener);
    }

    /**
     * Fills in the cache dir and installed version on the bean from `getRealBean`. `checkUpdate`
     * passes the app key as the third argument. If an update exists and a forced install is
     * pending, the bean is marked with update mode -1 and the stored trace id before
     * `onUpdateInfo` is called.
     */
    public final void handleCheckResult(UpdateBean bean, UpdateCallback callback, String apiAddress) {
        try {
            UpdateBean updateBean = UpdateBean.getRealBean(bean, apiAddress);
            updateBean.setTargetPath(config.getCacheDir());
            updateBean.setCurrentVersion(UpdateUtil.getVersionName(config.getApplication()));

            UpdateLog.info("update check data is " + new Gson().toJson(updateBean));

            if (updateBean.isUpdate()) {
                if (checkPendingForceUpdate(config, updateBean)) {
                    lastCheckTime = 0;
                    updateBean.setUpdateMode(-1);

                    SharedPreferences prefs = ConfigPrefs.getPrefs(config.getApplication());
                    if (prefs != null) {
                        String traceId = prefs.getString("latest_install_trace_id", "");
                        if (!TextUtils.isEmpty(traceId)) {
                            UpdateLog.info("reset last trace id to current update process: " + traceId);
                            updateBean.setTraceId(traceId);
                        } else {
                            UpdateLog.info("last trace id is empty");
                        }
                    }
                }

                callback.onUpdateInfo(updateBean);
            } else {
                // With no update, any leftover force-install flag is cleared before cancelling.
                ApkFileUtil.setForceInstallAfterReboot(config.getApplication(), false);
                callback.onCancel();
                callback.onNotice(config.getApplication().getString(StringResourceIds.hint_no_new_version));
            }

            // Reported as HTTP 200 with business status 0 in both branches; an exception anywhere
            // above skips this report.
            UpdateMonitor.getInstance().reportVersionCheck(updateBean.getTraceId(), (int) updateBean.getDuration(), 200, 0);
        } catch (Throwable throwable) {
            callback.onError(throwable.toString());
            callback.onNotice(String.format("Error parsing the configuration message[%s]", throwable.getMessage()));
            this.config.getExceptionHandler().onException(throwable);
        }
    }

    public void setUpdateCallback(@Nullable UpdateCallback callback) {
        this.updateCallback = callback;
    }

    /**
     * Only the first config is kept; later calls neither replace it nor add another lifecycle
     * listener.
     */
    public void init(@NonNull UpdateConfig config) {
        if (this.config != null) {
            return;
        }

        this.config = config;

        registerLifecycleCheck();
    }
}
