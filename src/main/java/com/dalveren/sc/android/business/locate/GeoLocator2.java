/*
 * Decides how a one-shot location request is answered and reported. getLocationOnce either serves
 * a fresh enough fix from GeoInfoCache or delegates to GeoLocator.locateGeo, then reports the
 * outcome through LocateReporter. Environment problems are encoded as bit flags: 1 for GPS off, 2
 * for fine-location permission missing, 4 for Play services unavailable, 8 for no valid cached
 * fix, and 16 from SatelliteInfo. The helper methods turn those flags and the fix's age into the
 * codes passed to the reporter, while the static methods read and fill the GeoInfoCache shared by
 * all instances.
 */
package com.dalveren.sc.android.business.locate;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.android.business.locate.helper.LocationUtils;
import com.dalveren.sc.android.business.locate.log.LocateLogger;
import com.dalveren.sc.android.business.locate.log.LocateReporter;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.android.business.locate.model.SatelliteInfo;

import io.reactivex.Single;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class GeoLocator2 {

    /**
     * Read on every call for the scene, the cache window and the business time window, and handed
     * whole to GeoLocator.locateGeo.
     */
    @NonNull
    public final LocationRequest2 config;

    public GeoLocator2(@NonNull LocationRequest2 config) {
        this.config = config;
    }

    public static @NonNull GeoInfo getCachedGeo() {
        return GeoInfoCache.getValidGeo();
    }

    public static @NonNull GeoInfo getLatestGeo() {
        return GeoInfoCache.getBestGeo();
    }

    /**
     * Stamps the fix with the current wall-clock time through GeoInfo.generateGeoInfo, so cache
     * age counts from when it was cached rather than from the fix's own time.
     */
    public static void cacheLocation(@NonNull Location location, int from) {
        GeoInfo locationInfo = GeoInfo.generateGeoInfo(location, from);
        GeoInfoCache.updateCache(locationInfo);
    }

    /**
     * 位置时间在业务时效内返回 1000，否则返回环境错误码（无错误时为 1001）
     */
    public final int resolveErrorCode(long geoCTime, int errorCode) {
        // geoCTime is an age in milliseconds, not a timestamp; e.g. a 5000 ms old fix with a 3000
        // ms business window returns 1 when the flags are 1, and 1001 when the flags are 0.
        if (geoCTime <= config.getBusinessEffectiveMillis()) {
            return 1000;
        }
        if (errorCode == 0) {
            return 1001;
        }

        return errorCode;
    }

    /**
     * Unlike getSystemStatusFlags, this ignores Play services and returns 200 rather than 0 when
     * nothing is wrong, so the result is either 200 or a mask of 1 and 2 (3 when both fail);
     * mergeErrorCodes depends on that 200.
     */
    public final int getPermissionCode(@NonNull Context context) {
        int errorCode = 0;
        if (!LocationUtils.isGpsEnabled(context)) {
            errorCode |= 1;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            errorCode |= 2;
        }
        if (errorCode == 0) {
            return HttpURLConnection.HTTP_OK;
        }

        return errorCode;
    }

    /**
     * 获取本地环境导致的错误码
     */
    public final int getSystemStatusFlags(@NonNull Context context) {
        int errorCode = 0;

        if (!LocationUtils.isGpsEnabled(context)) {
            errorCode |= 1;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            errorCode |= 2;
        }

        // Bit 4 is the only flag this method adds beyond the checks in getPermissionCode.
        if (!LocationUtils.isPlayServicesAvailable(context)) {
            errorCode |= 4;
        }

        return errorCode;
    }

    /**
     * 获取一次位置信息
     * 缓存位置在时效内时直接返回缓存，否则发起定位并上报结果
     */
    @MainThread
    public Single<GeoInfo> getLocationOnce(@NonNull Context context) {
        final long elapseRealTimeLocate = SystemClock.elapsedRealtime();
        String scene = config.getScene();
        final long cacheEffectiveMillis = config.getCacheEffectiveTime();
        // A window of 0 or less turns the cache shortcut off entirely.
        if (config.getCacheEffectiveTime() > 0) {
            GeoInfo bestGeoInfo = GeoInfoCache.getBestGeo();
            // Equivalent to age <= window: with a 60000 ms window, a fix cached 30 s ago passes,
            // while one cached 90 s ago falls through to a fresh locate.
            boolean bizCacheEffective =
                    System.currentTimeMillis() - cacheEffectiveMillis <= bestGeoInfo.getCTimeMillis();
            if (bestGeoInfo.isValid() && bizCacheEffective) {
                LocateLogger.logDebug("getLocationOnce from cache: " + bestGeoInfo);
                LocateReporter.reportLocateSuccess(
                        0,
                        SystemClock.elapsedRealtime() - elapseRealTimeLocate,
                        bestGeoInfo,
                        scene,
                        true);
                return Single.just(bestGeoInfo);
            }
        }

        AtomicBoolean isTimeout = new AtomicBoolean(false);

        GeoInfo defaultBeGeo = GeoInfoCache.getBestGeo();
        LocateLogger.logDebug("getLocationOnce timeout millis= "
                + config.getTimeoutMillis()
                + ", default geo: "
                + defaultBeGeo);

        AtomicReference<GeoInfo> defaultGeoRef = new AtomicReference<>(defaultBeGeo);

        final int preConditionErrorCode = getSystemStatusFlags(context);
        // Bit 8 marks that no valid fix was cached before locating; e.g. GPS off with nothing
        // cached gives 1 | 8 = 9.
        int realConditionErrorCode = defaultGeoRef.get().isValid() ? preConditionErrorCode : preConditionErrorCode
                | 8;

        final int httpCode = getPermissionCode(context);
        LocateLogger.logDebug("locate httpCode: " + httpCode);

        // Starts at the default of 31 satellites, which yields flag 0, so if locateGeo never
        // replaces it the satellite part of the merged code stays clear.
        AtomicReference<SatelliteInfo> atomicSatelliteInfoRef =
                new AtomicReference<>(SatelliteInfo.generateDefaultSatelliteInfo());

        final int geoFrom = realConditionErrorCode;
        // isTimeout and the satellite reference are handed to locateGeo and read only inside the
        // success callback, so whatever locateGeo stores in them before emitting decides the
        // report.
        return GeoLocator.locateGeo(context, config, isTimeout, atomicSatelliteInfoRef)
                .doOnSuccess(geoInfo -> {
                    long duration = SystemClock.elapsedRealtime() - elapseRealTimeLocate;
                    SatelliteInfo satelliteInfo = atomicSatelliteInfoRef.get();
                    int satelliteCount = satelliteInfo == null ? 0 : satelliteInfo.getValidSatelliteCount();
                    int finalErrorCode =
                            mergeErrorCodes(satelliteInfo != null ? satelliteInfo.getSatelliteFlag() : 0, httpCode);


                    LocateLogger.logDebug("finally get geo info: "
                            + geoInfo
                            + " , duration:"
                            + duration
                            + " , final errorCode: "
                            + finalErrorCode);

                    if (geoInfo.isValid()) {
                        // A timed-out result is reported as a success with code 0, without
                        // checking its age.
                        if (isTimeout.get()) {
                            LocateReporter.reportLocateSuccess(0, duration, geoInfo, config.getScene(),
                                    false);
                        } else {
                            // Age in ms since GeoInfo.cTime, fed to resolveErrorCode together with
                            // the pre-locate flags.
                            long latestGeoCTime = System.currentTimeMillis() - geoInfo.getCTimeMillis();
                            int finalBizErrorCode = resolveErrorCode(latestGeoCTime, realConditionErrorCode);

                            if (finalBizErrorCode == 1000) {
                                LocateReporter.reportLocateSuccess(finalBizErrorCode, duration, geoInfo, scene, false);
                            } else {
                                LocateReporter.reportLocateFailure(finalErrorCode, finalBizErrorCode, duration,
                                        geoInfo, scene,
                                        false, satelliteCount);
                            }

                        }
                    } else {
                        // Invalid fixes report the flags negated, e.g. 9 becomes -9, and -100 when
                        // no flag was set.
                        int localConditionErrCode = -(realConditionErrorCode);
                        LocateReporter.reportLocateFailure(finalErrorCode,
                                localConditionErrCode == 0 ? -100 : localConditionErrCode,
                                duration, geoInfo, scene, false, satelliteCount);
                    }

                    // Runs after reporting, so the caller receives the pre-locate environment
                    // flags on the emitted result.
                    geoInfo.setGeoAbnormalFlag(geoFrom);
                });
    }

    /**
     * A zero satellite flag yields the permission code unchanged, and a 200 permission code yields
     * the satellite flag alone; otherwise the masks are ORed, e.g. 16 and 2 give 18.
     */
    public final int mergeErrorCodes(int gpsErrorCode, int permissionErrorCode) {
        if (gpsErrorCode == 0) {
            return permissionErrorCode;
        } else if (HttpURLConnection.HTTP_OK == permissionErrorCode) {
            return gpsErrorCode;
        } else {
            return gpsErrorCode | permissionErrorCode;
        }
    }
}
