/*
 * Joins module metadata, lifecycle hooks and a runnable task into one handler type. ModuleDefaults
 * forwards onStart and onStop to LifecycleDefaults, so a handler that keeps these defaults gets
 * the same immediate Unit return.
 */
package com.dalveren.apm.base.api.module;

import com.dalveren.apm.base.api.module.ext.ModuleExtTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ModuleHandler extends ModuleMeta, LifecycleHooks, ModuleExtTask {
    final class ModuleDefaults {
        public static Object onStart(ModuleHandler moduleHandler, Continuation<? super Unit> continuation) {
            return LifecycleDefaults.onStart(moduleHandler, continuation);
        }

        public static Object onStop(ModuleHandler moduleHandler, Continuation<? super Unit> continuation) {
            return LifecycleDefaults.onStop(moduleHandler, continuation);
        }
    }
}
