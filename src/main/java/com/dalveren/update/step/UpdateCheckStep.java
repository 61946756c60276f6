/*
 * Base pipeline step that shows an update prompt and turns the user's choice into a pipeline
 * dispatch. handle stores the pipeline and context, builds a dialog chosen by dialogType, and on
 * the main thread attaches it only to a live FragmentActivity. The dialog reports choices back
 * through onEvent: install dispatches code 1 with 0, ignore dispatches code 1 with 1, and for
 * dialog type 2 the ignored version is also saved. Subclasses change where and how the dialog
 * appears by overriding getCurrentActivity and createDialog.
 */
package com.dalveren.update.step;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.update.ActivityMonitor;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.pipeline.PipelineContext;
import com.dalveren.update.pipeline.UpdatePipeline;
import com.dalveren.update.ui.NotDisturbUpdateDialog;
import com.dalveren.update.ui.PopupController;
import com.dalveren.update.ui.UpdateDialog;
import com.dalveren.update.utils.ThreadUtils;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

public class UpdateCheckStep implements UpdateStep<PipelineContext, PipelineContext>,
  PopupController.PopupCallback {

    public int dialogType;
    public PopupController dialog;
    public PipelineContext updateContext;
    public UpdatePipeline pipeline;

    public UpdateCheckStep(int dialogType) {
        this.dialogType = dialogType;
    }

    public String getStepName() {
        return "checking step";
    }

    @Nullable
    public Activity getCurrentActivity() {
        // A null result when top and observed activities differ makes handle's instanceof check
        // fail, so no dialog is shown.
        Activity topActivity = ActivityMonitor.getInstance().getTopActivity();
        Activity observerActivity = ActivityMonitor.getInstance().getCurrentActivity();
        if (topActivity != observerActivity) {
            UpdateLog
              .info("observer activity: " + observerActivity + ", top activity: " + topActivity
                + " not equal");
            return null;
        }
        return observerActivity;
    }

    @Override
    public PipelineContext handle(UpdatePipeline pipeline, PipelineContext context) {
        if (context == null) {
            // A null context is rejected here, unlike the download step, which passes it through.
            throw new IllegalArgumentException("you must init UpdateContext first");
        }
        UpdateLog.info("the step handling is " + getStepName());
        this.pipeline = pipeline;
        this.updateContext = context;
        dialog = createDialog(context);
        // Attaching and showing happen on the main thread, as Android UI work requires.
        ThreadUtils.runOnMainThread(() -> {
            Activity activity = getCurrentActivity();
            if (activity instanceof FragmentActivity) {
                // A finishing or destroyed host is skipped, dropping this update prompt.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.attach((FragmentActivity) activity);
                    dialog.show();
                } else {
                    UpdateLog.info(
                      "host activity: " + activity + " is finishing or destroying, abandon this update event");
                }
            }
        });
        return updateContext;
    }

    public PopupController createDialog(@NonNull PipelineContext context) {
        if (dialog == null) {
            // Types 1, 2 and 4 build an UpdateDialog, 3 builds a NotDisturbUpdateDialog, and any
            // other value leaves dialog null.
            switch (dialogType) {
                case 1:
                case 2:
                    dialog = UpdateDialog.newInstance(context.getBean());
                    break;
                case 3:
                    dialog = NotDisturbUpdateDialog.newInstance8(context.getBean());
                    break;
                case 4:
                    dialog = UpdateDialog.newInstance(context.getBean());
                    break;
            }
        }
        if (dialog != null) {
            // The listener is set on every call, so a reused dialog reports to this step.
            dialog.setListener(this);
        }
        return dialog;
    }

    @Override
    public void onEvent(int code) {
        // Must follow handle, since updateContext is dereferenced before the switch for every
        // code.
        UpdateConfig config = updateContext.getConfig();
        switch (code) {
            case 0:
                UpdateLog.info("user ask to install");
                dialog.hide();
                pipeline.dispatch(1, 0,
                  updateContext, null);
                break;
            case 1:
                // Only dialog type 2 records the skipped version through UpdateUtil; other types
                // just close.
                if (dialogType == 2) {
                    String newVersion = updateContext.getBean().getNewVersion();
                    UpdateLog.info("user ignore to update recommend version of " + newVersion);
                    UpdateUtil.setIgnoredVersion(config.getApplication(), newVersion);
                }
                dialog.hide();
                pipeline.dispatch(1, 1,
                  updateContext, null);
                break;
            case 2:
                UpdateLog.info("receive INSTALL_PERMISSION_GRANTED event");
                break;
        }
    }

    @Override
    public void cancel() {
        if (dialog != null) {
            // Hiding is posted to the main thread; the dialog reference is kept.
            ThreadUtils.runOnMainThread(() -> dialog.hide());
        }
    }
}
