/*
 * A final lock type with lock, isLocked and tryLock operations.
 */
package com.dalveren.sc.startup.task.lock;

public final class TaskLock {

    public final void lock() {
        throw null;
    }

    public final boolean isLocked() {
        throw null;
    }

    public final boolean tryLock() {
        throw null;
    }
}
