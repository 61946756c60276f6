/*
 * Holds one location fix as a Gson-serializable record, built from an Android Location, from bare
 * coordinates, or as an empty default. isValid treats a fix at roughly (0, 0) as absent, which is
 * how GeoLocator2 tells a real result from the default. cTime holds wall-clock milliseconds from
 * when the record was built, and callers compute ages from it.
 */
package com.dalveren.sc.android.business.locate.model;

import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class GeoInfo {
    /**
     * 纬度
     */
    @SerializedName("lat")
    public double lat;
    /**
     * 经度
     */
    @SerializedName("lng")
    public double lng;
    /**
     * 时间戳
     */
    @SerializedName("long")
    public long cTime;
    /**
     * 50代表50米里的精度
     */
    @SerializedName("accuracy")
    public int accuracy;
    /**
     * 速度
     */
    @SerializedName("speed")
    public float speed;
    /**
     * 定位提供商 gps/network
     */
    @SerializedName("provider")
    public String provider;

    /**
     * 数据来源
     */
    @SerializedName("geo_from")
    public int geoFrom;

    /**
     * Holds the environment flags that GeoLocator2 sets through setGeoAbnormalFlag after
     * reporting.
     */
    @SerializedName("abnormal_flag")
    public int abnormalFlag;


    /**
     * 方向
     */
    @SerializedName("heading")
    public float heading;
    /**
     * 是否为模拟定位 1是，0否
     */
    @SerializedName("fake_gps_flag")
    public int fakeGpsFlag;

    /**
     * Takes longitude before latitude; all other fields stay at zero, so cTime is 0 and the fix
     * looks arbitrarily old.
     */
    public static GeoInfo generateGeoInfo(double lng, double lat) {
        GeoInfo geoInfo = new GeoInfo();
        geoInfo.lat = lat;
        geoInfo.lng = lng;
        return geoInfo;
    }

    /**
     * Zero coordinates make isValid return false, and accuracy -1 matches the no-accuracy value
     * used by the Location factory.
     */
    public static GeoInfo createDefaultGeoInfo() {
        double lat = 0;
        double lng = 0;

        GeoInfo geoInfo = new GeoInfo();
        geoInfo.lat = lat;
        geoInfo.lng = lng;
        geoInfo.accuracy = -1;
        geoInfo.geoFrom = 0;
        return geoInfo;
    }

    public static GeoInfo generateGeoInfo(@NonNull Location location, int from) {
        GeoInfo locationInfo = new GeoInfo();
        locationInfo.lat = location.getLatitude();
        locationInfo.lng = location.getLongitude();
        // Uses the current wall clock, not Location.getTime(), so a stale system fix still counts
        // as fresh here.
        locationInfo.cTime = System.currentTimeMillis();
        if (location.hasAccuracy()) {
            // Accuracy in metres is truncated, e.g. 12.8 becomes 12.
            locationInfo.accuracy = (int) location.getAccuracy();
        } else {
            locationInfo.accuracy = -1;
        }
        locationInfo.speed = location.getSpeed();
        locationInfo.provider = location.getProvider();
        locationInfo.geoFrom = from;
        locationInfo.heading = location.getBearing();
        // On older releases fakeGpsFlag keeps its default of 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            boolean isFakeGPS = location.isFromMockProvider();
            locationInfo.fakeGpsFlag = isFakeGPS ? 1 : 0;
        }
        return locationInfo;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getAccuracy() {
        return accuracy;
    }

    @Nullable
    public String getProvider() {
        return provider;
    }

    public int getGeoFrom() {
        return geoFrom;
    }

    /**
     * Integer division drops the sub-second part.
     */
    public long getCTimeSeconds() {
        return cTime / 1000;
    }

    public long getCTimeMillis() {
        return cTime;
    }

    public double getHeading() {
        return heading;
    }

    public double getSpeed() {
        return speed;
    }

    public int getFakeGpsFlag() {
        return fakeGpsFlag;
    }

    public void setGeoAbnormalFlag(int fromErrorCode) {
        abnormalFlag = fromErrorCode;
    }

    public boolean isValid() {
        // A fix is invalid only when both coordinates lie in a tiny band around zero; (0, 10) is
        // still valid.
        return !((lat < 0.0000001 && lat > -0.00000001) && (lng < 0.0000001 && lng > -0.00000001));
    }

    @NonNull
    @Override
    public String toString() {
        return "GeoInfo{"
                + "lat="
                + lat
                + ", lng="
                + lng
                + ", cTime="
                + cTime
                + ", accuracy="
                + accuracy
                + ", speed="
                + speed
                + ", provider='"
                + provider
                + '\''
                + ", geoFrom="
                + geoFrom
                + ", heading="
                + heading
                + ", fakeGpsFlag="
                + fakeGpsFlag
                + '}';
    }
}
