package com.dalveren.spx;

import androidx.annotation.NonNull;

import com.dalveren.apm.base.api.log.LogMarker;
import com.dalveren.apm.base.api.log.LogNoop;
import com.dalveren.apm.base.api.params.CommonParams;
import com.dalveren.apm.base.api.params.PushTokenChannel;
import com.dalveren.apm.base.api.reporter.ReportBuilderFactory;
import com.dalveren.apm.base.log.ApmLog;
import com.dalveren.apm.base.log.ApmLogSink;
import com.dalveren.apm.core.builder.ApmBuilder;
import com.dalveren.apm.dem.reporter.DemReporterFactory;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApmInitializer;
import com.dalveren.spx.base.common.ApmSlpsInitializer;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;

import java.util.UUID;

/**
 * Pieces the two APM initializers share, and the user and push token updates routed to whichever
 * initializer this build runs (the slps one for the slps driver).
 */
public final class ApmHelper {

    /**
     * One id per process: every APM report of this app run carries it.
     */
    private static final String APM_UUID = UUID.randomUUID().toString();

    private ApmHelper() {
    }

    @NonNull
    public static CommonParams createApmConfig(@NonNull String appName, float sampleRate) {
        AccountManager account = AccountManager.getInstance();
        // Nobody logged in yet: no phone.
        String phone = account.getPhone2() == null ? "" : account.getPhone2();
        return new CommonParams(appName, "6.9.9", APM_UUID, account.getUidString(),
                CommonUtils.getDeviceId(), sampleRate, phone, "", "",
                PushTokenChannel.Unknown, AppEnvironment.getAppKey(), "", "", null, "", "");
    }

    /**
     * Sends the APM SDK's own log lines to the app logger.
     */
    public static void registerLogCallback() {
        ApmLog.INSTANCE.setLogger(new ApmLogSink() {
            @Override
            public void error(String tag, String msg) {
                Logger2.error(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                Logger2.info(tag, msg);
            }

            @Override
            public void warn(String tag, String msg) {
                Logger2.warn(tag, msg);
            }

            @Override
            public void debug(String tag, String msg) {
                Logger2.debug(tag, msg);
            }
        });
    }

    /**
     * The app keeps no log-upload settings in APM.
     */
    @NonNull
    public static LogMarker createNoOpLogger() {
        return new LogNoop.NoopParams();
    }

    @NonNull
    public static ReportBuilderFactory createDemConfig() {
        return new DemReporterFactory(AppEnvironment.getAppKey(),
                "https://apm." + EnvManager.getDomainSuffix() + "/dem/report", null);
    }

    /**
     * Under a local override APM runs in debug mode, whatever the initializer set before.
     */
    public static void configureBuilder(@NonNull ApmBuilder builder) {
        if (EnvManager.isLocalOverride()) {
            builder.setDebugMode(true);
        }
    }

    /**
     * Tells APM which user is logged in.
     */
    public static void logInfo(String userId) {
        if (AppEnvironment.isSlpsDriver()) {
            ApmSlpsInitializer.setUserId(userId);
        } else {
            ApmInitializer.setUserId(userId);
        }
    }

    /**
     * Hands the new push token to APM.
     */
    public static void logWarn(@NonNull String pushToken) {
        if (AppEnvironment.isSlpsDriver()) {
            ApmSlpsInitializer.reportPushToken(pushToken);
        } else {
            ApmInitializer.reportPushToken(pushToken);
        }
    }
}
