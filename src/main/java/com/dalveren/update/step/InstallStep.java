/*
 * Runs the install stage of an update pipeline. handle stores the pipeline and task, then on the
 * UI thread shows one reusable install dialog and tries to install the downloaded APK. Each
 * install attempt goes through checkInstallPermission, which opens the unknown-sources settings
 * prompt when the permission is missing. Dialog callbacks come back through onEvent, which either
 * retries the install or dispatches to the pipeline. The pipeline and task fields are written by
 * handle and read by onEvent and installApk, so handle has to run before any dialog event arrives.
 */
package com.dalveren.update.step;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.update.ActivityMonitor;
import com.dalveren.update.StringResourceIds;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.monitor.UpdateMonitor;
import com.dalveren.update.pipeline.PipelineContext;
import com.dalveren.update.pipeline.UpdatePipeline;
import com.dalveren.update.ui.ForceInstallDialog;
import com.dalveren.update.ui.PermissionDialogActivity;
import com.dalveren.update.ui.PopupController;
import com.dalveren.update.utils.ThreadUtils;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

import java.io.File;
import java.util.Objects;

public class InstallStep implements UpdateStep<PipelineContext, PipelineContext>, PopupController.PopupCallback {

    public final File apkFile;
    /**
     * Set by cancel. Once it is true, handle returns its input without storing anything or showing
     * the dialog.
     */
    public boolean cancelled;

    public UpdatePipeline pipeline;
    public PipelineContext task;
    public PopupController dialog;

    public InstallStep(File apkFile) {
        this.apkFile = apkFile;
    }

    /**
     * Returns whether the app may install packages now. On API 26 and above, a missing permission
     * also opens a prompt that points at the unknown-sources settings screen. Below API 26 it just
     * returns false. Nothing waits for the prompt, so installing needs a later call, such as event
     * 0 in onEvent.
     */
    public final boolean checkInstallPermission(Context context) {
        boolean ret = UpdateUtil.canInstallPackages(context);
        if (!ret && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionDialogActivity.start(context,
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    context.getString(StringResourceIds.hint_install_unknown_source_app_permission),
                    context.getString(StringResourceIds.action_go_to_settings),
                    context.getString(StringResourceIds.action_cancel)
            );
        }
        return ret;
    }

    @Override
    public void onEvent(int event) {
        if (event == 1) {
            pipeline.dispatch(1, 1, task, null);
        } else if (event == 0) {
            // Event 0 retries against the current top activity, falling back to the application
            // context. The permission check is repeated each time, so the install starts only once
            // the permission is held.
            if (task != null) {
                UpdateConfig config = task.getConfig();
                if (config != null) {
                    Activity activity = ActivityMonitor.getInstance().getTopActivity();
                    installWithPermission(config, activity != null ? activity : config.getApplication());
                }
            }
        } else if (event == 3) {
            UpdateLog.info("dialog closed by user, go back to check state");
            pipeline.dispatch(3, 3, task);
        }
    }

    /**
     * When the check fails, nothing is installed and the call ends after any prompt.
     */
    public final void installWithPermission(UpdateConfig config, Context context) {
        if (checkInstallPermission(context)) {
            installApk(config, context);
        }
    }

    @Override
    public void cancel() {
        // The hide is posted to the UI thread, so cancel works when it is called off that thread.
        cancelled = true;
        if (dialog != null) {
            ThreadUtils.runOnUiThread(() -> dialog.hide());
        }
    }

    public PopupController createDialog(@NonNull PipelineContext task) {
        // The dialog is created lazily and then reused, so repeated handle calls do not stack
        // dialogs.
        if (dialog == null) {
            dialog = ForceInstallDialog.newInstance7(task.getBean());
        }
        return dialog;
    }

    public final void installApk(UpdateConfig config, Context context) {
        // A null config or context makes this a silent no-op.
        if (config == null || context == null) {
            return;
        }
        // The start time is taken here so the failure report below carries the elapsed
        // milliseconds.
        long timeStart = SystemClock.elapsedRealtime();
        String traceId = task.getBean().getTraceId();
        if (apkFile != null && apkFile.exists()) {
            // The third argument is true only when the config's app type equals the literal "wms".
            UpdateUtil.installApp(context, apkFile, "wms".equals(config.getAppType()));
        } else {
            UpdateLog.info("the file to be installed is not exists, can't install");
            // A missing file cancels the step, which hides the dialog. It then dispatches 3 with
            // code -1, shows a broken-file toast and reports install result -2.
            cancel();
            pipeline.dispatch(3, -1, task);
            Toast.makeText(context, context.getString(StringResourceIds.hint_file_broken), Toast.LENGTH_SHORT).show();
            long timeEnd = SystemClock.elapsedRealtime();
            UpdateMonitor.getInstance().reportInstall(traceId, -2, (int) (timeEnd - timeStart));
        }
    }

    @Override
    public PipelineContext handle(UpdatePipeline pipeline, PipelineContext context) {
        // Returns the input untouched when the step is cancelled or when there is no context or
        // config.
        if (cancelled || Objects.isNull(context) || Objects.isNull(context.getConfig())) {
            return context;
        }

        UpdateLog.info("the step handling is install step");
        this.pipeline = pipeline;
        this.task = context;
        dialog = createDialog(context);
        dialog.setListener(this);
        // Dialog and install work run on the UI thread. Any throwable there goes to the config's
        // exception handler instead of escaping the posted runnable.
        ThreadUtils.runOnUiThread(() -> {
            try {
                Activity activity = ActivityMonitor.getInstance().getTopActivity();
                UpdateConfig config = context.getConfig();
                Context installContext;
                if (activity != null) {
                    installContext = activity;
                } else {
                    installContext  = config.getApplication();
                }

                // With only the application context, showDialog does nothing, but the install is
                // still attempted.
                showDialog(installContext);
                installWithPermission(config, installContext);
            } catch (Throwable throwable) {
                context.getConfig().getExceptionHandler().onException(throwable);
            }
        });
        // Returns the stored task, which is the same object as the input context.
        return task;
    }

    public final void showDialog(Context context) {
        // Only a FragmentActivity can host the dialog, so any other context, including the
        // application, leaves it hidden.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (dialog != null) {
                dialog.attach(activity);
                dialog.show();
            }
        }
    }
}
