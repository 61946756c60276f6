/*
 * Contract for a locker scan screen: loading shown by setLoading and removed by dismissLoading or
 * setLoading(false), adding one scan item or showing the whole NonNull list, and reporting a
 * scanned locker's result with success and activation flags.
 */
package com.dalveren.spx.delivery.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.delivery.bean.grouping.DeliveryLockerScanItem;

import java.util.List;

public interface LockerScanView {
    void setLoading(boolean loading);
    void addLockerScanItem(DeliveryLockerScanItem item);
    void showLockerScanItems(@NonNull List<DeliveryLockerScanItem> items);
    void onLockerScanSuccess(@NonNull String lockerNo, String lockerNumber, boolean isSuccess, boolean isActivated);
    void dismissLoading();
}
