package com.dalveren.spx.base.manager;

import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.android.business.logger.LoggerMgr;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.leakfix.LeakConfig;
import com.dalveren.spx.base.XmlRes;
import com.dalveren.spx.base.bean.config.BffModelBean;
import com.dalveren.spx.base.bean.config.BrandModelBean;
import com.dalveren.spx.base.bean.config.JavaCrashHandleConfigInfo;
import com.dalveren.spx.base.bean.config.ReduceDfpDeviceBean;
import com.dalveren.spx.base.bean.config.VideoRecordBrandVersionBean;
import com.dalveren.spx.base.bean.location.LocateSdkConfig;
import com.dalveren.spx.base.bean.video.MediaCompressConfig;
import com.dalveren.spx.base.language.DynamicTranslation;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.limit.TrafficLimitConfig;
import com.dalveren.spx.base.oom.MemoryLeakHelper;
import com.dalveren.spx.base.oom.OOMHelper;
import com.dalveren.spx.base.update.UpdateInitConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Single holder of the Firebase Remote Config values the app reads. JSON-valued keys are parsed
 * lazily and cached next to the raw string they came from, so a getter only re-parses when the
 * active string changes. Obtain it through getInstance(); each extra instance would start another
 * fetch and register another listener.
 */
public final class ConfigManager {

    /**
     * Set by the hot-patch runtime. Every method first asks PatchProxy whether a patch handles the
     * call. When the result reports isSupported, the patched result is returned and the body below
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raw value last parsed for driver_traffic_limit. Starting at "" means an empty remote value
     * matches on the first call, and nothing is pushed to the limiter until a non-empty value
     * arrives.
     */
    public String trafficLimitJson = "";
    public String cameraxBlackListJson = "";
    public String bffConfigureJson = "";
    /**
     * Never null: the getter replaces a missing or unparseable list with an empty one.
     */
    @NonNull
    public List<BrandModelBean> cameraxBlackList = Collections.emptyList();
    /**
     * Replaced by getBffBlackList with the list taken from BffModelBean, or an empty list when the
     * key is empty or parses to null.
     */
    public List<String> bffBlackList = Collections.emptyList();
    public String logoutWhiteListJson = "";
    /**
     * getLogoutWhiteList returns this list directly while the remote value is still empty. Once a
     * non-empty value has been seen it is replaced, possibly by an immutable empty list, so
     * callers should not modify what they get.
     */
    public List<String> logoutWhiteList = new ArrayList<>();
    public String videoRecordFixJson = "";
    @NonNull
    public List<VideoRecordBrandVersionBean> videoRecordFixList = Collections.emptyList();
    public String reduceDfpJson = "";
    @NonNull
    public List<ReduceDfpDeviceBean> reduceDfpDeviceList = Collections.emptyList();
    public String javaCrashJson = "";
    @NonNull
    public JavaCrashHandleConfigInfo javaCrashConfig = new JavaCrashHandleConfigInfo();
    /**
     * Null means not read yet. isNewUpdateSdkEnable reads the flag once and keeps that answer for
     * the life of this instance, so later activations do not change it.
     */
    public Boolean newUpdateSdkEnable = null;

    @NonNull
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Runs once, through SingletonHolder. Settings and bundled defaults are requested before the
     * first fetch starts, so getters return the bundled defaults until a fetched value is
     * activated.
     */
    public ConfigManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // A fetch within 600 seconds (10 * 60) of the last successful one is served from the local
        // cache instead of the network.
        builder.setMinimumFetchIntervalInSeconds(MINUTE_10);

        FirebaseRemoteConfigSettings settings = builder.build();

        remoteConfig.setConfigSettingsAsync(settings);

        // A key absent both from these defaults and remotely reads as "", 0 or false, which
        // several getters below map to their own fallbacks.
        remoteConfig.setDefaultsAsync(XmlRes.remote_config_default);

        // Only this initial fetch applies the log upload, OOM and leak settings. The update
        // listener below refreshes traffic limits alone.
        fetchAndApplyConfig();

        // Activate and reapply the traffic limits whenever the remote config changes
        remoteConfig.addOnConfigUpdateListener(
                new ConfigUpdateListener() {
                    @Override
                    public void onUpdate(@NonNull ConfigUpdate configUpdate) {
                        // Real-time updates only fetch new values. activate() makes them visible
                        // to the getters, so the traffic refresh must run after it completes.
                        remoteConfig
                                .activate()
                                .addOnCompleteListener(
                                        task -> {
                                            Logger2.info(TAG, "onConfigUpdate...");
                                            // Runs whether activation succeeded or not. On failure
                                            // it re-reads the values already active, and an
                                            // unchanged string is skipped by the cache check.
                                            refreshTrafficLimit(ConfigManager.this);
                                        });
                    }

                    @Override
                    public void onError(@NonNull FirebaseRemoteConfigException error) {
                        // Errors are only logged, and the values already active stay in use.
                        Logger2.warn(TAG, "onConfigError: " + error);
                    }
                });
    }

    @IntRange(from = 1)
    public int getVideoCompressMaxRetry() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11901,
                        new Class[0],
                        Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Falls back to 20 when the key is missing (read as 0) or set to zero or below.
        int value = (int) remoteConfig.getLong("video_compress_max_retry");
        Logger2.info(TAG, "Config video_compress_max_retry=" + value);
        return value <= 0 ? 20 : value;
    }

    @NonNull
    public List<VideoRecordBrandVersionBean> getVideoRecordFixList() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11893,
                        new Class[0],
                        List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The parsed list is kept until the raw string changes. An empty string or a null result
        // from JsonUtils yields an empty list. That string is still recorded, so it is not parsed
        // again on the next call.
        String videoRecordFixStr = remoteConfig.getString("video_record_fix_list");
        if (!Objects.equals(videoRecordFixStr, videoRecordFixJson)) {
            List<VideoRecordBrandVersionBean> list = null;
            if (!TextUtils.isEmpty(videoRecordFixStr)) {
                list =
                        JsonUtils.fromJsonType(
                                videoRecordFixStr,
                                new TypeToken<List<VideoRecordBrandVersionBean>>() {}.getType());
            }
            videoRecordFixJson = videoRecordFixStr;
            videoRecordFixList = list == null ? Collections.emptyList() : list;
        }
        return videoRecordFixList;
    }

    private static final String TAG = "FireBaseConfigManager";

    private static final long MINUTE_10 = 10 * 60;

    /**
     * The update listener calls this static form. It delegates to loadTrafficLimitConfig on the
     * given manager.
     */
    public static void refreshTrafficLimit(ConfigManager manager) {
        if (PatchProxy.proxy(
                        new Object[] {manager},
                        null,
                        ConfigManager.changeQuickRedirect,
                        true,
                        11930,
                        new Class[] {ConfigManager.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        manager.loadTrafficLimitConfig();
    }

    /**
     * The first call creates the ConfigManager, which starts a fetch and registers the update
     * listener.
     */
    public static ConfigManager getInstance() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        null,
                        ConfigManager.changeQuickRedirect,
                        true,
                        11884,
                        new Class[0],
                        ConfigManager.class);
        if (proxyResult.isSupported) {
            return (ConfigManager) proxyResult.result;
        }
        return SingletonHolder.getInstance();
    }

    public long getProofTimeoutHour() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11902,
                        new Class[0],
                        Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Returned as read, with no bounds; a missing key yields 0.
        long hour = remoteConfig.getLong("proof_timeout_hour");
        Logger2.info(TAG, "Config proof_time_hour=" + hour);
        return hour;
    }

    // 1 ~ 100
    @IntRange(from = 1, to = 100)
    public long getPickupProofDataFixRetryCount() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11903,
                        new Class[0],
                        Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Anything outside 1..100 becomes 10. For example, 0, -3 and 150 all give 10, while 100 is
        // kept.
        long count = remoteConfig.getLong("pickup_proof_data_fix_retry_count");
        Logger2.info(TAG, "Config pickup proof data fix retry count: " + count);
        return count > 0 && count <= 100 ? count : 10;
    }

    public boolean isConfigOtpMonitor() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11904,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        boolean isOpen = remoteConfig.getBoolean("config_otp_monitor");
        Logger2.info(TAG, "Config config_otp_monitor=" + isOpen);
        return isOpen;
    }

    public boolean isVideoTrackDisabled() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11900,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean isOpen = remoteConfig.getBoolean("video_track_disable");
        Logger2.info(TAG, "Config video_track_disable=" + isOpen);
        return isOpen;
    }

    public boolean isPrintHttpDetailLog() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11914,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean isOpen = remoteConfig.getBoolean("print_http_detail_log");
        Logger2.info(TAG, "Config print_http_detail_log = " + isOpen);
        return isOpen;
    }

    /**
     * @return 是否使用新的登录退出实现方式
     */
    public boolean isDriverConfigNewLogout() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11905,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean isV2 = remoteConfig.getBoolean("driver_config_new_logout");
        Logger2.info(TAG, "Config config_new_logout = " + isV2);
        return isV2;
    }

    public boolean isSkipCameraXFallback() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11898,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        boolean skipCameraxFallback = remoteConfig.getBoolean("skip_camerax_fallback");
        Logger2.info(TAG, "Config skip_camerax_fallback=" + skipCameraxFallback);
        return skipCameraxFallback;
    }

    public boolean isVideoSaveToFileDir() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11899,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        boolean saveToFileDir = remoteConfig.getBoolean("video_save_to_file_dir");
        Logger2.info(TAG, "Config video_save_to_file_dir=" + saveToFileDir);
        return saveToFileDir;
    }

    public boolean isCameraXScanEnable() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11889,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (remoteConfig == null) {
            return false;
        }

        boolean isEnable = remoteConfig.getBoolean("camerax_scan_cost_exception");

        Logger2.debug(TAG, "isCameraXScanEnable " + isEnable);

        return isEnable;
    }

    public boolean isEpodStorageImproved() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11885,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        boolean improve = true;
        Logger2.debug(TAG, "Config epod_storage_improve=" + improve);
        return improve;
    }

    public boolean isFirebaseStorageEncryption() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11890,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (remoteConfig == null) {
            return false;
        }

        boolean isEncryption = remoteConfig.getBoolean("firebase_storage_photo_encryption");

        Logger2.debug(TAG, "isFirebaseStorageEncryption " + isEncryption);

        return isEncryption;
    }

    public boolean isDeliveryOfflineWork() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11887,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (remoteConfig == null) {
            return false;
        }

        boolean isEnable = remoteConfig.getBoolean("delivery_offline_work");

        Logger2.debug(TAG, "Config delivery offline work on" + isEnable);

        return isEnable;
    }

    public boolean isGeofenceCheckInLocationOpt() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11926,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return remoteConfig.getBoolean("geofence_check_in_location_opt");
    }

    public boolean isLhLocationOpt() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11924,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return remoteConfig.getBoolean("lh_location_opt");
    }

    public boolean isFmLocationOpt() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11925,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return remoteConfig.getBoolean("fm_location_opt");
    }

    public boolean isBackgroundDatabaseWork() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11886,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (remoteConfig == null) {
            return false;
        }

        boolean isEnable = remoteConfig.getBoolean("background_database_work");

        Logger2.debug(TAG, "Config params database background work on" + isEnable);

        return isEnable;
    }

    /**
     * Re-parses driver_traffic_limit only when its raw string differs from the last one, then
     * hands the result to NetClient.apiKeyLimiter.
     */
    public final void loadTrafficLimitConfig() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11883,
                        new Class[0],
                        Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        String valueString = remoteConfig.getString("driver_traffic_limit");
        if (!Objects.equals(valueString, trafficLimitJson)) {
            // The string is recorded before parsing, so the same value is never pushed to the
            // limiter twice in a row.
            trafficLimitJson = valueString;
            TrafficLimitConfig trafficLimit = null;
            if (!TextUtils.isEmpty(valueString)) {
                trafficLimit = JsonUtils.fromJson(valueString, TrafficLimitConfig.class);
            }
            // An empty or unparseable value installs a fresh TrafficLimitConfig. A value that
            // becomes empty therefore resets the limiter rather than keeping the old limits.
            if (trafficLimit == null) {
                trafficLimit = new TrafficLimitConfig();
            }

            NetClient.apiKeyLimiter.updateConfig(trafficLimit);
        }

        // Runs on every call, even when the traffic limit string is unchanged.
        DynamicTranslation.updateEnableState();
    }

    /**
     * Public so callers can request a refresh, but the minimum fetch interval still applies.
     */
    public void fetchAndApplyConfig() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11882,
                        new Class[0],
                        Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        remoteConfig
                .fetchAndActivate()
                .addOnCompleteListener(
                        task -> {
                            // The completion handler has its own patch entry, so a patch can
                            // replace it separately from the fetch request.
                            if (PatchProxy.proxy(
                                            new Object[] {task},
                                            this,
                                            ConfigManager.changeQuickRedirect,
                                            false,
                                            11929,
                                            new Class[] {Task.class},
                                            Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            // getResult() is true when newly fetched values were activated and
                            // false when the active values were already current. The appliers
                            // below run in both cases.
                            if (task.isSuccessful()) {
                                Logger2.debug(TAG, "Config params updated: " + task.getResult().booleanValue());
                                LoggerMgr.upload(getUploadSlogLoganConfig());
                                loadTrafficLimitConfig();
                                OOMHelper.updateRemoteConfig(getOomMonitorConfig());
                                MemoryLeakHelper.updateRemoteConfig(getLeakFixConfig());
                            } else {
                                // On failure nothing is re-applied, and getters keep returning the
                                // defaults or the last activated values.
                                Logger2.error(TAG, "Config params: failed ");
                            }
                        });
    }

    public long getTraceMaxMillis() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11888,
                        new Class[0],
                        Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }

        // The key is in seconds, so 30 gives 30000 ms. A missing key gives 0.
        long maxSeconds = remoteConfig.getLong("trace_max_seconds");
        return maxSeconds * 1000;
    }

    public boolean isCameraXScanBlackListDevice() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11892,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // True when any entry matches the current device; an empty list gives false.
        List<BrandModelBean> deviceBlackList = getCameraXDeviceBlackList();
        for (BrandModelBean brandModelBean : deviceBlackList) {
            if (brandModelBean.containsCurrentDevice()) {
                return true;
            }
        }
        return false;
    }

    public boolean isCurrentDeviceInVideoRecordFixList() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11894,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // True when any entry matches the current device; an empty list gives false.
        List<VideoRecordBrandVersionBean> videoRecordBrandList = getVideoRecordFixList();
        for (VideoRecordBrandVersionBean videoRecordBrandVersionBean : videoRecordBrandList) {
            if (videoRecordBrandVersionBean.containsCurrentDevice()) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public List<BrandModelBean> getCameraXDeviceBlackList() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11891,
                        new Class[0],
                        List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        String valueString = remoteConfig.getString("camerax_device_black_list");
        // Same cache rule; an empty value or a null parse result gives an empty list, which makes
        // isCameraXScanBlackListDevice return false.
        if (!Objects.equals(valueString, cameraxBlackListJson)) {
            List<BrandModelBean> blackList = null;
            if (!TextUtils.isEmpty(valueString)) {
                blackList =
                        JsonUtils.fromJsonType(
                                valueString, new TypeToken<List<BrandModelBean>>() {}.getType());
            }

            cameraxBlackListJson = valueString;
            cameraxBlackList = blackList == null ? Collections.emptyList() : blackList;
        }

        return cameraxBlackList;
    }

    @NonNull
    public List<String> getBffBlackList() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11909,
                        new Class[0],
                        List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // Unlike the list keys, this value is a JSON object, and only its black list is kept. It
        // is re-parsed only when the raw string changes.
        String valueString = remoteConfig.getString("bff_configure_setting");
        Logger2.verbose(TAG, "Config bffConfigureListStr: " + valueString);
        if (!Objects.equals(valueString, bffConfigureJson)) {
            BffModelBean bffModelBean = null;
            if (!TextUtils.isEmpty(valueString)) {
                bffModelBean = JsonUtils.fromJson(valueString, BffModelBean.class);
            }
            bffConfigureJson = valueString;
            bffBlackList = bffModelBean != null ? bffModelBean.getBffBlackList() : Collections.emptyList();
        }
        return bffBlackList;
    }

    // 0 ~ 2147483647
    @IntRange(from = 0, to = Integer.MAX_VALUE)
    public int getBffSampleRatio() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11908,
                        new Class[0],
                        Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        long onePercentCount = remoteConfig.getLong("bff_sample_ratio");
        // 0 is accepted here; only negatives and values above Integer.MAX_VALUE fall back to 10.
        // The range is checked on the long before the cast, so the cast never truncates.
        return onePercentCount < 0 || onePercentCount > Integer.MAX_VALUE ? 10 : (int) onePercentCount;
    }

    // 0 ~ 2147483647
    @IntRange(from = 0, to = Integer.MAX_VALUE)
    public int getRecipientRetryInterval() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11910,
                        new Class[0],
                        Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        long onePercentCount = remoteConfig.getLong("recipient_retry_interval");
        // Zero and negatives fall back to 180, so the result is at least 1. A value of 2147483648
        // also gives 180.
        return onePercentCount <= 0 || onePercentCount > Integer.MAX_VALUE ? 180 : (int) onePercentCount;
    }

    // 0 ~ 2147483647
    @IntRange(from = 0, to = Integer.MAX_VALUE)
    public int getRecipientRetryIntervalMax() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11911,
                        new Class[0],
                        Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        long onePercentCount = remoteConfig.getLong("recipient_retry_interval_max");
        // Same rule as the retry interval, with 1800 as the fallback for zero, negatives and
        // values above Integer.MAX_VALUE.
        return onePercentCount <= 0 || onePercentCount > Integer.MAX_VALUE ? 1800 : (int) onePercentCount;
    }

    public List<String> getCustomCaptureList() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11907,
                        new Class[0],
                        List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // Not cached: this list is parsed on every call. An empty value or a null parse result
        // gives an empty list.
        String valueString = remoteConfig.getString("custom_capture_blacklist");
        Logger2.info(TAG, "Config getCustomCaptureList: " + valueString);
        List<String> blackList = null;
        if (!TextUtils.isEmpty(valueString)) {
            blackList =
                    JsonUtils.fromJsonType(valueString, new TypeToken<List<String>>() {}.getType());
        }

        return blackList == null ? Collections.emptyList() : blackList;
    }

    public List<String> getLogoutWhiteList() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11906,
                        new Class[0],
                        List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        String valueString = remoteConfig.getString("driver_config_logout_whitelist");

        Logger2.info(TAG, "Config getLogoutWhiteList: " + valueString);

        // Same cache rule as the other lists: parse only when the raw string differs from the last
        // one seen.
        if (!Objects.equals(valueString, logoutWhiteListJson)) {
            List<String> whiteList = null;
            if (!TextUtils.isEmpty(valueString)) {
                Type listType = new TypeToken<List<String>>() {}.getType();
                whiteList = JsonUtils.fromJsonType(valueString, listType);
            }
            logoutWhiteListJson = valueString;
            logoutWhiteList = whiteList == null ? Collections.emptyList() : whiteList;
        }

        return logoutWhiteList;
    }

    @NonNull
    public List<ReduceDfpDeviceBean> getReduceDfpDeviceList() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11895,
                        new Class[0],
                        List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        String valueString = remoteConfig.getString("reduce_dfp_device_list");
        // Same cache rule; an empty value or a null parse result gives an empty list.
        if (!Objects.equals(valueString, reduceDfpJson)) {
            List<ReduceDfpDeviceBean> deviceList = null;
            if (!TextUtils.isEmpty(valueString)) {
                deviceList =
                        JsonUtils.fromJsonType(
                                valueString,
                                new TypeToken<List<ReduceDfpDeviceBean>>() {}.getType());
            }
            reduceDfpJson = valueString;
            reduceDfpDeviceList = deviceList == null ? Collections.emptyList() : deviceList;
        }
        return reduceDfpDeviceList;
    }

    public int getReduceHours() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11896,
                        new Class[0],
                        Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // The first entry matching the current device decides, and later matches are ignored, so
        // list order matters.
        List<ReduceDfpDeviceBean> reduceDeviceList = getReduceDfpDeviceList();
        for (ReduceDfpDeviceBean reduceDfpDeviceBean : reduceDeviceList) {
            if (reduceDfpDeviceBean.containsCurrentDevice()) {
                return reduceDfpDeviceBean.getReduceHours();
            }
        }

        // 0为默认值，不减少
        return 0;
    }

    @NonNull
    public JavaCrashHandleConfigInfo getJavaCrashHandleConfig() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11897,
                        new Class[0],
                        JavaCrashHandleConfigInfo.class);
        if (proxyResult.isSupported) {
            return (JavaCrashHandleConfigInfo) proxyResult.result;
        }
        String valueString = remoteConfig.getString("java_crash_handle");
        // An empty value or a null parse result gives a new JavaCrashHandleConfigInfo, so the
        // result is never null.
        if (!Objects.equals(valueString, javaCrashJson)) {
            JavaCrashHandleConfigInfo crashConfig = null;
            if (!TextUtils.isEmpty(valueString)) {
                crashConfig = JsonUtils.fromJson(valueString, JavaCrashHandleConfigInfo.class);
            }

            javaCrashJson = valueString;
            javaCrashConfig = crashConfig == null ? new JavaCrashHandleConfigInfo() : crashConfig;
        }

        return javaCrashConfig;
    }

    public boolean isDriverDynamicTranslationEnabled() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11923,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        boolean enable = remoteConfig.getBoolean("driver_dynamic_translation_enabled");
        Logger2.info(TAG, "dynamic_translation_enabled: " + enable);
        return enable;
    }

    public boolean isFacialSdkLogUploadEnabled() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11927,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        boolean enable = remoteConfig.getBoolean("facial_sdk_log_upload_enable");
        Logger2.info(TAG, "facial_sdk_log_upload_enable: " + enable);
        return enable;
    }

    public boolean isNewUpdateSdkEnable() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11918,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Read only on the first call; later calls return the stored answer.
        if (newUpdateSdkEnable == null) {
            newUpdateSdkEnable = remoteConfig.getBoolean("new_update_sdk_enable_v2");
        }

        Logger2.info(TAG, "new update sdk enable " + newUpdateSdkEnable);
        return newUpdateSdkEnable;
    }

    public boolean isNewUpdateSdkDownloadOptEnable() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11919,
                        new Class[0],
                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        boolean enable = remoteConfig.getBoolean("new_update_sdk_download_opt_enable");
        Logger2.info(TAG, "new update sdk download opt enable:" + enable);
        return enable;
    }

    public long getNewUpdateSdkForegroundDownloadThreshold() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11920,
                        new Class[0],
                        Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }

        long times = remoteConfig.getLong("new_update_sdk_foreground_download_times_threshold");

        Logger2.info(TAG, "new update sdk foreground download threshold:" + times);

        return times;
    }

    public long getNewUpdateSdkBackgroundDownloadThreshold() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11921,
                        new Class[0],
                        Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }

        long times = remoteConfig.getLong("new_update_sdk_background_download_times_threshold");

        Logger2.info(TAG, "new update sdk background download threshold:" + times);

        return times;
    }

    public UpdateInitConfig getNewUpdateSdkInitConfig() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11922,
                        new Class[0],
                        UpdateInitConfig.class);
        if (proxyResult.isSupported) {
            return (UpdateInitConfig) proxyResult.result;
        }
        // Fallback when the key is empty, parses to null or fails. 5 * 60 * 1000L = 300000.
        UpdateInitConfig defaultInitConfig = new UpdateInitConfig(false, "00:00", 5 * 60 * 1000L);
        UpdateInitConfig config = null;
        // Catches Throwable, so any failure while reading or parsing yields the default instead of
        // propagating.
        try {
            String configStr = remoteConfig.getString("new_update_sdk_init_config");
            Logger2.info(TAG, "new update sdk init config" + configStr);
            if (!TextUtils.isEmpty(configStr)) {
                config = JsonUtils.fromJson(configStr, UpdateInitConfig.class);
            }
        } catch (Throwable e) {
            Logger2.error(TAG, "getNewUpdateSdkInitConfig: error", e);
        }

        return config == null ? defaultInitConfig : config;
    }

    public String getOomMonitorConfig() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11917,
                        new Class[0],
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Returned as a raw string, not parsed here. fetchAndApplyConfig passes it to
        // OOMHelper.updateRemoteConfig after each successful fetch.
        return remoteConfig.getString("config_oom_monitor");
    }

    @NonNull
    public LocateSdkConfig getLocateSdkConfig(String configKey) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {configKey},
                        this,
                        changeQuickRedirect,
                        false,
                        11916,
                        new Class[] {String.class},
                        LocateSdkConfig.class);
        if (proxyResult.isSupported) {
            return (LocateSdkConfig) proxyResult.result;
        }
        LocateSdkConfig config = null;
        try {
            // The key comes from the caller. If reading or parsing throws, or parsing returns
            // null, a new LocateSdkConfig is returned, so the result is never null.
            String configStr = remoteConfig.getString(configKey);
            Logger2.debug(TAG, "locate sdk config str " + configStr);
            config = JsonUtils.fromJson(configStr, LocateSdkConfig.class);
        } catch (Exception e) {
            Logger2.error(TAG, "get locate sdk config error ", e);
        }
        return config == null ? new LocateSdkConfig() : config;
    }

    public String getAwbDetectionStrategy() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11928,
                        new Class[0],
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String value = remoteConfig.getString("config_awb_detection_strategy");
        Logger2.info(TAG, "config_awb_detection_strategy:" + value);
        return value;
    }

    public MediaCompressConfig getMediaCompressConfig() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        ConfigManager.changeQuickRedirect,
                        false,
                        11912,
                        new Class[0],
                        MediaCompressConfig.class);
        if (proxyResult.isSupported) {
            return (MediaCompressConfig) proxyResult.result;
        }
        MediaCompressConfig config = null;
        try {
            // Any exception or null parse result falls back to a new MediaCompressConfig.
            String mediaCompressStr = remoteConfig.getString("config_media_compress");
            Logger2.debug(TAG, "getMediaCompressConfig: configStr " + mediaCompressStr);
            config = JsonUtils.fromJson(mediaCompressStr, MediaCompressConfig.class);
        } catch (Exception e) {
            Logger2.error(TAG, "getMediaCompressConfig: error", e);
        }

        return config == null ? new MediaCompressConfig() : config;
    }

    public LeakConfig getLeakFixConfig() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        11913,
                        new Class[0],
                        LeakConfig.class);
        if (proxyResult.isSupported) {
            return (LeakConfig) proxyResult.result;
        }
        LeakConfig config = null;
        try {
            // Any exception or null parse result falls back to a new LeakConfig.
            // fetchAndApplyConfig passes the result to MemoryLeakHelper after each successful
            // fetch.
            String leakFixStr = remoteConfig.getString("config_oom_leak_fix");
            Logger2.debug(TAG, "getLeakFixConfig: configStr " + leakFixStr);
            config = JsonUtils.fromJson(leakFixStr, LeakConfig.class);
        } catch (Exception e) {
            Logger2.error(TAG, "getLeakFixConfig: error", e);
        }

        return config == null ? new LeakConfig() : config;
    }

    public String getUploadSlogLoganConfig() {
        PatchProxyResult proxyResult =
            PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                11915,
                new Class[0],
                String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Raw string handed to LoggerMgr.upload after each successful fetch.
        String value = remoteConfig.getString("upload_slog_logan");
        Logger2.info(TAG, "upload slog logan config " + value);
        return value;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once and thread-safely. The constructor's fetch and listener registration therefore happen
     * once per process.
     */
    public static class SingletonHolder {
        public static final ConfigManager INSTANCE = new ConfigManager();

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }
}
