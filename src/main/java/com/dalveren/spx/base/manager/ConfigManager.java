/*
 * Gives the app one place to read its settings from two sources: server-backed CacheModel2 models
 * (delivery, pickup, finance, driver, mid-journey, common and others, plus per-type on-hold and
 * proof-rule models made on first use) and Firebase Remote Config. Boolean and int getters read a
 * model's cached data through getBoolConfig and getIntConfig, and fall back to a default when
 * nothing is cached or a value is below the allowed floor. The refresh methods start fetches
 * without waiting for them. Remote-config getters read the activated values; the JSON-valued ones
 * keep the last raw string and its parsed result in public fields and parse again only when the
 * string changes. The shared instance comes from getInstance through Holder; building it clears
 * stored on-hold keys, sets a 10-minute fetch interval and bundled defaults, starts a
 * fetch-and-activate, and listens for real-time updates that reactivate and reapply the traffic
 * limits.
 */
package com.dalveren.spx.base.manager;

import android.content.SharedPreferences;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.config.DeliveryConfigInfo;
import com.dalveren.spx.base.bean.config.DriverConfigBean;
import com.dalveren.spx.base.bean.config.FinanceConfigBean;
import com.dalveren.spx.base.bean.config.MidJourneyConfig;
import com.dalveren.spx.base.bean.config.MidJourneyLateReasonBean;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.PickupConfigBean;
import com.dalveren.spx.base.bean.config.RecordGeoConfigData;
import com.dalveren.spx.base.bean.finance.FinancePayWayConst;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.model.config.CommonConfigModel;
import com.dalveren.spx.base.model.config.ContactInfoModel;
import com.dalveren.spx.base.model.config.DeliveryConfigModel;
import com.dalveren.spx.base.model.config.DriverConfigModel;
import com.dalveren.spx.base.model.config.IsEcontractModel;
import com.dalveren.spx.base.model.config.FinanceConfigModel;
import com.dalveren.spx.base.model.config.GeoFenceConfigModel;
import com.dalveren.spx.base.model.config.LeaveConfigModel;
import com.dalveren.spx.base.model.config.MessageTemplateModel;
import com.dalveren.spx.base.model.config.MidJourneyConfigModel;
import com.dalveren.spx.base.model.config.OnHoldReasonModel;
import com.dalveren.spx.base.model.config.OutOfAreaReasonConfigModel;
import com.dalveren.spx.base.model.config.PaymentDisplayConfigModel;
import com.dalveren.spx.base.model.config.PickupConfigModel;
import com.dalveren.spx.base.model.config.PickupDynamicConfigModel;
import com.dalveren.spx.base.model.config.PickupTagConfigModel;
import com.dalveren.spx.base.model.config.ProofRuleConfigModel;
import com.dalveren.spx.base.model.config.SupportCenterConfigModel;
import com.dalveren.spx.base.utils.StringCheckUtil;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import android.text.TextUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.reflect.TypeToken;
import com.dalveren.sc.android.business.logger.LoggerMgr;
import com.dalveren.sc.common.util.JsonUtils;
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
import java.util.Objects;

/**
 * Public fields expose both the models and the remote-config parse caches, but only the getter
 * methods bring the parse caches up to date. Reading a cache field directly gives whatever the
 * last getter call stored, which can be older than the activated remote value.
 */
public class ConfigManager {

    /**
     * Static hook read by every PatchProxy.proxy call in this class. While no Robust patch
     * supports a given method id, proxy reports unsupported and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Raw driver_traffic_limit string last applied by loadTrafficLimitConfig. It starts empty, so
     * an empty remote value on the first read counts as unchanged and pushes nothing to the
     * limiter, while the first non-empty value counts as a change.
     */
    public String trafficLimitJson = "";
    /**
     * Last raw camerax_device_black_list string. getCameraXDeviceBlackList parses into
     * cameraxBlackList again only when the remote string differs from this one.
     */
    public String cameraxBlackListJson = "";
    /**
     * Last raw bff_configure_setting string, compared by getBffBlackList before it parses again.
     */
    public String bffConfigureJson = "";
    /**
     * Parsed CameraX black list. It is never null, because an empty remote value or a null parse
     * result is replaced by an empty immutable list.
     */
    @NonNull
    public List<BrandModelBean> cameraxBlackList = Collections.emptyList();
    /**
     * BFF black list taken from the parsed bff_configure_setting. It stays an empty immutable list
     * until getBffBlackList sees a non-empty setting.
     */
    public List<String> bffBlackList = Collections.emptyList();
    /**
     * Last raw driver_config_logout_whitelist string, compared by getLogoutWhiteList.
     */
    public String logoutWhiteListJson = "";
    /**
     * Starts as an empty mutable list. Once getLogoutWhiteList sees a changed string it holds
     * either the parsed list or an immutable empty list, so callers cannot count on being able to
     * add to it.
     */
    public List<String> logoutWhiteList = new ArrayList<>();
    /**
     * Last raw video_record_fix_list string, the comparison key for videoRecordFixList.
     */
    public String videoRecordFixJson = "";
    /**
     * Devices listed in video_record_fix_list. It is empty when the remote value is empty or
     * parses to null.
     */
    @NonNull
    public List<VideoRecordBrandVersionBean> videoRecordFixList = Collections.emptyList();
    /**
     * Last raw reduce_dfp_device_list string, compared by getReduceDfpDeviceList.
     */
    public String reduceDfpJson = "";
    /**
     * Parsed reduce-DFP device entries that getReduceHours scans for the current device. It is
     * empty by default.
     */
    @NonNull
    public List<ReduceDfpDeviceBean> reduceDfpDeviceList = Collections.emptyList();
    /**
     * Last raw java_crash_handle string, compared by getJavaCrashHandleConfig.
     */
    public String javaCrashJson = "";
    /**
     * Crash-handling settings parsed from javaCrashJson. A new default JavaCrashHandleConfigInfo
     * takes its place when the value is empty or parses to null, so it is never null.
     */
    @NonNull
    public JavaCrashHandleConfigInfo javaCrashConfig = new JavaCrashHandleConfigInfo();
    /**
     * Memo for isNewUpdateSdkEnable. It is null until the first read, then holds that answer for
     * this instance's lifetime even if the remote value changes later.
     */
    public Boolean newUpdateSdkEnable = null;

    /**
     * Assigned in the constructor before the first fetch. The remote getters read its activated
     * values, or the bundled XML defaults while nothing has been activated.
     */
    @NonNull
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Server-backed models. The getters treat a null getCachedData as no data yet and return their
     * defaults instead.
     */
    public final CacheModel2<CommonConfigBean> commonConfigModel = new CommonConfigModel(); // 公共配置
    public final CacheModel2<DeliveryConfigInfo> deliveryConfigModel = new DeliveryConfigModel();
    public final CacheModel2<FinanceConfigBean> financeConfigModel = new FinanceConfigModel(); // 金融配置

    /**
     * Each of these is held for the lifetime of this instance. pickupConfigModel,
     * driverConfigModel, configSwitchModel and midJourneyConfigModel are fetched by the refresh
     * methods below.
     */
    public final PickupConfigModel pickupConfigModel = new PickupConfigModel();// 揽件配置
    public final PickupTagConfigModel deliveryHoldModel = new PickupTagConfigModel();
    public final PickupDynamicConfigModel financeFeeModel = new PickupDynamicConfigModel();
    public final DriverConfigModel driverConfigModel = new DriverConfigModel();
    public final SupportCenterConfigModel configSwitchModel = new SupportCenterConfigModel();
    public final MidJourneyConfigModel midJourneyConfigModel = new MidJourneyConfigModel();

    /**
     * ProofRuleConfigModel per key, filled on first request by getCacheEntry. A key is either a
     * plain type or the value ProofRuleConfigModel.combineTypes gives in getCacheEntryOf.
     */
    public final ConcurrentHashMap<Integer, ProofRuleConfigModel> configTypeCache = new ConcurrentHashMap<>();
    /**
     * OnHoldReasonModel per on-hold type, filled on first request by getOnHoldModel. Each key
     * keeps one model for this instance's lifetime.
     */
    public final ConcurrentHashMap<Integer, OnHoldReasonModel> onHoldReasonCache = new ConcurrentHashMap<>();

    /**
     * Returned by getContactConfigModelPickupTag.
     */
    public final MessageTemplateModel contactConfigModel = new MessageTemplateModel();

    /**
     * These are returned by getConfigBaseModel, getDeliveryHoldModel, getOnHoldConfigModel,
     * getReturnHoldModel, getPickupHoldModel and getContactConfigModel in that order. Check which
     * getter returns a field before changing it, because the names differ.
     */
    public final ContactInfoModel configBaseModel = new ContactInfoModel();
    public final LeaveConfigModel onHoldReasonModel = new LeaveConfigModel();
    public final IsEcontractModel onHoldConfigModel = new IsEcontractModel();
    public final PaymentDisplayConfigModel returnHoldModel = new PaymentDisplayConfigModel();
    public final OutOfAreaReasonConfigModel pickupHoldModel = new OutOfAreaReasonConfigModel();
    public final GeoFenceConfigModel recordGeoConfigModel = new GeoFenceConfigModel();


    /**
     * Public, so each extra instance repeats initCache and gets its own models, separate from the
     * ones getInstance returns.
     * Runs once, through Holder. Settings and bundled defaults are requested before the
     * first fetch starts, so getters return the bundled defaults until a fetched value is
     * activated.
     */
    public ConfigManager() {
        // Field initializers run before this body, so the models above already exist when the
        // stored on-hold keys are removed.
        initCache();

        // Instance for the default Firebase app, shared across the process, so the settings and
        // defaults set below apply to every user of it.
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // MINUTE_10 is 600 seconds. A fetch within 10 minutes of the last successful one is
        // answered from Firebase's cached values instead of the network.
        builder.setMinimumFetchIntervalInSeconds(MINUTE_10);

        FirebaseRemoteConfigSettings settings = builder.build();

        // Not awaited, like setDefaultsAsync below; the fetch is started right after both calls
        // are issued.
        remoteConfig.setConfigSettingsAsync(settings);

        // Bundled defaults from an XML resource. Before any activation the getters return these,
        // and a key absent from both sources reads as Firebase's static default (false, 0 or an
        // empty string).
        remoteConfig.setDefaultsAsync(XmlRes.remote_config_default);

        // First fetch-and-activate. On success it applies the log-upload, traffic-limit, OOM and
        // leak settings.
        fetchAndApplyConfig();

        // Activate and reapply the traffic limits whenever the remote config changes
        remoteConfig.addOnConfigUpdateListener(
                new ConfigUpdateListener() {
                    @Override
                    public void onUpdate(@NonNull ConfigUpdate configUpdate) {
                        // An update signal alone doesn't change what the getters read; activate()
                        // makes the newly fetched values the active ones.
                        remoteConfig
                                .activate()
                                .addOnCompleteListener(
                                        task -> {
                                            // Runs on completion whether activation succeeded or
                                            // not. loadTrafficLimitConfig then skips the limiter
                                            // update if the string is unchanged, but still
                                            // refreshes the dynamic translation state.
                                            Logger2.info(TAG, "onConfigUpdate...");
                                            refreshTrafficLimit(ConfigManager.this);
                                        });
                    }

                    @Override
                    public void onError(@NonNull FirebaseRemoteConfigException error) {
                        // Real-time update errors are only logged. The last activated values stay
                        // in effect and no retry is made here.
                        Logger2.warn(TAG, "onConfigError: " + error);
                    }
                });
    }

    public static String resolveKey(final String key) {
        // When a Robust patch supports this method id, the patch's result is returned and the body
        // below is skipped. The same preamble opens most methods in this class, each with its own
        // id.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 11778, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns whatever CacheAccess.prefixUserKey makes of the key. initCache sends every key
        // through here, so the names it removes are built the same way as the names stored through
        // CacheAccess.
        return CacheAccess.prefixUserKey(key);
    }

    public static ConfigManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11719, new Class[0], ConfigManager.class);
        if (proxyResult.isSupported) {
            return (ConfigManager) proxyResult.result;
        }
        // The JVM initializes Holder once, under its class-init lock, so the shared instance is
        // built on the first call that touches Holder and never twice.
        return Holder.getHolderInstance();
    }

    /**
     * Loading this class runs the ConfigManager constructor, with its Firebase calls and
     * preference edits. Any code that touches Holder.instance first triggers that work too.
     */
    public static class Holder {
        public static final ConfigManager instance = new ConfigManager();

        public static ConfigManager getHolderInstance() {
            return instance;
        }
    }

    /**
     * is Hide Handover
     */
    public boolean isHideHandover() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11800, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Defaults to true while no pickup config is cached, unlike most flags here, which default
        // to false.
        return getBoolConfig(pickupConfigModel, true, PickupConfigBean::isHideHandover);
    }

    public void loadPickupConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Uses fetch flag 2, where the refresh methods use 7. subscribe() with no callbacks
            // starts the fetch and drops the emitted result.
            pickupConfigModel.fetch(2).subscribe();
        } catch (Exception e) {
            Logger2.error("ConfigManager", "load pickup config failed: ", e);
        }
    }

    /**
     * 获取财务模块配置 config model
     */
    @NonNull
    public CacheModel2<FinanceConfigBean> getFinanceConfigModel() {
        // The same object that the channel getters, getPayLimitCount and
        // getTicketPaymentPollingInterval read from.
        return financeConfigModel;
    }

    public boolean hasDriverChatFunction() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11813, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Default 0 and floor 0, so both a missing delivery config and a negative switch give 0.
        // Only a positive switch such as 1 yields true. This reads the cache only;
        // isDriverChatEnabled fetches instead.
        return getIntConfig(deliveryConfigModel, 0,0 ,info -> {
            // The lambdas carry their own static patch preamble with a separate id, so a patch can
            // replace just the field selection.
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11833, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return info.getGeneral().getDriverChatFunctionSwitch();
        }) > 0;
    }

    public boolean isMustUploadPhoto() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11824, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False until midJourneyConfigModel holds data, for example before refreshMidJourneyConfig
        // has filled it.
        return getBoolConfig(midJourneyConfigModel, false, MidJourneyConfig::isMustUploadPhoto);
    }

    /**
     * Returns recordGeoConfigModel, the GeoFenceConfigModel. contactConfigModel is returned by
     * getContactConfigModelPickupTag instead.
     */
    public GeoFenceConfigModel getContactConfigModel() {
        return recordGeoConfigModel;
    }

    public boolean isCrossRegionCheck() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11773, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False while no delivery config is cached; otherwise the general section's cross-region
        // flag decides.
        return getBoolConfig(deliveryConfigModel, false, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11848, new Class[]{DeliveryConfigInfo.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            return info.getGeneral().isCrossRegionCheckFlag();
        });
    }

    public void refreshCommonConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11741, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fetch is started and not awaited, and neither its result nor its error reaches the
        // caller. Code that needs the fresh value must read getCommonConfig later or fetch the
        // model itself.
        commonConfigModel.fetch(7).subscribe();
    }

    public OnHoldReasonModel getOnHoldModel20() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11726, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Shared entry from getOnHoldModel, so repeated calls return the same model object.
        return getOnHoldModel(20);
    }

    public boolean isLocationThresholdFlag2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11772, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Pairs with getLocationThreshold2: this method reads the general section's flag, and that
        // one reads the threshold value, which defaults to 100.
        return getBoolConfig(deliveryConfigModel, false, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11849, new Class[]{DeliveryConfigInfo.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            return info.getGeneral().isLocationThresholdFlag();
        });
    }

    public void refreshDeliveryConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11740, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The delivery getters read only this model's cache, so they see new values only once the
        // model's own data has changed; this call does not wait for that.
        deliveryConfigModel.fetch(7).subscribe();
    }

    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasons20(int forceRefreshFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(forceRefreshFlag)}, this, changeQuickRedirect, false, 11758, new Class[]{Integer.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Passes the caller's flag straight to fetch, whereas getOnHoldReasons11 and the other
        // no-argument variants use fetchDefault.
        return getOnHoldModel20().fetch(forceRefreshFlag);
    }

    public boolean isContactless() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11775, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Default 3 and floor 1. No cache gives 3, so false; a flag of 0 is below the floor and
        // also becomes 3, so false; a flag of 2 gives true.
        return getIntConfig(deliveryConfigModel, 3, 1,
                info -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11846, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
                    if (patchResult.isSupported) {
                        return (Integer) patchResult.result;
                    }
                    return info.getScope().getContactlessFlag();
                }
        ) == 2;
    }

    public void refreshDriverConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        driverConfigModel.fetch(7).subscribe();
    }

    public OnHoldReasonModel getOnHoldModel11() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11725, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        return getOnHoldModel(11);
    }

    public boolean isContactlessOne() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11776, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Same read as isContactless but tests for 1. With nothing cached both methods get 3, so
        // both are false.
        return getIntConfig(deliveryConfigModel, 3, 1,
                info -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11845, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
                    if (patchResult.isSupported) {
                        return (Integer) patchResult.result;
                    }
                    return info.getScope().getContactlessFlag();
                }
        ) == 1;
    }

    public void refreshFinanceConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The channel lists, pay limit and polling interval read this model's cache, so they stay
        // on their defaults until it holds data.
        financeConfigModel.fetch(7).subscribe();
    }

    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasons11() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11753, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // fetchDefault takes no flag, so how it uses the cache is decided inside
        // OnHoldReasonModel.
        return getOnHoldModel11().fetchDefault();
    }

    public boolean isPickupHoldEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11788, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Scope 0 with collect set, so the method checks whether action 10 appears in
        // getDeliveryCollectChannels(). With no finance data cached, the default channel list is
        // searched.
        return isChannelEnabled(0, 10, true);
    }

    public void refreshMidJourneyConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // isMustUploadPhoto, isSupportCheckPoint, isSupportSkipCheckPoint and getLateReasonList2
        // read this model's cache.
        midJourneyConfigModel.fetch(7).subscribe();
    }

    public boolean isDeliveryHoldEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11787, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Action 3 in the delivery collect channels. isReturnHoldEnabled asks the same question of
        // the settle channels.
        return isChannelEnabled(0, 3, true);
    }

    public void refreshAllConfigs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only on-hold types 3, 4 and 5 are fetched, each on its own. getOnHoldModel builds a
        // model for a type the first time it is asked, so this call may create them.
        getOnHoldModel3().fetch(7).subscribe();
        getOnHoldModel4().fetch(7).subscribe();
        getOnHoldModel5().fetch(7).subscribe();
    }

    public boolean isReturnHoldEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11786, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Action 3 in the delivery settle channels, because scope 0 is used with collect false.
        return isChannelEnabled(0, 3, false);
    }

    public void refreshDeliveryModelCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fetches pickupConfigModel, the same model loadPickupConfig fetches with flag 2. Here the
        // flag is 7 and there is no exception guard.
        pickupConfigModel.fetch(7).subscribe();
    }


    @NonNull
    public LeaveConfigModel getDeliveryHoldModel() {
        // Returns onHoldReasonModel, a LeaveConfigModel. getDeliveryHoldModel2 returns the
        // PickupTagConfigModel field named deliveryHoldModel.
        return onHoldReasonModel;
    }

    /**
     * 是否启用Pickup标签功能
     */
    public boolean isEnablePickupTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11802, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False until pickup config is cached.
        return getBoolConfig(pickupConfigModel, false, PickupConfigBean::isEnablePickupTag);
    }

    public void refreshHoldConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fetches configSwitchModel, the SupportCenterConfigModel returned by
        // getConfigSwitchModel.
        configSwitchModel.fetch(7).subscribe();
    }

    public OnHoldReasonModel getOnHoldModel7() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11733, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // getOnHoldReasons(7) picks this same model.
        return getOnHoldModel(7);
    }

    public boolean isExpediteFilterEnable2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11818, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Read from the delivery config's scope section; false when nothing is cached.
        return getBoolConfig(deliveryConfigModel, false, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11829, new Class[]{DeliveryConfigInfo.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            return info.getScope().isExpediteFilterEnable();
        });
    }

    public boolean isShowPickupDisplayMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11804, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False until pickupConfigModel has cached data.
        return getBoolConfig(pickupConfigModel, false, PickupConfigBean::isShowPickupDisplayMap);
    }

    public OnHoldReasonModel getOnHoldModel6() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11732, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // getOnHoldReasons uses this model for any type other than 3, 5 and 7.
        return getOnHoldModel(6);
    }

    /**
     * 是否禁止自有车队运单转给Agency
     */
    public boolean isForbidTransferOwnFleet() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11821, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False while no delivery config is cached; otherwise the scope section's own-fleet flag
        // decides.
        return getBoolConfig(deliveryConfigModel, false, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11826, new Class[]{DeliveryConfigInfo.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            return info.getScope().isForbidTransferOrderOwnFleetToAgency();
        });
    }

    public boolean showStopInTrip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11805, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False until pickup config is cached.
        return getBoolConfig(pickupConfigModel, false, PickupConfigBean::showStopInTrip);
    }

    public OnHoldReasonModel getOnHoldModel12() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11736, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Type 12 entry of the on-hold cache, created on first request.
        return getOnHoldModel(12);
    }

    /**
     * 是否支持群发配送
     */
    public boolean isMassDeliveryEnable2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11817, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Delivery scope flag; false with no cached delivery config.
        return getBoolConfig(deliveryConfigModel, false, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11830, new Class[]{DeliveryConfigInfo.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            return info.getScope().isMassDeliveryEnable();
        });
    }

    /**
     * 是否支持checkpoint
     */
    public boolean isSupportCheckPoint() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11822, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Mid-journey flag; false with nothing cached.
        return getBoolConfig(midJourneyConfigModel, false, MidJourneyConfig::isSupportCheckPoint);
    }

    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasons12(int forceRefreshFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(forceRefreshFlag)}, this, changeQuickRedirect, false, 11760, new Class[]{Integer.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Forwards the caller's flag to fetch on the type 12 model.
        return getOnHoldModel12().fetch(forceRefreshFlag);
    }

    /**
     * Scope 0 checks the delivery fee channels, scope 2 the pickup fee channels;
     * checkCollectFlag picks the collect channels, otherwise the settle channels.
     */
    public final boolean isChannelEnabled(int scope, int action, boolean checkCollectFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(scope), Integer.valueOf(action), Byte.valueOf(checkCollectFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11794, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Any scope other than 0 or 2, such as 1, falls through to false. The int action is boxed
        // to Integer, so contains compares by value. For example, scope 2, action 3 and collect
        // false gives true only if getPickupSettleChannels() contains 3.
        switch (scope) {
            case 0:
                final List<Integer> channels = checkCollectFlag ? getDeliveryCollectChannels() : getDeliverySettleChannels();
                return channels.contains(action);
            case 2:
                final List<Integer> channels2 = checkCollectFlag ? getPickupCollectChannels() : getPickupSettleChannels();
                return channels2.contains(action);
        }
        return false;
    }

    /**
     * 是否可以跳过checkpoint
     */
    public boolean isSupportSkipCheckPoint() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11823, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Mid-journey flag; false until that config is cached.
        return getBoolConfig(midJourneyConfigModel, false, MidJourneyConfig::isSupportSkipCheckPoint);
    }

    public String getLocationTypeName(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 11763, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Name of the first location-type entry whose type equals the argument. It is null when no
        // delivery config is cached or no entry matches.
        return getConfigTypeName(deliveryConfigModel, type,
                info -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11852, new Class[]{DeliveryConfigInfo.class}, List.class);
                    if (patchResult.isSupported) {
                        return (List) patchResult.result;
                    }
                    return info.getScope().getLocationType();
                }
        );
    }

    public boolean isPickupCollectFeeEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11790, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Action 3 in the pickup collect channels.
        return isChannelEnabled(2, 3, true);
    }

    @IntRange(from = 1)
    public int getMaliceCloseNetDuration2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11810, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default 600 and floor 1, so the unpatched result meets @IntRange(from = 1): a cached 0
        // gives 600 and a cached 45 gives 45.
        return getIntConfig(deliveryConfigModel, 600, 1, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11836, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return info.getGeneral().getMaliceCloseNetDuration();
        });
    }

    public boolean isPickupSettleFeeEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11791, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Action 3 in the pickup settle channels.
        return isChannelEnabled(2, 3, false);
    }

    public int getMaxGeoCaptureTime2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11774, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default 5 and floor 1, then capped just below at 10.
        int maxGeoCaptureTime = getIntConfig(deliveryConfigModel, 5, 1, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11847, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return info.getScope().getMaxGeoCaptureTime();
        });
        // The cap at 10: a cached 0 gives 5, 7 gives 7 and 30 gives 10.
        return Math.min(maxGeoCaptureTime, 10);
    }

    public boolean isReceiverRemarkFreeTextEnable2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11782, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Delivery scope flag, false with nothing cached. isEnableOperateReceiverRemark reads a
        // different scope field.
        return getBoolConfig(deliveryConfigModel, false, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11840, new Class[]{DeliveryConfigInfo.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            return info.getScope().isReceiverRemarkFreeTextEnable();
        });
    }

    public int getPayLimitCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11785, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default 500 and floor 1, read from the finance config's max-ticket order count. A cached
        // 0 gives 500.
        return getIntConfig(financeConfigModel, 500, 1, FinanceConfigBean::getMaxTicketContainOrderCount);
    }

    public boolean isSeaDisplayTrip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11801, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False until pickup config is cached.
        return getBoolConfig(pickupConfigModel, false, PickupConfigBean::isSeaDisplayTrip);
    }

    /**
     * Returns contactConfigModel, the MessageTemplateModel.
     */
    public MessageTemplateModel getContactConfigModelPickupTag() {
        return contactConfigModel;
    }

    public boolean isSupportAwb2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11819, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Delivery scope flag; false with nothing cached.
        return getBoolConfig(deliveryConfigModel, false, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11828, new Class[]{DeliveryConfigInfo.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            return info.getScope().isSupportAwb();
        });
    }

    @Nullable
    public List<MidJourneyLateReasonBean> getLateReasonList2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11825, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Returns null rather than an empty list when no mid-journey config is cached, so callers
        // must check for null.
        if (midJourneyConfigModel.getCachedData() == null) {
            return null;
        }
        return midJourneyConfigModel.getCachedData().getLateReasonList();
    }

    public boolean isDeliveryChannelEnabled(int scope) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(scope)}, this, changeQuickRedirect, false, 11793, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Action 2 in the settle channels of the given scope. Scope 0 is delivery, 2 is pickup,
        // and any other scope gives false.
        return isChannelEnabled(scope, 2, false);
    }

    public <T> String getConfigTypeName(@NonNull CacheModel2<T> model, int type, @NonNull ConfigTypeFunction<T> named) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, Integer.valueOf(type), named}, this, changeQuickRedirect, false, 11765, new Class[]{CacheModel2.class, Integer.TYPE, ConfigTypeFunction.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Nothing cached, a null list or an empty list all skip the loop and give null. With
        // duplicate types the first entry in list order wins. Example: entries (1,"A"), (2,"B"),
        // (2,"C") and type 2 give "B".
        final T value = model.getCachedData();
        final List<ConfigType> configList = value != null ? named.apply(value) : null;
        if (configList != null && !configList.isEmpty()) {
            for (ConfigType item : configList) {
                if (item.getType() == type) {
                    return item.getName();
                }
            }
        }

        return null;
    }

    public boolean isSupportInAppMap2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11815, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Delivery scope flag; false with nothing cached.
        return getBoolConfig(deliveryConfigModel, false, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11832, new Class[]{DeliveryConfigInfo.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            return info.getScope().isSupportInAppMap();
        });
    }

    public OnHoldReasonModel getOnHoldModel0() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11723, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Type 0 entry of the on-hold cache.
        return getOnHoldModel(0);
    }

    public boolean isSupportNavigationAddress2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11816, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Delivery scope flag; false with nothing cached.
        return getBoolConfig(deliveryConfigModel, false, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11831, new Class[]{DeliveryConfigInfo.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            return info.getScope().isSupportNavigationAddress();
        });
    }

    /** The on-hold reasons of the pickup reason types 3, 5, 6 and 7, from their models. */
    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasons(int type) {
        // Any type other than 3, 5 or 7, such as 4 or 0, maps to model 6.
        OnHoldReasonModel model = type == 3 ? getOnHoldModel3() : type == 5 ? getOnHoldModel5()
                : type == 7 ? getOnHoldModel7() : getOnHoldModel6();
        // Always fetchDefault, so this entry point has no way to pass a refresh flag.
        return model.fetchDefault();
    }

    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasons0() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11751, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Type 0 reasons through fetchDefault.
        return getOnHoldModel0().fetchDefault();
    }

    public boolean isChannelEnabledFlag(int scope, boolean checkCollectFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(scope), Byte.valueOf(checkCollectFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11792, new Class[]{Integer.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Action 12 in the scope's collect or settle list, chosen by checkCollectFlag.
        return isChannelEnabled(scope, 12, checkCollectFlag);
    }

    @NonNull
    public final OnHoldReasonModel getOnHoldModel(int noneOnHold) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(noneOnHold)}, this, changeQuickRedirect, false, 11739, new Class[]{Integer.TYPE}, OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // The first lookup needs no lock because ConcurrentHashMap reads never block, so the
        // common case of an existing model is cheap.
        OnHoldReasonModel model = onHoldReasonCache.get(noneOnHold);
        if (model != null) {
            return model;
        }
        // Lock, then look again. Without the second lookup, two threads that both missed above
        // could each build a model, and the later put would replace one that another caller
        // already holds.
        synchronized (onHoldReasonCache) {
            OnHoldReasonModel reason = onHoldReasonCache.get(noneOnHold);
            if (reason == null) {
                model = new OnHoldReasonModel(noneOnHold);
                onHoldReasonCache.put(noneOnHold, model);
            } else {
                model = reason;
            }
        }
        return model;
    }


    public boolean isDeliveryCollectEnabled(int scope) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(scope)}, this, changeQuickRedirect, false, 11789, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Passes collect false, so it looks for action 10 in the scope's settle channels.
        return isChannelEnabled(scope, 10, false);
    }

    public OutOfAreaReasonConfigModel getPickupHoldModel() {
        // Returns pickupHoldModel, an OutOfAreaReasonConfigModel.
        return pickupHoldModel;
    }

    /**
     * 是否支持中转
     */
    public boolean isTransferUseFlag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11777, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Default 0 and floor 0. True only for exactly 1; 2 or more gives false, and so does no
        // cached data.
        return getIntConfig(deliveryConfigModel, 0, 0, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11844, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return info.getScope().getTransferUseFlag();
        }) == 1;
    }

    public OnHoldReasonModel getOnHoldModel4() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11730, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // refreshAllConfigs fetches this type together with 3 and 5.
        return getOnHoldModel(4);
    }

    /**
     * Clears the cached on-hold reason entries.
     */
    public final void initCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11720, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // One editor collects every removal, so they are all applied together by the single
        // apply() below. The five named keys are removed first.
        final SharedPreferences.Editor editor = KeyValueCache.getInstance(BaseApplication.getApp(), true)
            .getPreferences()
            .edit()
            .remove(resolveKey("key_cache_on_hold_config"))
            .remove(resolveKey("key_cache_pickup_on_hold"))
            .remove(resolveKey("key_cache_p2p_pickup_fail_config"))
            .remove(resolveKey("key_cache_p2p_delivery_on_hold_config"))
            .remove(resolveKey("key_cache_p2p_return_on_hold_config"));
        // Adds key_cache_onhold_config_0 through key_cache_onhold_config_6, which is seven keys,
        // so twelve removals in all.
        for (int i = 0; i <= 6; i++) {
            editor.remove(resolveKey("key_cache_onhold_config_" + i));
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // it reports no failure.
        editor.apply();
    }

    public OnHoldReasonModel getOnHoldModel3() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11729, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Type 3 entry; used by getOnHoldReasons(3) and refreshAllConfigs.
        return getOnHoldModel(3);
    }

    /**
     * 是否允许修改收货人备注
     */
    public boolean isEnableOperateReceiverRemark() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11781, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False with nothing cached. isReceiverRemarkEnabled delegates here.
        return getBoolConfig(deliveryConfigModel, false, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11841, new Class[]{DeliveryConfigInfo.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            return info.getScope().enableOperateReceiverRemark();
        });
    }

    public OnHoldReasonModel getOnHoldModel5() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11731, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Type 5 entry; used by getOnHoldReasons(5) and refreshAllConfigs.
        return getOnHoldModel(5);
    }

    /**
     * 公共配置
     */
    @NonNull
    public CacheModel2<CommonConfigBean> getCommonConfigModel() {
        // getCommonConfig reads this same model and falls back to an empty bean.
        return commonConfigModel;
    }

    public PaymentDisplayConfigModel getReturnHoldModel() {
        // Returns returnHoldModel, a PaymentDisplayConfigModel.
        return returnHoldModel;
    }

    public int getBlackPixelPercent2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11811, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default and floor are both 60, so the unpatched result is never below 60: a cached 40
        // gives 60 and a cached 75 gives 75.
        return getIntConfig(deliveryConfigModel, 60, 60, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11835, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }

            return info.getScope().getBlackPixelPercent();
        });

    }

    @NonNull
    public final List<Integer> getPickupCollectChannels() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11795, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // With no finance data cached, the default channel list from FinancePayWayConst is
        // returned. getCachedData is called once for the check and again for the read.
        return financeConfigModel.getCachedData() != null ?
            financeConfigModel.getCachedData().getPickupCollectFeeChannels() : FinancePayWayConst.getDefaultChannels();
    }

    public int getBlackPixelThreshold2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11812, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Floor 0, so a cached 0 is kept and only a negative value falls back to 30.
        return getIntConfig(deliveryConfigModel, 30, 0, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11834, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }

            return info.getScope().getBlackPixelThreshold();
        });
    }

    /**
     * 揽件配置
     */
    @NonNull
    public PickupConfigModel getPickupModel() {
        // The model read by the pickup flags and getPickupContactValidInterval.
        return pickupConfigModel;
    }

    public final <T> boolean getBoolConfig(@NonNull CacheModel2<T> model, boolean defaultConfig, @NonNull BoolConfigFunction<T> named) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, Byte.valueOf(defaultConfig ? (byte) 1 : (byte) 0), named}, this, changeQuickRedirect, false, 11767, new Class[]{CacheModel2.class, Boolean.TYPE, BoolConfigFunction.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // With a null cached value the default is returned and named is never called. Otherwise
        // named alone decides, and the default plays no part even if the bean leaves that field
        // unset.
        final T value = model.getCachedData();
        return value != null ? named.apply(value) : defaultConfig;
    }

    @IntRange(from = 1)
    public long getPickupContactValidInterval() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11799, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // The int from getIntConfig is widened to long. Default 1800 and floor 1, so a cached 0
        // gives 1800.
        return getIntConfig(pickupConfigModel, 1800, 1, PickupConfigBean::getPickupContactValidInterval);
    }

    public <T> int getIntConfig(@NonNull CacheModel2<T> model, int defaultConfig, int invalid, @NonNull IntConfigFunction<T> named) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, Integer.valueOf(defaultConfig), Integer.valueOf(invalid), named}, this, changeQuickRedirect, false, 11766, new Class[]{CacheModel2.class, Integer.TYPE, Integer.TYPE, IntConfigFunction.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // invalid is an inclusive floor, not a sentinel value. Example with default 5 and invalid
        // 1: no cache gives 5; a cached 0 is below 1 and gives 5; a cached 8 gives 8.
        final T value = model.getCachedData();
        if (value != null) {
            final int v = named.apply(value);
            if (v >= invalid) {
                return v;
            }
        }

        return defaultConfig;
    }

    public Single<Result<Boolean>> isDriverChatEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11814, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Goes through fetchDefault rather than reading the cache; hasDriverChatFunction is the
        // cache-only counterpart.
        return deliveryConfigModel.fetchDefault().map(new Function<Result<DeliveryConfigInfo>, Result<Boolean>>() {
            @Override
            public Result<Boolean> apply(Result<DeliveryConfigInfo> result) throws Exception {
                if (result.isStrictSuccess()) {
                    // On a strict success, the result data is true when the general switch is
                    // positive, the same test as hasDriverChatFunction.
                    boolean enable = result.data.getGeneral().getDriverChatFunctionSwitch() > 0;
                    return new Result<>(enable);
                }

                // Any other outcome keeps the retcode and message but has null data, so callers
                // see the failure code and no Boolean.
                return new Result<>(null, result.retcode, result.message);
            }
        });
    }

    public PickupDynamicConfigModel getFinanceFeeModel() {
        // Returns financeFeeModel, a PickupDynamicConfigModel.
        return financeFeeModel;
    }


    public OnHoldReasonModel getOnHoldModel10() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11735, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Type 10 entry of the on-hold cache.
        return getOnHoldModel(10);
    }

    public OnHoldReasonModel getOnHoldModel2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11724, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Used by both getOnHoldReasons2, through fetchDefault, and getOnHoldReasonsOf2, through
        // fetch with a flag.
        return getOnHoldModel(2);
    }

    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasons10(int forceRefreshFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(forceRefreshFlag)}, this, changeQuickRedirect, false, 11756, new Class[]{Integer.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Forwards the caller's flag to fetch on the type 10 model.
        return getOnHoldModel10().fetch(forceRefreshFlag);
    }

    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasons2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11752, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Type 2 reasons through fetchDefault.
        return getOnHoldModel2().fetchDefault();
    }

    @NonNull
    public CommonConfigBean getCommonConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11764, new Class[0], CommonConfigBean.class);
        if (proxyResult.isSupported) {
            return (CommonConfigBean) proxyResult.result;
        }
        // With nothing cached, a new CommonConfigBean is returned on every call, and changes made
        // to it are not kept anywhere.
        final CommonConfigBean bean = commonConfigModel.getCachedData();
        return bean != null ? bean : new CommonConfigBean();
    }

    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasonsOf2(int forceRefreshFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(forceRefreshFlag)}, this, changeQuickRedirect, false, 11754, new Class[]{Integer.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Same type 2 model as getOnHoldReasons2, but lets the caller pass the fetch flag.
        return getOnHoldModel2().fetch(forceRefreshFlag);
    }

    public int getLocationThreshold2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11771, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default 100 and floor 1; a cached 0 gives 100.
        return getIntConfig(deliveryConfigModel, 100, 1, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11850, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return info.getGeneral().getLocationThreshold();
        });
    }

    @NonNull
    public final List<Integer> getPickupSettleChannels() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11796, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Finance pickup settle channels, or the default list when nothing is cached.
        return financeConfigModel.getCachedData() != null ?
            financeConfigModel.getCachedData().getPickupSettleFeeChannels() : FinancePayWayConst.getDefaultChannels();
    }

    public int getDeliveryGroupingMaxGroupNum2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11780, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default 25 and floor 1.
        return getIntConfig(deliveryConfigModel, 25, 1, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11842, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return info.getScope().getDeliveryGroupingMaxGroupNum();
        });
    }

    @NonNull
    public PickupTagConfigModel getDeliveryHoldModel2() {
        // Returns deliveryHoldModel, the PickupTagConfigModel.
        return deliveryHoldModel;
    }

    /**
     * 获取配送单次最大请求运单数量
     */
    public int getDeliveryMaxRequestOrderForGroup2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11783, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default 200 and floor 1; a cached 0 gives 200.
        return getIntConfig(deliveryConfigModel, 200, 1, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11839, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return info.getScope().getDeliveryMaxRequestOrderForGroup();
        });
    }

    public OnHoldReasonModel getOnHoldModel9() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11728, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Type 9 entry of the on-hold cache.
        return getOnHoldModel(9);
    }

    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasons9(int forceRefreshFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(forceRefreshFlag)}, this, changeQuickRedirect, false, 11757, new Class[]{Integer.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Forwards the caller's flag to fetch on the type 9 model.
        return getOnHoldModel9().fetch(forceRefreshFlag);
    }

    /**
     * GEO上报时间间隔
     */
    public int getGeoUploadInterval2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11768, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default 5 and floor 1. getRecordGeoConfig also uses this value when no config entry
        // applies.
        return getIntConfig(deliveryConfigModel, 5, 1, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11851, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return info.getGeneral().getGeoUploadInterval();
        });
    }

    @NonNull
    public ProofRuleConfigModel getCacheEntry(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 11722, new Class[]{Integer.TYPE}, ProofRuleConfigModel.class);
        if (proxyResult.isSupported) {
            return (ProofRuleConfigModel) proxyResult.result;
        }
        // Same lock-and-recheck pattern as getOnHoldModel, here on configTypeCache, so each key
        // gets one ProofRuleConfigModel per instance.
        ProofRuleConfigModel configModel = configTypeCache.get(type);
        if (configModel != null) {
            return configModel;
        }
        synchronized (configTypeCache) {
            ProofRuleConfigModel model = configTypeCache.get(type);
            if (model == null) {
                configModel = new ProofRuleConfigModel(type);
                configTypeCache.put(type, configModel);
            } else {
                configModel = model;
            }
        }
        return configModel;
    }

    @NonNull
    public ContactInfoModel getConfigBaseModel() {
        // Returns configBaseModel, the ContactInfoModel.
        return configBaseModel;
    }

    @NonNull
    public ProofRuleConfigModel getCacheEntryOf(int biz, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(biz), Integer.valueOf(type)}, this, changeQuickRedirect, false, 11721, new Class[]{Integer.TYPE, Integer.TYPE}, ProofRuleConfigModel.class);
        if (proxyResult.isSupported) {
            return (ProofRuleConfigModel) proxyResult.result;
        }
        // Both ints are folded into one key by ProofRuleConfigModel.combineTypes, and that key
        // shares configTypeCache with plain getCacheEntry keys. A combined value equal to a plain
        // type returns the same model object.
        return getCacheEntry(ProofRuleConfigModel.combineTypes(biz, type));
    }

    /**
     * 获取所支持的配送地址类型
     */
    @NonNull
    public List<String> getDeliveryAddressTypes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11807, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Empty immutable list when no delivery config is cached or its scope gives a null list;
        // otherwise the cached list itself.
        List<String> types = null;
        final DeliveryConfigInfo info = deliveryConfigModel.getCachedData();
        if (info != null) {
            types = info.getScope().getDeliveryAddressTypeList();
        }

        return types != null ? types : Collections.emptyList();
    }

    public String getRecipientRelationName(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 11762, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // First recipient-relationship entry with the given type, or null; see getConfigTypeName
        // for how ties and empty lists go.
        return getConfigTypeName(deliveryConfigModel, type, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11853, new Class[]{DeliveryConfigInfo.class}, List.class);
            if (patchResult.isSupported) {
                return (List) patchResult.result;
            }
            return info.getScope().getRecipientRelationshipType();
        });
    }

    @NonNull
    public final List<Integer> getDeliveryCollectChannels() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11797, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Finance delivery collect channels, or the default list when nothing is cached.
        return financeConfigModel.getCachedData() != null ? financeConfigModel.getCachedData().getDeliveryCollectFeeChannels() : FinancePayWayConst.getDefaultChannels();
    }

    /**
     * 经纬度采集配置
     */
    @NonNull
    public RecordGeoConfigData getRecordGeoConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11770, new Class[0], RecordGeoConfigData.class);
        if (proxyResult.isSupported) {
            return (RecordGeoConfigData) proxyResult.result;
        }
        // Function type of the current account, matched against each entry's function type.
        int curType = AccountManager.getInstance().getFunctionType();
        RecordGeoConfigData defaultConfig = null;

        final DeliveryConfigInfo info = deliveryConfigModel.getCachedData();
        final List<RecordGeoConfigData> list = info != null ? info.getGeneral().getRecordGeoConfigList() : null;

        // A null or empty list skips straight to the built fallback. Null entries and entries that
        // fail isValid are skipped.
        if (!StringCheckUtil.isCollectionEmpty(list)) {
            for (RecordGeoConfigData config : list) {
                if (config == null || !config.isValid()) {
                    continue;
                }
                // A function-type match returns at once, even if a default entry was already seen
                // earlier in the list.
                if (config.getFunctionType() == curType) {
                    return config;
                }
                // A later valid default replaces an earlier one, so the last default in the list
                // wins when nothing matches. Example: defaults D1 then D2 and no match gives D2.
                if (config.isDefault()) {
                    defaultConfig = config;
                }
            }

            if (defaultConfig != null) {
                return defaultConfig;
            }
        }

        // Fallback when there is no list, no match and no default. Both interval arguments get the
        // geo upload interval, for example 5 and 5 when nothing is cached.
        final int interval = getGeoUploadInterval2();
        return new RecordGeoConfigData(curType, interval, interval);
    }

    /**
     * 配送配置
     */
    @NonNull
    public CacheModel2<DeliveryConfigInfo> getDeliveryConfigModel() {
        // The model every delivery flag and int getter here reads through getCachedData.
        return deliveryConfigModel;
    }

    public OnHoldReasonModel getOnHoldModel8() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11734, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Type 8 entry of the on-hold cache.
        return getOnHoldModel(8);
    }

    public OnHoldReasonModel getOnHoldModel14() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11737, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Type 14 entry of the on-hold cache.
        return getOnHoldModel(14);
    }

    public int getSameCpfLimitCount2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11806, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default 5 but floor 3, so a cached 2 gives 5, a cached 3 gives 3 and a cached 4 gives 4.
        return getIntConfig(deliveryConfigModel, 5, 3, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11838, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }

            return info.getScope().getSameCpfLimitCount();
        });
    }

    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasons14(int forceRefreshFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(forceRefreshFlag)}, this, changeQuickRedirect, false, 11761, new Class[]{Integer.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Forwards the caller's flag to fetch on the type 14 model.
        return getOnHoldModel14().fetch(forceRefreshFlag);
    }

    public int getSearchBarGapTime2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11779, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default 2000 and floor 0, so a cached 0 is kept and only a negative value gives 2000.
        return getIntConfig(deliveryConfigModel, 2000, 0, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11843, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return info.getGeneral().getSearchBarGapTime();
        });
    }

    @NonNull
    public final List<Integer> getDeliverySettleChannels() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11798, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Finance delivery settle channels, or the default list when nothing is cached.
        return financeConfigModel.getCachedData() != null ? financeConfigModel.getCachedData().getDeliverySettleFeeChannels() : FinancePayWayConst.getDefaultChannels();
    }

    @IntRange(from = 2)
    public int getSetConnectNetDuration2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11809, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default and floor are both 2, matching @IntRange(from = 2): a cached 1 gives 2 and a
        // cached 5 gives 5.
        return getIntConfig(deliveryConfigModel, 2, 2, info -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 11837, new Class[]{DeliveryConfigInfo.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            return info.getGeneral().getSetConnectNetDuration();
        });
    }

    public Single<Result<DriverConfigBean>> getDriverConfigSingle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11750, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        // A fetch through the driver model's default rule. refreshDriverConfig instead starts one
        // with flag 7 and drops the result.
        return driverConfigModel.fetchDefault();
    }

    @NonNull
    public SupportCenterConfigModel getConfigSwitchModel() {
        // The model fetched by refreshHoldConfig.
        return configSwitchModel;
    }

    /**
     * 司机端配置model
     */
    @NonNull
    public DriverConfigModel getDriverConfigModel() {
        // The same object that refreshDriverConfig and getDriverConfigSingle fetch through.
        return driverConfigModel;
    }

    public int getTicketPaymentPollingInterval() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11784, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Default 3 and floor 1, read from the finance config.
        return getIntConfig(financeConfigModel, 3, 1, FinanceConfigBean::getTicketPaymentPollingInterval);
    }

    public IsEcontractModel getOnHoldConfigModel() {
        // Returns onHoldConfigModel, the IsEcontractModel.
        return onHoldConfigModel;
    }

    public final OnHoldReasonModel getOnHoldModel21() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11727, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Type 21 entry of the on-hold cache.
        return getOnHoldModel(21);
    }

    public OnHoldReasonModel getOnHoldModel22() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11738, new Class[0], OnHoldReasonModel.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonModel) proxyResult.result;
        }
        // Type 22 entry of the on-hold cache.
        return getOnHoldModel(22);
    }

    public Single<Result<List<OnHoldReasonItem>>> getOnHoldReasons21(int forceRefreshFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(forceRefreshFlag)}, this, changeQuickRedirect, false, 11759, new Class[]{Integer.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Forwards the caller's flag to fetch on the type 21 model.
        return getOnHoldModel21().fetch(forceRefreshFlag);
    }

    public int getVersion() {
        // Constant 2; no config is read.
        return 2;
    }


    /**
     * Picks an int field from cached data. The return type is primitive, so reads don't box, and
     * getIntConfig calls it only with a non-null value.
     */
    public interface IntConfigFunction<T> {

        int apply(@NonNull T model);
    }

    /**
     * Picks a boolean field; getBoolConfig calls it only when cached data is present.
     */
    public interface BoolConfigFunction<T> {

        boolean apply(@NonNull T model);
    }

    /**
     * May return null or an empty list; getConfigTypeName treats both as having no match.
     */
    public interface ConfigTypeFunction<T> {

        List<ConfigType> apply(@NonNull T model);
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
        // getLong gives 0 for a key with no activated or default value, so an unset key, 0 or a
        // negative value all give 20. The long is cast to int before that check.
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
        // Parses again only when the string differs from videoRecordFixJson, so repeated calls
        // with an unchanged value reuse the stored list.
        String videoRecordFixStr = remoteConfig.getString("video_record_fix_list");
        if (!Objects.equals(videoRecordFixStr, videoRecordFixJson)) {
            List<VideoRecordBrandVersionBean> list = null;
            if (!TextUtils.isEmpty(videoRecordFixStr)) {
                list =
                        JsonUtils.fromJsonType(
                                videoRecordFixStr,
                                new TypeToken<List<VideoRecordBrandVersionBean>>() {}.getType());
            }
            // Stored even when parsing gave null, so the same string is not parsed again on later
            // calls; the list stays empty until the remote value changes.
            videoRecordFixJson = videoRecordFixStr;
            videoRecordFixList = list == null ? Collections.emptyList() : list;
        }
        return videoRecordFixList;
    }

    /**
     * Compile-time constants, so the constructor can use them even though they are declared below
     * it.
     */
    private static final String TAG = "FireBaseConfigManager";

    /**
     * In seconds: 10 * 60 = 600.
     */
    private static final long MINUTE_10 = 10 * 60;

    /**
     * Static entry used by the constructor's update listener; it only runs loadTrafficLimitConfig
     * on the given manager.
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
        // No range check; this is the raw remote long, 0 when the key has no value.
        long hour = remoteConfig.getLong("proof_timeout_hour");
        Logger2.info(TAG, "Config proof_time_hour=" + hour);
        return hour;
    }

    /** The pickup scan's window, in seconds, in which a code scanned again counts as a duplicate (remote config). */
    public long getDuplicateScanIntervalSeconds() {
        // No patch preamble and no range check; returns 0 when the key has no value.
        return remoteConfig.getLong("pickup_duplicate_scan_interval_seconds");
    }

    /** The remote switch of the pickup function (remote config). */
    public boolean isPickupSwitchEnabled() {
        // False when the key has no value.
        return remoteConfig.getBoolean("pickup_switch_enable");
    }

    /** The proof upload's retry step, in seconds (remote config). */
    public long getProofRetryIntervalSeconds() {
        // Raw long; 0 when unset.
        return remoteConfig.getLong("proof_retry_interval_seconds");
    }

    /** The proof upload's longest retry delay, in seconds (remote config). */
    public long getProofRetryMaxIntervalSeconds() {
        // Raw long; 0 when unset.
        return remoteConfig.getLong("proof_retry_max_interval_seconds");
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
        // Only 1 to 100 is accepted and anything else gives 10: 0 gives 10, 150 gives 10 and 50
        // gives 50.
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

        // Read and logged on every call, with no caching.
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
        // Read and logged on every call; false when the key has no value.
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
        // Read and logged on every call; false when unset.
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
        // Read fresh on each call, so a newly activated value applies at the next call.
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

        // Read and logged on every call; false when unset.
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

        // Read and logged on every call; false when unset.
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

        // Returns false rather than reading when remoteConfig is null.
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

        // Unpatched, the answer is fixed at true and no remote key is read.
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

        // Read at debug level on every call; false when unset.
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

        // False when remoteConfig is null or the key has no value.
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
        // Raw remote boolean; false when unset.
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
        // Raw remote boolean; false when unset.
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
        // Raw remote boolean; false when unset.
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

        // False when remoteConfig is null or the key has no value.
        boolean isEnable = remoteConfig.getBoolean("background_database_work");

        Logger2.debug(TAG, "Config params database background work on" + isEnable);

        return isEnable;
    }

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

        // Compared with trafficLimitJson, so the limiter is updated only when the remote string
        // changes.
        String valueString = remoteConfig.getString("driver_traffic_limit");
        if (!Objects.equals(valueString, trafficLimitJson)) {
            // The string is recorded before parsing, so a value that parses to null is not tried
            // again until the remote string changes. The limiter then gets an empty
            // TrafficLimitConfig.
            trafficLimitJson = valueString;
            TrafficLimitConfig trafficLimit = null;
            if (!TextUtils.isEmpty(valueString)) {
                trafficLimit = JsonUtils.fromJson(valueString, TrafficLimitConfig.class);
            }
            if (trafficLimit == null) {
                trafficLimit = new TrafficLimitConfig();
            }

            // Reached only on a change; an unchanged string leaves the limiter's current config in
            // place.
            NetClient.apiKeyLimiter.updateConfig(trafficLimit);
        }

        // Outside the change check, so every call, after each successful fetch and each real-time
        // update, refreshes the dynamic translation state.
        DynamicTranslation.updateEnableState();
    }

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

        // fetchAndActivate keeps to the 10-minute interval, so a call inside that window can still
        // succeed by activating values already fetched.
        remoteConfig
                .fetchAndActivate()
                .addOnCompleteListener(
                        task -> {
                            // The lambda has its own patch preamble; when a patch supports it,
                            // none of the apply steps below run.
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
                            if (task.isSuccessful()) {
                                // The task result is true when activation changed the active
                                // values and false when they were already current. The apply steps
                                // below run in both cases.
                                Logger2.debug(TAG, "Config params updated: " + task.getResult().booleanValue());
                                // Order: log-upload config, traffic limits, then OOM and leak
                                // settings, all read from the values active at this point.
                                LoggerMgr.upload(getUploadSlogLoganConfig());
                                loadTrafficLimitConfig();
                                OOMHelper.updateRemoteConfig(getOomMonitorConfig());
                                MemoryLeakHelper.updateRemoteConfig(getLeakFixConfig());
                            } else {
                                // On failure nothing is reapplied; earlier activated values, or
                                // the XML defaults, stay in force.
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

        // Seconds to milliseconds: 30 gives 30000. An unset key gives 0.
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
        // Uses the parse stored by getCameraXDeviceBlackList, and an empty list gives false. The
        // first entry that matches the current device ends the loop.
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
        // Same scan over the stored video-record list; false for an empty list.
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
        // Parses again only when the string differs from cameraxBlackListJson. An empty string or
        // a null parse gives an empty immutable list.
        String valueString = remoteConfig.getString("camerax_device_black_list");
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

        // The raw setting is logged at verbose level on every call, before the change check.
        String valueString = remoteConfig.getString("bff_configure_setting");
        Logger2.verbose(TAG, "Config bffConfigureListStr: " + valueString);
        if (!Objects.equals(valueString, bffConfigureJson)) {
            BffModelBean bffModelBean = null;
            if (!TextUtils.isEmpty(valueString)) {
                bffModelBean = JsonUtils.fromJson(valueString, BffModelBean.class);
            }
            bffConfigureJson = valueString;
            // Only the black list of the parsed bean is kept; the bean's other fields are not
            // stored.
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

        // Accepts 0, unlike the recipient intervals below. A negative value or one above
        // Integer.MAX_VALUE gives 10: 25 gives 25, -1 gives 10 and 0 gives 0.
        long onePercentCount = remoteConfig.getLong("bff_sample_ratio");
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

        // 0, a negative value or anything above Integer.MAX_VALUE gives 180, so the unpatched
        // result is at least 1: 300 gives 300 and 0 gives 180.
        long onePercentCount = remoteConfig.getLong("recipient_retry_interval");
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
        // Same rule with 1800 as the fallback: 0 gives 1800 and 3600 gives 3600.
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

        // No stored copy: the string is logged and parsed again on every call.
        String valueString = remoteConfig.getString("custom_capture_blacklist");
        Logger2.info(TAG, "Config getCustomCaptureList: " + valueString);
        List<String> blackList = null;
        if (!TextUtils.isEmpty(valueString)) {
            blackList =
                    JsonUtils.fromJsonType(valueString, new TypeToken<List<String>>() {}.getType());
        }

        // The parsed list is returned as it came from JsonUtils; the fallback is an immutable
        // empty list.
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

        // Logged on every call, then parsed again only when the string differs from
        // logoutWhiteListJson.
        String valueString = remoteConfig.getString("driver_config_logout_whitelist");

        Logger2.info(TAG, "Config getLogoutWhiteList: " + valueString);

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

        // Parses again only when the string differs from reduceDfpJson. An empty string or a null
        // parse gives an empty immutable list.
        String valueString = remoteConfig.getString("reduce_dfp_device_list");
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

        // The first entry matching the current device wins, and later entries for the same device
        // are ignored.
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
        // Parses again only when the string differs from javaCrashJson, so the same object is
        // returned until the remote value changes.
        String valueString = remoteConfig.getString("java_crash_handle");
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

        // Read and logged on every call; false when unset.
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

        // Read and logged on every call; false when unset.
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
        // Only the first read touches remote config. A value activated later does not change the
        // answer for this instance.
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

        // Read fresh on every call, unlike isNewUpdateSdkEnable.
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

        // Raw remote long with no range check; 0 when unset.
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

        // Raw remote long with no range check; 0 when unset.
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
        // A new default object is built on every call: false, "00:00" and 5 * 60 * 1000 = 300000.
        UpdateInitConfig defaultInitConfig = new UpdateInitConfig(false, "00:00", 5 * 60 * 1000L);
        UpdateInitConfig config = null;
        // Catches Throwable, so even an Error raised while reading or parsing gives the default.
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

        // Raw string, not parsed here. fetchAndApplyConfig passes it to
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
        // The caller chooses the key. There is no empty check before parsing, so a null parse
        // result or any Exception gives a new LocateSdkConfig.
        LocateSdkConfig config = null;
        try {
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
        // Raw string, logged on each call; empty when the key has no value.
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
        // A null parse result or any Exception gives a new MediaCompressConfig, so callers never
        // get null on the unpatched path.
        MediaCompressConfig config = null;
        try {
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
        // Also passed to MemoryLeakHelper after every successful fetch. A null parse result or an
        // Exception gives a new LeakConfig.
        LeakConfig config = null;
        try {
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
        // Raw string, passed to LoggerMgr.upload after each successful fetch.
        String value = remoteConfig.getString("upload_slog_logan");
        Logger2.info(TAG, "upload slog logan config " + value);
        return value;
    }

    /**
     * Same as fetchAndApplyConfig: the minimum fetch interval still applies.
     */
    public void refresh() {
        // A successful call still applies the log, traffic, OOM and leak settings again from the
        // values active at that point.
        fetchAndApplyConfig();
    }

    /**
     * Fetches ignoring the minimum fetch interval, then activates and applies like
     * fetchAndApplyConfig.
     */
    public void forceRefresh() {
        // fetch(0) uses a zero minimum interval for this fetch only; the 10-minute setting still
        // governs later fetches.
        remoteConfig
                .fetch(0)
                .addOnCompleteListener(
                        task -> {
                            if (task.isSuccessful()) {
                                // The new values are activated and applied here, through
                                // fetchAndApplyConfig's own fetchAndActivate call.
                                fetchAndApplyConfig();
                            } else {
                                // A failed forced fetch is only logged; nothing is activated or
                                // applied.
                                Logger2.error(TAG, "Config params: force fetch failed ");
                            }
                        });
    }

    /**
     * The new update flow is the one run by the new update SDK.
     */
    public boolean isNewUpdateEnabled() {
        // Shares the memoized value, so this answer also stays fixed after the first read.
        return isNewUpdateSdkEnable();
    }

    public boolean isResumeTransferEnabled() {
        // Read and logged on every call, with no caching.
        boolean enable = remoteConfig.getBoolean("new_update_sdk_resume_transfer_enable");
        Logger2.info(TAG, "new update sdk resume transfer enable:" + enable);
        return enable;
    }

    public boolean isScanLifecycleResetEnable() {
        // Read fresh on each call and logged at debug level.
        boolean enable = remoteConfig.getBoolean("scan_lifecycle_reset_enable");
        Logger2.debug(TAG, "Config scan_lifecycle_reset_enable=" + enable);
        return enable;
    }

    public boolean isCurrentDeviceInCameraXBlackList() {
        // Same answer as isCameraXScanBlackListDevice, including its use of the stored parse.
        return isCameraXScanBlackListDevice();
    }

    /** The delivery scope lets the driver edit the receiver's remark: isEnableOperateReceiverRemark. */
    public boolean isReceiverRemarkEnabled() {
        return isEnableOperateReceiverRemark();
    }

    /** Contactless delivery (flag 2): isContactless. */
    public boolean getContactlessEnabled() {
        // Inherits the default of 3 from isContactless, so it is false while nothing is cached.
        return isContactless();
    }

    /** Contactless delivery to no one (flag 1): isContactlessOne. */
    public boolean getContactlessOne() {
        // Inherits the default of 3 from isContactlessOne, so it is false while nothing is cached.
        return isContactlessOne();
    }
}
