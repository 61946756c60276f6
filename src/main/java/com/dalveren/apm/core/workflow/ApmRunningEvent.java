package com.dalveren.apm.core.workflow;

/**
 * Events that WorkflowStateManager.onRunningEvent turns into state transitions.
 */
public enum ApmRunningEvent {
    INIT_START,
    INIT_FINISH,
    RUN,
    EXIT
}
