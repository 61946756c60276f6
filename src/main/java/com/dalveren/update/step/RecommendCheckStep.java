/*
 * Checking step for recommended updates, built with type 2 for UpdateCheckStep. It skips a version
 * the user has ignored unless the config forces the update, and otherwise defers to the parent
 * check.
 */
package com.dalveren.update.step;

import com.dalveren.update.UpdateConfig;
import com.dalveren.update.pipeline.PipelineContext;
import com.dalveren.update.pipeline.UpdatePipeline;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

public class RecommendCheckStep extends UpdateCheckStep {

    public RecommendCheckStep() {
        super(2);
    }

    @Override
    public PipelineContext handle(UpdatePipeline pipeline, PipelineContext updateContext) {
        UpdateConfig config = updateContext.getConfig();
        UpdateLog.info("start recommend update");

        if (config == null) {
            throw new IllegalArgumentException("you must init UpdateContext first");
        }

        String newVersion = updateContext.getBean().getNewVersion();
        // Force update overrides the ignore list. For an ignored version, the context comes back
        // unchanged and the parent handle never runs.
        if (!config.isForceUpdate() && UpdateUtil.isIgnoredVersion(config.getApplication(), newVersion)) {
            UpdateLog.info("ignore version of " + newVersion);
            return updateContext;
        }
        return super.handle(pipeline, updateContext);
    }

    @Override
    public String getStepName() {
        return "recommend checking step";
    }

}
