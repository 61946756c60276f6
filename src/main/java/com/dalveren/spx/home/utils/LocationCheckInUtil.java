/*
 * Builds the location used for a check-in and returns it as an RxJava Single. A remote-config
 * switch chooses between two sources. One is a one-shot fix from GeoLocator2, using the request
 * from buildLocateRequest. The other is the last longitude and latitude cached in LocationUtils.
 * The cached pair is read once at the start and is also the fallback when the one-shot fix is null
 * or invalid. Each method first asks PatchProxy and returns its result instead whenever that
 * result is marked supported.
 */
package com.dalveren.spx.home.utils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.android.business.locate.GeoLocator2;
import com.dalveren.sc.android.business.locate.LocationRequest2;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.location.LocateSdkConfig;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.utils.LocationUtils;

import io.reactivex.Single;

public final class LocationCheckInUtil {

    /**
     * Passed to every PatchProxy.proxy call in this class; each call site also passes its own
     * numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect; // 热修复插桩标记

    public static Single<GeoInfo> getCheckInGeoInfo() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21125, new Class[0], Single.class);
        if (patchResult.isSupported) {
            return (Single<GeoInfo>) patchResult.result;
        }

        // The switch and the cached coordinates are read before branching. Both paths therefore
        // fall back to the same snapshot, and the lambda below can capture the values as
        // effectively final locals.
        boolean useLocationSdk = RemoteConfigManager.getInstance().isGeofenceCheckInLocationOpt();
        double lastLongitude = LocationUtils.getLastLongitude();
        double lastLatitude = LocationUtils.getLastLatitude();
        Logger2.info("LocationCheckInUtil", "use location sdk: " + useLocationSdk + ", global cache location:" + lastLongitude + "," + lastLatitude);
        if (useLocationSdk) {
            // buildLocateRequest runs here at call time, so the remote config it reads is the one
            // current when getCheckInGeoInfo is called.
            return new GeoLocator2(buildLocateRequest())
                    .getLocationOnce(AppContextHolder.getContext())
                    .map(info -> {
                        PatchProxyResult mapPatchResult = PatchProxy.proxy(new Object[]{Double.valueOf(lastLongitude), Double.valueOf(lastLatitude), info}, null, changeQuickRedirect, true, 21126, new Class[]{double.class, double.class, GeoInfo.class}, GeoInfo.class);
                        if (mapPatchResult.isSupported) {
                            return (GeoInfo) mapPatchResult.result;
                        }

                        // A null or invalid fix is replaced by a GeoInfo built from the cached
                        // snapshot, so this branch still emits a value in that case. Errors raised
                        // by getLocationOnce pass through map to the subscriber unchanged.
                        if (info != null && info.isValid()) {
                            return info;
                        }
                        Logger2.info("LocationCheckInUtil", "location-sdk get invalid geo, use common geo: " + lastLongitude + "," + lastLatitude);
                        return GeoInfo.generateGeoInfo(lastLongitude, lastLatitude);
                    });
        }

        // With the switch off, no location request is made and the cached pair is wrapped at once.
        return Single.just(GeoInfo.generateGeoInfo(lastLongitude, lastLatitude));
    }

    @NonNull
    public static LocationRequest2 buildLocateRequest() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21124, new Class[0], LocationRequest2.class);
        if (patchResult.isSupported) {
            return (LocationRequest2) patchResult.result;
        }

        LocateSdkConfig config = RemoteConfigManager.getInstance().getLocateSdkConfig("locate_sdk_check_in_config");
        long requestInterval = config.getRequestIntervalMillis();
        // Intervals outside 600 to 1200 ms fall back to 1000 ms. For example, a config value of
        // 300 or 2000 gives 1000, while 800 is kept.
        if (requestInterval < 600 || requestInterval > 1200) {
            requestInterval = 1000;
        }
        long requestTimeout = config.getRequestTimeoutMillis();
        // Timeouts outside 3000 to 5000 ms become 5000 ms, so 2500 yields 5000 and 4000 stays.
        if (requestTimeout < 3000 || requestTimeout > 5000) {
            requestTimeout = 5000;
        }
        boolean isParallelLocate = config.isParallelLocate();
        LocationRequest2.LocationRequestBuilder builder = new LocationRequest2.LocationRequestBuilder(requestTimeout);
        builder.setRequestInterval(requestInterval);
        // The collect interval is scaled by 1000L, for example 30 becomes 30000. The long literal
        // keeps the multiplication in long arithmetic.
        builder.setBusinessEffectiveMillis(ConfigManager.getInstance().getRecordGeoConfig().getCollectInterval() * 1000L);
        builder.setParallelLocate(isParallelLocate);
        // The cache effective time is fixed at 10000 and is not read from config.
        builder.setCacheEffectiveTime(10 * 1000);
        builder.setScene("clock_in");
        return builder.build();
    }
}
