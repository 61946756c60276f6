package com.dalveren.spx.driver.facialverification.listener;

/** Default implementations for FacialVerificationCallbacks methods. */
public final class FacialVerificationCallbacksDefaults {

    private FacialVerificationCallbacksDefaults() {
    }

    /** Default implementation: nothing to do when the check starts. */
    public static void onStart(FacialVerificationCallbacks callbacks) {
    }

    /** Default implementation: nothing to do when the check passes. */
    public static void onComplete(FacialVerificationCallbacks callbacks) {
    }
}
