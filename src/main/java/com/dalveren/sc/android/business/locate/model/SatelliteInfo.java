/*
 * Derives a GPS-quality flag from a count of valid satellites: at least 3 gives 0 and fewer gives
 * 16, e.g. 2 satellites yield 16.
 */
package com.dalveren.sc.android.business.locate.model;

import com.google.gson.annotations.SerializedName;

public class SatelliteInfo {

    /**
     * The default of 31 passes the threshold, so an unchanged default never raises flag 16.
     */
    public static final int DEFAULT_VALID_SATELLITE_COUNT = 31;
    public static final int MIN_NUM_OF_SATELLITES = 3;

    @SerializedName("valid_satellite_count")
    public int validSatelliteCount;

    public SatelliteInfo(int validSatelliteCount) {
        this.validSatelliteCount = validSatelliteCount;
    }

    public static SatelliteInfo generateDefaultSatelliteInfo() {
        return new SatelliteInfo(DEFAULT_VALID_SATELLITE_COUNT);
    }

    private boolean gpsLocateEnable() {
        return validSatelliteCount >= MIN_NUM_OF_SATELLITES;
    }

    public int getSatelliteFlag() {
        return gpsLocateEnable() ? 0 : 16;
    }

    public int getValidSatelliteCount() {
        return validSatelliteCount;
    }
}
