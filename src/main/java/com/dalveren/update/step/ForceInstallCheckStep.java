/*
 * Shows a forced-install prompt and re-shows it each time a different activity resumes, so the
 * prompt follows the user from screen to screen. The constructor registers the listener with the
 * shared ActivityMonitor and cancel removes it, so the listener is live from construction, before
 * handle has stored the context. Choosing install sends the pipeline the target APK file rather
 * than null, and the dialog is always a ForceInstallDialog regardless of dialog type.
 */
package com.dalveren.update.step;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.update.ActivityMonitor;
import com.dalveren.update.pipeline.PipelineContext;
import com.dalveren.update.ui.ForceInstallDialog;
import com.dalveren.update.ui.PopupController;
import com.dalveren.update.utils.ApkFileUtil;
import com.dalveren.update.utils.UpdateLog;

public class ForceInstallCheckStep extends UpdateCheckStep {

    public final ActivityMonitor.ActivityListener activityListener = new ActivityMonitor.ActivityListener() {
        public Activity lastActivity;

        @Override
        public void onResumed(Activity activity) {
            // Repeated resumes of the same activity are ignored, so an already attached dialog is
            // not rebuilt.
            if (lastActivity == activity) {
                return;
            }
            lastActivity = activity;
            // Null until handle runs, so an activity resumed before then gets no dialog.
            if (updateContext == null) {
                return;
            }
            if (dialog != null) {
                dialog.hide();
                // Clearing is required because createDialog only builds a new dialog when the
                // field is null; otherwise the hidden one would be returned again.
                dialog = null;
            }
            dialog = createDialog(updateContext);
            UpdateLog.info("show force install dialog at " + activity);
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

    public ForceInstallCheckStep(int dialogType) {
        super(dialogType);
        ActivityMonitor.getInstance().addActivityListener(activityListener);
    }

    @Override
    public void onEvent(int code) {
        if (code == 0) {
            UpdateLog.info("go to install in ForceInstallCheckStep");
            pipeline.dispatch(1, 0,
              updateContext, ApkFileUtil.getTargetFile(updateContext.getBean()));
        } else {
            super.onEvent(code);
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityMonitor.getInstance().getTopActivity();
    }

    @Override
    public String getStepName() {
        return "force install checking step";
    }

    @Override
    public void cancel() {
        super.cancel();
        ActivityMonitor.getInstance().removeActivityListener(activityListener);
    }

    @Override
    public PopupController createDialog(@NonNull PipelineContext context) {
        // The listener is set only when the dialog is first built.
        if (dialog == null) {
            dialog = ForceInstallDialog.newInstance7(context.getBean());
            dialog.setListener(this);
        }
        return dialog;
    }
}
