/*
 * Holds one row of a station load breakdown, and the dataType field decides how the row is read.
 * Rows parsed by Gson or built with the three-argument constructor keep DATA_TYPE_STATION. The two
 * factories instead mark rows as unload or load detail and fill different quantity fields. The
 * same object also serves as a filter entry, exposing the station sequence as its numeric id and
 * the station name as its title.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.widget.FilterModelDefaults;
import com.dalveren.sc.common.widget.HeaderFloatingFilter;

public class TripStationLoadDetailBriefBean implements HeaderFloatingFilter.IFilterModel {
    /**
     * 站点卸货数量明细
     */
    public static final int DATA_TYPE_UNLOAD_DETAIL = 1;
    /**
     * 站点id与站点名称
     */
    public static final int DATA_TYPE_STATION = 0;
    /**
     * 站点应装信息明细
     */
    public static final int DATA_TYPE_LOAD_DETAIL = 2;

    @SerializedName("to_quantity")
    public int toQuantity;
    @SerializedName("unloaded_station_name")
    public String unloadedStationName;
    @SerializedName("unloaded_station")
    public int unloadedStationSequence;
    public int unloadedQuantity;
    public int totalUnloadQuantity;//应卸包裹数
    /**
     * The field initializer makes station the default, which survives when Gson builds the object
     * through the no-argument constructor and the JSON has no dataType key.
     */
    public int dataType = DATA_TYPE_STATION;

    /**
     * Only dataType, the name and toQuantity are set, so unloadedStationSequence, and with it
     * getIntId, stays 0 for load detail rows.
     */
    public static TripStationLoadDetailBriefBean newLoadDetail(String stationName, int stationQuantity){
        TripStationLoadDetailBriefBean loadDetail = new TripStationLoadDetailBriefBean();
        loadDetail.dataType = DATA_TYPE_LOAD_DETAIL;
        loadDetail.unloadedStationName = stationName;
        loadDetail.toQuantity = stationQuantity;
        return loadDetail;
    }

    public static TripStationLoadDetailBriefBean newUnloadDetail(String stationName, int unloadQuantity, int totalUnloadQuantity){
        TripStationLoadDetailBriefBean unloadDetail = new TripStationLoadDetailBriefBean();
        unloadDetail.dataType = DATA_TYPE_UNLOAD_DETAIL;
        unloadDetail.unloadedStationName = stationName;
        unloadDetail.unloadedQuantity = unloadQuantity;
        unloadDetail.totalUnloadQuantity = totalUnloadQuantity;
        return unloadDetail;
    }

    public TripStationLoadDetailBriefBean(){

    }

    public TripStationLoadDetailBriefBean(int toQuantity, String unloadedStationName, int unloadedStationSequence) {
        this.toQuantity = toQuantity;
        this.unloadedStationName = unloadedStationName;
        this.unloadedStationSequence = unloadedStationSequence;
    }

    public int getDataType() {
        return dataType;
    }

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

    public int getTotalUnloadQuantity() {
        return totalUnloadQuantity;
    }

    public int getUnloadedQuantity() {
        return unloadedQuantity;
    }

    public String getUnloadedStationName() {
        return unloadedStationName;
    }

    public int getUnloadedStationSequence() {
        return unloadedStationSequence;
    }

    public String getStringId() {
        return FilterModelDefaults.getStringId(this);
    }
}
