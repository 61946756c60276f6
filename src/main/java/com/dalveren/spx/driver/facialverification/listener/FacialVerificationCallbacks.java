package com.dalveren.spx.driver.facialverification.listener;

/** What a facial check or registration dialog reports back to the checker that showed it. */
public interface FacialVerificationCallbacks {

    /** The driver started the check from the dialog. */
    default void onStart() {
        FacialVerificationCallbacksDefaults.onStart(this);
    }

    /** The check passed. */
    default void onComplete() {
        FacialVerificationCallbacksDefaults.onComplete(this);
    }

    /** The check failed for good: the session ends. */
    void onError();

    /** The driver goes on to the check screen. */
    void onKeepProgress();
}
