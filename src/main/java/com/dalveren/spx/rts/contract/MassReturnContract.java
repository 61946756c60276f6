/*
 * Presenter contract: attach a context and view, load orders by id with a tracing span, then
 * unsubscribe.
 */
package com.dalveren.spx.rts.contract;

import android.content.Context;

import io.opentracing.Span;

public interface MassReturnContract {
    void attach(Context context, MassReturnView view);

    void loadReturnOrder(String orderId, Span span);

    void unsubscribe();
}
