/*
 * Initializes the dynamic translation SDK once, pushes its enabled state from remote config,
 * switches its language later, and maps app language codes to the codes the SDK expects.
 * updateEnableState is the entry point: it calls init, which starts the SDK only on the first call
 * where enabling is allowed, and then sets the SDK's enabled flag. switchLanguage does nothing
 * until the SDK reports itself initialized. SDK exceptions go to Crashlytics through recordError,
 * and SDK timing metrics go to the monitor through reportSlaEvent.
 */
package com.dalveren.spx.base.language;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.common.manager.CommonConfigManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.tsp.DynamicTranslator;
import com.dalveren.sca.tsp.InitParams;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LanguageUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 动态翻译模块
 */
public class DynamicTranslation {

    /**
     * Flipped to true before the SDK call and never cleared in this class, so if
     * initTranslationSdk throws, later init calls do not retry.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static void init(@NonNull Application app, boolean enable) {
        try {
            // With enable false the flag stays false, so a later call with true can still
            // initialize.
            if (enable && initialized.compareAndSet(false, true)) {
                initTranslationSdk(app);
                Logger2.info(TAG, "initInternal success");
            }
        } catch (Throwable e) {
            // Failures are logged and reported but not rethrown, so callers never see an exception
            // from init.
            Logger2.warn(TAG, "initInternal error", e);
            recordError(new Exception("Init dynamic translation failed", e));
        }
    }

    public static void initTranslationSdk(Application app) {
        // Any environment value other than 1, 2 or 3 sets live to false.
        final boolean isLive = EnvManager.getEnvironmentValue() == 3 ||
                EnvManager.getEnvironmentValue() == 2 ||
                EnvManager.getEnvironmentValue() == 1;
        // The starting language comes from the stored language, so a switchLanguage call made
        // before init has no effect on it.
        String languageType = mapLanguageCode(LanguageUtils.getStoredLanguage());
        // Wires the SDK's logging, exception and monitor callbacks back into this class, so SDK
        // errors reach recordError and SDK timings reach reportSlaEvent.
        DynamicTranslator.getInstance()
                .init(app, new InitParams.Builder()
                        .setLive(isLive)
                        .setDebug(EnvManager.isLocalOverride())
                        .setLanguage(languageType)
                        .setResourceIds(Collections.singletonList(String.valueOf(4950)))
                        .setLogger(Logger2::info)
                        .setExceptionListener(DynamicTranslation::recordError)
                        .setMonitorListener(DynamicTranslation::reportSlaEvent)
                        .build());
    }

    public static void reportSlaEvent(@NonNull String name, int httpCode, int bizCode, long duration) {
        Logger2.debug(TAG, "reportSLAEvent " + name + ", bizCode: " + bizCode + ", httpCode: " + httpCode + ", duration: " + duration);
        // The long duration is cast to int, so values above Integer.MAX_VALUE milliseconds wrap.
        final SlaRecord slaRecord = SlaRecord.builder()
                .setName(name)
                .setBizCode(bizCode)
                .setHttpCode(httpCode)
                .setDuration((int) duration)
                .build();
        MonitorCore.getInstance().reportSlaEvent(slaRecord);
    }

    public static void recordError(@NonNull Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    private static final String TAG = "DynamicTranslation";

    public static void updateEnableState() {
        boolean eanbled = RemoteConfigManager.getInstance().isDriverDynamicTranslationEnabled();
        boolean forceShowKey = CommonConfigManager.getInstance().isShowTransifyKey();
        // Translation runs only when remote config turns it on and the show-key flag is off; for
        // example, config true with show-key true gives false, so init is skipped.
        boolean isEnabled = eanbled && !forceShowKey;
        Logger2.info(TAG, "switchEnable configEnable=" + eanbled + ", showTransifyKey=" + forceShowKey + ", isEnable=" + isEnabled);
        init(BaseApplication.getApp(), isEnabled);
        // Runs even when init was skipped, so the SDK is told the current state on every call.
        DynamicTranslator.getInstance()
                .setEnabled(isEnabled);
    }

    public static void switchLanguage(String lang) {
        try {
            if (DynamicTranslator.getInstance().isInitialized()) {
                final String languageType = mapLanguageCode(lang);
                DynamicTranslator.getInstance()
                        .switchLanguage(languageType);
                Logger2.info(TAG, "switchLanguage to " + languageType + " success");
            } else {
                Logger2.info(TAG, "switchLanguage return when not initialized");
            }
        } catch (Throwable e) {
            Logger2.warn(TAG, "switchLanguage error", e);
            recordError(new Exception("Switch language failed", e));
        }
    }

    /**
     * Matching is exact and case-sensitive: "vn" gives "vi" and "my" gives "ms-my", while null,
     * "VN" or any unlisted code such as "fr" falls back to "en".
     */
    public static String mapLanguageCode(String lang) {
        if (lang == null) {
            return "en";
        }
        switch (lang) {
            case "vn":
                return "vi";
            case "ph":
                return "ph";
            case "br":
                return "pt-BR";
            case "th":
                return "th";
            case "my":
                return "ms-my";
            case "id":
                return "id";
            case "zh-TW":
                return "zh-Hant";
            case "es-MX":
                return "es-MX";
        }
        return "en";
    }

}
