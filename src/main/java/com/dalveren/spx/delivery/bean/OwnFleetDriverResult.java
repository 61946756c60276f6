/*
 * Gson target for one boolean from the is_own_fleet_driver key, false when that key is absent.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;

/** own fleet driver returns */
public class OwnFleetDriverResult {

    @SerializedName("is_own_fleet_driver")
    public boolean isOwnFleetDriver;

    public boolean isOwnFleetDriver() {
        return isOwnFleetDriver;
    }
}
