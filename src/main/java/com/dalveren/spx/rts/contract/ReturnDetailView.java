/*
 * Callbacks a return-order detail screen implements: refresh and loading state, order and
 * same-seller order display, errors, toasts, and enabling buttons or submit.
 */
package com.dalveren.spx.rts.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;

public interface ReturnDetailView {

    void setRefreshing(boolean isRefreshing);

    /**
     * The order bean and the main same-seller info may both be null; only the order id is
     * required.
     */
    void showOrderInfo(String orderId, @Nullable ReturnOrderBean orderBean, @Nullable SameSellerOrderInfo mainOrderInfo);

    void showSameSellerOrder(String orderId, @Nullable ReturnOrderBean orderBean, @Nullable SameSellerOrderInfo mainOrderInfo);

    void showReturnOrder(@NonNull ReturnOrderBean mainOrderBean, @Nullable SameSellerOrderInfo mainOrderInfo);

    void showLoading();

    void showError(Throwable throwable);

    void setButtonEnabled(boolean isEnabled);

    void showToast(String msg);

    void setSubmitEnabled(boolean isEnabled);
}
