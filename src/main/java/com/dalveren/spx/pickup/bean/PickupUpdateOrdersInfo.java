/*
 * Holds the result of submitting pickup order status changes: successful and failed order results,
 * the current task's summary, summaries of other tasks and a task id. There are three ways to
 * build it. Gson fills the fields through the no-arg constructor and the serialized names, one
 * constructor takes the parts directly, and two constructors convert an offline result or a
 * mixed-scan result item by item into the shared result and summary beans. List getters turn a
 * null list into an empty one, and task-count getters return 0 when there is no current summary.
 * Both fee summaries are computed on first request and then cached.
 */
package com.dalveren.spx.pickup.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.bean.mixscan.MixScanBean;
import com.dalveren.spx.pickup.bean.mixscan.MixScanOrderBean;
import com.dalveren.spx.pickup.bean.mixscan.MixScanTaskSummaryBean;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupOrderScanResultBean;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupTaskUpdateSummaryBean;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeSummaryBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 取件－提交pickup order状态－变更响应
 */
public class PickupUpdateOrdersInfo implements Serializable {

    /**
     * Left null by Gson when the key is absent, so callers should read it through
     * getSuccessList().
     */
    @SerializedName("success_list")
    public List<PickupUpdateOrderResultBean> successList;

    @SerializedName("unsuccess_list")
    public List<PickupUpdateOrderResultBean> failedList;

    @SerializedName("current_task_summary")
    @Nullable
    public PickupUpdateTaskSummaryBean currentTaskSummary;

    /**
     * Set by the direct and offline constructors only; the mix-scan constructor leaves this and
     * currentTaskSummary null.
     */
    @SerializedName("pickup_task_id")
    @Nullable
    public String mTaskId;

    @SerializedName("other_task_summary")
    public List<PickupUpdateTaskSummaryBean> taskSummaryList;

    /**
     * Caches the result of getFeeSummaryFromList. Being transient, it is skipped by Gson and Java
     * serialization and is recomputed after deserialization.
     */
    public transient PickupFeeSummaryBean feeSummaryFromList;
    public transient PickupFeeSummaryBean feeSummaryFromTask;

    public PickupUpdateOrdersInfo() {
    }

    /**
     * Keeps the given lists by reference, so later changes made by the caller show through this
     * object.
     */
    public PickupUpdateOrdersInfo(List<PickupUpdateOrderResultBean> successList,
                                  List<PickupUpdateOrderResultBean> failedList,
                                  PickupUpdateTaskSummaryBean currentTaskSummary,
                                  List<PickupUpdateTaskSummaryBean> taskSummaryList, String taskId) {
        this.successList = successList;
        this.failedList = failedList;
        this.currentTaskSummary = currentTaskSummary;
        this.taskSummaryList = taskSummaryList;
        mTaskId = taskId;
    }

    /**
     * Wraps every offline success, failure and other-task entry in the common bean types, keeping
     * their order, and always creates a current summary.
     */
    public PickupUpdateOrdersInfo(String taskId, @NonNull OfflinePickupUpdateOrdersInfo ordersInfo) {
        successList = new ArrayList<>();
        for (OfflinePickupOrderScanResultBean scanRstInfo : ordersInfo.getSuccessList()) {
            successList.add(new PickupUpdateOrderResultBean(scanRstInfo));
        }
        failedList = new ArrayList<>();
        for (OfflinePickupOrderScanResultBean scanRstInfo : ordersInfo.getFailedList()) {
            failedList.add(new PickupUpdateOrderResultBean(scanRstInfo));
        }
        currentTaskSummary = new PickupUpdateTaskSummaryBean(ordersInfo.getCurrentTaskSummary());
        taskSummaryList = new ArrayList<>();
        for (OfflinePickupTaskUpdateSummaryBean taskSummary : ordersInfo.getOtherTaskSummaryList()) {
            taskSummaryList.add(new PickupUpdateTaskSummaryBean(taskSummary));
        }
        mTaskId = taskId;
    }

    /**
     * A mixed scan supplies no current summary or task id, so getCurrentTaskId() returns null and
     * every getTaskTotal*() returns 0 for such an instance.
     */
    public PickupUpdateOrdersInfo(@NonNull MixScanBean mixScan) {
        successList = new ArrayList<>();
        for (MixScanOrderBean scanRstInfo : mixScan.getSuccessList()) {
            successList.add(new PickupUpdateOrderResultBean(scanRstInfo));
        }
        failedList = new ArrayList<>();
        for (MixScanOrderBean scanRstInfo : mixScan.getFailedList()) {
            failedList.add(new PickupUpdateOrderResultBean(scanRstInfo));
        }
        taskSummaryList = new ArrayList<>();
        for (MixScanTaskSummaryBean taskSummary : mixScan.getTaskSummaryList()) {
            taskSummaryList.add(new PickupUpdateTaskSummaryBean(taskSummary));
        }
    }

    @Nullable
    public String getTaskId() {
        return mTaskId;
    }

    /**
     * Reads the id from the current summary, not from mTaskId, so the two ids can differ or one
     * can be null.
     */
    public String getCurrentTaskId() {
        return currentTaskSummary != null ? currentTaskSummary.getTaskId() : null;
    }

    @Nullable
    public PickupUpdateTaskSummaryBean getCurrentTaskSummary() {
        return currentTaskSummary;
    }

    @NonNull
    public List<PickupUpdateOrderResultBean> getFailedList() {
        return failedList == null ? Collections.emptyList() : failedList;
    }

    /**
     * Counts are nested: cash is a subset of collect, which is a subset of seller. Example: three
     * successes that all pass the first check, with roles 1, 1, 2, forward methods 1, 2, 1 and
     * fees 5, 7, 9, give seller 3, collect 2 with fee 12, and cash 1 with fee 5.
     */
    @NonNull
    public PickupFeeSummaryBean getFeeSummaryFromList() {
        // Computed only once, so orders added to successList after the first call are not
        // reflected.
        if (feeSummaryFromList == null) {
            double feeCollect = 0;
            double feeCash = 0;
            int countSeller = 0;
            int countCollect = 0;
            int countCash = 0;
            for (PickupUpdateOrderResultBean updateOrderResultBean : getSuccessList()) {
                // Orders that fail this check are skipped entirely and are counted in none of the
                // totals.
                if (!updateOrderResultBean.isNonShopee()) {
                    continue;
                }
                countSeller++;
                // payment role 1: fee still to be collected
                if (updateOrderResultBean.getPaymentRole() != 1) {
                    continue;
                }
                countCollect++;
                feeCollect += updateOrderResultBean.getShippingFee();
                // forward payment method 1: paid in cash
                if (updateOrderResultBean.getPaymentMethodForward() != 1) {
                    continue;
                }
                countCash++;
                feeCash += updateOrderResultBean.getShippingFee();
            }
            feeSummaryFromList = new PickupFeeSummaryBean(countSeller, countCollect, countCash, feeCollect, feeCash);
        }
        return feeSummaryFromList;
    }

    /**
     * Adds the current summary's amount and cash to those of every other summary. Example: current
     * 10/4 plus others 3/1 and 2/0 gives collect 15 and cash 5. The three counts stay 0 because
     * task summaries supply only amounts here.
     */
    @NonNull
    public PickupFeeSummaryBean getFeeSummaryFromTask() {
        // Cached like the list-based summary, so a later setTaskSummaryList call does not change
        // an already computed result.
        if (feeSummaryFromTask == null) {
            double feeCollect = 0;
            double feeCash = 0;
            if (currentTaskSummary != null) {
                feeCollect += currentTaskSummary.getTotalAmount();
                feeCash += currentTaskSummary.getTotalCash();
            }
            for (PickupUpdateTaskSummaryBean taskSummary : getTaskSummaryList()) {
                feeCollect += taskSummary.getTotalAmount();
                feeCash += taskSummary.getTotalCash();
            }
            feeSummaryFromTask = new PickupFeeSummaryBean(0, 0, 0, feeCollect, feeCash);
        }
        return feeSummaryFromTask;
    }

    /**
     * Null lists count as 0 through the guarded getters, so this never throws for missing lists.
     */
    public int getSubmitTotal() {
        return getSubmitTotalSuccess() + getSubmitTotalFailed();
    }

    public int getSubmitTotalFailed() {
        return getFailedList().size();
    }

    public int getSubmitTotalSuccess() {
        return getSuccessList().size();
    }

    @NonNull
    public List<PickupUpdateOrderResultBean> getSuccessList() {
        return successList == null ? Collections.emptyList() : successList;
    }

    /**
     * Returns 0 without a current summary, the same as the task-count getters below.
     */
    public int getTaskSuccessQuantityOfThisScan() {
        return currentTaskSummary != null ? currentTaskSummary.getSuccessQuantityOfThisScan() : 0;
    }

    @NonNull
    public List<PickupUpdateTaskSummaryBean> getTaskSummaryList() {
        return taskSummaryList == null ? Collections.emptyList() : taskSummaryList;
    }

    public int getTaskTotal() {
        return currentTaskSummary != null ? currentTaskSummary.getTotalQuantity() : 0;
    }

    public int getTaskTotalDropOff() {
        return currentTaskSummary != null ? currentTaskSummary.getDropOffQuantity() : 0;
    }

    public int getTaskTotalHandover() {
        return currentTaskSummary != null ? currentTaskSummary.getHandoverQuantity() : 0;
    }

    public int getTaskTotalOnHold() {
        return currentTaskSummary != null ? currentTaskSummary.getOnholdQuantity() : 0;
    }

    public int getTaskTotalPending() {
        return currentTaskSummary != null ? currentTaskSummary.getPendingQuantity() : 0;
    }

    public int getTaskTotalPickedUp() {
        return currentTaskSummary != null ? currentTaskSummary.getPickedUpQuantity() : 0;
    }

    /**
     * Replacing the list does not reset either cached fee summary.
     */
    public void setFailedList(List<PickupUpdateOrderResultBean> failedList) {
        this.failedList = failedList;
    }

    public void setTaskSummaryList(
            List<PickupUpdateTaskSummaryBean> taskSummaryList) {
        this.taskSummaryList = taskSummaryList;
    }

    @Override
    public String toString() {
        // The two fee summaries print as null until their getters have been called once.
        return "PickupUpdateOrdersInfo{" +
                "successList=" + successList +
                ", failedList=" + failedList +
                ", currentTaskSummary=" + currentTaskSummary +
                ", mTaskId='" + mTaskId + '\'' +
                ", taskSummaryList=" + taskSummaryList +
                ", feeSummaryFromList=" + feeSummaryFromList +
                ", feeSummaryFromTask=" + feeSummaryFromTask +
                '}';
    }
}
