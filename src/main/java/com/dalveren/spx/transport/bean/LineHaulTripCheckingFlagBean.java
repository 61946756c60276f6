/*
 * Maps four trip checking flags from JSON. Three are booleans that default to false when absent,
 * while app_seal_flag is an int that defaults to 0 and is not limited to two values.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;

public class LineHaulTripCheckingFlagBean {

    @SerializedName("geo_check_in_flag")
    public boolean geoCheckInFlag;

    @SerializedName("app_handover_flag")
    public boolean appHandoverFlag;

    @SerializedName("app_seal_flag")
    public int appSealFlag;

    public boolean getGeoCheckInFlag() {
        return geoCheckInFlag;
    }

    public boolean getAppHandoverFlag() {
        return appHandoverFlag;
    }

    public int getAppSealFlag() {
        return appSealFlag;
    }

    @SerializedName("auto_arrived_flag")
    public boolean autoArrivedFlag;

    public boolean getAutoArrivedFlag() {
        return autoArrivedFlag;
    }
}
