/*
 * Callbacks the handover list's logic uses to reach its screen: checking and optionally requesting
 * permission, toggling the loading state, and showing a handover's details or an order's
 * validation result, whose info may be null.
 */
package com.dalveren.spx.pickup.handover.common.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.pickup.bean.handover.HandoverDetailBean;
import com.dalveren.spx.pickup.bean.handover.HandoverValidateInfo;

public interface HandoverListView {
    boolean checkPermission(boolean requestPermission);

    void setLoading(boolean isLoading);

    void showHandoverDetail(@NonNull HandoverDetailBean handoverDetail, boolean toValidateHandoverOrder);

    void showValidateResult(@NonNull String orderNumber, @Nullable HandoverValidateInfo validateInfo);

}
