/*
 * Contract for the delivery task screen: notices and toasts, order list changes, grouping
 * selection and binding, order code and barcode display, order confirmation and starting the task
 * detail page. findGroupingByCode is the only member that returns a value; all the others push
 * state or events to the view.
 */
package com.dalveren.spx.delivery.contract;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupDataBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;

import java.util.List;

public interface DeliveryTaskView {
    void showNotice(String first_tip);
    void showToastMessage(String errMsg);
    void setGroupingSelected(boolean towaitCount, TodoGroupingSequenceBean urlOperationType);
    void markOrderDone(DeliveryOrderBean processStartTime);
    void removeOrder(DeliveryOrderBean pickupCode);
    void updateOrderList(String lastFourYearCreate, List<String> rfBackupType);
    void showRecommendGroups(@NonNull List<RecommendGroupDataBean> moveGuidePageGroupList);
    void showOrderCode(String outSn);
    /**
     * The barcode argument is Nullable, so the view must cope with no barcode.
     */
    void showBarcode(@Nullable String barcodePackageId);
    void replaceOrder(String position, DeliveryOrderBean submitResult);
    void showOrderInfo(DeliveryOrderBean departedTimestamp);
    void clearOrderList();
    void updateOrderStatus(String testId, String errorMsg);
    /**
     * The Runnable is handed to the view so it can run the caller's save step after the order is
     * confirmed.
     */
    void confirmOrderAction(@NonNull DeliveryOrderBean processStartTime,
        Runnable confirmOrderSaveCallback);
    TodoGroupingSequenceBean findGroupingByCode(String defaultValue);
    /**
     * Takes an OpenTracing Span so the tracked event can be linked to the caller's trace.
     */
    void trackOrderEvent(String v4, String subType, io.opentracing.Span rootSpan);
    void bindOrderToGroup(DeliveryOrderBean currentOrderSn, TodoGroupingSequenceBean shippingOrderFragmentForDSC);
    void release();
    void showScanResult(String resMsg);
    void bindGroupingOrders(@NonNull List<String> data, TodoGroupingSequenceBean prepareGroupingInfo);
    void submitOrderIds(@NonNull List<String> predictResult, String folloOrdid, String orderCode);
    /**
     * Needs a Context to start the detail page, and the task info must not be null.
     */
    void startTaskDetail(Context context, String predictResult, int dsanMsgId, @NonNull DeliveryTaskInfo fixedSolutionInfo);
    void showTaskError(String msg, String checkProofMsg, String remainAmount);

}
