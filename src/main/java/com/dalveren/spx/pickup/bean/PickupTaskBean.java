/*
 * Holds one pickup task, which can also be a drop-off or a pickup-point task. Fields are filled
 * from server JSON through the Gson keys and stored under Room column names, with taskId as the
 * primary key. Apart from plain accessors, the class derives categories and counts from raw
 * fields: taskVersion, pickupPointId, assignmentType, the pickupTaskLabel bits and the trip
 * fields. onHoldQuantity is the one field excluded from Room, and callers set it before asking for
 * counts that include it. getShopFromTask turns a task that is not a pickup-point task into a
 * PickupShopBean, and the IPupDiff implementation from CDiffManager decides the address and the
 * weight and volume values.
 */
package com.dalveren.spx.pickup.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.bean.config.PickupTagBean;
import com.dalveren.spx.base.bean.pickup.PickupOperationTime;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.diff.IPupDiff;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.PickupStringIds;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * getItemType comes from ExpandablePickupEntity. It turns the category flags below into the 1, 2
 * or 3 that list code switches on.
 */
public class PickupTaskBean implements Serializable, PickupPersistentEntity, ExpandablePickupEntity {
    /**
     * Used by the taskId column annotation, so changing this string changes the primary key column
     * name.
     */
    public static final String PICKUP_TASK_ID = "pickup_task_id";
    public static final String COLUMN_PICKUP_TASK_STATUS = "status";
    /**
     * Same string as the literal in the screenVisibleTime column annotation; the two must stay
     * equal if either is renamed.
     */
    public static final String COLUMN_TASK_SCREEN_VISIBLE_TIME = "task_visible_time";

    /**
     * Non-null primary key. Every stored task needs an id, and a second task with the same id maps
     * to the same row.
     */
    @SerializedName("pickup_task_id")
    @ColumnInfo(name = PICKUP_TASK_ID)
    @NonNull
    @PrimaryKey
    public String    taskId;
    @SerializedName("shop_id")
    @ColumnInfo(name = "shop_id")
    public String    shopId;
    @SerializedName("est_arrive_time")
    @ColumnInfo(name = "est_arrive_time")
    public long      estArriveTime;
    @SerializedName("pickup_point_id")
    @ColumnInfo(name = "pickup_point_id")
    public String    pickupPointId;
    @SerializedName("pickup_point_name")
    @ColumnInfo(name = "pickup_point_name")
    public String    pupName;
    @SerializedName("pickup_point_address")
    @ColumnInfo(name = "pickup_point_address")
    public String    pickupPointAddress;
    @SerializedName("seller_address")
    @ColumnInfo(name = "seller_address")
    public String    sellerAddress;
    @SerializedName("pup_lat")
    @ColumnInfo(name = "pup_lat")
    public double    pupGeoLat;
    @SerializedName("pup_lng")
    @ColumnInfo(name = "pup_lng")
    public double    pupGeoLng;
    @SerializedName("status")
    @ColumnInfo(name = COLUMN_PICKUP_TASK_STATUS)
    public int       status;
    @SerializedName("total_order_quantity")
    @ColumnInfo(name = "total_order_quantity")
    public int       totalOrderQuantity;
    @SerializedName("total_settlement")
    @ColumnInfo(name = "total_settlement")
    public double    totalSettlement;
    @SerializedName("seller_name")
    @ColumnInfo(name = "seller_name")
    public String    sellerName;
    @SerializedName("seller_contact")
    @ColumnInfo(name = "seller_contact")
    public String    sellerContact;
    @SerializedName("pickedup_order_quantity")
    @ColumnInfo(name = "pickedup_order_quantity")
    public int       pickUpQuantity;       // Picked up order quantity
    @SerializedName("pending_order_quantity")
    @ColumnInfo(name = "pending_order_quantity")
    public int       pendingQuantity;      // Pending order quantity
    @SerializedName("pending_volume")
    @ColumnInfo(name = "pending_volume")
    public double    pendingVolume;
    @SerializedName("pending_weight")
    @ColumnInfo(name = "pending_weight")
    public double    pendingWeight;
    @SerializedName("pickup_complete_order_quantity")
    @ColumnInfo(name = "pickup_complete_order_quantity")
    public int       pickupCompleteOrderQuantity;
    @SerializedName("task_type")
    @ColumnInfo(name = "task_type")
    public int       taskType;
    @SerializedName("total_cash")
    @ColumnInfo(name = "total_cash")
    public double    totalCash;
    @SerializedName("sp_open_hours_today")
    @ColumnInfo(name = "sp_open_hours_today")
    public List<String> todaySpOpenHours;
    @SerializedName("closing_time_flag")
    @ColumnInfo(name = "closing_time_flag")
    public int closingTimeFlag;
    @SerializedName("ctime")
    @ColumnInfo(name = "ctime")
    public long cTime;
    /**
     * Starts at 1, so a task whose JSON lacks customer_quantity counts as one customer.
     * hasMultipleShop needs a value above 1.
     */
    @SerializedName("customer_quantity")
    @ColumnInfo(name = "customer_quantity")
    public int                  customerCount = 1;
    @SerializedName("trip_stop_count")
    public int                  tripStopCount;
    @SerializedName("total_handover_order")
    @ColumnInfo(name = "total_handover_order")
    public int                  totalHandoverOrder;    // Total number of orders in the handover task
    @SerializedName("handover_onhold_order_quantity")
    @ColumnInfo(name = "handover_onhold_order_quantity")
    public int                  handoverOnholdOrderQuantity;
    @SerializedName("handedover_order_quantity")
    @ColumnInfo(name = "handedover_order_quantity")
    public int                  handedOverOrderQuantity;
    @SerializedName("handedover_dropoff_order_quantity")
    @ColumnInfo(name = "handedover_dropoff_order_quantity")
    public int                  handedOverTotalOrderQuantity;
    @SerializedName("inbounded_dropoff_order_quantity")
    @ColumnInfo(name = "inbounded_dropoff_order_quantity")
    public int                  inboundedTotalOrderQuantity;
    @SerializedName("trip_group_number")
    @ColumnInfo(name = "trip_group_number")
    public long tripGroupNumber;
    @SerializedName("trip_pickup_point_count")
    @ColumnInfo(name = "trip_pickup_point_count")
    public long                 tripPupCount;
    @SerializedName("route_sequence")
    @ColumnInfo(name = "route_sequence")
    public int                  routeSequence;
    @SerializedName("total_paid_asf_amount")
    @ColumnInfo(name = "total_paid_asf_amount")
    public double               totalPaidAsfAmount;
    @SerializedName("asf_info_list")
    public List<PickupShopBean.AsfInfo> asfInfoList;
    /**
     * Has no Gson key, so Gson would only fill it from a JSON member named screenVisibleTime. The
     * server keys used elsewhere never set it.
     */
    @ColumnInfo(name = "task_visible_time")
    public long                 screenVisibleTime;
    @SerializedName("task_version")
    @ColumnInfo(name = "task_version")
    public int taskVersion = 0;           // 1 pup task
    @SerializedName("quick_pickup_task_id")
    @ColumnInfo(name = "quick_pickup_task_id")
    public String               quickPickupTaskId;
    @SerializedName("disabled_time")
    @ColumnInfo(name = "disabled_time")
    public long                 disabledTime;
    @SerializedName("trip_id")
    @ColumnInfo(name = "trip_id")
    public int                  tripId;
    @SerializedName("trip_type")
    @ColumnInfo(name = "trip_type")
    public int                  tripType;              // 2 related trip
    @SerializedName("dropoff_order_quantity")
    @ColumnInfo(name = "dropoff_order_quantity")
    public int                  dropOffQuantity;       // Drop-off order quantity
    @SerializedName("rejected_time")
    @ColumnInfo(name = "rejected_time")
    public long                 rejectedTime;
    @SerializedName("over_time")
    @ColumnInfo(name = "over_time")
    public long                 cutoffTime;            // Task expiry time
    @SerializedName("stop_sequence")
    @ColumnInfo(name = "stop_sequence")
    public long                 stopSequence;
    @SerializedName("stop_lat")
    @ColumnInfo(name = "stop_lat")
    public double               stopLat;
    @SerializedName("stop_lng")
    @ColumnInfo(name = "stop_lng")
    public double               stopLng;
    @SerializedName("stop_address")
    @ColumnInfo(name = "stop_address")
    public String               stopAddress;
    @SerializedName("pickup_weight")
    @ColumnInfo(name = "pickup_weight")
    public double               pickupWeight;
    @SerializedName("pickup_volume")
    @ColumnInfo(name = "pickup_volume")
    public double               pickupVolume;
    @SerializedName("done_time")
    @ColumnInfo(name = "done_time")
    public long                 doneTime;     // Returned by getToHandoverTime()
    @SerializedName("is_in_handover_process")
    @ColumnInfo(name = "is_in_handover_process")
    public boolean              inHandoverProcess;
    @SerializedName("assignment_type")
    @ColumnInfo(name = "assignment_type")
    public int                  assignmentType;               // greater than 1: temporary assignment tasks
    @SerializedName("display_preferred_pickup_time_slot")
    @ColumnInfo(name = "display_preferred_pickup_time_slot")
    public String               preferredPickupTimeSlot;   // Display the preferred pickup time period
    @SerializedName("pickup_task_label")
    @ColumnInfo(name = "pickup_task_label")
    public int                  pickupTaskLabel;      // Pickup task label bit flags, see hasLabel()
    @SerializedName("operation_time")
    @ColumnInfo(name = "operation_time")
    public PickupOperationTime  operatingTime;        // The pickup point operating hours
    @SerializedName("tag_list")
    @ColumnInfo(name = "tag_list")
    public List<PickupTagBean>  tagList;

    /**
     * Room ignores this field, so it is lost when a task is read back from the database and stays
     * 0 until setOnHoldQuantity is called.
     */
    @Ignore
    public int onHoldQuantity;     // OnHold quantity

    public String getAddressCompat() {
        // Passes both addresses to whatever IPupDiff implementation CDiffManager returns, and that
        // implementation chooses or combines them. getShopFromTask also uses this as the seller
        // address.
        return CDiffManager.getInstance().getDiff(IPupDiff.class).getAddressCompat(pickupPointAddress, sellerAddress);
    }

    public int getAssignmentType() {
        return assignmentType;
    }

    public int getClosingTimeFlag() {
        return closingTimeFlag;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public long getCutoffTime() {
        return cutoffTime;
    }

    public long getDisabledTime() {
        return disabledTime;
    }

    public int getDropOffQuantity() {
        return dropOffQuantity;
    }

    public long getEstArriveTime() {
        return estArriveTime;
    }

    public int getHandedOverOrderQuantity() {
        return handedOverOrderQuantity;
    }

    public int getHandedOverOrderSum() {
        // Adds drop-off orders handed over and drop-off orders inbounded. For example, 3 handed
        // over and 2 inbounded gives 5.
        return handedOverTotalOrderQuantity + inboundedTotalOrderQuantity;
    }

    public int getHandedOverTotalOrderQuantity() {
        return handedOverTotalOrderQuantity;
    }

    public int getHandoverOnholdOrderQuantity() {
        return handoverOnholdOrderQuantity;
    }

    public String getHandoverReceivingProcessDesc() {
        // Builds the localized receiving title, a space, then handed-over over total. With 4 of 10
        // orders received it reads "title 4/10".
        return AppContextHolder.getString(PickupStringIds.title_receiving) + " " + handedOverOrderQuantity + "/" + totalHandoverOrder;
    }

    public int getInboundedTotalOrderQuantity() {
        return inboundedTotalOrderQuantity;
    }

    /**
     * Get the item type of the task: 3 drop-off, 2 temporary, 1 otherwise
     */
    @Override
    public int getItemType() {
        // The drop-off check comes first, so a drop-off task with assignmentType 2 still returns
        // 3, not 2.
        if (isDropOffTask()) {
            return 3;
        } else if (isTemporarilyTask()) {
            return 2;
        }
        return 1;
    }

    public int getOnHoldQuantity() {
        return onHoldQuantity;
    }

    public PickupOperationTime getOperatingTime() {
        return operatingTime;
    }

    public String getOperatingTimeText() {
        if (operatingTime == null) {
            // An empty string rather than null when there are no operating hours, so callers can
            // show the result directly.
            return "";
        }
        return operatingTime.getTimeText();
    }

    public int getPendingQuantity() {
        return pendingQuantity;
    }

    public double getPendingVolume() {
        return pendingVolume;
    }

    public double getPendingWeight() {
        return pendingWeight;
    }

    public int getPickUpQuantity() {
        return pickUpQuantity;
    }

    public int getPickedUpTabCount() {
        // Drop-off orders count toward the picked-up tab. For example, 4 picked up plus 1 drop-off
        // shows 5.
        return pickUpQuantity + dropOffQuantity;
    }

    public int getPickupCompleteOrderQuantity() {
        return pickupCompleteOrderQuantity;
    }

    public String getPickupPointAddress() {
        return pickupPointAddress;
    }

    public String getPickupPointId() {
        return pickupPointId;
    }

    public int getPickupTaskLabel() {
        return pickupTaskLabel;
    }

    public String getPreferredPickupTimeSlot() {
        return preferredPickupTimeSlot;
    }

    public double getPupGeoLat() {
        return pupGeoLat;
    }

    public double getPupGeoLng() {
        return pupGeoLng;
    }

    public String getPupName() {
        return pupName;
    }

    public String getQuickPickupTaskId() {
        return quickPickupTaskId;
    }

    public long getRejectedTime() {
        return rejectedTime;
    }

    public int getRouteSequence() {
        return routeSequence;
    }

    public long getScreenVisibleTime() {
        return screenVisibleTime;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public String getSellerContact() {
        return sellerContact;
    }

    public String getSellerName() {
        return sellerName;
    }

    @Nullable
    public PickupShopBean getShopFromTask() {
        // Pickup-point tasks have no single shop to show, so they get null. Callers must handle
        // that, as the Nullable annotation warns.
        if (isPupTask()) {
            return null;
        }
        // Builds a new PickupShopBean on every call, so changes to it do not flow back into this
        // task.
        PickupShopBean shop = new PickupShopBean();
        shop.setPendingQuantity(pendingQuantity);
        shop.setPickedUpQuantity(pickUpQuantity);
        // Reads the non-persisted on-hold count, which is 0 unless setOnHoldQuantity ran on this
        // instance.
        shop.setOnHoldQuantity(getOnHoldQuantity());
        shop.setShopId(shopId);
        shop.setSellerName(sellerName);
        shop.setSellerAddress(getAddressCompat());
        shop.setSellerContact(sellerContact);
        shop.setAsfInfoList(asfInfoList);
        shop.setTotalPaidAsfAmount(totalPaidAsfAmount);
        // Weight and volume are not set directly. Both the picked-up and pending values go to the
        // IPupDiff implementation, which writes them onto the shop.
        CDiffManager.getInstance().getDiff(IPupDiff.class).setPickupWeightAndVolume(shop, pickupWeight, pickupVolume, pendingWeight, pendingVolume);

        // Label bit 1 marks the customer type as 3. Without that bit the shop keeps the customer
        // type PickupShopBean gives it.
        if (isNonShopee()) {
            shop.setCustomerType(3);
        }

        return shop;
    }

    public int getStatus() {
        return status;
    }

    public String getStopAddress() {
        return stopAddress;
    }

    public double getStopLat() {
        return stopLat;
    }

    public double getStopLng() {
        return stopLng;
    }

    public long getStopSequence() {
        return stopSequence;
    }

    @NonNull
    public List<PickupTagBean> getTagList() {
        // Never returns null. When no tags were sent, the result is the shared immutable empty
        // list, so callers must not add to it.
        return tagList != null ? tagList : Collections.emptyList();
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getTaskVersion() {
        return taskVersion;
    }

    public long getToHandoverTime() {
        // The to-handover time is stored in doneTime, read from the done_time key.
        return doneTime;
    }

    @Nullable
    public List<String> getTodaySpOpenHours() {
        return todaySpOpenHours;
    }

    public double getTotalCash() {
        return totalCash;
    }

    public int getTotalCountDuringPickup() {
        // Pending, picked-up tab and on-hold counts added together. For example, 2 pending, 3
        // picked up, 1 drop-off and 1 on hold gives 7.
        return pendingQuantity + getPickedUpTabCount() + getOnHoldQuantity();
    }

    public int getTotalOrderQuantity() {
        return totalOrderQuantity;
    }

    public double getTotalSettlement() {
        return totalSettlement;
    }

    public long getTripGroupNumber() {
        return tripGroupNumber;
    }

    public int getTripId() {
        return tripId;
    }

    public long getTripPupCount() {
        return tripPupCount;
    }

    public int getTripStopCount() {
        return tripStopCount;
    }

    public long getcTime() {
        return cTime;
    }

    public boolean hasHandoverReceivingLabel() {
        // Needs both the task flag and the HandoverTypeResolver static check to be true. Either
        // alone gives false.
        return inHandoverProcess && HandoverTypeResolver.isDriverToStation();
    }

    public boolean hasLabel(int label) {
        // True if any bit of the mask is set in pickupTaskLabel. With pickupTaskLabel 5,
        // hasLabel(4) and hasLabel(1) are true, hasLabel(2) is false, and hasLabel(0) is always
        // false.
        return (pickupTaskLabel & label) != 0;
    }

    public boolean hasMultipleShop() {
        // Only pickup-point tasks can have multiple shops. A plain task with customerCount 3 still
        // returns false.
        return isPupTask() && customerCount > 1;
    }

    public boolean highLightOperationTime() {
        // Returns false when there are no operating hours, so the PickupOperationTime call never
        // runs on null.
        return operatingTime != null && operatingTime.highLightOperationTime();
    }

    /**
     * 1: the closing time equals the time slot time
     */
    public boolean isClosingTimeEqualSlotTime() {
        return closingTimeFlag == 1;
    }

    /**
     * Is it a return order
     */
    public boolean isDropOffTask() {
        // A case-sensitive substring match on the id, so "xdropoffx" matches but "DropOff" does
        // not. A null id gives false.
        return pickupPointId != null && pickupPointId.contains("dropoff");
    }

    public boolean isNonShopee() {
        // Tests label bit 1, the same bit getShopFromTask uses to set customer type 3.
        return hasLabel(1);
    }

    public boolean isNonTripTask() {
        // Zero counts as no trip, so a task whose JSON lacks trip_id is treated as a non-trip
        // task.
        return getTripId() <= 0;
    }

    public boolean isPupTask() {
        // Compares with 1 exactly, so the default 0 and any other version count as ordinary tasks.
        return taskVersion == 1;
    }

    /**
     * Whether it is a related trip
     */
    public boolean isRelatedTrip() {
        return tripType == 2;
    }

    /**
     * Assignment type greater than 1: temporary assignment tasks
     */
    public boolean isTemporarilyTask() {
        // A value of 1, or the default 0 when the key is missing, makes the task a regular task.
        return assignmentType > 1;
    }

    public void setAssignmentType(int assignmentType) {
        this.assignmentType = assignmentType;
    }

    public void setClosingTimeFlag(int closingTimeFlag) {
        this.closingTimeFlag = closingTimeFlag;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public void setDropOffQuantity(int dropOffQuantity) {
        this.dropOffQuantity = dropOffQuantity;
    }

    public void setEstArriveTime(long estArriveTime) {
        this.estArriveTime = estArriveTime;
    }

    public void setHandedOverTotalOrderQuantity(int handedOverTotalOrderQuantity) {
        this.handedOverTotalOrderQuantity = handedOverTotalOrderQuantity;
    }

    /**
     * Must be called before getTotalCountDuringPickup or getShopFromTask if those should include
     * on-hold orders, since this value is not stored in the database.
     */
    public void setOnHoldQuantity(int onHoldQuantity) {
        this.onHoldQuantity = onHoldQuantity;
    }

    public void setOperatingTime(PickupOperationTime operatingTime) {
        this.operatingTime = operatingTime;
    }

    public void setPendingQuantity(int pendingQuantity) {
        this.pendingQuantity = pendingQuantity;
    }

    public void setPickUpQuantity(int pickUpQuantity) {
        this.pickUpQuantity = pickUpQuantity;
    }

    public void setPickupCompleteOrderQuantity(int pickupCompleteOrderQuantity) {
        this.pickupCompleteOrderQuantity = pickupCompleteOrderQuantity;
    }

    public void setPickupPointAddress(String pickupPointAddress) {
        this.pickupPointAddress = pickupPointAddress;
    }

    /**
     * Changing the id can change isDropOffTask and so the item type returned by getItemType.
     */
    public void setPickupPointId(String pickupPointId) {
        this.pickupPointId = pickupPointId;
    }

    public void setPreferredPickupTimeSlot(String preferredPickupTimeSlot) {
        this.preferredPickupTimeSlot = preferredPickupTimeSlot;
    }

    public void setPupGeoLat(double pupGeoLat) {
        this.pupGeoLat = pupGeoLat;
    }

    public void setPupGeoLng(double pupGeoLng) {
        this.pupGeoLng = pupGeoLng;
    }

    public void setPupName(String pupName) {
        this.pupName = pupName;
    }

    public void setQuickPickupTaskId(String quickPickupTaskId) {
        this.quickPickupTaskId = quickPickupTaskId;
    }

    public void setScreenVisibleTime(long screenVisibleTime) {
        this.screenVisibleTime = screenVisibleTime;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStopAddress(String stopAddress) {
        this.stopAddress = stopAddress;
    }

    public void setStopLat(double stopLat) {
        this.stopLat = stopLat;
    }

    public void setStopLng(double stopLng) {
        this.stopLng = stopLng;
    }

    public void setTagList(List<PickupTagBean> tagList) {
        this.tagList = tagList;
    }

    /**
     * The primary key must not be null. Setting a different id makes Room treat the task as a
     * different row.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Setting 1 turns this into a pickup-point task for isPupTask, hasMultipleShop and
     * getShopFromTask.
     */
    public void setTaskVersion(int taskVersion) {
        this.taskVersion = taskVersion;
    }

    public void setTodaySpOpenHours(List<String> todaySpOpenHours) {
        this.todaySpOpenHours = todaySpOpenHours;
    }

    public void setTotalCash(double totalCash) {
        this.totalCash = totalCash;
    }

    public void setTotalSettlement(double totalSettlement) {
        this.totalSettlement = totalSettlement;
    }

    public void setTripStopCount(int tripStopCount) {
        this.tripStopCount = tripStopCount;
    }

    public boolean showOperatingTime() {
        // No operating hours means nothing to show, so this returns false without asking
        // PickupOperationTime.
        if (operatingTime == null) {
            return false;
        }
        return operatingTime.showOperatingTime();
    }

    public boolean withoutStopInfo() {
        // A stop sequence of 0, which is also the value when the JSON has no stop_sequence, counts
        // as having no stop details.
        return stopSequence == 0;
    }
}
