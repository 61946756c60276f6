/*
 * Holds one pickup task's parcel counts (total, pending, picked up, on hold, drop-off, handover)
 * and its settlement amounts, filled from JSON by Gson or built from a task, a mix-scan result or
 * an offline summary. Server scan results are merged in through updatePickupSummary or
 * updateOnHoldAfterPickup, which accept data only for the same taskId and replace the counts.
 * Offline scans change the counts locally through updateTaskSummaryWhenOfflineScan, or are tallied
 * in separate offline counters that the ...WithOffline getters combine with the server counts for
 * display. updateToPickupTask writes the merged counts back onto a PickupTaskBean with the same
 * id.
 */
package com.dalveren.spx.pickup.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.bean.mixscan.MixScanTaskSummaryBean;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupTaskUpdateSummaryBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

/**
 * Implements Serializable so the whole summary can be written with Java serialization; no field is
 * transient, so the HashMap and all counters go with it.
 */
public class PickupUpdateTaskSummaryBean implements Serializable {
    /**
     * Static hook shared by all instances and handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("pickup_task_id")
    public String taskId;
    @SerializedName("pickup_point_id")
    public String pupId;
    @SerializedName("seller_name")
    public String sellerName;

    /**
     * Counts are plain ints, so a key missing from the JSON leaves them at 0.
     */
    @SerializedName("total_quantity")
    public int totalQuantity;
    @SerializedName("pending_quantity")
    public int pendingQuantity;
    @SerializedName("picked_up_quantity")
    public int pickedUpQuantity;
    @SerializedName("onhold_quantity")
    public int onholdQuantity;
    @SerializedName("dropoff_quantity")
    public int dropOffQuantity;
    @SerializedName("handover_onhold_quantity")
    public int handoverOnholdQuantity;
    @SerializedName("success_quantity_of_this_scan")
    public int successQuantityOfThisScan;
    @SerializedName("handover_quantity")
    public int handoverQuantity;

    /**
     * getTotalAmount adds these two amounts, while hasSettlement looks only at totalSettlement.
     */
    @SerializedName("total_settlement")
    public double totalSettlement;
    @SerializedName("total_cash")
    public double totalCash;

    public boolean isDropOffTask;
    public boolean isUnexpectedTask;

    /**
     * Round fields track one round of scanning apart from the task-wide totals; only
     * currentRoundOnHoldCount and the reason map are changed by the merge methods, the others only
     * through setters.
     */
    public String currentRoundTaskId;
    public int currentRoundPickupCount = 0;// pickup
    public int currentRoundOnHoldCount = 0;
    public int currentRoundHandoverCount = 0;// handover
    public int currentRoundOnHoldReasonType = 0;
    /**
     * Maps an on-hold reason type to the number of parcels held for that reason in this round; it
     * starts empty so mergeOnHoldReasonMap can read it at once.
     */
    public HashMap<Integer, Integer> currentRoundOnHoldReasonMap = new HashMap<>();

    /** 离线已揽件但未上传的包裹数 （原Pending状态）*/
    public int offlinePickedUpPendingCount = 0;
    /** 离线已揽件但未上传的包裹数 （原OnHold状态）*/
    public int offlinePickedUpOnholdCount = 0;

    /**
     * Gson calls this no-arg constructor, so the initialisers above (empty map, zero counters) are
     * in place before JSON values are written.
     */
    public PickupUpdateTaskSummaryBean() {
    }

    /**
     * Copies the counts exactly as given, so totalQuantity is not rechecked against the parts;
     * settlement, handover, unexpected-task and round fields keep their defaults.
     */
    public PickupUpdateTaskSummaryBean(String taskId, String pupId, String sellerName, int totalQuantity, int pendingQuantity, int pickedUpQuantity,
                                       int onholdQuantity, int dropOffQuantity, int successQuantityOfThisScan, boolean isDropOffTask) {
        this.taskId = taskId;
        this.pupId = pupId;
        this.sellerName = sellerName;
        this.totalQuantity = totalQuantity;
        this.pendingQuantity = pendingQuantity;
        this.pickedUpQuantity = pickedUpQuantity;
        this.onholdQuantity = onholdQuantity;
        this.dropOffQuantity = dropOffQuantity;
        this.successQuantityOfThisScan = successQuantityOfThisScan;
        this.isDropOffTask = isDropOffTask;
    }

    /**
     * Takes the seller name from the mix-scan pickup point name.
     */
    public PickupUpdateTaskSummaryBean(@NonNull MixScanTaskSummaryBean summaryBean) {
        this.taskId = summaryBean.getTaskId();
        this.sellerName = summaryBean.getPupName();
        this.pendingQuantity = summaryBean.getPendingQuantity();
        this.pickedUpQuantity = summaryBean.getPickedUpQuantity();
        this.dropOffQuantity = summaryBean.getDropOffQuantity();
        this.onholdQuantity = summaryBean.getOnholdQuantity();
        // Total is derived from three states and leaves drop-off out: pending 4, picked up 5 and
        // on hold 1 give 10 even when 2 parcels were dropped off.
        this.totalQuantity = this.pendingQuantity + this.pickedUpQuantity + this.onholdQuantity;
        this.successQuantityOfThisScan = summaryBean.getSuccessCount();
        this.isUnexpectedTask = summaryBean.isUnexpectedTask();
        this.isDropOffTask = summaryBean.isDropOffTask();
        this.pupId = summaryBean.getPupId();
    }

    /**
     * Same mapping from an offline update summary, except that isUnexpectedTask and isDropOffTask
     * are not copied and stay false.
     */
    public PickupUpdateTaskSummaryBean(@NonNull OfflinePickupTaskUpdateSummaryBean bean) {
        this.taskId = bean.getPickupTaskId();
        this.sellerName = bean.getPickupTaskName();
        this.pendingQuantity = bean.getPendingCount();
        this.pickedUpQuantity = bean.getPickedUpCount();
        this.dropOffQuantity = bean.getDropOffCount();
        this.onholdQuantity = bean.getOnHoldCount();
        this.totalQuantity = this.pendingQuantity + this.pickedUpQuantity + this.onholdQuantity;
        this.successQuantityOfThisScan = bean.getSuccessCount();
        this.pupId = bean.getPupId();
    }

    /**
     * 从pickup task转换
     */
    public static PickupUpdateTaskSummaryBean fromPickTask(@NonNull PickupTaskBean bean) {
        // When a Robust patch reports the call as supported, its result is returned and the body
        // is skipped; each method that calls PatchProxy opens with this same guard.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 21757, new Class[]{PickupTaskBean.class}, PickupUpdateTaskSummaryBean.class);
        if (proxyResult.isSupported) {
            return (PickupUpdateTaskSummaryBean) proxyResult.result;
        }
        // Same three-state total as the constructors, e.g. pending 3, picked up 6 and on hold 1
        // give 10; the success count starts at 0 for a fresh task.
        int totalQuantity = bean.getPendingQuantity() + bean.getPickUpQuantity() + bean.getOnHoldQuantity();
        return new PickupUpdateTaskSummaryBean(bean.getTaskId(),
                bean.getPickupPointId(),
                bean.getSellerName(),
                totalQuantity,
                bean.getPendingQuantity(),
                bean.getPickUpQuantity(),
                bean.getOnHoldQuantity(),
                bean.getDropOffQuantity(),
                0,//初始值
                bean.isDropOffTask());
    }

    public boolean hasSettlement() {
        // Strictly greater than zero, so a zero or negative settlement counts as none.
        return totalSettlement > 0;
    }

    public int getCurrentRoundHandoverCount() {
        return currentRoundHandoverCount;
    }

    public void setCurrentRoundHandoverCount(int currentRoundHandoverCount) {
        this.currentRoundHandoverCount = currentRoundHandoverCount;
    }

    public int getCurrentRoundOnHoldCount() {
        return currentRoundOnHoldCount;
    }

    public void setCurrentRoundOnHoldCount(int currentRoundOnHoldCount) {
        this.currentRoundOnHoldCount = currentRoundOnHoldCount;
    }

    public void setCurrentRoundOnHoldReasonMap(HashMap<Integer, Integer> currentRoundOnHoldReasonMap) {
        this.currentRoundOnHoldReasonMap = currentRoundOnHoldReasonMap;
    }

    /**
     * Adds the other summary's success count to the tally of its reason type: with {2=3}, a bean
     * with reason 2 and 4 successes gives {2=7}, while reason 5 would add the entry 5=4.
     */
    private void mergeOnHoldReasonMap(@NonNull PickupUpdateTaskSummaryBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 21765, new Class[]{PickupUpdateTaskSummaryBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (currentRoundOnHoldReasonMap.containsKey(bean.getCurrentRoundOnHoldReasonType())) {
            // Read defensively because a key can be present with a null value; that case is
            // counted as 0.
            final Integer currCount = currentRoundOnHoldReasonMap.get(bean.getCurrentRoundOnHoldReasonType());
            currentRoundOnHoldReasonMap.put(bean.getCurrentRoundOnHoldReasonType(),
                    bean.getSuccessQuantityOfThisScan() + (currCount == null ? 0 : currCount));
        } else {
            currentRoundOnHoldReasonMap.put(bean.getCurrentRoundOnHoldReasonType(), bean.getSuccessQuantityOfThisScan());
        }
    }

    public int getCurrentRoundOnHoldReasonType() {
        return currentRoundOnHoldReasonType;
    }

    public void setCurrentRoundOnHoldReasonType(int currentRoundOnHoldReasonType) {
        this.currentRoundOnHoldReasonType = currentRoundOnHoldReasonType;
    }

    public int getCurrentRoundPickupCount() {
        return currentRoundPickupCount;
    }

    public void setCurrentRoundPickupCount(int currentRoundPickupCount) {
        this.currentRoundPickupCount = currentRoundPickupCount;
    }

    public String getCurrentRoundTaskId() {
        return currentRoundTaskId;
    }

    public void setCurrentRoundTaskId(String currentRoundTaskId) {
        this.currentRoundTaskId = currentRoundTaskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPupId() {
        return pupId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public int getPendingQuantity() {
        return pendingQuantity;
    }

    public int getPickedUpQuantity() {
        return pickedUpQuantity;
    }

    public int getOnholdQuantity() {
        return onholdQuantity;
    }

    public int getDropOffQuantity() {
        return dropOffQuantity;
    }

    public int getHandoverOnholdQuantity() {
        return handoverOnholdQuantity;
    }

    public int getSuccessQuantityOfThisScan() {
        return successQuantityOfThisScan;
    }

    public int getHandoverQuantity() {
        return handoverQuantity;
    }


    public double getTotalAmount() {
        // Sum of settlement and cash, e.g. 12.5 + 3.0 gives 15.5.
        return totalSettlement + totalCash;
    }

    public double getTotalSettlement() {
        return totalSettlement;
    }

    public double getTotalCash() {
        return totalCash;
    }

    public boolean isDropOffTask() {
        return isDropOffTask;
    }

    public boolean isUnexpectedTask() {
        return isUnexpectedTask;
    }

    public void setSuccessQuantityOfThisScan(int successQuantityOfThisScan) {
        this.successQuantityOfThisScan = successQuantityOfThisScan;
    }

    public void setHandoverQuantity(int handoverQuantity) {
        this.handoverQuantity = handoverQuantity;
    }

    public void setPickedUpQuantity(int pickedUpQuantity) {
        this.pickedUpQuantity = pickedUpQuantity;
    }

    public void setPendingQuantity(int pendingQuantity) {
        this.pendingQuantity = pendingQuantity;
    }

    public void setOnholdQuantity(int onholdQuantity) {
        this.onholdQuantity = onholdQuantity;
    }

    /**
     * 增加离线pending的数量
     */
    public void increaseOfflinePickedUpPendingCount() {
        // Tallies one offline pickup of a parcel that was pending; pendingQuantity itself is left
        // unchanged and is reduced only when displayed through getPendingQuantityWithOffline.
        this.offlinePickedUpPendingCount++;
    }

    /**
     * 增加离线onHold的数量
     */
    public void increaseOfflinePickedUpOnholdCount() {
        // Tallies one offline pickup of a parcel that was on hold; onholdQuantity is reduced only
        // in getOnholdQuantityWithOffline.
        this.offlinePickedUpOnholdCount++;
    }

    public int getOfflinePickedUpPendingCount() {
        return offlinePickedUpPendingCount;
    }

    public int getOfflinePickedUpOnholdCount() {
        return offlinePickedUpOnholdCount;
    }

    public void setOfflinePickedUpPendingCount(int offlinePickedUpPendingCount) {
        this.offlinePickedUpPendingCount = offlinePickedUpPendingCount;
    }

    public void setOfflinePickedUpOnholdCount(int offlinePickedUpOnholdCount) {
        this.offlinePickedUpOnholdCount = offlinePickedUpOnholdCount;
    }

    /**
     * 获取展示PickedUp数量
     */
    public int getPickedUpQuantityWithOffline() {
        // Adds both offline tallies to the server count: 3 picked up, 2 offline from pending and 1
        // from on hold show as 6.
        return pickedUpQuantity + offlinePickedUpPendingCount + offlinePickedUpOnholdCount;
    }

    public int getPendingQuantityWithOffline() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21758, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Subtracts offline pickups and floors at 0: pending 5 with 2 offline gives 3, and
            // pending 1 with 2 offline gives 0, not -1.
            return Math.max(0, pendingQuantity - offlinePickedUpPendingCount);
        }
    }

    public int getOnholdQuantityWithOffline() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21759, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Same flooring for on hold, e.g. 2 on hold with 1 offline gives 1.
            return Math.max(0, onholdQuantity - offlinePickedUpOnholdCount);
        }
    }

    public HashMap<Integer, Integer> getCurrentRoundOnHoldReasonMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21760, new Class[0], HashMap.class);
        if (proxyResult.isSupported) {
            return (HashMap) proxyResult.result;
        } else {
            // A null map is answered with a new empty map that is not stored, so changes made to
            // that returned map are lost.
            return this.currentRoundOnHoldReasonMap == null ? new HashMap() : this.currentRoundOnHoldReasonMap;
        }
    }

    /**
     * 更新离线任务task summary
     *
     * @param isOnHold  当前scan是否代表onHold
     * @param isDropOff 当前scan是否代表dropoff
     */
    public void updateTaskSummaryWhenOfflineScan(boolean isOnHold, boolean isDropOff) {
        // Moves one parcel between states: with pending 5 and picked up 2, a scan that is neither
        // on hold nor drop-off gives pending 4 and picked up 3.
        if (isOnHold) {
            this.onholdQuantity--;
        } else {
            this.pendingQuantity--;
        }

        if (isDropOff) {
            this.dropOffQuantity++;
        } else {
            this.pickedUpQuantity++;
        }
        // Each offline scan also adds one to this scan's success count.
        this.successQuantityOfThisScan++;

    }

    /**
     * Writes back only the four state counts, leaving the total and the other fields of the task
     * untouched.
     */
    public void updateToPickupTask(@Nullable PickupTaskBean pickupTaskBean) {
        if (PatchProxy.proxy(new Object[]{pickupTaskBean}, this, changeQuickRedirect, false, 21761, new Class[]{PickupTaskBean.class}, Void.TYPE).isSupported) {
            return;
        }


        // A null task, or one with another id, is ignored; Objects.equals lets two null ids match.
        if (pickupTaskBean != null && Objects.equals(pickupTaskBean.getTaskId(), this.taskId)) {
            pickupTaskBean.setPendingQuantity(getPendingQuantity());
            pickupTaskBean.setPickUpQuantity(getPickedUpQuantity());
            pickupTaskBean.setDropOffQuantity(getDropOffQuantity());
            pickupTaskBean.setOnHoldQuantity(getOnholdQuantity());
        }
    }

    /**
     * Copies the identity and counts into a new summary with the success count reset to 0;
     * unexpected-task flag, amounts, handover, round data and offline tallies are not carried
     * over.
     */
    public PickupUpdateTaskSummaryBean newOfflineSummary() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21762, new Class[0], PickupUpdateTaskSummaryBean.class);
        if (proxyResult.isSupported) {
            return (PickupUpdateTaskSummaryBean) proxyResult.result;
        } else {
            return new PickupUpdateTaskSummaryBean(getTaskId(), getPupId(), getSellerName(), getTotalQuantity(), getPendingQuantity(), getPickedUpQuantity(), getOnholdQuantity(), getDropOffQuantity(), 0, isDropOffTask());
        }
    }

    /**
     * 即scan实时数据更新
     */
    public boolean updatePickupSummary(PickupUpdateTaskSummaryBean newData) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{newData}, this, changeQuickRedirect, false, 21763, new Class[]{PickupUpdateTaskSummaryBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (newData != null && Objects.equals(this.taskId, newData.getTaskId()) && newData.getSuccessQuantityOfThisScan() >= 0) {
            // The success count accumulates while everything below is replaced: 3 earlier
            // successes plus 2 in newData give 5, and pending simply becomes newData's pending.
            this.successQuantityOfThisScan += newData.getSuccessQuantityOfThisScan();
            this.totalQuantity = newData.getTotalQuantity();
            this.pendingQuantity = newData.getPendingQuantity();
            this.pickedUpQuantity = newData.getPickedUpQuantity();
            this.onholdQuantity = newData.getOnholdQuantity();
            this.dropOffQuantity = newData.getDropOffQuantity();
            this.sellerName = newData.getSellerName();
            this.handoverQuantity = newData.getHandoverQuantity();
            this.isDropOffTask = newData.isDropOffTask();
            this.isUnexpectedTask = newData.isUnexpectedTask();
            return true;
        } else {
            return false;
        }
    }

    public boolean updateOnHoldAfterPickup(PickupUpdateTaskSummaryBean newData) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{newData}, this, changeQuickRedirect, false, 21764, new Class[]{PickupUpdateTaskSummaryBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (newData != null && Objects.equals(this.taskId, newData.getTaskId()) && newData.getSuccessQuantityOfThisScan() >= 0) {
            // Here newData's success count is added to the round's on-hold count instead of
            // successQuantityOfThisScan, and the drop-off and unexpected flags are kept.
            this.currentRoundOnHoldCount += newData.getSuccessQuantityOfThisScan();
            this.totalQuantity = newData.getTotalQuantity();
            this.pendingQuantity = newData.getPendingQuantity();
            this.pickedUpQuantity = newData.getPickedUpQuantity();
            this.onholdQuantity = newData.getOnholdQuantity();
            this.dropOffQuantity = newData.getDropOffQuantity();
            this.sellerName = newData.getSellerName();
            this.handoverQuantity = newData.getHandoverQuantity();
            // Runs after the counts are copied and reads newData's reason type and success count,
            // not this object's.
            this.mergeOnHoldReasonMap(newData);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21766, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Prints every field except pupId, isDropOffTask and isUnexpectedTask; the reason map
            // appears through HashMap.toString.
            return "PickupUpdateTaskSummaryBean{taskId='" + this.taskId + "', sellerName='" + this.sellerName + "', totalQuantity=" + this.totalQuantity + ", pendingQuantity=" + this.pendingQuantity + ", pickedUpQuantity=" + this.pickedUpQuantity + ", onholdQuantity=" + this.onholdQuantity + ", dropOffQuantity=" + this.dropOffQuantity + ", handoverOnholdQuantity=" + this.handoverOnholdQuantity + ", successQuantityOfThisScan=" + this.successQuantityOfThisScan + ", handoverQuantity=" + this.handoverQuantity + ", totalSettlement=" + this.totalSettlement + ", totalCash=" + this.totalCash + ", currentRoundTaskId='" + this.currentRoundTaskId + "', currentRoundPickupCount=" + this.currentRoundPickupCount + ", currentRoundOnHoldCount=" + this.currentRoundOnHoldCount + ", currentRoundHandoverCount=" + this.currentRoundHandoverCount + ", currentRoundOnHoldReasonType=" + this.currentRoundOnHoldReasonType + ", offlinePickedUpPendingCount=" + this.offlinePickedUpPendingCount + ", offlinePickedUpOnholdCount=" + this.offlinePickedUpOnholdCount + ", currentRoundOnHoldReasonMap=" + this.currentRoundOnHoldReasonMap + '}';
        }
    }


}
