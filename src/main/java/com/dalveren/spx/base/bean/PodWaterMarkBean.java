package com.dalveren.spx.base.bean;

import android.text.TextUtils;

import com.dalveren.spx.base.bean.photo.UploadImageCityInfo;

/**
 * What is drawn on a proof photo's watermark (PodWaterMarkView) and the photo it belongs to
 * (ImageFileUtil.watermarkSingle).
 */
public class PodWaterMarkBean {
    public String filePath;
    public int photoQuality;
    public long realShootTimeInMills;
    public double lat;
    public double lng;
    public String shootTime;
    public UploadImageCityInfo cityInfo;
    public String geoInfo;
    public String trackingNumber;
    public String driverInfo;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPhotoQuality() {
        return photoQuality;
    }

    public void setPhotoQuality(int photoQuality) {
        this.photoQuality = photoQuality;
    }

    public long getRealShootTimeInMills() {
        return realShootTimeInMills;
    }

    public void setRealShootTimeInMills(long realShootTimeInMills) {
        this.realShootTimeInMills = realShootTimeInMills;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getShootTime() {
        return shootTime;
    }

    public void setShootTime(String shootTime) {
        this.shootTime = shootTime;
    }

    public UploadImageCityInfo getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(UploadImageCityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public String getGeoInfo() {
        return geoInfo;
    }

    public void setGeoInfo(String geoInfo) {
        this.geoInfo = geoInfo;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(String driverInfo) {
        this.driverInfo = driverInfo;
    }

    /**
     * City line of the watermark: "city, state", leaving out the parts that are empty.
     */
    public String getCityInfoStr() {
        if (cityInfo == null) {
            return "";
        }
        return join(", ", cityInfo.getCity(), cityInfo.getState());
    }

    /**
     * District line of the watermark; empty when the lookup gave no district.
     */
    public String getDistrictInfoStr() {
        if (cityInfo == null || TextUtils.isEmpty(cityInfo.getDistrict())) {
            return "";
        }
        return cityInfo.getDistrict();
    }

    /**
     * Last line of the watermark: the tracking number, then the driver.
     */
    public String getTrackingNumberAndDriverInfo() {
        return join(" ", trackingNumber, driverInfo);
    }

    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
