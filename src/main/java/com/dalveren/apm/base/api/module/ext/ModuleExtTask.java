/*
 * One suspend-style task: execute takes a Continuation and returns an Object result.
 */
package com.dalveren.apm.base.api.module.ext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ModuleExtTask {
    Object execute(Continuation<? super Unit> continuation);
}
