/*
 * Callbacks for scan results: single results, batch results one item at a time or as a counted
 * list, scan failures, messages and loading. Each result callback carries a type, and the single
 * and batch item callbacks also carry a result code.
 */
package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.bean.PickupScanResultBean;

import java.util.List;

public interface ScanResultView {

    void setLoading(boolean loading);

    void dismissLoading();

    void showMessage(
            @NonNull String title, String message, boolean btnClose, boolean keepShowing);

    void onScanResult(int type, int resultCode, PickupScanResultBean scanResult);

    void onBatchScanResult(int type, int resultCode, PickupScanResultBean scanResult);

    void onBatchListResult(int type, int count, @NonNull List<PickupScanResultBean> scanResults);

    void onScanFailed(int errorCode, String title, String message);
}
