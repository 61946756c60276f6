/*
 * Reads one JSON flag, is_own_fleet_driver, which stays false when the key is absent.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

public class OwnFleetDriverResp {
    @SerializedName("is_own_fleet_driver")
    public boolean isOwnFleetDriver;

    public boolean isOwnFleetDriver() {
        return isOwnFleetDriver;
    }
}
