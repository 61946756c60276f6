package com.dalveren.spx.driver.facialverification.schedule.checker;

import android.app.Activity;

import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;

/** Default implementations for FacialChecker interface methods. */
public final class FacialCheckerDefaults {

    /**
     * Default implementation: no registration dialog is shown
     */
    public static void showRegistration(FacialChecker checker, Activity activity) {
        // No-op by default
    }

    /**
     * Default implementation: registration is never triggered
     */
    public static boolean shouldTriggerRegistration(
            FacialChecker checker, FacialVerificationCheckInfo checkInfo) {
        // Returning false keeps checkers that delegate here out of the registration flow. Both
        // checker and checkInfo are ignored.
        return false;
    }
}
