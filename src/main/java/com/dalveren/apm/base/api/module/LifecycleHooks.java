/*
 * Start and stop callbacks in the form Kotlin suspend functions take when seen from Java: each
 * takes a Continuation and returns an Object result. LifecycleDefaults supplies no-op bodies that
 * return Unit right away, without suspending.
 */
package com.dalveren.apm.base.api.module;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LifecycleHooks {

    Object onStart(Continuation<? super Unit> continuation);

    Object onStop(Continuation<? super Unit> continuation);

    final class LifecycleDefaults {
        public static Object onStart(LifecycleHooks lifecycleHooks, Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }

        public static Object onStop(LifecycleHooks lifecycleHooks, Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    }
}
