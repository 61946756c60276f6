/*
 * Keeps process-wide location state in static fields and converts, checks and uploads it. Two
 * sources coexist: lastGeoInfo, replaced through setLastGeoInfo, and the cached latitude,
 * longitude and timestamp written by setCachedLocation; the ByType getters read the cached values
 * for LOCATE_MODE_SINGLE and lastGeoInfo for any other mode. setLastGeoInfo also mirrors the
 * coordinates into LocationInfo and posts an EventBus event when the mock-location flag changes.
 * Upload helpers map GeoInfo to GeoUploadInfo with device identifiers and send lists to the upload
 * service, and the rest decodes encoded route polylines and draws vector drawables into map marker
 * bitmaps.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.util.ArrayMap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CommonListInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.location.GeoInfosParams;
import com.dalveren.spx.base.bean.location.GeoUploadInfo;
import com.dalveren.spx.base.bean.location.LocationInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.event.FakeGpsFlagChangedEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.tracker.BizTracker;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LocationUtils {

    /**
     * Priority numbers stored into GeoInfo's provider field: network 1, gps 2, passive 3, fused 4;
     * getProviderPriority maps any other name to 5.
     */
    public static final ArrayMap<String, Integer> PROVIDER_PRIORITIES = new ArrayMap<>(8);

    static {
        PROVIDER_PRIORITIES.put(LocationManager.NETWORK_PROVIDER, 1);
        PROVIDER_PRIORITIES.put(LocationManager.GPS_PROVIDER, 2);
        PROVIDER_PRIORITIES.put(LocationManager.PASSIVE_PROVIDER, 3);
        PROVIDER_PRIORITIES.put("fused", 4);
    }

    /**
     * Written only by setCachedLocation and read when the mode is LOCATE_MODE_SINGLE; the
     * timestamp is in seconds.
     */
    public static double cachedLatitude;
    public static double cachedLongitude;
    public static long cachedTimestamp;

    public static final int LOCATE_MODE_UPDATE = 0;
    public static final int LOCATE_MODE_SINGLE = 1;
    /**
     * Starts as LOCATE_MODE_UPDATE; setLocateMode accepts only the two mode constants.
     */
    public static int locateMode = 0;

    @NonNull
    public static GeoInfo lastGeoInfo = new GeoInfo(0, 0, 0);
    @Nullable
    public static GeoInfo overrideGeoInfo = null;

    public static double getLastLatitude() {
        return lastGeoInfo.getLatitude();
    }

    public static double getLastLongitude() {
        return lastGeoInfo.getLongitude();
    }

    public static int getLocateMode() {
        return locateMode;
    }

    @NonNull
    public static GeoInfo fromLocation(@NonNull Location location) {
        // The timestamp is the device clock at conversion time in seconds, not the fix time
        // carried by the Location.
        GeoInfo geoInfo = new GeoInfo(location.getLatitude(),
                location.getLongitude(), System.currentTimeMillis() / 1000);
        geoInfo.setAccuracy(location.getAccuracy());
        // A NaN speed is stored as 0 so later uploads carry a number.
        geoInfo.setSpeed(Float.isNaN(location.getSpeed()) ? 0.0f : location.getSpeed());
        geoInfo.setHeading(location.getBearing());
        geoInfo.setProvider(getProviderPriority(location.getProvider()));
        geoInfo.setFakeGpsFlag(location.isFromMockProvider() ? 1 : 0);
        return geoInfo;
    }

    @NonNull
    public static GeoInfo getLastGeoInfo() {
        return lastGeoInfo;
    }

    @NonNull
    public static GeoInfo checkLastGeoInfo() {
        // Age is current millis minus the stored seconds times 1000, tested from the oldest bucket
        // down: an age of 90 minutes reports "overdue 1h", and the configured interval is checked
        // only for ages under 30 minutes, so an interval longer than that never yields its own
        // status.
        GeoInfo geoInfo = lastGeoInfo;
        if (geoInfo.isValid()) {
            String status = "success";
            int secondsOverdue = ConfigManager.getInstance().getRecordGeoConfig().getCollectInterval();
            long locationAge = System.currentTimeMillis() - geoInfo.getTimestamp() * 1000;
            if (locationAge > TimeUnit.HOURS.toMillis(2)) {
                status = "overdue 2h";
            } else if (locationAge > TimeUnit.HOURS.toMillis(1)) {
                status = "overdue 1h";
            } else if (locationAge > TimeUnit.MINUTES.toMillis(30)) {
                status = "overdue 30min";
            } else if (locationAge > TimeUnit.SECONDS.toMillis(secondsOverdue)) {
                status = "overdue " + secondsOverdue + "s";
            }
            // Each call records exactly one "locate_result2" event, with "failed" when the last
            // fix is not valid.
            BizTracker.logFirebaseEvent("locate_result2", status, 10, 10, -1L);
        } else {
            BizTracker.logFirebaseEvent("locate_result2", "failed", 10, 10, -1L);
        }
        return geoInfo;
    }

    @Nullable
    public static GeoInfo getOverrideGeoInfo() {
        return overrideGeoInfo;
    }

    /**
     * The parameter shadows the static field, so the caller's mode decides; any value other than
     * LOCATE_MODE_SINGLE reads lastGeoInfo.
     */
    public static double getLatitudeByType(int locateMode) {
        if (locateMode == LOCATE_MODE_SINGLE) {
            return cachedLatitude;
        }

        return lastGeoInfo.getLatitude();
    }

    public static double getLongitudeByType(int locateMode) {
        if (locateMode == LOCATE_MODE_SINGLE) {
            return cachedLongitude;
        }

        return lastGeoInfo.getLongitude();
    }

    @NonNull
    public static GeoInfo getGeoInfoByType(int locateMode) {
        if (locateMode == LOCATE_MODE_SINGLE) {
            // Both branches build a new GeoInfo carrying only latitude, longitude and timestamp;
            // accuracy, speed, heading, provider and mock flag are not copied.
            return new GeoInfo(cachedLatitude, cachedLongitude, cachedTimestamp);
        } else {
            return new GeoInfo(getLastGeoInfo().getLatitude(), getLastGeoInfo().getLongitude(), getLastGeoInfo().getTimestamp());
        }
    }

    public static void setLocateMode(int locateMode) {
        // Other values are ignored and the current mode is kept.
        if (locateMode == LOCATE_MODE_UPDATE || locateMode == LOCATE_MODE_SINGLE) {
            LocationUtils.locateMode = locateMode;
        }
    }

    public static void setLastGeoInfo(@NonNull GeoInfo geo) {
        // Null check
        Objects.requireNonNull(geo, "detect geo can't be null!");

        // The old flag is read before replacement so a change can be detected below.
        int lastFlag = lastGeoInfo.getFakeGpsFlag();
        lastGeoInfo = geo;
        LocationInfo.myLat = geo.getLatitude();
        // lastGeoInfo is already geo at this point, so both mirrored values come from the new fix.
        LocationInfo.myLng = lastGeoInfo.getLongitude();
        int currentFlag = geo.getFakeGpsFlag();

        //Fake gps status change
        if (lastFlag != currentFlag) {
            LegacyLogUtils.logVerbose("setLastDetectGeo, fake gps flag change to -> " + currentFlag);
            EventBus.getDefault().post(new FakeGpsFlagChangedEvent(currentFlag));
        }
    }

    public static void setOverrideGeoInfo(@Nullable GeoInfo overrideGeoInfo) {
        LocationUtils.overrideGeoInfo = overrideGeoInfo;
    }

    public static void setCachedLocation(double latitude, double longitude) {
        cachedLatitude = latitude;
        cachedLongitude = longitude;
        cachedTimestamp = System.currentTimeMillis() / 1000;
    }

    public static int getProviderPriority(String name) {
        Integer priority = PROVIDER_PRIORITIES.get(name);
        if (priority != null) {
            return priority;
        }

        //If provider is out of definition
        return 5;
    }

    /**
     * Returns false when the service is unavailable or the provider check throws.
     */
    public static boolean isGpsEnabled(Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean valid = false;
        if (locationManager != null) {
            try {
                valid = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                // A failing provider check counts as disabled
            }
        }
        return valid;
    }

    public static boolean isValidGeoInfo(@Nullable GeoInfo geoInfo) {
        if (geoInfo == null) {
            return false;
        }
        return isValidCoordinate(geoInfo.getLatitude(), geoInfo.getLongitude());
    }

    /**
     * A point is rejected only when both coordinates fall in the band above -1e-8 and below 1e-7;
     * (0, 0) is invalid, while (0, 100.5) is valid.
     */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        return !(latitude < 1e-07
                && latitude > -1e-08
                && longitude < 1e-07
                && longitude > -1e-08);
    }

    /**
     * A null input gives null; the result also carries the shared user agent and the app's Android
     * ID.
     */
    public static GeoUploadInfo toUploadInfo(GeoInfo geoInfo) {
        if (geoInfo == null) {
            return null;
        }
        GeoUploadInfo info = new GeoUploadInfo();
        info.setLatitude(geoInfo.getLatitude());
        info.setLongitude(geoInfo.getLongitude());
        info.setTimestamp(geoInfo.getTimestamp());
        info.setAccuracy(geoInfo.getAccuracy());
        info.setSpeed(geoInfo.getSpeed());
        info.setHeading(geoInfo.getHeading());
        info.setProvider(geoInfo.getProvider());
        info.setFakeGpsFlag(geoInfo.getFakeGpsFlag());
        info.setUserAgent(CommonUtils.userAgent);
        info.setClientId(CommonUtils.getAndroidId(BaseApplication.getApp()));
        return info;
    }

    /**
     * Updates and returns the same object; a null isWork leaves workOrNot as it was, while the
     * function type is always set.
     */
    public static GeoUploadInfo attachWorkStatus(GeoUploadInfo geoInfo, Boolean isWork) {
        if (geoInfo == null) {
            return null;
        }
        geoInfo.setDriverFunctionType(AccountManager.getInstance().getFunctionType());
        if (isWork != null) {
            geoInfo.setWorkOrNot(isWork);
        }
        return geoInfo;
    }

    /**
     * 解码路线规划点
     */
    @NonNull
    public static List<LatLng> decodePolyline(String encoded) {
        // Each value is a run of 5-bit chunks, each character minus 63, with bit 0x20 meaning more
        // chunks follow; the low bit selects the sign, values are deltas added to running totals,
        // and totals are divided by 1e5. For "AA", 'A' gives 2, so each delta is 1 and the single
        // point is (0.00001, 0.00001). An empty string gives an empty list, and a string ending
        // mid-value throws StringIndexOutOfBoundsException.
        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dLat;
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;
            LatLng p = new LatLng(((((double) lat / 1E5))),
                    (((double) lng / 1E5)));
            poly.add(p);
        }
        return poly;
    }

    @Nullable
    public static BitmapDescriptor vectorToBitmapDescriptor(Context context, @DrawableRes int id) {
        Drawable vectorDrawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
        // A missing drawable or a non-positive intrinsic size is logged and gives null, since
        // createBitmap needs positive dimensions.
        if (vectorDrawable == null || vectorDrawable.getIntrinsicWidth() <= 0 || vectorDrawable.getIntrinsicHeight() <= 0) {
            LegacyLogUtils.logFatal("vectorToBitmap width and height must be > 0");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is drawn at its intrinsic size filling the whole bitmap.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static Single<Result<Object>> uploadGeoInfosWithStatus(@NonNull final List<GeoInfo> infos, Boolean isWork) {
        // An empty list returns a code-0 Result without a network call.
        if (infos.isEmpty()) {
            return Single.just(new Result<>(null, 0));
        }

        List<GeoUploadInfo> geoUploadInfoList = new ArrayList<>();
        for (GeoInfo geoInfo : infos) {
            // Null entries become null upload items, because both helpers return null for null
            // input.
            GeoUploadInfo info = attachWorkStatus(toUploadInfo(geoInfo), isWork);
            geoUploadInfoList.add(info);
        }
        CommonListInfo<GeoUploadInfo> params = new CommonListInfo<>(geoUploadInfoList);
        return ServiceProvider.getInstance().getUploadService().uploadGeoBatch(params);
    }

    public static Single<Result<Object>> uploadGeoInfoBatch(List<GeoInfo> geoInfoList) {
        // Like uploadGeoInfosWithStatus but without work status or function type, wrapped in
        // GeoInfosParams and sent to the offline upload endpoint.
        if (StringCheckUtil.isCollectionEmpty(geoInfoList)) {
            return Single.just(new Result<>(null, 0));
        }

        List<GeoUploadInfo> geoUploadInfoList = new ArrayList<>();
        for (GeoInfo geoInfo : geoInfoList) {
            geoUploadInfoList.add(toUploadInfo(geoInfo));
        }

        GeoInfosParams params = new GeoInfosParams(geoUploadInfoList);
        return ServiceProvider.getInstance().getUploadService().uploadGeoOffline(params);
    }
}
