/*
 * Per-order actions: start, handle or cancel by order id, track with a span, then release.
 */
package com.dalveren.spx.rts.contract;

import androidx.annotation.NonNull;

import io.opentracing.Span;

public interface ReturnOrderContract {

    void startAction(String orderId, @NonNull String value);

    void handleAction(String orderId, String value);

    void cancelAction(String orderId);

    void trackAction(String orderId, Span span);

    void release();
}
