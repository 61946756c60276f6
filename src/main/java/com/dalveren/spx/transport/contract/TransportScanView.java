package com.dalveren.spx.transport.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.transport.bean.LineHaulTaskInfo;
import com.dalveren.spx.transport.bean.TransportOrderBean;

/** The transport-order (TO) scan screen, as TransportScanPresenter drives it. */
public interface TransportScanView {

    void showError(String error);

    void showProcessing(boolean show);

    /** The scanned TO is the driver's: its detail opens (pending its confirm when asked). */
    void openOrderDetail(String trackingNumber, @NonNull TransportOrderBean order, boolean pendingConfirm);

    /** The scanned TO is not the driver's yet: the driver is asked to take it over. */
    void showReceiveOrderDialog(String trackingNumber, @NonNull TransportOrderBean order);

    void closeManualInput();

    void showAcceptTaskDialog(String taskNumber, LineHaulTaskInfo task);

    void setDialogLoading(boolean show);

    void close();

    /** Whether a scanned code belongs to the TO being checked. */
    void onDeliverResult(boolean success);
}
