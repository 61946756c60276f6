/*
 * Push payload carrying only the trip number from trip_number; getTripNumber returns null when the
 * key is absent.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;

public class LHTripChangedEntity implements PushEntity{
    public LHTripChangedEntity() {
    }

    /**
     * trip_number : 40180211701RNA
     */

    @SerializedName("trip_number")
    public String tripNumber;

    public String getTripNumber() {
        return tripNumber;
    }
}
