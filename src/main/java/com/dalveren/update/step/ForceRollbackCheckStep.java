/*
 * Forced-rollback check step that keeps its prompt on screen by re-showing it whenever a different
 * activity resumes. It fixes the dialog type to 4, so the inherited createDialog builds an
 * UpdateDialog, and the install and ignore events are handled by the base onEvent. The listener is
 * registered in the constructor and removed in cancel.
 */
package com.dalveren.update.step;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.update.ActivityMonitor;
import com.dalveren.update.utils.UpdateLog;

public class ForceRollbackCheckStep extends UpdateCheckStep {

    public final ActivityMonitor.ActivityListener activityListener = new ActivityMonitor.ActivityListener() {
        public Activity lastActivity;

        @Override
        public void onResumed(Activity activity) {
            // Same-activity resumes are skipped to avoid rebuilding a visible dialog.
            if (lastActivity == activity) {
                return;
            }
            lastActivity = activity;
            if (updateContext == null) {
                return;
            }
            // Nulling the field makes createDialog build a fresh dialog for the new activity.
            if (dialog != null) {
                dialog.hide();
                dialog = null;
            }
            dialog = createDialog(updateContext);
            UpdateLog.info("show force rollback dialog at " + activity);
            if (activity instanceof FragmentActivity) {
                dialog.attach((FragmentActivity) activity);
                dialog.show();
            } else {
                UpdateLog.info(
                  "the host activity is not instance of FragmentActivity, can't show dialog");
            }
        }

        @Override
        public void onPaused(Activity activity) {

        }

    };

    public ForceRollbackCheckStep() {
        super(4);
        ActivityMonitor.getInstance().addActivityListener(activityListener);
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityMonitor.getInstance().getTopActivity();
    }

    @Override
    public String getStepName() {
        return "force rollback checking step";
    }

    @Override
    public void cancel() {
        super.cancel();
        ActivityMonitor.getInstance().removeActivityListener(activityListener);
    }
}
