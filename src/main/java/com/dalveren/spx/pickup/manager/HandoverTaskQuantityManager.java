package com.dalveren.spx.pickup.manager;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupTaskQuantityBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;

import java.util.Map;
import java.util.Set;

/**
 * Tracks per-task order quantities for the current handover and writes their totals into the
 * shared currentTaskDetail.
 */
public class HandoverTaskQuantityManager {

  /** 当前handover task维护的taskId */
  public final Set<String> taskIds = new ArraySet<>();

  public Map<String, PickupTaskQuantityBean> quantityByTaskId = new ArrayMap<>();

  /**
   * Static, so it is shared by all instances. It must be set through initTaskDetail() before
   * updateOrders() or recalculateTotals() runs.
   */
  public static PickupTaskDetailBean currentTaskDetail;

  /**
   * Clears the previous state. The quick-pickup entry is put before the pickupTaskList entries, so
   * a list entry with the same id replaces it. taskIds is a set, so duplicate ids collapse.
   */
  public void initTaskDetail(PickupTaskDetailBean pickupTaskDetailBean) {
    currentTaskDetail = pickupTaskDetailBean;
    quantityByTaskId.clear();
    taskIds.clear();

    if (!TextUtils.isEmpty(pickupTaskDetailBean.getQuickPickupTaskId())) {
      taskIds.add(pickupTaskDetailBean.getQuickPickupTaskId());
    }
    if (pickupTaskDetailBean.getPickupTaskIdList() != null
        && pickupTaskDetailBean.getPickupTaskIdList().size() > 0) {
      taskIds.addAll(pickupTaskDetailBean.getPickupTaskIdList());
    }

    if (!TextUtils.isEmpty(pickupTaskDetailBean.getQuickPickupTaskId())) {
      PickupTaskQuantityBean pickupTaskQuantityBean =
          new PickupTaskQuantityBean(pickupTaskDetailBean.getQuickPickupTaskId());
      pickupTaskQuantityBean.setHandoverOrderQuantity(
          pickupTaskDetailBean.getHandoverOrderQuantity());
      pickupTaskQuantityBean.setPickUpOrderQuantity(
          pickupTaskDetailBean.getPickUpOrderQuantity());
      pickupTaskQuantityBean.setOnHoldOrderQuantity(
          pickupTaskDetailBean.getOnHoldOrderQuantity());
      pickupTaskQuantityBean.setHandoverOrderOnholdQuantity(
          pickupTaskDetailBean.getHandoverOrderOnholdQuantity());
      quantityByTaskId.put(
          pickupTaskDetailBean.getQuickPickupTaskId(),
          pickupTaskQuantityBean);
    }

    if (pickupTaskDetailBean.getPickupTaskList() != null) {
      for (PickupTaskQuantityBean map : pickupTaskDetailBean.getPickupTaskList()) {
        quantityByTaskId.put(map.getTaskId(), map);
        LegacyLogUtils.logVerbose(
            "HandoverTaskQuantityManager",
            "initTaskList: " + map.getTaskId() + " " + map.getPickUpOrderQuantity());
      }
    }
  }

  /**
   * Summaries for ids outside taskIds are ignored. Each accepted summary replaces the whole stored
   * bean rather than merging. currentTaskSummary is applied last, so it wins over a list entry
   * with the same id.
   */
  public void updateOrders(PickupUpdateOrdersInfo pickupUpdateOrdersInfo) {
    if (pickupUpdateOrdersInfo.getTaskSummaryList() != null
        && pickupUpdateOrdersInfo.getTaskSummaryList().size() > 0) {
      for (PickupUpdateTaskSummaryBean pickupUpdateTaskSummaryBean :
          pickupUpdateOrdersInfo.getTaskSummaryList()) {
        if (taskIds.contains(pickupUpdateTaskSummaryBean.getTaskId())) {
          quantityByTaskId.put(
              pickupUpdateTaskSummaryBean.getTaskId(),
              convertSummary(pickupUpdateTaskSummaryBean));
          LegacyLogUtils.logError(
              "HandoverTaskQuantityManager",
              "update TaskList: "
                  + pickupUpdateTaskSummaryBean.getTaskId()
                  + " "
                  + pickupUpdateTaskSummaryBean.getPickedUpQuantity());
        }
      }
    }
    if (pickupUpdateOrdersInfo.getCurrentTaskSummary() != null
        && !TextUtils.isEmpty(pickupUpdateOrdersInfo.getCurrentTaskSummary().getTaskId())
        && taskIds.contains(pickupUpdateOrdersInfo.getCurrentTaskSummary().getTaskId())) {
      quantityByTaskId.put(
          pickupUpdateOrdersInfo.getCurrentTaskSummary().getTaskId(),
          convertSummary(pickupUpdateOrdersInfo.getCurrentTaskSummary()));
    }
    // Totals are rewritten even when nothing was accepted.
    recalculateTotals();
  }

  public final PickupTaskQuantityBean convertSummary(
      PickupUpdateTaskSummaryBean pickupUpdateTaskSummaryBean) {
    PickupTaskQuantityBean pickupTaskQuantityBean =
        new PickupTaskQuantityBean(pickupUpdateTaskSummaryBean.getTaskId());
    pickupTaskQuantityBean.setPickUpOrderQuantity(
        pickupUpdateTaskSummaryBean.getPickedUpQuantity());
    pickupTaskQuantityBean.setOnHoldOrderQuantity(pickupUpdateTaskSummaryBean.getOnholdQuantity());
    pickupTaskQuantityBean.setHandoverOrderOnholdQuantity(
        pickupUpdateTaskSummaryBean.getHandoverOnholdQuantity());
    pickupTaskQuantityBean.setHandoverOrderQuantity(
        pickupUpdateTaskSummaryBean.getHandoverQuantity());

    return pickupTaskQuantityBean;
  }

  /**
   * Only pick-up and handover totals are written. On-hold counts are not summed. For example,
   * tasks at (pick 3, handover 2) and (5, 0) give 8 and 2, and an empty map gives 0 and 0.
   */
  public final void recalculateTotals() {
    int pickUpOrderQuantity = 0;
    int handoverOrderQuantity = 0;
    for (PickupTaskQuantityBean pickupTaskQuantityBean : quantityByTaskId.values()) {
      pickUpOrderQuantity += pickupTaskQuantityBean.getPickUpOrderQuantity();
      handoverOrderQuantity += pickupTaskQuantityBean.getHandoverOrderQuantity();
    }
    currentTaskDetail.setPickUpOrderQuantity(pickUpOrderQuantity);
    currentTaskDetail.setHandoverOrderQuantity(handoverOrderQuantity);
  }
}
