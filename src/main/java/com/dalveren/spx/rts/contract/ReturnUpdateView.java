/*
 * Extends BaseView to receive an order update's outcome, as success or failure with the order and
 * its update info, plus integer status changes.
 */
package com.dalveren.spx.rts.contract;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.contract.BaseView;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.rts.bean.ReturnUpdateOrderInfo;

public interface ReturnUpdateView extends BaseView {
    void showUpdateResult(@NonNull ReturnOrderBean order, @NonNull ReturnUpdateOrderInfo orderInfo);

    void showUpdateFailure(@NonNull ReturnOrderBean order, @NonNull ReturnUpdateOrderInfo orderInfo);

    void onStatusChanged(int status);
}
