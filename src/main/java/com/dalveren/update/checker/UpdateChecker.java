/*
 * Runs a broadcast-driven test mode for the update flow, so update behaviour can be exercised
 * without a real server answer. Either `init` variant loads mock update JSON keyed by app type,
 * registers an application-wide receiver for the enable action, and restores the persisted enable
 * flag. While the mode is on, a second receiver for test actions is registered on the current
 * activity and moved along by `activityListener` as activities resume and pause. Its actions
 * inject a mock update, query the server for a given version, or change global check constants.
 * Whichever `init` ran decides the path: a non-null `config` selects the `UpdateConfig` path,
 * otherwise `builder` and `baseChecker` are used.
 */
package com.dalveren.update.checker;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalveren.update.ActivityMonitor;
import com.dalveren.update.ApkUpdateManager;
import com.dalveren.update.HttpManager;
import com.dalveren.update.MockUpdateResultIds;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.UpdateConstants;
import com.dalveren.update.BaseUpdateChecker;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.callback.UpdateCallback;
import com.dalveren.update.network.NetworkCallbacks;
import com.dalveren.update.network.UpdateService;
import com.dalveren.update.utils.ConfigPrefs;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UpdateChecker {

    /**
     * Static, so it is shared by every instance; filled by `loadMockResults` and read by
     * `handleTestUpdate` with the app type as key. An entry holds an empty string when its raw
     * resource could not be read.
     */
    public static final Map<String, String> mockResults = new HashMap<>();

    /** A signature permission: only apps signed as this one may switch the test mode or drive its actions. */
    public static final String TEST_PERMISSION = "com.dalveren.spx.permission.TEST_UPDATE";

    /**
     * Keeps the test action receiver attached to whichever activity is in the foreground: a new
     * receiver is registered on each resume and the current one is unregistered on pause. It is
     * added and removed only by `setTestEnabled`.
     */
    public final ActivityMonitor.ActivityListener activityListener = new ActivityMonitor.ActivityListener() {
        @Override
        public void onResumed(Activity activity) {
            if (!testEnabled) {
                return;
            }

            registerTestActionReceiver(activity);
        }

        @Override
        public void onPaused(Activity activity) {
            if (!testEnabled || testActionReceiver == null) {
                return;
            }

            // Clearing the field after unregistering lets the null checks in this listener and in
            // `setTestEnabled` see that nothing is registered.
            activity.unregisterReceiver(testActionReceiver);
            testActionReceiver = null;
        }
    };

    /**
     * Gates the lifecycle listener and is checked again inside the action receiver at delivery
     * time; set through `setTestEnabled`.
     */
    public boolean testEnabled;

    public BroadcastReceiver testActionReceiver;
    public BroadcastReceiver testEnableReceiver;

    public UpdateConfig config;
    public BaseUpdateChecker baseChecker;
    public ApkUpdateManager.Builder builder;
    public UpdateCallback updateCallback;

    public UpdateChecker() {
    }

    /**
     * Returns early when the state does not change, so the listener is never added or removed
     * twice. Enabling registers on the top activity (skipped when there is none) and starts
     * following the lifecycle; disabling unregisters from the top activity and stops following it.
     */
    public final void setTestEnabled(boolean enable) {
        if (testEnabled == enable) {
            return;
        }

        testEnabled = enable;
        Activity activity = ActivityMonitor.getInstance().getTopActivity();
        if (enable) {
            if (testActionReceiver == null) {
                registerTestActionReceiver(activity);
            }

            ActivityMonitor.getInstance().addActivityListener(activityListener);
        } else {
            if (testActionReceiver != null) {
                unregisterTestActionReceiver(activity);
            }

            ActivityMonitor.getInstance().removeActivityListener(activityListener);
        }
    }

    /**
     * Builds an update from the mock JSON for this app type and overlays values from the intent.
     * `download_path` and `new_md5` are required. Optional string extras replace the mock values
     * only when non-empty, and `update_mode` defaults to 1. The result goes to `updateCallback` on
     * the config path or to `baseChecker` on the builder path.
     */
    public final void handleTestUpdate(Context context, Intent intent) {
        String downloadPath = intent.getStringExtra("download_path");
        String newMd5 = intent.getStringExtra("new_md5");
        if (downloadPath == null || newMd5 == null) {
            Toast.makeText(context, "download file path and md5 can't be empty", Toast.LENGTH_SHORT).show();
            return;
        }

        String appType;
        if (config != null) {
            appType = config.getAppType();
        } else {
            appType = builder.getAppType();
        }

        // A missing key or an empty mock (a failed resource read) means this app type has no test
        // data, so nothing is delivered.
        String result = mockResults.get(appType);
        if (TextUtils.isEmpty(result)) {
            UpdateLog.info("not support update testable for " + appType);
            return;
        }

        UpdateBean overAllData = new Gson().fromJson(result, UpdateBean.class);
        overAllData.setDownloadPath(downloadPath);
        overAllData.setNewMd5(newMd5);
        overAllData.setCurrentVersion(UpdateUtil.getVersionName(context));
        if (config != null) {
            overAllData.setTargetPath(config.getCacheDir());
        } else {
            overAllData.setTargetPath(builder.getCachePath());
        }

        // `getIntExtra` returns the default 1 both when the extra is absent and when it is not an
        // int.
        int updateMode = intent.getIntExtra("update_mode", 1);
        overAllData.setUpdateMode(updateMode);

        String targetSize = intent.getStringExtra("target_size");
        if (!TextUtils.isEmpty(targetSize)) {
            overAllData.setTargetSize(targetSize);
        }

        String cid = intent.getStringExtra("cid");
        if (!TextUtils.isEmpty(cid)) {
            overAllData.setCid(cid);
        }

        String newVersion = intent.getStringExtra("new_version");
        if (!TextUtils.isEmpty(newVersion)) {
            overAllData.setNewVersion(newVersion);
        }

        String log = intent.getStringExtra("update_log");
        if (!TextUtils.isEmpty(log)) {
            overAllData.setUpdateLog(log);
        }

        String update = intent.getStringExtra("update");
        if (!TextUtils.isEmpty(update)) {
            overAllData.setUpdate(update);
        }

        // The `update` extra, when given, overrides the mock value that this check reads.
        if (!overAllData.isUpdate()) {
            UpdateLog.info("no version update");
            return;
        }

        if (config != null) {
            if (updateCallback != null) {
                // On this path no listener is called when `updateCallback` is null, and there is
                // no current/new version comparison, unlike the builder path.
                updateCallback.onUpdateInfo(UpdateBean.getRealBean(overAllData, config.getHttpParamsProvider().getAppKey()));
            }
        } else {
            UpdateBean updateBean = UpdateBean.getRealBean(overAllData, builder.getAppKey());
            // The builder path drops the update when the installed version name equals the new
            // version. For example, current "2.1.0" with new "2.1.0" delivers nothing.
            if (!updateBean.getCurrentVersion().equals(updateBean.getNewVersion())) {
                baseChecker.onUpdateReceived(updateBean);
            }
        }
    }

    /**
     * Requests an update check as if the app were at `cur_version` and only logs the outcome; an
     * empty or missing version does nothing.
     */
    public final void handleTestGetVersion(final Intent intent) {
        final String version = intent.getStringExtra("cur_version");
        if (TextUtils.isEmpty(version)) {
            return;
        }

        if (config != null) {
            final Map<String, String> params = config.getHttpParamsProvider().getHeaders();
            // Writes into the map returned by `getHeaders`, and both callbacks set the entry back
            // to an empty string once the request ends.
            params.put("current_version", version);

            NetworkCallbacks.Callback<UpdateBean> callback = new NetworkCallbacks.Callback<UpdateBean>() {
                @Override
                public void onSuccess(UpdateBean updateBean) {
                    updateBean.setCurrentVersion(version);
                    UpdateLog.info("the check response result of " + version + " is : " + new Gson().toJson(updateBean));
                    params.put("current_version", "");
                }

                @Override
                public void onFailure(int httpStatus, int bizStatus, @NonNull String message, @Nullable Throwable throwable) {
                    UpdateLog.info("check " + version + " failed because " + message);
                    params.put("current_version", "");
                }
            };

            com.dalveren.update.network.UpdateChecker.getInstance().checkUpdate(callback);
        } else {
            // The builder path sends a fresh parameter map, so there is nothing to reset
            // afterwards.
            final Map<String, String> params = new HashMap<>();
            params.put("current_version", version);

            builder.getHttpManager().asyncGet(builder.getAppKey(), params, new HttpManager.ResponseCallback() {
                @Override
                public void onSuccess(UpdateBean updateBean) {
                    updateBean.setCurrentVersion(version);
                    UpdateLog.info("the check response result of " + version + " is : " + new Gson().toJson(updateBean));
                }

                @Override
                public void onError(String err) {
                    UpdateLog.info("check " + version + " failed because " + err);
                }
            });
        }
    }

    /**
     * Changes global update constants from intent extras. A bad interval string throws
     * `NumberFormatException`, which skips the rest of the try block, including the remind time.
     * The two int thresholds are outside that block and still apply. For example,
     * `set_check_interval`="abc" with `set_f_download_threshold`=3 leaves the interval unchanged
     * and sets `maxRetry` to 3.
     */
    public final void handleUpdateSet(Intent intent) {
        try {
            if (intent.hasExtra("set_check_interval")) {
                String interval = intent.getStringExtra("set_check_interval");
                // The extra is present but may hold a non-string value, which reads as null; that
                // case falls back to 300000.
                UpdateConstants.checkInterval = Long.parseLong((interval == null) ? "300000" : interval);
                UpdateLog.info("user set update regular check interval to " + UpdateConstants.checkInterval);
            }

            if (intent.hasExtra("set_remind_time")) {
                String time = intent.getStringExtra("set_remind_time");
                config.setCheckTime(time);
                UpdateLog.info("user set update remind time to " + time);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (intent.hasExtra("set_f_download_threshold")) {
            UpdateConstants.maxRetry = intent.getIntExtra("set_f_download_threshold", 10);
            UpdateLog.info("user set foreground download threshold to " + UpdateConstants.maxRetry);
        }

        if (intent.hasExtra("set_b_download_threshold")) {
            UpdateConstants.maxItems = intent.getIntExtra("set_b_download_threshold", Integer.MAX_VALUE);
            UpdateLog.info("user set background download threshold to " + UpdateConstants.maxItems);
        }
    }

    /**
     * Reads the raw resource into a buffer sized by `available()` with a single `read` and decodes
     * it as UTF-8. Any `Throwable` turns into an empty string, which `handleTestUpdate` treats as
     * no test data.
     */
    public final String readRawResource(Context context, int id) {
        try {
            InputStream in = context.getResources().openRawResource(id);
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (Throwable t) {
            t.printStackTrace();
            return "";
        }
    }

    /**
     * Overwrites all four app type entries on each call; the keys must match what `getAppType()`
     * returns for a lookup to succeed.
     */
    public final void loadMockResults(Context context) {
        mockResults.put("driver", readRawResource(context, MockUpdateResultIds.mock_driver_update_result));
        mockResults.put("in-station", readRawResource(context, MockUpdateResultIds.mock_instation_update_result));
        mockResults.put("service-point", readRawResource(context, MockUpdateResultIds.mock_servicepoint_update_result));
        mockResults.put("management", readRawResource(context, MockUpdateResultIds.mock_management_update_result));
    }

    /**
     * Registered on the Application so that it outlives every activity. Because `TEST_PERMISSION`
     * is passed, only broadcasters holding that permission are delivered.
     */
    public final void registerTestEnableReceiver(@NonNull Application context) {
        // only registered once
        if (testEnableReceiver != null) {
            return;
        }

        testEnableReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    UpdateLog.info("receive test update intent: " + intent.toUri(0));
                    String action = intent.getAction();

                    if ("com.dalveren.spx.test_update_enable".equals(action)) {
                        boolean enable = intent.getBooleanExtra("test_update_enable", false);
                        // The in-memory switch is applied first; it is then persisted so that the
                        // next `init` restores the same state.
                        setTestEnabled(enable);

                        SharedPreferences prefs = ConfigPrefs.getPrefs(context);
                        // Without preferences the mode still changes for this process but is not
                        // remembered.
                        if (prefs == null) {
                            return;
                        }

                        prefs.edit().putBoolean("test_update_enable", enable).apply();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalveren.spx.test_update_enable");
        context.registerReceiver(testEnableReceiver, filter, TEST_PERMISSION, null);
    }

    /**
     * Assigns a new receiver to `testActionReceiver` on each call and registers it on the given
     * context, normally the resumed activity. A null context leaves the field unchanged.
     */
    public final void registerTestActionReceiver(Context context) {
        if (context == null) {
            return;
        }

        testActionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    UpdateLog.info("receive test update intent: " + intent.toUri(0));
                    String action = intent.getAction();

                    // Rechecked at delivery because the enable flag can change while this receiver
                    // is still registered.
                    if (!testEnabled) {
                        UpdateLog.info("testable enable is false, can't use testable function");
                        return;
                    }

                    if ("com.dalveren.spx.test_update".equals(action)) {
                        handleTestUpdate(context, intent);
                    } else if ("com.dalveren.spx.test_update_set".equals(action)) {
                        handleUpdateSet(intent);
                    } else if ("com.dalveren.spx.test_get_version".equals(action)) {
                        handleTestGetVersion(intent);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalveren.spx.test_update");
        filter.addAction("com.dalveren.spx.test_update_set");
        filter.addAction("com.dalveren.spx.test_get_version");
        context.registerReceiver(testActionReceiver, filter, TEST_PERMISSION, null);
    }

    public void setUpdateCallback(@Nullable UpdateCallback callback) {
        this.updateCallback = callback;
    }

    /**
     * Runs only once: a second call returns as soon as `config` is set. `config` is assigned
     * before anything else, so all handlers take the config path. Setup order is mock data, enable
     * receiver, then restoring the persisted flag. Any `Throwable` is silently dropped, which can
     * leave setup partly done.
     */
    public void init(UpdateConfig config) {
        try {
            if (this.config != null) {
                return;
            }

            this.config = config;

            Application context = config.getApplication();
            loadMockResults(context);
            registerTestEnableReceiver(context);

            SharedPreferences prefs = ConfigPrefs.getPrefs(context);
            if (prefs == null) {
                return;
            }

            if (prefs.getBoolean("test_update_enable", false)) {
                setTestEnabled(true);
            }
        } catch (Throwable t) {}
    }

    /**
     * Runs only once, guarded by `baseChecker`. It leaves `config` null, so the handlers use
     * `builder` and `baseChecker`; otherwise it mirrors the config variant.
     */
    public void init(BaseUpdateChecker checker, ApkUpdateManager.Builder builder) {
        try {
            if (this.baseChecker != null) {
                return;
            }

            this.baseChecker = checker;
            this.builder = builder;

            Application context = builder.getApplication();
            loadMockResults(context);
            registerTestEnableReceiver(context);

            SharedPreferences prefs = ConfigPrefs.getPrefs(context);
            if (prefs == null) {
                return;
            }

            if (prefs.getBoolean("test_update_enable", false)) {
                setTestEnabled(true);
            }
        } catch (Throwable t) {}
    }

    /**
     * Expects `testActionReceiver` to be the receiver registered on this context, and clears the
     * field afterwards.
     */
    public final void unregisterTestActionReceiver(Context context) {
        if (context == null) {
            return;
        }

        context.unregisterReceiver(testActionReceiver);
        testActionReceiver = null;
    }
}
