/*
 * Screen shown after facial registration, with two modes picked by the boolean extra passed to
 * launch. In the normal mode, the confirm button opens FacialVerificationActivity with scene 1 and
 * then closes the screen. In time-out mode, the screen hides the tips, relabels the button and
 * clears the login check info at once, and the button just closes the screen. Back presses are
 * ignored, so the button is how the user leaves.
 */
package com.dalveren.spx.driver.facialverification.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.databinding.ActivityFacialRegistrationSuccessBinding;
import com.dalveren.spx.driver.facialverification.schedule.FacialLoginVerificationScheduler;

public class FacialRegistrationSuccessActivity extends BaseViewBindingActivity<ActivityFacialRegistrationSuccessBinding> {

    public static void launch(Context context, boolean timeOut) {
        Intent intent = new Intent(context, FacialRegistrationSuccessActivity.class);
        intent.putExtra("key_facial_registration_time_out", timeOut);
        context.startActivity(intent);
    }

    public boolean timeOut;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Begin and end calls bracket each super lifecycle call, so the manager is told when each
        // phase starts and ends.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // A missing extra defaults to false, which selects the normal flow that continues to
        // verification.
        timeOut = getIntent().getBooleanExtra("key_facial_registration_time_out", false);
        if (timeOut) {
            getBinding().tipsText.setVisibility(View.GONE);
            getBinding().confirmButton.setText(StringResourceIds.ok);
            // In time-out mode, the login check info is cleared as soon as the screen is created,
            // before the user taps anything.
            FacialLoginVerificationScheduler.getInstance().clearLoginCheckInfo();
        }
        getBinding().confirmButton.setOnClickListener(view -> {
            if (!timeOut) {
                FacialVerificationActivity.launch(FacialRegistrationSuccessActivity.this, 1, null);
            }
            finish();
        });
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }
}
