/*
 * Lists the calls a delivery scanning screen must answer: reading and clearing scanned codes,
 * switching camera, scan, input and clear controls, showing progress, warnings and errors, and
 * rendering task, order, prompt, summary and grouping results. getScannedCodes is the only member
 * that returns a value; every other member pushes state or results to the screen.
 */
package com.dalveren.spx.delivery.contract;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryScanBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.AcceptDeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.PromptParam;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;

import java.util.ArrayList;
import java.util.List;

public interface DeliveryScanView {
    /**
     * The caller reads the codes collected so far through this; clearScanList is the matching call
     * that empties them.
     */
    List<String> getScannedCodes();
    void clearScanList();
    void setCameraEnabled(boolean emit);
    void setScanEnabled(boolean enabledVideoBarcode);
    void setInputEnabled(boolean outSn);
    void setClearEnabled(boolean shop);
    void hideDialog();
    void setProgressVisible(boolean status);
    void setLoading(boolean get);
    void showWarning(String message);
    void showCodeError(String errMsg);
    void showTaskInfo(DeliveryTaskInfo scene);
    void showMessage(String message);
    void showEmptyScan();
    void resetScanState();
    void showScanError();
    void showCountBadge(int allOrderNumberGroup);
    void updateOrderState(DeliveryOrderBean mp, boolean allowCombineBill, boolean IsSecondOrderDisplayWhenClickPackage);
    void updateOrderDetail(@NonNull DeliveryOrderBean t, boolean isEco);
    /**
     * Gets the accept Result together with the task id and task info it was sent for, so the view
     * can tie the reply to that task.
     */
    void onAcceptTaskResult(Result<AcceptDeliveryTaskInfo> request, String taskId, @NonNull DeliveryTaskInfo taskInfo);
    void showFailedCodes(int orderCallBillNum, ArrayList<String> dpOrderSnList);
    void showAcceptedTask(@NonNull DeliveryTaskInfo code);
    /**
     * Order id and order are NonNull while the same-address info is Nullable, so implementations
     * must handle that part being absent.
     */
    void showOrderConfirm(@NonNull String orderId, @NonNull DeliveryOrderBean deliveryOrder, @Nullable SameAddressOrderInfo resMsg);
    void showScanSummary(String lastFourYearCreate, List<String> minInspectionCycle, List<DeliveryScanBean> orderCreateTimeCompareStr, List<String> updateCodeList, int successCount);
    /**
     * The dismiss listener lets the caller react when the prompt dialog closes.
     */
    void showPromptDialog(List<PromptParam> manageReturnSingleOrder, DialogInterface.OnDismissListener dismissListener);
    void showOrderPrompt(String url, @NonNull DeliveryOrderBean deliveryOrder, @Nullable SameAddressOrderInfo orderParam);
    void showLoadingMessage(String spxFamily8);
    void showOrderListDialog(List<String> pathList, String field);
    /**
     * Both the order and the same-address info are Nullable here, unlike in showOrderConfirm and
     * showOrderPrompt.
     */
    void showSameAddressDialog(String dia, @Nullable DeliveryOrderBean delivery, @Nullable SameAddressOrderInfo params);
    void showGroupingChoices(List<TodoGroupingSequenceBean> needAutoCapsNames, boolean departedTimestamp,
        TodoGroupingSequenceBean expressId);
    void showScannedOrder(DeliveryOrderBean deliveryOrderBean);
    void showOrderAdded(DeliveryOrderBean orderBean);
}
