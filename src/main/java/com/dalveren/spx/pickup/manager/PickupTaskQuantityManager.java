/*
 * Keeps per-task pickup and handover counts for a task detail and writes their sums back into that
 * detail. initFromTaskDetail must run first: it stores the detail in a static field, records the
 * accepted task ids and seeds one quantity entry per task. updateFromOrdersInfo then replaces
 * entries from server summaries, skipping task ids that were not accepted. recalculateTotals sums
 * the picked-up and handover counts over all entries into the stored detail.
 */
package com.dalveren.spx.pickup.manager;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupTaskQuantityBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;

import java.util.Map;
import java.util.Set;

public class PickupTaskQuantityManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 多任务执行：updateTaskSummary 中 currentTaskSummary.taskId 匹配，
    // taskSummaryList 中 taskId 属于 taskIds。
    public final Set<String> taskIds = new ArraySet<>();

    /**
     * Keyed by task id. A put for an id that is already present replaces its entry, so the later
     * source wins.
     */
    public Map<String, PickupTaskQuantityBean> taskQuantities = new ArrayMap<>();

    /**
     * This field is static, so it is shared by every instance. The last initFromTaskDetail call
     * decides which detail receives the totals.
     */
    public static PickupTaskDetailBean currentTaskDetail;

    public void initFromTaskDetail(PickupTaskDetailBean taskDetail) {
        if (PatchProxy.proxy(new Object[]{taskDetail}, this, changeQuickRedirect, false, 22434, new Class[]{PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        currentTaskDetail = taskDetail;
        taskQuantities.clear();
        taskIds.clear();
        // Accepted ids come only from the detail's own id and pickupTaskIdList. Beans in
        // pickupTaskList still get entries below, but updates for their ids are skipped unless
        // those ids are listed here.
        if (!TextUtils.isEmpty(taskDetail.getTaskId())) {
            taskIds.add(taskDetail.getTaskId());
        }
        if (taskDetail.getPickupTaskIdList() != null && taskDetail.getPickupTaskIdList().size() > 0) {
            taskIds.addAll(taskDetail.getPickupTaskIdList());
        }
        // The main task's entry is built from the detail's own counts. Totals are not recomputed
        // here, so the detail keeps its own totals until the first update.
        if (!TextUtils.isEmpty(taskDetail.getTaskId())) {
            PickupTaskQuantityBean pickupTaskQuantityBean = new PickupTaskQuantityBean(taskDetail.getTaskId());
            pickupTaskQuantityBean.setHandoverOrderQuantity(taskDetail.getHandoverOrderQuantity());
            pickupTaskQuantityBean.setPickUpOrderQuantity(taskDetail.getPickUpOrderQuantity());
            pickupTaskQuantityBean.setOnHoldOrderQuantity(taskDetail.getOnHoldOrderQuantity());
            pickupTaskQuantityBean.setHandoverOrderOnholdQuantity(taskDetail.getHandoverOrderOnholdQuantity());
            taskQuantities.put(taskDetail.getTaskId(), pickupTaskQuantityBean);
        }
        // These beans are put after the main entry, so a list bean with the main task's id
        // replaces that entry.
        if (taskDetail.getPickupTaskList() != null) {
            for (PickupTaskQuantityBean bean : taskDetail.getPickupTaskList()) {
                taskQuantities.put(bean.getTaskId(), bean);
                LegacyLogUtils.logVerbose("HandoverTaskQuantityManager", "initTaskList: " + bean.getTaskId() + " " + bean.getPickUpOrderQuantity());
            }
        }
    }

    public void updateFromOrdersInfo(PickupUpdateOrdersInfo ordersInfo) {
        if (PatchProxy.proxy(new Object[]{ordersInfo}, this, changeQuickRedirect, false, 22435, new Class[]{PickupUpdateOrdersInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // paging task list
        if (ordersInfo.getTaskSummaryList() != null && ordersInfo.getTaskSummaryList().size() > 0) {
            // 如果没有命中目标 任务则不更新
            for (PickupUpdateTaskSummaryBean bean : ordersInfo.getTaskSummaryList()) {
                // Summaries for ids outside taskIds are dropped, so the map never gains entries
                // here, only replaced ones.
                if (taskIds.contains(bean.getTaskId())) {
                    taskQuantities.put(bean.getTaskId(), toTaskQuantityBean(bean));
                    LegacyLogUtils.logError("HandoverTaskQuantityManager", "update TaskList: " + bean.getTaskId() + " " + bean.getPickedUpQuantity());
                }
            }
        }

        // current task
        if (ordersInfo.getCurrentTaskSummary() != null && !TextUtils.isEmpty(ordersInfo.getCurrentTaskSummary().getTaskId())
                && taskIds.contains(ordersInfo.getCurrentTaskSummary().getTaskId())) {
            // Applied after the list, so when both carry the same id the current task's summary
            // wins.
            taskQuantities.put(ordersInfo.getCurrentTaskSummary().getTaskId(), toTaskQuantityBean(ordersInfo.getCurrentTaskSummary()));
        }
        // The sums are recomputed only once, after both sources have been applied.
        recalculateTotals();
    }

    public final PickupTaskQuantityBean toTaskQuantityBean(PickupUpdateTaskSummaryBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22437, new Class[]{PickupUpdateTaskSummaryBean.class}, PickupTaskQuantityBean.class);
        if (result.isSupported) {
            return (PickupTaskQuantityBean) result.result;
        }
        // Builds a fresh bean that maps the summary's picked-up, on-hold, handover on-hold and
        // handover counts onto the stored quantity fields.
        PickupTaskQuantityBean pickupTaskQuantityBean = new PickupTaskQuantityBean(bean.getTaskId());
        pickupTaskQuantityBean.setPickUpOrderQuantity(bean.getPickedUpQuantity());
        pickupTaskQuantityBean.setOnHoldOrderQuantity(bean.getOnholdQuantity());
        pickupTaskQuantityBean.setHandoverOrderOnholdQuantity(bean.getHandoverOnholdQuantity());
        pickupTaskQuantityBean.setHandoverOrderQuantity(bean.getHandoverQuantity());
        return pickupTaskQuantityBean;
    }

    public final void recalculateTotals() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: entries A (picked 3, handed over 1) and B (picked 2, handed over 0) give totals
        // of 5 and 1. On-hold counts are kept per entry but are not summed.
        int totalPickedUp = 0;
        int totalHandedOver = 0;
        for (PickupTaskQuantityBean bean : taskQuantities.values()) {
            totalPickedUp += bean.getPickUpOrderQuantity();
            totalHandedOver += bean.getHandoverOrderQuantity();
        }

        // This needs currentTaskDetail, which initFromTaskDetail sets, so that method must be
        // called before any update.
        currentTaskDetail.setPickUpOrderQuantity(totalPickedUp);
        currentTaskDetail.setHandoverOrderQuantity(totalHandedOver);
    }
}
