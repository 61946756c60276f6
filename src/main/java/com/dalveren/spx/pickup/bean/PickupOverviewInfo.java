/*
 * Gson-mapped response that holds a driver id and a list of (type, total) counts, read from the
 * JSON keys driver_id and total.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupOverviewInfo {

    @SerializedName("driver_id")
    public String driverId;

    /**
     * Here the JSON key total names the whole list, while inside TypeInfo the same key is a single
     * int count.
     */
    @SerializedName("total")
    public List<TypeInfo> totalList;

    public String getDriverId() {
        return driverId;
    }

    public List<TypeInfo> getTotalList() {
        return totalList;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setTotalList(List<TypeInfo> totalList) {
        this.totalList = totalList;
    }

    /**
     * One element of the total array; a key missing from the JSON leaves its int field at 0.
     */
    public static class TypeInfo {
        @SerializedName("total")
        public int total;

        @SerializedName("type")
        public int type;

        public int getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
