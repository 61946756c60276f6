/*
 * Gson-mapped detail of one line-haul task: its identity, type and status, its transport orders,
 * its destination station and contact, and its create, modify and delivery times. Keys missing
 * from the JSON leave fields at 0 or null, since the class has only the default constructor.
 * getItemType returns ITEM_TYPE_TASK_HEADER, 0, so in a line-haul list this object is drawn as the
 * task header, and its BriefToBean orders can follow as rows of type 4. Each field also has a
 * setter, so callers can fill or correct values after parsing.
 */
package com.dalveren.spx.transport.bean;

import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LineHaulTaskInfo implements Serializable, LHTaskDisplayEntity {

    @SerializedName("task_number")
    public String taskNumber;
    /**
     * Null when to_list is absent; its size is not tied to totalToNum, which is parsed on its own.
     */
    @SerializedName("to_list")
    public List<BriefToBean> toList;

    @SerializedName("transportation_method")
    public int transportationMethod;

    @SerializedName("task_type")
    public int taskType;

    /**
     * Raw status code as sent in the JSON; this class does not interpret it.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("to_type")
    public int toType;

    @SerializedName("operator")
    public String operator;

    /**
     * Read from the JSON key receiver_name even though the field and its getter say destination
     * station name.
     */
    @SerializedName("receiver_name")
    public String destStationName;

    @SerializedName("dg_type")
    public int dgType;

    /**
     * Stays 0 when driver_id is absent, so 0 can't be told apart from a missing driver id.
     */
    @SerializedName("driver_id")
    public int driverId;

    @SerializedName("dest_station_phone")
    public String destStationPhone;

    @SerializedName("dest_station_addr")
    public String destStationAddress;

    @SerializedName("dest_contact_person")
    public String destContactPerson;

    /**
     * Parsed from ctime; the unit is whatever the JSON sends, since the class does no conversion.
     */
    @SerializedName("ctime")
    public long createTime;

    /**
     * Parsed from mtime and, like createTime, stored without conversion.
     */
    @SerializedName("mtime")
    public long modifyTime;

    /**
     * Count taken from total_to_num, not computed from toList; example: two items in toList with
     * total_to_num 5 still gives 5.
     */
    @SerializedName("total_to_num")
    public int totalToNum;

    /**
     * Stays 0 when delivered_time is absent.
     */
    @SerializedName("delivered_time")
    public long deliveredTime;

    /**
     * Uses LHTaskDisplayEntity's constant, because this class implements only that display
     * interface.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE_TASK_HEADER;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDeliveredTime() {
        return deliveredTime;
    }

    public String getDestContactPerson() {
        return destContactPerson;
    }

    public String getDestStationAddress() {
        return destStationAddress;
    }

    public String getDestStationName() {
        return destStationName;
    }

    public String getDestStationPhone() {
        return destStationPhone;
    }

    public int getDgType() {
        return dgType;
    }

    public int getDriverId() {
        return driverId;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getOperator() {
        return operator;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public int getTaskType() {
        return taskType;
    }

    public List<BriefToBean> getToList() {
        return toList;
    }

    public int getToType() {
        return toType;
    }

    public int getTotalToNum() {
        return totalToNum;
    }

    public int getTransportationMethod() {
        return transportationMethod;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeliveredTime(long deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public void setDestContactPerson(String destContactPerson) {
        this.destContactPerson = destContactPerson;
    }

    public void setDestStationAddress(String destStationAddress) {
        this.destStationAddress = destStationAddress;
    }

    public void setDestStationName(String destStationName) {
        this.destStationName = destStationName;
    }

    public void setDestStationPhone(String destStationPhone) {
        this.destStationPhone = destStationPhone;
    }

    public void setDgType(int dgType) {
        this.dgType = dgType;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Replaces the list reference itself; later changes to the passed list show up here.
     */
    public void setToList(List<BriefToBean> toList) {
        this.toList = toList;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public void setTotalToNum(int totalToNum) {
        this.totalToNum = totalToNum;
    }

    public void setTransportationMethod(int transportationMethod) {
        this.transportationMethod = transportationMethod;
    }
}
