/*
 * Contract that PipelineManager drives: start a flow, receive step results via dispatch, cancel
 * it, and report its state.
 */
package com.dalveren.update.pipeline;

import androidx.annotation.NonNull;

public interface UpdatePipeline {
    void start(@NonNull PipelineContext param);

    void dispatch(int step, int code, PipelineContext param, Object... data);

    void cancel();

    int getState();
}
