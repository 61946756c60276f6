package com.dalveren.spx.rts.contract;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.contract.IPresenter;

import com.dalveren.spx.rts.model.ReturnOnHoldModel;
import com.dalveren.spx.rts.model.ReturnRecipientModel;

import io.opentracing.Span;

/**
 * Despite the View name, this is the presenter side, bound to a ReturnUpdateView.
 */
public interface ReturnHoldRecipientView extends IPresenter<ReturnUpdateView> {
    void showOnHoldOrder(@NonNull ReturnOnHoldModel model, Span parentSpan);

    void showRecipient(@NonNull ReturnRecipientModel model, Span parentSpan);

    void showRecipientWithFlag(@NonNull ReturnRecipientModel model, Span parentSpan, boolean isOnlineAddressEditEnabled);
}
