/*
 * Builds and drives an application-wide update checker. The Builder gathers settings, fills in a
 * missing cache path and version name, and constructs the manager. The manager copies those
 * settings into inherited fields and sets up the trigger, monitor, activity tracking and checker.
 * When the trigger calls onComplete and enough time has passed, a normal or silent check runs.
 * Results posted to updateLiveData reach observeUpdate on the main thread, which stores the bean,
 * tells the update listener and opens the dialog unless shouldSkipUpdate or the activity state
 * blocks it.
 */
package com.dalveren.update;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.callback.SilenceUpdateCallback;
import com.dalveren.update.callback.UpdateCallback;
import com.dalveren.update.callback.UpdateCallbackUtils;
import com.dalveren.update.checker.UpdateChecker;
import com.dalveren.update.listener.ErrorListener;
import com.dalveren.update.listener.ErrorListenerHolder;
import com.dalveren.update.listener.UpdateBeanListener;
import com.dalveren.update.listener.UpdateStatusListener;
import com.dalveren.update.monitor.UpdateMonitor;
import com.dalveren.update.trigger.UpdateTrigger;
import com.dalveren.update.trigger.UpdateTrigger2;
import com.dalveren.update.ui.UpdateDialogFragment;
import com.dalveren.update.ui.WmsUpdateDialogFragment;
import com.dalveren.update.utils.UpdateUtil;

import java.io.File;

public class ApkUpdateManager extends BaseUpdateChecker {
    public UpdateStatusListener dialogListener;
    public UpdateBeanListener updateListener;
    public int themeColor;
    /**
     * When true, onComplete runs silenceUpdate instead of the normal checkUpdate.
     */
    public boolean silentUpdate;
    @DrawableRes
    public int topResId;
    /**
     * Selects the WMS dialog and forces the bean to request a process kill on install.
     */
    public boolean wmsMode;
    public UpdateChecker checker;

    /**
     * Each field reads the builder getter paired with it here. For example, appKey comes from
     * getVersionName and is left unset when isCancelable returns true.
     */
    public ApkUpdateManager(Builder builder) {
        this.application = builder.getApplication();
        this.httpManager = builder.getHttpManager();
        this.updateUrl = builder.getAppKey();
        this.themeColor = builder.getThemeColor();
        this.topResId = builder.getTopResId();
        this.wmsMode = builder.isWmsUpdate();
        this.hideVersionParams = builder.isCancelable();
        if (!hideVersionParams) {
            this.appKey = builder.getVersionName();
        }
        this.targetPath = builder.getCachePath();
        this.usePost = builder.isSilent();

        this.extraParams = builder.getParams();
        this.hideDialog = builder.isAutoDownload();
        this.showIgnoreVersion = builder.isIgnoreSameVersion();
        this.dismissNotifyProgress = builder.isKillProcessOnInstall();
        this.onlyWifi = builder.isShowNotification();
        this.dialogListener = builder.getDialogListener();
        this.updateListener = builder.getUpdateListener();
        this.silentUpdate = builder.isSilentUpdate();
        this.startTime = builder.getInterval();

        // A trigger supplied by the builder is reused with this manager as its listener; otherwise
        // a default UpdateTrigger is built around the application and this manager.
        UpdateTrigger2 trigger = builder.getTrigger();
        this.trigger = trigger;
        if (trigger != null) {
            trigger.setListener(this);
        } else {
            this.trigger = new UpdateTrigger(application, this);
        }

        UpdateMonitor.getInstance().init(application, builder.getEndpoint());

        UpdateUtil.reportInstallIfNeeded(application);

        ActivityMonitor.getInstance().registerCallbacks(application);

        // The checker is initialized last and receives both this manager and the builder, so every
        // field above is already set when it starts.
        checker = new UpdateChecker();
        checker.init(this, builder);
    }

    /**
     * Called by the trigger. A check runs only when strictly more than startTime has passed on the
     * elapsed-realtime clock since lastResponseTime. For example, with startTime 300000 and
     * lastResponseTime 100000, a call at 400000 gives a difference of 300000 and does nothing,
     * while a call at 400001 runs a check.
     */
    @Override
    public void onComplete() {
        Log.d("[version update sdk]", "ApkUpdateManager triggerCheck time:" + System.currentTimeMillis());
        long time = SystemClock.elapsedRealtime();
        boolean exceedInterval = time - lastResponseTime > startTime;
        if (exceedInterval) {
            Log.d("[version update sdk]", "ApkUpdateManager triggerCheck exceed interval true");
            if (silentUpdate) {
                silenceUpdate();
            } else {
                checkUpdate();
            }
        }
    }

    /**
     * postValue may be called from a background thread. Observers receive the value on the main
     * thread, and if several values are posted before delivery, only the last one arrives.
     */
    @Override
    public void onUpdateReceived(UpdateBean updateBean) {
        updateLiveData.postValue(updateBean);
    }

    /**
     * Must run on the main thread, as LiveData.observe requires. The observer is active only while
     * owner is active, and the given activity is captured and reused for every update this
     * observer receives.
     */
    @MainThread
    public void observeUpdate(@NonNull Activity activity, @NonNull LifecycleOwner owner) {
        updateLiveData.observe(owner, new Observer<UpdateBean>() {
            @Override
            public void onChanged(UpdateBean updateBean) {
                // Stored before the dialog is shown because showUpdateDialog and shouldSkipUpdate
                // read this field, not the observer argument.
                ApkUpdateManager.this.updateBean = updateBean;
                if (updateListener != null) {
                    updateListener.onUpdate(updateBean);
                }
                showUpdateDialog(activity);
            }
        });
    }

    /**
     * Returns silently when shouldSkipUpdate says so or when the activity is finishing or
     * destroyed. The activity must be a FragmentActivity, because it is cast below to get the
     * fragment manager.
     */
    public void showUpdateDialog(@NonNull Activity activity) {
        if (shouldSkipUpdate()) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        Bundle bundle = new Bundle();

        prepareUpdateBean();

        // In WMS mode the stored bean is changed in place, so the flag stays set on updateBean for
        // later calls too.
        if (wmsMode) {
            updateBean.setNeedKillProcessWhenInstall(true);
        }
        bundle.putSerializable("update_dialog_values", updateBean);
        // Zero means unset: in that case the key is left out of the bundle rather than stored as
        // 0.
        if (themeColor != 0) {
            bundle.putInt("theme_color", themeColor);
        }

        if (topResId != 0) {
            bundle.putInt("top_res_id", topResId);
        }

        // Both branches show the fragment under the tag dialog with dialogListener attached; only
        // the fragment class and its listener setter differ.
        if (wmsMode) {
            WmsUpdateDialogFragment dialog = WmsUpdateDialogFragment.newWmsInstance(bundle);
            dialog.setUpdateListener(dialogListener);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "dialog");
        } else {
            UpdateDialogFragment.newInstance(bundle).setListener(dialogListener)
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Runs the inherited check with a SilenceUpdateCallback in place of the forwarding callback
     * that checkUpdate() builds.
     */
    public final void silenceUpdate() {
        Log.d("[version update sdk]", "ApkUpdateManager silenceUpdate time:" + System.currentTimeMillis());
        checkUpdate(new SilenceUpdateCallback());
    }

    /**
     * Runs the inherited check with a callback that passes every event, including errors and
     * notices, to the matching UpdateCallbackUtils notifier, with itself as the source.
     */
    public void checkUpdate() {
        Log.d("[version update sdk]", "ApkUpdateManager update time:" + System.currentTimeMillis());
        checkUpdate(new UpdateCallback() {
            @Override
            public void onUpdateInfo(UpdateBean updateBean) {
                UpdateCallbackUtils.notifyUpdateInfo(this, updateBean);
            }

            @Override
            public void onCancel() {
                UpdateCallbackUtils.notifyCancel(this);
            }

            @Override
            public void onDismiss() {
                UpdateCallbackUtils.notifyDismiss(this);
            }

            @Override
            public void onHasNewApp(UpdateBean updateBean, BaseUpdateChecker updateManager) {
                UpdateCallbackUtils.notifyHasNewApp(this, updateBean, updateManager);
            }

            @Override
            public void onBefore() {
                UpdateCallbackUtils.notifyBefore(this);
            }

            @Override
            public void onError(String error) {
                UpdateCallbackUtils.notifyError(this, error);
            }

            @Override
            public void onNotice(String notice) {
                UpdateCallbackUtils.notifyNotice(this, notice);
            }
        });
    }

    /**
     * Returns true in three cases, checked in order: the ignore-version option is on and the
     * bean's new version is marked ignored; the target path is empty; or no bean is stored. The
     * first check guards against a null bean itself, so a null bean with the option on falls
     * through to the later checks.
     */
    public final boolean shouldSkipUpdate() {
        if (showIgnoreVersion && updateBean != null && UpdateUtil.isIgnoredVersion(application, updateBean.getNewVersion())) {
            return true;
        }
        if (TextUtils.isEmpty(targetPath)) {
            return true;
        }

        if (updateBean == null) {
            return true;
        }

        return false;
    }

    /**
     * Collects settings for ApkUpdateManager on top of UpdateBuilder. A themeColor or topResId of
     * zero means none, autoDownload starts false, and appType starts as driver.
     */
    public static class Builder extends UpdateBuilder {
        public UpdateStatusListener dialogListener;
        public UpdateBeanListener updateListener;
        public int themeColor = 0;
        @DrawableRes
        public int topResId = 0;
        public boolean wmsMode;
        public boolean killProcessOnInstall;
        public boolean autoDownload = false;
        public boolean showNotification;
        public boolean ignoreSameVersion;
        public String cachePath;
        public boolean silentUpdate;
        public String appType = "driver";

        public boolean isKillProcessOnInstall() {
            return killProcessOnInstall;
        }

        public boolean isAutoDownload() {
            return autoDownload;
        }

        public boolean isShowNotification() {
            return showNotification;
        }

        public boolean isIgnoreSameVersion() {
            return ignoreSameVersion;
        }

        public boolean isSilentUpdate() {
            return silentUpdate;
        }

        public boolean isWmsUpdate() {
            return wmsMode;
        }

        /** The app type ("driver", "wms" ...) whose mock update result the test hooks use. */
        public String getAppType() {
            return appType;
        }

        public final Builder setAppType(String appType) {
            this.appType = appType;
            return this;
        }

        public final Builder setCachePath(String targetPath) {
            this.cachePath = targetPath;
            return this;
        }

        public Builder() {
        }

        /**
         * The listener goes straight to the static ErrorListenerHolder when this is called, not
         * into a builder field, so the manager built later does not read it from the builder.
         */
        public Builder setErrorListener(ErrorListener listener) {
            ErrorListenerHolder.setErrorListener(listener);
            return this;
        }

        @NonNull
        @Override
        public UpdateBuilder self() {
            // Returns the concrete builder type so chained setters keep Builder methods.
            return selfBuilder();
        }

        @NonNull
        public ApkUpdateManager.Builder selfBuilder() {
            return this;
        }

        public UpdateStatusListener getDialogListener() {
            return dialogListener;
        }

        public UpdateBeanListener getUpdateListener() {
            return updateListener;
        }

        public int getThemeColor() {
            return themeColor;
        }

        public int getTopResId() {
            return topResId;
        }

        public String getCachePath() {
            return cachePath;
        }

        /**
         * Throws NullPointerException when the application or HTTP manager is missing. It then
         * fills a missing cache path and version name, checks the endpoint with
         * UpdateUtil.checkNotEmpty, and builds the manager.
         */
        @NonNull
        @Override
        public ApkUpdateManager create() {
            if (getApplication() == null || getHttpManager() == null) {
                throw new NullPointerException("Params is null");
            }
            if (TextUtils.isEmpty(getCachePath())) {
                String targetPath = "";
                // The external cache is tried when storage is mounted or not removable. If
                // getExternalCacheDir returns null or throws, the internal cache dir itself is
                // used with no subfolder. For example, an external cache at /x/cache gives
                // /x/cache/version_update.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)
                        || !Environment.isExternalStorageRemovable()) {
                    try {
                        File downFile = getApplication().getExternalCacheDir();
                        if (null != downFile) {
                            targetPath = downFile.getAbsolutePath() + File.separator + "version_update";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(targetPath)) {
                    targetPath = getApplication().getCacheDir().getAbsolutePath();
                }
                setCachePath(targetPath);
            }
            // A missing version name is read from the manifest meta-data update_app_key; an empty
            // value leaves it unset.
            if (TextUtils.isEmpty(getVersionName())) {
                String appKey = UpdateUtil.getMetaData(getApplication(), "update_app_key");
                if (!TextUtils.isEmpty(appKey)) {
                    setVersionName(appKey);
                }
            }
            UpdateUtil.checkNotEmpty(getEndpoint());
            return new ApkUpdateManager(this);
        }
    }
}
