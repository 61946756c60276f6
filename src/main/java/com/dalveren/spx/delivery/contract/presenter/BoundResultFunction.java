/*
 * Adapts an RxJava Function so that a result arriving in a stream is forwarded to the presenter's
 * handleSignatureResult, together with eight values fixed when the object is built. Apart from
 * that single call the object has no logic of its own.
 */
package com.dalveren.spx.delivery.contract.presenter;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.model.RecipientModel;

import io.opentracing.Span;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicBoolean;

// Passes the bound arguments together with the result to UpdateOrderPresenter.handleSignatureResult
public final class BoundResultFunction implements Function {

    public final UpdateOrderPresenter presenter;
    public final RecipientModel recipientModel;
    public final int requestCode;
    public final long startTime;
    public final String trackingNumber;
    public final Span span;
    /**
     * Only the reference is stored, so a flag set elsewhere after construction is still seen when
     * apply runs.
     */
    public final AtomicBoolean cancelled;
    public final boolean isBatchUpdate;
    public final Span parentSpan;

    public BoundResultFunction(UpdateOrderPresenter presenter, RecipientModel recipientModel, int requestCode, long startTime, String trackingNumber, Span span, AtomicBoolean cancelled, boolean isBatchUpdate, Span parentSpan) {
        this.presenter = presenter;
        this.recipientModel = recipientModel;
        this.requestCode = requestCode;
        this.startTime = startTime;
        this.trackingNumber = trackingNumber;
        this.span = span;
        this.cancelled = cancelled;
        this.isBatchUpdate = isBatchUpdate;
        this.parentSpan = parentSpan;
    }

    @Override
    public final Object apply(Object t) throws Exception {
        // The raw Function type means the input is cast to Result unchecked; a non-Result input
        // throws ClassCastException here, and RxJava delivers that as a stream error.
        return presenter.handleSignatureResult(recipientModel, requestCode, startTime, trackingNumber, span, cancelled, isBatchUpdate, parentSpan, (Result) t);
    }
}
