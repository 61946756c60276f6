/*
 * Serializable Gson model of a driver's to-do order sequence: the driver's id, name, phone and
 * type, a total, and an ordered list of entries. Each OrderSequenceInfo gives a to-do id, its type
 * and the latest received time as a long. getList and OrderSequenceInfo.toString first consult
 * PatchProxy. Otherwise getList replaces a missing list with an immutable empty one.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class TodoOrderSequenceBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primitive fields read 0 when their keys are missing, and string fields read null.
     */
    @SerializedName("driver_id")
    public long driverId;
    @SerializedName("driver_name")
    public String driverName;
    @SerializedName("driver_phone")
    public String driverPhone;
    @SerializedName("driver_type")
    public int driverType;
    /**
     * Taken from the response as it is; nothing here compares it with the list size.
     */
    @SerializedName("total")
    public int total;
    @SerializedName("list")
    public List<OrderSequenceInfo> list;

    public long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public int getDriverType() {
        return driverType;
    }

    /**
     * A present list is returned by reference, so changes made through it reach this object.
     */
    public List<OrderSequenceInfo> getList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3626, new Class[]{}, List.class);
        if (result.isSupported) {
            return (List<OrderSequenceInfo>) result.result;
        }
        return list != null ? list : Collections.emptyList();
    }

    public int getTotal() {
        return total;
    }

    public static class OrderSequenceInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("todo_id")
        public String todoId;
        @SerializedName("todo_id_type")
        public int type;
        /**
         * The JSON key is latest_received_time; getLastReceivedTime returns the value unchanged,
         * and it is 0 when the key is absent.
         */
        @SerializedName("latest_received_time")
        public long lastReceivedTime;

        public long getLastReceivedTime() {
            return lastReceivedTime;
        }

        public String getTodoId() {
            return todoId;
        }

        public int getType() {
            return type;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3625, new Class[]{}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "OrderSequenceInfo{" +
                    "todoId='" + todoId + '\'' +
                    ", lastReceivedTime=" + lastReceivedTime +
                    ", type=" + type +
                    '}';
        }
    }
}
