package com.dalveren.spx.driver.facialverification.schedule.checker;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;

/**
 * Strategy interface for different types of facial verification checks Each implementation handles a
 * specific verification scenario (login, random, etc.)
 */
public interface FacialChecker {
    /**
     * Show the verification dialog/UI for this check type
     *
     * @param activity Current activity context
     * @param checkInfo Check information from server
     */
    void showCheck(Activity activity, @NonNull FacialVerificationCheckInfo checkInfo);

    /**
     * Check if this trigger should activate for the given check info
     *
     * @param checkInfo Check information from server
     * @return true if this checker should be triggered
     */
    boolean shouldTrigger(FacialVerificationCheckInfo checkInfo);

    /**
     * Show the registration dialog/UI for this check type
     *
     * @param activity Current activity context
     */
    void showRegistration(Activity activity);

    /**
     * Check if registration should be triggered for the given check info
     *
     * @param checkInfo Check information from server
     * @return true if registration should be triggered
     */
    boolean shouldTriggerRegistration(FacialVerificationCheckInfo checkInfo);
}
