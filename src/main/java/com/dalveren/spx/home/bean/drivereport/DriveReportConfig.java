/*
 * Holds one flag from the server's driver report configuration. Gson reads it from the
 * "support_lh_allowance_flag" key, and isSupportParkingCost exposes it.
 */
package com.dalveren.spx.home.bean.drivereport;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriveReportConfig implements Serializable {
    @SerializedName("support_lh_allowance_flag")
    public boolean supportParkingCost;

    /**
     * Lets code build a config with an explicit flag value instead of parsing it.
     */
    public DriveReportConfig(boolean supportParkingCost) {
        this.supportParkingCost = supportParkingCost;
    }

    public boolean isSupportParkingCost() {
        return supportParkingCost;
    }

    @NonNull
    @Override
    public String toString() {
        return new StringBuilder()
                .append("DriveReportConfig{")
                .append("supportParkingCost=")
                .append(supportParkingCost)
                .append("}")
                .toString();
    }
}
