/*
 * Presenter contract for recipient handling: a caller registers an OrderUpdateCallback, then
 * queries, updates, submits or clears recipient data, or updates on-hold state. Query, update,
 * submit and on-hold calls take an OpenTracing span; update and on-hold calls also take an offline
 * flag.
 */
package com.dalveren.spx.delivery.contract;

import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOnHoldModel;

public interface RecipientPresenter {

    void setOrderUpdateCallback(OrderUpdateCallback callback);

    void queryRecipient(RecipientModel model, io.opentracing.Span span);

    void updateRecipient(RecipientModel model, boolean isOffline, io.opentracing.Span span, boolean needAddToPending);

    void submitRecipient(RecipientModel model, boolean needUpdateRecipientState, io.opentracing.Span span);

    void updateOnHold(UpdateOnHoldModel model, boolean isOffline, io.opentracing.Span span);

    void clearRecipient();
}
