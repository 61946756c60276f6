package com.dalveren.apm.base.api.state;

/**
 * Life cycle of the SDK as WorkflowStateManager moves it: UNINITIALIZED, INITIALIZING,
 * INITIALIZED, RUNNING; EXITED can be forced from any state.
 */
public enum ApmRunningState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED,
    RUNNING,
    EXITED
}
