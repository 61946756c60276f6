/*
 * Base for cache cleaners with a fixed TriggerType; clean takes a Continuation, so it is a Kotlin
 * suspend function over a path and a custom-directory flag.
 */
package com.dalveren.apm.filecache.service.clean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class CleanStrategy {
    public final TriggerType triggerType;

    public abstract Object clean(String path, boolean isCustomDir, Continuation<? super Unit> continuation);

    public CleanStrategy(TriggerType triggerType) {
        this.triggerType = triggerType;
    }

    public final TriggerType getTriggerType() {
        return this.triggerType;
    }
}
