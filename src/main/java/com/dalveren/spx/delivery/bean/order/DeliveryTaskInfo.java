/*
 * Models one delivery assignment task as Gson reads it: status, order counts by kind, driver and
 * shift details, assigned and processed times, and the operator email. Two fields, the recommended
 * group list and the own-fleet flag, have no SerializedName key.
 * getSuccessRecommendGroupDataBeanList filters the recommended groups against a list of exception
 * ids. It reads them through the null-safe getRecommendGroupDataBeanList. Both of those methods
 * first call PatchProxy.proxy and return its result when isSupported is true.
 */
package com.dalveren.spx.delivery.bean.order;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupDataBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeliveryTaskInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("status")
    public int status;
    @SerializedName("assignment_task_id")
    public String taskId;
    @SerializedName("order_count")
    public int orderCount;
    @SerializedName("assigned_order_count")
    public int assignedOrderCount;
    /**
     * The JSON key locker_order_count fills atLockerQuantity, so the key and the field name
     * differ.
     */
    @SerializedName("locker_order_count")
    public int atLockerQuantity;
    @SerializedName("sp_order_count")
    public int spOrderCount;
    @SerializedName("forward_order_count")
    public int forwardOrderCount;
    @SerializedName("at_type")
    public int atType;
    @SerializedName("driver_id")
    public long driverId;
    @SerializedName("shift_id")
    public String shiftId;
    /**
     * The JSON key journey_type fills taskJourneyType.
     */
    @SerializedName("journey_type")
    public int taskJourneyType;
    @SerializedName("return_order_count")
    public int returnOrderCount;
    @SerializedName("processor_type")
    public int processorType;
    @SerializedName("assigned_time")
    public long assignedTime;
    @SerializedName("processed_time")
    public long processedTime;
    @SerializedName("operator_email")
    public String operatorEmail;
    @SerializedName("shift_name_en")
    public String shiftNameEn;
    @SerializedName("shift_name_local")
    public String shiftNameLocal;
    @SerializedName("station_name")
    public String stationName;
    /**
     * With no SerializedName, Gson matches this only by the key recommendGroupDataBeanList. It may
     * be null, so read it through getRecommendGroupDataBeanList, which turns null into an empty
     * list.
     */
    public List<RecommendGroupDataBean> recommendGroupDataBeanList;
    /**
     * The accessors for this flag are isOwnFleetTask and setOwnFleetTask; with no SerializedName,
     * its JSON key is the field name itself.
     */
    public boolean isOwnFleetTask;


    public int getAssignedOrderCount() {
        return assignedOrderCount;
    }

    public long getAssignedTime() {
        return assignedTime;
    }

    public int getAtLockerQuantity() {
        return atLockerQuantity;
    }

    public int getAtType() {
        return atType;
    }

    public long getDriverId() {
        return driverId;
    }

    public int getForwardOrderCount() {
        return forwardOrderCount;
    }

    public String getOperatorEmail() {
        return operatorEmail;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public long getProcessedTime() {
        return processedTime;
    }

    public int getProcessorType() {
        return processorType;
    }

    /**
     * A null field gives the immutable Collections.emptyList; otherwise the stored list itself is
     * returned, so changes to it modify this task.
     */
    public List<RecommendGroupDataBean> getRecommendGroupDataBeanList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3611, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return recommendGroupDataBeanList == null ? Collections.emptyList() : recommendGroupDataBeanList;
    }

    public int getReturnOrderCount() {
        return returnOrderCount;
    }

    public String getShiftId() {
        return shiftId;
    }

    /**
     * Returns shiftNameEn when isEn is true and shiftNameLocal otherwise; there is no fallback to
     * the other name when the chosen one is null.
     */
    public String getShiftName(boolean isEn) {
        return isEn ? shiftNameEn : shiftNameLocal;
    }

    public int getSpOrderCount() {
        return spOrderCount;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Keeps, in order, each group whose getEntityId is not equal to any id in exceptionList. The
     * list must not be null, since isEmpty is called on it directly. An empty exceptionList
     * returns the stored list itself, not a copy. Example: groups with entity ids g1, g2, g3 and
     * exceptionList [g2] give g1, g3.
     */
    @NonNull
    public List<RecommendGroupDataBean> getSuccessRecommendGroupDataBeanList(@NonNull List<String> exceptionList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{exceptionList}, this, changeQuickRedirect, false, 3612, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (exceptionList.isEmpty()) {
            return getRecommendGroupDataBeanList();
        } else {
            List<RecommendGroupDataBean> list = new ArrayList<>();
            for (RecommendGroupDataBean gd : getRecommendGroupDataBeanList()) {
                if (!exceptionList.contains(gd.getEntityId())) {
                    list.add(gd);
                }
            }
            return list;
        }
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskJourneyType() {
        return taskJourneyType;
    }

    public boolean isOwnFleetTask() {
        return isOwnFleetTask;
    }

    public void setAssignedOrderCount(int assignedOrderCount) {
        this.assignedOrderCount = assignedOrderCount;
    }

    public void setAssignedTime(long assignedTime) {
        this.assignedTime = assignedTime;
    }

    public void setAtLockerQuantity(int atLockerQuantity) {
        this.atLockerQuantity = atLockerQuantity;
    }

    public void setAtType(int atType) {
        this.atType = atType;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setOperatorEmail(String operatorEmail) {
        this.operatorEmail = operatorEmail;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOwnFleetTask(boolean ownFleetTask) {
        isOwnFleetTask = ownFleetTask;
    }

    public void setProcessedTime(long processedTime) {
        this.processedTime = processedTime;
    }

    public void setProcessorType(int processorType) {
        this.processorType = processorType;
    }

    public void setRecommendGroupDataBeanList(List<RecommendGroupDataBean> recommendGroupDataBeanList) {
        this.recommendGroupDataBeanList = recommendGroupDataBeanList;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setSpOrderCount(int spOrderCount) {
        this.spOrderCount = spOrderCount;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
