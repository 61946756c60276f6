/*
 * Extends the base order counts with driver id, name and type from Gson, plus isToday,
 * isCurrentDriver and itemType flags set locally through setters. isCurrentDriver changes what
 * getDriverId returns, and driverType decides through showRetrieved whether the base list includes
 * the retrieved entry.
 */
package com.dalveren.spx.home.bean.history;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.manager.AccountManager;

public class DriverOrderStatisticsBean extends BaseOrderStatisticsBean implements OrderStatisticsItemEntity {

    @SerializedName("driver_id")
    public long driverId;
    @SerializedName("driver_name")
    public String driverName;
    @SerializedName("driver_type")
    public int driverType;

    public boolean isToday;
    public boolean isCurrentDriver;

    public int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * When isCurrentDriver is true the result comes from AccountManager's getUid2 instead of the
     * deserialized driverId, so setCurrentDriver must be called before this for the swap to apply.
     */
    public long getDriverId() {
        if(isCurrentDriver) {
            return AccountManager.getInstance().getUid2();
        }
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getDriverType() {
        return driverType;
    }

    /**
     * Returns false only when driverType is 3, in which case getOrderNumInfoList yields four
     * entries instead of five.
     */
    @Override
    public boolean showRetrieved() {
        return driverType != 3;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isCurrentDriver() {
        return isCurrentDriver;
    }

    public void setCurrentDriver(boolean currentDriver) {
        isCurrentDriver = currentDriver;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    @NonNull
    @Override
    public String toString() {
        return "DriverOrderStatisticsBean{" +
                "driverId=" + driverId +
                ", driverName='" + driverName + '\'' +
                ", driverType='" + driverType + '\'' +
                ", isToday=" + isToday + '\'' +
                ", isCurrentDriver=" + isCurrentDriver + '\'' +
                "} " + super.toString();
    }
}
