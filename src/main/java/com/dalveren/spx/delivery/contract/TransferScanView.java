/*
 * View contract for transfer scanning: it takes a TransferOrderCallback, shows a batch result with
 * error strings per tracking number, and removes one or all records.
 */
package com.dalveren.spx.delivery.contract;

import androidx.annotation.NonNull;

import java.util.List;

public interface TransferScanView {
    void setTransferCallback(TransferOrderCallback callback);

    void onBatchResult(@NonNull String trackingNumber, List<String> error);

    void removeRecord(@NonNull String trackingNumber);

    void clearRecords();
}
