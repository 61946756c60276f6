/*
 * Holds the details of one notification as parsed from JSON by Gson's @SerializedName mapping.
 * Several notification kinds share this class: delivery orders, pickup tasks, transfers, on-hold
 * events, trip checks, reports and driver leave. A message fills only the keys its kind carries,
 * and every other field keeps its Java default of null, 0 or false. Fields are public and are also
 * read through getters, but only some have setters. setFunctionType first offers the call to
 * PatchProxy and leaves the field unchanged when a patch reports it handled.
 */
package com.dalveren.spx.base.bean.notification;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.bean.notification.driverdata.LeaveNotificationData;
import com.dalveren.spx.base.bean.push.LhTripCheckNoticeEntity;
import com.dalveren.spx.base.bean.push.PickUpTaskDetail;
import com.dalveren.spx.base.bean.push.PickUpTaskNotificationDetail;

import java.io.Serializable;
import java.util.List;

public class NotificationDetail implements Serializable {
    /**
     * Static hook that PatchProxy consults; while no patch is attached to this class, calls run
     * their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("delivery_order_id")
    public String deliveryOrderId;
    @SerializedName("receiver_name")
    public String receiverName;
    @SerializedName("receiver_address")
    public String receiverAddress;
    @SerializedName("shipment_ids")
    public List<String> shipmentIds;
    @SerializedName("data")
    public PickUpTaskDetail data;

    /**
     * Filled from the JSON key "type"; the Java field can be renamed freely, but changing the
     * annotation value breaks parsing of existing payloads.
     */
    @SerializedName("type")
    public String checkNoticeType;
    @SerializedName("content")
    public String content;
    /**
     * A primitive int, so a missing key and an explicit 0 read the same.
     */
    @SerializedName("pickup_task_total")
    public int pickupTaskTotal;

    @SerializedName("transfer_id")
    public String transferId;
    @SerializedName("transfer_msg_type")
    public int transferMsgType;
    @SerializedName("onhold_time")
    public long onHoldTime;
    @SerializedName("onhold_reason_code")
    public int onHoldReasonCode;
    @SerializedName("is_receiver")
    public boolean isReceiver;

    /**
     * Nested object under check_notice_detail; null for notifications that carry no trip check.
     */
    @SerializedName("check_notice_detail")
    public LhTripCheckNoticeEntity lhTripCheckNoticeEntity;

    @SerializedName("report_unique_id")
    public long reportUniqueId;
    @SerializedName("report_type")
    public int reportType;
    /**
     * The key says review result while the field says approval result; the annotation value
     * decides what is read.
     */
    @SerializedName("report_review_result")
    public int reportApprovalResult;

    @SerializedName("pickup_task_info_list")
    public List<PickUpTaskNotificationDetail> pickupNotificationDetailList;
    /**
     * Separate key from shipment_ids above; a payload may fill either, both or neither.
     */
    @SerializedName("shipment_id")
    public String shipmentId;

    /**
     * Boxed Integer, unlike the other numeric fields, so an absent key stays null and
     * getFunctionType can return null to a caller that unboxes it.
     */
    @SerializedName("function_type")
    public Integer functionType;

    /**
     * With Gson's default reflective handling, the declared type decides what is built, so
     * driver_data always becomes a LeaveNotificationData whatever kind of driver data the payload
     * holds.
     */
    @SerializedName("driver_data")
    public LeaveNotificationData driverData;

    public String getCheckNoticeType() {
        return checkNoticeType;
    }

    public String getContent() {
        return content;
    }

    public PickUpTaskDetail getData() {
        return data;
    }

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public LeaveNotificationData getDriverData() {
        return driverData;
    }

    public Integer getFunctionType() {
        return functionType;
    }

    public LhTripCheckNoticeEntity getLhTripCheckNoticeEntity() {
        return lhTripCheckNoticeEntity;
    }

    public int getOnHoldReasonCode() {
        return onHoldReasonCode;
    }

    public long getOnHoldTime() {
        return onHoldTime;
    }

    public int getPickupTaskTotal() {
        return pickupTaskTotal;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public int getReportApprovalResult() {
        return reportApprovalResult;
    }

    public int getReportType() {
        return reportType;
    }

    public long getReportUniqueId() {
        return reportUniqueId;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public List<String> getShipmentIds() {
        return shipmentIds;
    }

    public String getTransferId() {
        return transferId;
    }

    public int getTransferMsgType() {
        return transferMsgType;
    }

    public boolean isReceiver() {
        return isReceiver;
    }

    public void setCheckNoticeType(String checkNoticeType) {
        this.checkNoticeType = checkNoticeType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(PickUpTaskDetail data) {
        this.data = data;
    }

    /**
     * Takes a primitive and autoboxes it, so this setter can never put back the null that a
     * missing key produces.
     */
    public void setFunctionType(int functionType) {
        // When a patch reports the call as supported, the method returns without storing the
        // value.
        if (PatchProxy.proxy(new Object[]{functionType}, this, changeQuickRedirect, false, 10586,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.functionType = functionType;
    }

    public void setLhTripCheckNoticeEntity(
            LhTripCheckNoticeEntity lhTripCheckNoticeEntity) {
        this.lhTripCheckNoticeEntity = lhTripCheckNoticeEntity;
    }

    public void setPickupTaskTotal(int pickupTaskTotal) {
        this.pickupTaskTotal = pickupTaskTotal;
    }

    public void setReportApprovalResult(int reportApprovalResult) {
        this.reportApprovalResult = reportApprovalResult;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportUniqueId(long reportUniqueId) {
        this.reportUniqueId = reportUniqueId;
    }
}
