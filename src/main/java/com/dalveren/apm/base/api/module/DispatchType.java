package com.dalveren.apm.base.api.module;

/**
 * Where a module's task runs; DispatchTypeExtensionsKt maps each value to an ApmDispatchers
 * dispatcher.
 */
public enum DispatchType {
    MAIN,
    IDLE,
    COMPUTE,
    SINGLE,
    IO
}
