/*
 * Supplies a Single GeoInfo for different callers, taken either from a one-shot locate by the
 * location SDK or from the last cached coordinates in LocationUtils. Each public entry point
 * chooses whether to use the SDK, using remote config or a fixed true, and builds a scene tag from
 * a prefix plus the caller's scene. fetchGeo performs the choice and falls back to the cached
 * coordinates when the SDK result is invalid. createLocateRequest builds the SDK request from
 * remote config, replacing interval and timeout values that fall outside the allowed ranges.
 */
package com.dalveren.spx.base.location;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.android.business.locate.LocationRequest2;
import com.dalveren.sc.android.business.locate.GeoLocator2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.location.LocateSdkConfig;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LocationUtils;

import io.reactivex.Single;

public final class GeoInfoProvider {

    public static Single<GeoInfo> fetchGeoForFaceVerification() {
        return fetchGeo(true, "face_verification");
    }

    @MainThread
    public static Single<GeoInfo> fetchGeoForHome() {
        // Uses the same config flag as fetchGeoForLh but tags the scene as plain "lh", with no
        // suffix.
        return fetchGeo(RemoteConfigManager.getInstance().isLhLocationOpt(), "lh");
    }

    /**
     * 获取当前的 geo 定位数据
     *
     * @param scene 定位场景
     */
    public static Single<GeoInfo> fetchGeoForLh(@NonNull String scene) {
        return fetchGeo(RemoteConfigManager.getInstance().isLhLocationOpt(), "lh-" + scene);
    }


    public static Single<GeoInfo> fetchGeoForFm(@NonNull String scene) {
        boolean fmLocationOpt = RemoteConfigManager.getInstance().isFmLocationOpt();
        // When isNewlandDevice is set, the cached coordinates are always used, whatever the config
        // says.
        return fetchGeo(EnvManager.isNewlandDevice ? false : fmLocationOpt, "fm-" + scene);
    }

    /**
     * 获取当前 geo
     *
     * @param scene 定位场景
     */
    public static Single<GeoInfo> fetchGeoForLocalMessage(@NonNull String scene) {
        return fetchGeo(true, "lm-" + scene);
    }

    public static Single<GeoInfo> fetchGeo(boolean isUseLocationSdk, String scene) {
        // The cached coordinates are read when fetchGeo is called, not when the Single is
        // subscribed, and the fallback below reuses these captured values.
        double longtitutde = LocationUtils.getLastLongitude();
        double latitude = LocationUtils.getLastLatitude();

        Logger2.info("LocationCommonUtil", "use location sdk: " + isUseLocationSdk + ", global cache location:" + longtitutde + "," + latitude);

        if (isUseLocationSdk) {
            return new GeoLocator2(createLocateRequest(scene))
                    .getLocationOnce(AppContextHolder.getContext())
                    .map(geoInfo -> {
                        // A null or invalid SDK result is replaced with a GeoInfo built from the
                        // cached coordinates, so this path does not fail over an invalid reading.
                        if (geoInfo != null && geoInfo.isValid()) {
                            return geoInfo;
                        }
                        Logger2.info("LocationCommonUtil", "location-sdk get invalid geo, use common geo: " + longtitutde + "," + latitude);
                        return GeoInfo.generateGeoInfo(longtitutde, latitude);
                    });
        } else {
            // Built eagerly from the coordinates read above, without any new location request.
            return Single.just(GeoInfo.generateGeoInfo(longtitutde, latitude));
        }
    }

    @NonNull
    public static LocationRequest2 createLocateRequest(String tag) {
        final LocateSdkConfig locateSdkConfig = RemoteConfigManager.getInstance().getLocateSdkConfig("locate_sdk_config");

        long requestIntervalMs = locateSdkConfig.getRequestIntervalMillis();
        // Only 600 to 1200 ms is accepted: 500 or 1500 becomes 1000, while 800 is kept.
        if (requestIntervalMs < 600L || requestIntervalMs > 1200L) {
            requestIntervalMs = 1000L;
        }

        long requestTimeoutMs = locateSdkConfig.getRequestTimeoutMillis();
        // Only 5000 to 5500 ms is accepted; for example, 8000 becomes 5000.
        if (requestTimeoutMs < 5000L || requestTimeoutMs > 5500L) {
            requestTimeoutMs = 5000L;
        }
        boolean parallelLocateEnabled = locateSdkConfig.isParallelLocate();


        final LocationRequest2.LocationRequestBuilder builder = new LocationRequest2.LocationRequestBuilder(requestTimeoutMs);

        builder.setRequestInterval(requestIntervalMs);
        //对齐GeoInfo 缓存时长
        builder.setBusinessEffectiveMillis(ConfigManager.getInstance().getRecordGeoConfig().getCollectInterval() * 1000L);
        builder.setParallelLocate(parallelLocateEnabled);
        builder.setScene(tag);
        return builder.build();
    }
}
