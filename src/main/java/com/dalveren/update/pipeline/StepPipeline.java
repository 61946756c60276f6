/*
 * Drives one update flow as a state machine on the given handler thread. start runs the first
 * step. Each step later reports back through dispatch with a step id, a result code and data, and
 * handleResult picks the next step, replacing the step field and context. state is 0 until start
 * runs, 1 when idle or reset, 2 after a download step starts, 3 for install and 4 once a reminder
 * is scheduled. Step work and state changes run in SafeRunnables posted to the handler.
 */
package com.dalveren.update.pipeline;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.dalveren.update.UpdateConfig;
import com.dalveren.update.step.ForegroundDownloadStep;
import com.dalveren.update.step.UpdateStep;
import com.dalveren.update.step.InstallStep;
import com.dalveren.update.step.ScheduleRemindStep;
import com.dalveren.update.step.SilentDownloadStep;
import com.dalveren.update.utils.ApkFileUtil;
import com.dalveren.update.utils.UpdateLog;

import java.io.File;

public class StepPipeline implements UpdatePipeline {
    public final Handler handler;
    public int state;
    public PipelineContext context;
    public UpdateStep<PipelineContext, PipelineContext> step;

    public StepPipeline(Handler handler, UpdateStep<PipelineContext, PipelineContext> step) {
        this.handler = handler;
        this.step = step;
    }

    @Override
    public void dispatch(int step, int code, PipelineContext context, Object... data) {
        // The exception handler comes from this.context, so start must have run first.
        // handleResult receives the context passed in.
        SafeRunnable runnable = new SafeRunnable(this.context.getConfig().getExceptionHandler(), () -> {
            try {
                handleResult(step, code, context, data);
            } catch (Throwable throwable) {
                UpdateLog.info("go next step failed");
                // Rethrown so SafeRunnable passes it to the exception handler after the log line.
                throw throwable;
            }
        });
        post(runnable);
    }

    @Override
    public void start(@NonNull PipelineContext param) {
        context = param;
        UpdateConfig config = param.getConfig();
        SafeRunnable runnable = new SafeRunnable(config.getExceptionHandler(), () -> {
            state = 1;
            UpdateLog.info("start to perform update");
            if (step != null) {
                UpdateLog.info("execute current step: " + state);
                // The context returned by the step replaces the one start stored.
                context = step.handle(this, param);
            }
        });
        post(runnable);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void cancel() {
        // Clears everything queued on the handler, including results not yet handled.
        // PipelineManager shares this handler across pipelines. The step's own cancel then runs
        // after the current runnable, if any.
        handler.removeCallbacksAndMessages(null);
        SafeRunnable runnable = new SafeRunnable(context.getConfig().getExceptionHandler(), () -> {
            if (step != null) {
                step.cancel();
                UpdateLog.info("cancel current step: " + state);
            }
        });
        post(runnable);
    }

    public final void resetState() {
        state = 1;
    }

    /**
     * A cached APK skips the download and goes straight to install, ending in state 3. Otherwise
     * state becomes 2 once the download step has been handed the context.
     */
    public final void startForegroundDownload(PipelineContext param) {
        if (ApkFileUtil.isApkDownloaded(param.getBean())) {//有缓存，直接安装
            UpdateLog.info("file already download, go install");
            install(param, ApkFileUtil.getTargetFile(param.getBean()));
        } else {
            UpdateLog.info("download foreground");
            step = new ForegroundDownloadStep();
            context = step.handle(this, param);
            state = 2;
        }
    }

    public final void install(PipelineContext param, Object... data) {
        UpdateLog.info("go install");
        // data[0] must be a File. Anything else throws, which SafeRunnable reports, and state
        // stays unchanged.
        step = new InstallStep((File) data[0]);
        context = step.handle(this, param);
        state = 3;
    }

    /**
     * Mode 1 downloads silently, or schedules a reminder if the file is already cached. Mode 2
     * only returns to idle. Any other mode leaves state as it is.
     */
    public final void handleLaterMode(PipelineContext param) {
        int mode = param.getBean().getUpdateMode();
        if (mode == 1) {//静默 启动静默下载
            if (ApkFileUtil.isApkDownloaded(param.getBean())) {//有缓存，直接提醒
                UpdateLog.info("NOT DISTURB_MODE go later, file already download, remind later");
                remindLater(param, ApkFileUtil.getTargetFile(param.getBean()));
            } else {
                UpdateLog.info("NOT DISTURB_MODE go later, download silence");
                step = new SilentDownloadStep();
                context = step.handle(this, param);
                state = 2;
            }
        } else if (mode == 2) {//弹框 稍后提醒，设置用户操作状态
            UpdateLog.info("RECOMMEND_MODE go later, do nothing");
            state = 1;
        }
    }

    public final void remindLater(PipelineContext param, Object... data) {
        UpdateLog.info("remind update later");
        // data needs at least one element. An empty array throws before the null check.
        File file = (File) data[0];
        if (file != null) {
            step = new ScheduleRemindStep(file);
            context = step.handle(this, param);
            state = 4;
        } else {// 下载文件不存在
            UpdateLog.info("download file is null, and check next time");
            // 等待下一次提醒，取消此次提醒
            state = 1;
        }
    }

    public final void post(SafeRunnable runnable) {
        handler.post(runnable);
    }

    /**
     * Step id 1 with code 1 takes the later path. With code 0 it installs directly for update mode
     * -1 and downloads in the foreground otherwise. Id 2 installs on 0, schedules a reminder on 1
     * and goes idle on -1. Id 3 resets on 3 or -1 and otherwise runs install again with the new
     * data. Id 4 resets only on 3. Other combinations change nothing.
     */
    public final void handleResult(int step, int code, PipelineContext param, Object[] data) {
        switch (step) {
            case 1:
                if (code == 1) {
                    handleLaterMode(param);
                } else if (code == 0) {
                    if (param.getBean().getUpdateMode() == -1) {// 直接安装
                        install(param, data);
                    } else {//进入准备下载和安装
                        startForegroundDownload(param);
                    }
                }
                break;
            case 2:
                //下载成功
                if (code == 0) {
                    install(param, data);
                } else if (code == 1) {
                    //点击稍后提醒
                    remindLater(param, data);
                } else if (code == -1) {
                    state = 1;
                    UpdateLog.info("download failed, go back to last state");
                }
                break;
            case 3:
                if (code == 3 || code == -1) {
                    resetState();
                } else {
                    install(param, data);
                }
                break;
            case 4:
                if (code == 3) {
                    resetState();
                }
                break;
        }
    }

}
