/*
 * One location fix that is both a Room row in geo_info and a plain value object. Its fields hold
 * the position, accuracy, speed, heading, provider and fake GPS flag, and status tracks the fix
 * through collection and upload using the STATUS constants. The nested DefaultDao gives Room its
 * access class for this table through BaseDao. Helpers turn a fix into a LatLng or a Location.
 */
package com.dalveren.spx.base.bean.location;

import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.android.gms.maps.model.LatLng;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.utils.LocationUtils;

@Entity(tableName = "geo_info")
public class GeoInfo implements GeneralCacheEntity {

    public static final String COLUMN_CREATE_TIME = "ctime";
    public static final String COLUMN_STATUS = "status";

    /**
     * A new fix starts with status 0, which equals STATUS_COLLECTED because the int field defaults
     * to 0.
     */
    public static final int STATUS_COLLECTED = 0;
    public static final int STATUS_DIRECT_UPLOAD_SUCCESS = 1;
    public static final int STATUS_DIRECT_UPLOAD_FAILED = 2;
    public static final int STATUS_OFFLINE_UPLOAD_SUCCESS = 3;

    @ColumnInfo(name = "lat")
    public double latitude;
    @ColumnInfo(name = "lng")
    public double longitude;
    @ColumnInfo(name = COLUMN_CREATE_TIME)
    @PrimaryKey(autoGenerate = false)
    public long timestamp;
    @ColumnInfo(name = "status")
    public int status;
    @ColumnInfo(name = "accuracy")
    public float accuracy;
    @ColumnInfo(name = "speed")
    public float speed;
    @ColumnInfo(name = "heading")
    public float heading;
    @ColumnInfo(name = "provider")
    public int provider;
    @ColumnInfo(name = "fake_gps_flag")
    public int fakeGpsFlag;
    @Ignore
    public int geoAbnormalFlag;

    public GeoInfo() {

    }

    /**
     * Sets only position and time; status, accuracy and the other fields keep their zero defaults.
     */
    @Ignore
    public GeoInfo(double latitude, double longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public int getFakeGpsFlag() {
        return fakeGpsFlag;
    }

    public int getGeoAbnormalFlag() {
        return geoAbnormalFlag;
    }

    public float getHeading() {
        return heading;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getProvider() {
        return provider;
    }

    public float getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Validity depends only on latitude and longitude as judged by
     * LocationUtils.isValidCoordinate; accuracy and status play no part.
     */
    public boolean isValid() {
        return LocationUtils.isValidCoordinate(latitude, longitude);
    }

    public LatLng newLatLng() {
        return new LatLng(latitude, longitude);
    }

    public Location newLocation() {
        return new Location(latitude, longitude);
    }

    /**
     * Like newLocation, but also passes fakeGpsFlag, boxed as an Integer.
     */
    public Location newLocationWithFakeFlag() {
        return new Location(latitude, longitude, Integer.valueOf(fakeGpsFlag));
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setFakeGpsFlag(int fakeGpsFlag) {
        this.fakeGpsFlag = fakeGpsFlag;
    }

    public void setGeoAbnormalFlag(int geoAbnormalFlag) {
        this.geoAbnormalFlag = geoAbnormalFlag;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Output leaves out status, fakeGpsFlag and geoAbnormalFlag.
     */
    @Override
    public String toString() {
        return "GeoInfo{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", timestamp=" + timestamp +
                ", accuracy=" + accuracy +
                ", speed=" + speed +
                ", heading=" + heading +
                ", provider=" + provider +
                '}';
    }

    @Dao
    public static abstract class DefaultDao extends BaseDao<GeoInfo> {

    }
}
