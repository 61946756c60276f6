/*
 * Drives the login-time facial flow by showing the verification dialog with scene 1 and, when the
 * server data asks for it, a registration dialog. Each dialog gets an anonymous callback that
 * reports the outcome to the FacialLoginVerificationScheduler singleton. That callback clears the
 * stored login check info on success, logs out on error, or reopens verification or registration
 * when the user chooses to continue. Both show methods return early when the matching dialog's
 * static showing flag is already set, so repeated triggers do not stack dialogs.
 */
package com.dalveren.spx.driver.facialverification.schedule.checker;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.driver.facialverification.listener.FacialVerificationCallbacks;
import com.dalveren.spx.driver.facialverification.listener.FacialVerificationCallbacksDefaults;
import com.dalveren.spx.driver.facialverification.schedule.FacialLoginVerificationScheduler;
import com.dalveren.spx.driver.facialverification.ui.FacialRegistrationDialogFragment;
import com.dalveren.spx.driver.facialverification.ui.FacialVerificationDialogFragment;

public class LoginFacialChecker implements FacialChecker {

    @Override
    public void showCheck(Activity activity, @NonNull FacialVerificationCheckInfo checkInfo) {
        if (FacialVerificationDialogFragment.showing) {
            Logger2.info("LoginVerificationChecker", "already show facial check dialog!!");
            return;
        }
        Logger2.info("LoginVerificationChecker", "LoginVerificationChecker info" + checkInfo);

        // CHECK type: 1: login check, 2: random check

        Bundle bundle = new Bundle();
        // The dialog reads the check info and the scene from these two bundle keys, and the scene
        // value 1 is also passed to the scheduler in onError and onKeepProgress below, so all
        // three must agree.
        bundle.putSerializable("key_facial_verify_check_info", checkInfo);
        bundle.putInt("key_facial_check_scene", 1);

        FacialVerificationDialogFragment dialog =
                FacialVerificationDialogFragment.newInstance(bundle);
        // The anonymous callback captures activity, so reopening in onKeepProgress targets the
        // same activity that showed this dialog.
        dialog.setListener(
                new FacialVerificationCallbacks() {
                    @Override
                    public void onComplete() {
                        FacialLoginVerificationScheduler.getInstance().clearLoginCheckInfo();
                    }

                    @Override
                    public void onError() {
                        FacialLoginVerificationScheduler.getInstance().onLogout(1);
                    }

                    @Override
                    public void onKeepProgress() {
                        FacialLoginVerificationScheduler.getInstance()
                                .openFacialVerification(activity, 1);
                    }
                });
        // activity must be a FragmentActivity, since any other Activity makes this cast throw
        // ClassCastException.
        dialog.show(
                ((FragmentActivity) activity).getSupportFragmentManager(),
                "FacialVerificationDialogFragment");
    }

    @Override
    public boolean shouldTrigger(FacialVerificationCheckInfo checkInfo) {
        // Whether the login check fires comes straight from the server-provided check info, and
        // checkInfo must be non-null because it is dereferenced directly.
        return checkInfo.shouldTriggerLoginCheck();
    }

    @Override
    public void showRegistration(Activity activity) {
        if (FacialRegistrationDialogFragment.showing) {
            Logger2.info("LoginVerificationChecker", "already show facial registration dialog!!");
            return;
        }

        // Unlike showCheck, no bundle is passed: the registration dialog carries no check info and
        // only reports cancel as onError or continue as onKeepProgress.
        FacialRegistrationDialogFragment registrationDialog =
                new FacialRegistrationDialogFragment();
        registrationDialog.setListener(
                new FacialVerificationCallbacks() {
                    @Override
                    public void onError() {
                        FacialLoginVerificationScheduler.getInstance().onLogout(1);
                    }

                    @Override
                    public void onKeepProgress() {
                        FacialLoginVerificationScheduler.getInstance()
                                .openFacialRegistration(activity);
                    }

                    @Override
                    public void onComplete() {
                        FacialVerificationCallbacksDefaults.onComplete(this);
                    }
                });
        registrationDialog.show(
                ((FragmentActivity) activity).getSupportFragmentManager(),
                "FacialRegistrationDialogFragment");
    }

    @Override
    public boolean shouldTriggerRegistration(FacialVerificationCheckInfo checkInfo) {
        return checkInfo.shouldTriggerFacialRegistration();
    }
}
