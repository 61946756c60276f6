/*
 * Callbacks for a scan list screen. It has every event ScanActionView has, plus tips, a state
 * change with go-back and alert flags, and onScanFinished. Its showMessage adds a cancelAble flag
 * to the close and keep-showing flags.
 */
package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.bean.PickupScanResultBean;

import java.util.List;

public interface ScanListView {
    void setLoading(boolean loading);

    void dismissLoading();

    void showError(@NonNull String title, String message);

    void showMessage(
            @NonNull String title, String message, boolean btnClose, boolean keepShowing, boolean cancelAble);

    void onScanListChanged(
            int status,
            @NonNull List<PickupScanResultBean> invScanImes,
            @NonNull List<PickupScanResultBean> regScanImes);

    void onScanItemAdded(int status, PickupScanResultBean result);

    void onScanItemUpdated(int status, PickupScanResultBean result);

    void onStateChanged(boolean enableGoBack, boolean enableAlert);

    void setButtonEnabled(boolean isForce);

    void onScanFailed(int errorCode, String title, String msg);

    void showTip(String title, String message);

    void onScanFinished();
}
