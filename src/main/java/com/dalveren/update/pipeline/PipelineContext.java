/*
 * Immutable pair of the SDK config and the server's update bean, passed from step to step through
 * a pipeline.
 */
package com.dalveren.update.pipeline;

import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.UpdateConfig;

public class PipelineContext {
    public final UpdateConfig config;
    public final UpdateBean bean;

    public PipelineContext(UpdateConfig config, UpdateBean bean) {
        this.config = config;
        this.bean = bean;
    }

    public UpdateConfig getConfig() {
        return config;
    }

    public UpdateBean getBean() {
        return bean;
    }
}
