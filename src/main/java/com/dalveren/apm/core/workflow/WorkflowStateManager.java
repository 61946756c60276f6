/*
 * Tracks the single process-wide ApmRunningState and notifies registered listeners whenever it
 * changes. onRunningEvent maps each event to a step. The three startup events must move through
 * UNINITIALIZED, INITIALIZING, INITIALIZED and RUNNING in order by compare-and-set, while EXIT
 * forces EXITED from any state. Listeners are called synchronously on the thread that made the
 * change.
 */
package com.dalveren.apm.core.workflow;

import com.dalveren.apm.base.api.state.ApmRunningState;
import com.dalveren.apm.base.log.ApmErrorReporter;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkflowStateManager {

    public static final AtomicReference<ApmRunningState> state = new AtomicReference<>(ApmRunningState.UNINITIALIZED);

    public static final CopyOnWriteArrayList<Function1<ApmRunningState, Unit>> listeners = new CopyOnWriteArrayList<>();

    public static final WorkflowStateManager INSTANCE;

    public final void transition(ApmRunningState current, ApmRunningState target) {
        // Compare-and-set makes each step happen once. If two threads send INIT_START, only the
        // one that finds UNINITIALIZED moves to INITIALIZING and notifies. The other goes to the
        // error report, which throws when ApmGlobal is enabled and otherwise only logs.
        if (state.compareAndSet(current, target)) {
            // The CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
            // during notification do not affect this loop; a listener that throws stops the
            // remaining ones from being called.
            Iterator<Function1<ApmRunningState, Unit>> iterator = listeners.iterator();

            while (iterator.hasNext()) {
                Function1<ApmRunningState, Unit> listener = iterator.next();
                listener.invoke(target);
            }
        } else {
            ApmErrorReporter.INSTANCE.reportIllegalState(
                    "[ApmRunningState] can't convert state from[" + current + "] to[" + target + "]");
        }
    }

    /**
     * Sets the state without checking the current one, and notifies even when the state already
     * equals target.
     */
    public final void forceState(ApmRunningState target) {
        state.set(target);
        Iterator<Function1<ApmRunningState, Unit>> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            Function1<ApmRunningState, Unit> listener = iterator.next();
            listener.invoke(target);
        }

    }

    public final void onRunningEvent(ApmRunningEvent event) {
        switch (event) {
            case INIT_START:
                this.transition(ApmRunningState.UNINITIALIZED, ApmRunningState.INITIALIZING);
                break;
            case INIT_FINISH:
                this.transition(ApmRunningState.INITIALIZING, ApmRunningState.INITIALIZED);
                break;
            case RUN:
                this.transition(ApmRunningState.INITIALIZED, ApmRunningState.RUNNING);
                break;
            case EXIT:
                this.forceState(ApmRunningState.EXITED);
                break;
            // Events without a step leave the state and listeners untouched.
            default:
                return;
        }

    }

    static {
        WorkflowStateManager manager = new WorkflowStateManager();
        INSTANCE = manager;
    }
}
