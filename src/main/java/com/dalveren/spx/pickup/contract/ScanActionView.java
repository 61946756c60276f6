/*
 * Callbacks for a scan action screen: loading, errors and messages, scan list and item changes,
 * button enabling and scan failures. onScanListChanged passes the lists invScanImes and
 * regScanImes with one status. onScanFailed carries a numeric error code with its title and
 * message.
 */
package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.bean.PickupScanResultBean;

import java.util.List;

public interface ScanActionView {
    void setLoading(boolean loading);

    void dismissLoading();

    void showError(@NonNull String title, String message);

    void showMessage(
            @NonNull String title, String message, boolean btnClose, boolean keepShowing);

    void onScanListChanged(
            int status,
            @NonNull List<PickupScanResultBean> invScanImes,
            @NonNull List<PickupScanResultBean> regScanImes);

    void onScanItemAdded(int status, PickupScanResultBean result);

    void onScanItemUpdated(int status, PickupScanResultBean result);

    void setButtonEnabled(boolean isForce);

    void onScanFailed(int errorCode, String title, String msg);
}
