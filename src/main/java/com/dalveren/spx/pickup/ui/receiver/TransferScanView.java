/*
 * Callbacks the transfer scan presenter drives: per-code messages, the repeated-failure state, the
 * full scanned list, single additions, input resets and the loading flag.
 */
package com.dalveren.spx.pickup.ui.receiver;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.bean.transfer.TransferOrderBean;

import java.util.List;

public interface TransferScanView {
    void showScanMessage(@NonNull String orderId, String message, boolean error, boolean update);

    void showScanFailure(@NonNull String orderId, String message);

    void showScannedOrders(@NonNull List<TransferOrderBean> scannedOrders);

    void addScannedOrder(TransferOrderBean orderBean);

    void resetScanInput();

    void setLoading(boolean loading);
}
