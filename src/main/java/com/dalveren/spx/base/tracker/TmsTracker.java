/*
 * Sets up a second tracker library for behaviour events and sends events through it. init builds
 * and starts the library with an environment-specific tracking address from getTrackingUrl. It
 * then installs a metadata supplier and a config object whose callbacks read device and account
 * state whenever the library asks for them. trackUbtEvent packs its arguments into one event
 * record and hands it to the UBT tracker from the factory, so init must run first.
 */
package com.dalveren.spx.base.tracker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.shopeetracker.ShopeeTracker;
import com.dalveren.shopeetracker.TrackerFactory;
import com.dalveren.shopeetracker.bimodel.TrackingMeta;
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerConfigInterface;
import com.dalveren.shopeetracker.model.EventDataSource;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;

import java.util.Locale;
import java.util.Map;

public class TmsTracker {

    /**
     * Picks the host from the environment value: 1 or 2 give the UAT host, 3 gives the production
     * host, and any other value, 0 included, falls through to the test host. The platform tag
     * fills the last path segment in every case.
     */
    public static String getTrackingUrl() {
        int env = EnvManager.getEnvironmentValue();
        if (env == 1 || env == 2) {
            return String.format("https://c-api-bit.uat.example/v4/tr/%1$s", AppEnvironment.getPlatformTag());
        } else if (env == 3) {
            return String.format("https://c-api-bit.example/v4/tr/%1$s", AppEnvironment.getPlatformTag());
        }
        return String.format("https://c-api-bit.test.example/v4/tr/%1$s", AppEnvironment.getPlatformTag());
    }

    public static void init(Context context) {
        // The library must be initialized here, before the ShopeeTracker.getInstance() calls
        // below, because those calls configure the instance this builder creates.
        ShopeeTracker.initialize(new ShopeeTracker.Builder(context)
            .setConfigUrl("https://mall.example/ccms/config/track_config/lite_config_v2.json")
            .setTrackingUrl(getTrackingUrl())
            .setEnabled(true)
            .setHandler(throwable -> Logger2.debug("TmsEventTracker", "on track error: " + throwable))
        );
        noop();
        setupTrackingMeta();
        // The library reads these callbacks when it needs them, so the device id and user id
        // reflect the state at each call. The remaining three values are always null.
        ShopeeTracker.getInstance().setConfigInstance(new ShopeeTrackerConfigInterface() {
            @Nullable
            @Override
            public String getFingerPrint() {
                return CommonUtils.getDeviceId();
            }

            @Nullable
            @Override
            public Long getUserId() {
                return AccountManager.getInstance().getUid2();
            }

            @Nullable
            @Override
            public String getAbtestSignature() {
                return null;
            }

            @Nullable
            @Override
            public String getAppsflyerId() {
                return null;
            }

            @Nullable
            @Override
            public String getRNVersion() {
                return null;
            }
        });
    }

    public static void setupTrackingMeta() {
        // The supplier builds a new meta object each time it runs, so the device id and the
        // lower-cased platform tag are read fresh on each call rather than fixed at init.
        ShopeeTracker.getInstance().setTrackingMetaFunction(() -> {
            TrackingMeta meta = new TrackingMeta();
            // app id at the tracking service
            meta.appId = 0;
            meta.app_version = "6.9.9";
            meta.finger_print = CommonUtils.getDeviceId();
            meta.locale = AppEnvironment.getPlatformTag().toLowerCase(Locale.getDefault());
            meta.advertising_id = "";
            return meta;
        });
    }

    public static void noop() {

    }

    public static void trackUbtEvent(@NonNull String operation, String pageType, String pageSection, String targetType, Map<String, Object> data) {
        // Only the logging depends on local override; the event is sent either way.
        if (EnvManager.isLocalOverride()) {
            Logger2.debug("TmsEventTracker", "data:" + data + " operation:" + operation + " pageSection:" + pageSection + " targetType:" + targetType);
        }
        EventDataSource source = new EventDataSource();
        source.setOperation(operation);
        source.setPage_type(pageType);
        source.setPage_section(pageSection);
        source.setTarget_type(targetType);
        source.setData(data);
        TrackerFactory.getUbtTracker().track(source);
    }
}
