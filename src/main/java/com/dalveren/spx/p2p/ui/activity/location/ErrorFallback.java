/*
 * Adapts a fixed fallback string into an RxJava error handler: apply ignores the error and returns
 * the text through GpsUploadCheckActivity.passThrough.
 */
package com.dalveren.spx.p2p.ui.activity.location;

import io.reactivex.functions.Function;

public final class ErrorFallback implements Function {
    public final String fallbackText;

    public ErrorFallback(String fallbackText) {
        this.fallbackText = fallbackText;
    }

    @Override
    public final Object apply(Object throwable) throws Exception {
        return GpsUploadCheckActivity.passThrough(this.fallbackText, (Throwable) throwable);
    }
}
