/*
 * Drives the random facial check, showing the same verification dialog as the login checker but
 * with scene 2. Its callbacks clear the random check info, log out with scene 2, or reopen
 * verification with scene 2 through the scheduler singleton. It offers no registration, because it
 * hands both registration methods to FacialCheckerDefaults, which shows nothing and returns false.
 */
package com.dalveren.spx.driver.facialverification.schedule.checker;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.driver.facialverification.listener.FacialVerificationCallbacks;
import com.dalveren.spx.driver.facialverification.schedule.FacialLoginVerificationScheduler;
import com.dalveren.spx.driver.facialverification.ui.FacialVerificationDialogFragment;

public class RandomFacialChecker implements FacialChecker {

    @Override
    public void showCheck(Activity activity, @NonNull FacialVerificationCheckInfo checkInfo) {
        if (FacialVerificationDialogFragment.showing) {
            Logger2.info("RandomVerificationChecker", "already show facial check dialog!!");
            return;
        }
        Logger2.info("RandomVerificationChecker", "RandomVerificationChecker info" + checkInfo);

        // CHECK type: 1: login check, 2: random check

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_facial_verify_check_info", checkInfo);
        // Scene 2 marks this as a random check for the dialog, and the same value is passed to
        // onLogout and openFacialVerification below.
        bundle.putInt("key_facial_check_scene", 2);

        FacialVerificationDialogFragment randomVerificationDialog =
                FacialVerificationDialogFragment.newInstance(bundle);
        randomVerificationDialog.setListener(
                new FacialVerificationCallbacks() {

                    @Override
                    public void onComplete() {
                        FacialLoginVerificationScheduler.getInstance().clearRandomCheckInfo();
                    }

                    @Override
                    public void onError() {
                        FacialLoginVerificationScheduler.getInstance().onLogout(2);
                    }

                    @Override
                    public void onKeepProgress() {
                        FacialLoginVerificationScheduler.getInstance()
                                .openFacialVerification(activity, 2);
                    }
                });
        randomVerificationDialog.show(
                ((FragmentActivity) activity).getSupportFragmentManager(),
                "FacialVerificationDialogFragment");
        // Runs on every path past the showing guard, right after the dialog is requested and
        // before the user acts on it. The scheduler's random status is therefore reset to 0 when
        // the check is presented, not when it completes.
        FacialLoginVerificationScheduler.getInstance().updateRandomCheckStatus(0);
    }

    @Override
    public boolean shouldTrigger(FacialVerificationCheckInfo checkInfo) {
        return checkInfo.shouldTriggerVerification();
    }

    @Override
    public void showRegistration(Activity activity) {
        // Forwards to the default no-op, so this checker never opens a registration dialog.
        FacialCheckerDefaults.showRegistration(this, activity);
    }

    @Override
    public boolean shouldTriggerRegistration(FacialVerificationCheckInfo checkInfo) {
        return FacialCheckerDefaults.shouldTriggerRegistration(this, checkInfo);
    }
}
