/*
 * Describes one unload station in an RFID station list, read by Gson, and exposes it as a filter
 * item. The filter uses the station value as its integer id and the station name as its title.
 */
package com.dalveren.spx.transport.bean.rfid;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.widget.HeaderFloatingFilter;
import com.dalveren.sc.common.widget.FilterModelDefaults;

public class LineHaulRfidStationBriefBean implements HeaderFloatingFilter.FilterItem {

    /**
     * unloaded_station_id : 0
     * unloaded_station_name : string
     * total : 0
     */

    @SerializedName("unloaded_station_id")
    public int unloadedStationSequence;
    @SerializedName("unloaded_station_name")
    public String unloadedStationName;
    /**
     * Filled from the JSON total key.
     */
    @SerializedName("total")
    public int toQuantity;

    /**
     * The id is whatever Gson read from the unloaded_station_id key into the sequence field.
     */
    @Override
    public int getIntId() {
        return getUnloadedStationSequence();
    }

    @Override
    public String getTitle() {
        return getUnloadedStationName();
    }

    public int getToQuantity() {
        return toQuantity;
    }

    public String getUnloadedStationName() {
        return unloadedStationName;
    }

    public int getUnloadedStationSequence() {
        return unloadedStationSequence;
    }

    public void setToQuantity(int toQuantity) {
        this.toQuantity = toQuantity;
    }

    public void setUnloadedStationName(String unloadedStationName) {
        this.unloadedStationName = unloadedStationName;
    }

    public void setUnloadedStationSequence(int unloadedStationSequence) {
        this.unloadedStationSequence = unloadedStationSequence;
    }

    /**
     * Has no override annotation and delegates to the shared default, passing this item.
     */
    public String getStringId() {
        return FilterModelDefaults.getStringId(this);
    }
}
