/*
 * Schedules the update dialog for a configured time of day. handle sets the
 * force-install-after-reboot flag, computes the delay to the next occurrence of the config's check
 * time and posts remindTask after that delay. remindTask builds or reuses the dialog and attaches
 * it to the top activity. If the dialog cannot be shown, remindTask reposts itself after
 * UpdateConstants.checkInterval until a show succeeds or cancel removes it. The pipeline,
 * updateContext and dialog fields come from UpdateCheckStep and are written by handle before the
 * task runs.
 */
package com.dalveren.update.step;

import android.app.Activity;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.update.ActivityMonitor;
import com.dalveren.update.UpdateConstants;
import com.dalveren.update.pipeline.PipelineContext;
import com.dalveren.update.pipeline.UpdatePipeline;
import com.dalveren.update.ui.ForceInstallDialog;
import com.dalveren.update.ui.PopupController;
import com.dalveren.update.utils.ApkFileUtil;
import com.dalveren.update.utils.ThreadUtils;
import com.dalveren.update.utils.TimeParser;
import com.dalveren.update.utils.UpdateLog;

import java.io.File;
import java.util.Calendar;

public class ScheduleRemindStep extends UpdateCheckStep {

    public final File apkFile;
    public boolean cancelled;
    /**
     * A self-reposting reminder. cancel and handle both remove this same instance from the queue,
     * so only one copy is pending at a time.
     */
    public Runnable remindTask;

    public ScheduleRemindStep(File apkFile) {
        super(3);
        this.apkFile = apkFile;

        remindTask = () -> {
            dialog = createDialog(updateContext);
            dialog.setListener(this); // this step handle all dialog events
            boolean ret = false;
            Activity activity = ActivityMonitor.getInstance().getTopActivity();
            // Showing needs a FragmentActivity on top. When there is none, ret stays false and the
            // retry path runs.
            if (activity instanceof FragmentActivity) {
                dialog.attach((FragmentActivity) activity);
                ret = dialog.show();
            }
            if (ret) {
                return;
            }

            // if failed retry after some duration
            UpdateLog.info("remind failed, retry after: " + UpdateConstants.checkInterval);
            ThreadUtils.postDelayed(remindTask, UpdateConstants.checkInterval);
        };
    }

    @Override
    public void onEvent(int event) {
        super.onEvent(event);
        // After the parent's handling, event 3, which the log treats as the user closing the
        // dialog, dispatches 4 with code 3.
        if (event == 3) {
            UpdateLog.info("dialog closed by user, go back to check state");
            pipeline.dispatch(4, 3, updateContext);
        }
    }

    @Override
    public PopupController createDialog(@NonNull PipelineContext task) {
        if (dialog == null) {
            // The listener is set when the dialog is created, and remindTask sets it again on
            // every run.
            dialog = ForceInstallDialog.newInstance7(task.getBean());
            dialog.setListener(this);
        }
        return dialog;
    }

    @Override
    public void cancel() {
        cancelled = true;
        // Removing the queued runnable stops both the first scheduled popup and any pending retry.
        ThreadUtils.removeCallbacks(remindTask);
    }

    @Override
    public PipelineContext handle(UpdatePipeline pipeline, PipelineContext updateContext) {
        if (cancelled || updateContext == null || updateContext.getConfig() == null) {
            return updateContext;
        }
        UpdateLog.info("the step handling is schedule remind step");
        this.pipeline = pipeline;
        this.updateContext = updateContext;
        // The reboot flag is set before the file check, so it is set even when apkFile is null and
        // nothing is scheduled.
        ApkFileUtil.setForceInstallAfterReboot(updateContext.getConfig().getApplication(), true);

        if (apkFile == null) {
            UpdateLog.info("file download failed, can't execute schedule remind action");
        } else {
            long delay = computeDelay(updateContext.getConfig().getCheckTime());
            UpdateLog.info("update dialog will popup after " + delay);
            // Clearing any earlier post first keeps a repeated handle call from queuing a second
            // reminder.
            ThreadUtils.removeCallbacks(remindTask);
            ThreadUtils.postDelayed(remindTask, delay);
        }
        return this.updateContext;
    }

    /**
     * Returns the milliseconds until the next occurrence of targetTime, bounded to between 1
     * minute and 24 hours. Only hour and minute are set, so seconds and milliseconds keep their
     * current values. Example: at 22:30 with target 08:00 the current hour is past the target, so
     * tomorrow at 08:00 is used, about 9.5 hours away. At exactly the target minute, tomorrow is
     * also chosen, giving 24 hours. Any throwable, such as one from parsing, yields 24 hours.
     */
    public final long computeDelay(String targetTime) {
        try {
            Calendar now = Calendar.getInstance();
            int currentHour = now.get(Calendar.HOUR_OF_DAY);
            int currentMinute = now.get(Calendar.MINUTE);
            Pair<Integer, Integer> pair = TimeParser.parseTime(targetTime, 0, 0);
            int targetHour = pair.first;
            int targetMinute = pair.second;
            UpdateLog.info("current time is " + currentHour + ":" + currentMinute + ", target time is: " + targetHour + ":" + targetMinute);

            long targetTimestamp;
            if (currentHour > targetHour || currentHour == targetHour && currentMinute >= targetMinute) {
                now = Calendar.getInstance();
                now.add(Calendar.DAY_OF_YEAR, 1);
                now.set(Calendar.HOUR_OF_DAY, targetHour);
                now.set(Calendar.MINUTE, targetMinute);
                targetTimestamp = now.getTimeInMillis();
            } else {
                now = Calendar.getInstance();
                now.set(Calendar.HOUR_OF_DAY, targetHour);
                now.set(Calendar.MINUTE, targetMinute);
                targetTimestamp = now.getTimeInMillis();
            }

            long nowTimestamp = System.currentTimeMillis();
            long dur = targetTimestamp - nowTimestamp;
            // At 09:59 with target 10:00, the span is one minute less the few milliseconds between
            // the two clock reads, so it is raised to exactly 60000.
            if (dur < 60 * 1000L) {
                dur = 60 * 1000L; // min duration is 1 minute
            }
            // The cap keeps the result at 24 hours when adding a day spans more than that across a
            // clock shift.
            dur = Math.min(dur, 24 * 60 * 60 * 1000L);
            return dur;
        } catch (Throwable throwable) {
            return 24 * 60 * 60 * 1000L; // default after 24 hours
        }
    }
}
