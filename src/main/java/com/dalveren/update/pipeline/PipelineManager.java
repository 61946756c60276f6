/*
 * Keeps one current update pipeline and runs it on a dedicated handler thread. start must be
 * called once before execute, because it creates that thread. execute checks the network and the
 * current pipeline's state, cancels the current pipeline, and builds a new StepPipeline whose
 * first step depends on the bean's update mode. It then starts that pipeline with a fresh context.
 * All pipelines share the same handler.
 */
package com.dalveren.update.pipeline;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.step.ForceInstallCheckStep;
import com.dalveren.update.step.ForceRollbackCheckStep;
import com.dalveren.update.step.RecommendCheckStep;
import com.dalveren.update.step.UpdateCheckStep;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

/**
 * 管理执行管道（更新流程）
 */
public class PipelineManager {
    public HandlerThread handlerThread;
    public Handler handler;
    public UpdatePipeline pipeline;
    public UpdateConfig config;

    public void start(@NonNull UpdateConfig config) {
        try {
            // Repeat calls return early, so the handler thread is created only once.
            if (this.config != null) {
                return;
            }
            this.config = config;
            handlerThread = new HandlerThread("handler_thread_pipeline");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        } catch (Throwable t) {
            this.config.getExceptionHandler().onException(t);
        }
    }

    public void execute(@NonNull UpdateBean bean) {
        if (config == null) {
            throw new IllegalArgumentException("You should call start first");
        }
        // Checked before cancelling, so a rejected call leaves the running pipeline untouched.
        if (!canExecute(pipeline)) {
            return;
        }
        cancelLastPipeline();
        // An unknown mode yields null here after the old pipeline was already cancelled. That
        // leaves no current pipeline until the next execute.
        pipeline = createPipeline(config, bean);
        if (pipeline == null) {
            return;
        }
        PipelineContext param = new PipelineContext(config, bean);
        UpdateLog.info("execute update pipeline with " + pipeline);
        pipeline.start(param);
    }

    public final UpdatePipeline createPipeline(@NonNull UpdateConfig config, @NonNull UpdateBean bean) {
        UpdatePipeline pipeline = null;
        int mode = bean.getUpdateMode();
        switch (mode) {
            case 1:
                UpdateCheckStep nextStep = config.isSilentMode() ? new UpdateCheckStep(3) : new UpdateCheckStep(1);
                pipeline = new StepPipeline(handler, nextStep);
                break;
            case 2:
                pipeline = new StepPipeline(handler, new RecommendCheckStep());
                break;
            case -1:
                pipeline = new StepPipeline(handler, new ForceInstallCheckStep(3));
                break;
            case 3:
                pipeline = new StepPipeline(handler, new ForceRollbackCheckStep());
                break;
        }
        UpdateLog.info("current update pipeline mode: " + mode);
        return pipeline;
    }

    /**
     * Accepts only when the network is up and there is either no pipeline or one in state 1. A
     * newly started pipeline reports 0 until its start runnable has run on the handler thread, so
     * a quick second execute is also rejected.
     */
    public final boolean canExecute(UpdatePipeline pipeline) {
        if (!UpdateUtil.isNetworkConnected(config.getApplication())) {
            // 无网络不处理
            UpdateLog.info("reject execute pipeline because of no network");
            return false;
        }
        if (pipeline == null) {
            return true;
        }
        int state = pipeline.getState();
        if (state != 1) {// 正在下载或正在安装 跳过
            UpdateLog.info("reject execute pipeline because user downloading or installing: " + state);
            return false;
        }
        return true;
    }

    /**
     * Failures are logged and forwarded to the config's exception handler instead of thrown, so
     * execute goes on to build the new pipeline.
     */
    public final void cancelLastPipeline() {
        try {
            if (pipeline != null) {
                UpdateLog.info("cancel last pipeline " + pipeline);
                pipeline.cancel();
            }
        } catch (Throwable t) {
            UpdateLog.error("cancel pipeline failed", t);
            config.getExceptionHandler().onException(t);
        }
    }
}
