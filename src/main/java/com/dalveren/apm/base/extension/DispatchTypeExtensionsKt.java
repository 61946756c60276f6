/*
 * Maps a DispatchType to one of the ApmDispatchers coroutine dispatchers.
 */
package com.dalveren.apm.base.extension;

import com.dalveren.apm.base.api.module.DispatchType;
import com.dalveren.apm.base.thread.ApmDispatchers;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchTypeExtensionsKt {
    public static final CoroutineDispatcher toCoroutineDispatcher(DispatchType dispatchType) {
        CoroutineDispatcher coroutineDispatcher;
        // A null dispatchType throws NullPointerException here, because a Java switch on an enum
        // calls ordinal() on it.
        switch (dispatchType) {
            case MAIN:
                coroutineDispatcher = ApmDispatchers.mainDispatcher;
                break;
            case IDLE:
                // Idle work runs on the main dispatcher as well
                coroutineDispatcher = ApmDispatchers.mainDispatcher;
                break;
            case COMPUTE:
                coroutineDispatcher = ApmDispatchers.cpuDispatcher;
                break;
            case SINGLE:
                coroutineDispatcher = ApmDispatchers.singleDispatcher;
                break;
            case IO:
                coroutineDispatcher = ApmDispatchers.ioDispatcher;
                break;
            default:
                // Reached only by a DispatchType constant that has no case above. For example, a
                // newly added value would throw NoWhenBranchMatchedException instead of falling
                // back to some default dispatcher.
                throw new NoWhenBranchMatchedException();
        }
        return coroutineDispatcher;
    }
}
