package com.dalveren.spx.rts.contract;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.contract.BasePresenter;
import com.dalveren.spx.rts.model.ReturnOnHoldModel;
import com.dalveren.spx.rts.model.ReturnRecipientModel;

import io.opentracing.d;

/**
 * Despite the View name, this extends BasePresenter and is bound to a ReturnUpdateView.
 */
public interface ReturnHoldRecipientView extends BasePresenter<ReturnUpdateView> {
    void showOnHoldOrder(@NonNull ReturnOnHoldModel model, d parentSpan);

    void showRecipient(@NonNull ReturnRecipientModel model, d parentSpan);

    void showRecipientWithFlag(@NonNull ReturnRecipientModel model, d parentSpan, boolean isOnlineAddressEditEnabled);
}
