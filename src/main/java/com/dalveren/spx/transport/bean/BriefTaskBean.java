/*
 * Gson-mapped summary of one line-haul task, shown as a single row in a transport list. Every
 * field comes from its JSON key and is read through plain getters; a missing key leaves 0 or null.
 * It implements both display-entity interfaces, so the same object can be placed in either kind of
 * list.
 */
package com.dalveren.spx.transport.bean;

import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BriefTaskBean implements TransportDisplayEntity, LHTaskDisplayEntity, Serializable {
    @SerializedName("task_number")
    public String taskNumber;
    @SerializedName("status")
    public int status;
    @SerializedName("task_type")
    public int taskType;
    @SerializedName("transportation_method")
    public int transportationMethod;
    @SerializedName("total_parcel_num")
    public int totalParcelNum;
    @SerializedName("total_to_num")
    public int totalToNumber;
    @SerializedName("dg_type")
    public int dgType;

    /**
     * The item type constant resolves to the imported base TransportDisplayEntity, because
     * LHTaskDisplayEntity declares no field of that name.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE_BRIEF_TASK;
    }

    public int getDgType() {
        return this.dgType;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTaskNumber() {
        return this.taskNumber;
    }

    public int getTaskType() {
        return this.taskType;
    }

    public int getTotalParcelNum() {
        return this.totalParcelNum;
    }

    public int getTotalToNumber() {
        return this.totalToNumber;
    }

    public int getTransportationMethod() {
        return this.transportationMethod;
    }
}
