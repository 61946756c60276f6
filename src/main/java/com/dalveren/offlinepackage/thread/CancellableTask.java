/*
 * Runs doWork only if the public cancelled flag is still false when run starts; the flag is not
 * checked again while doWork runs.
 */
package com.dalveren.offlinepackage.thread;

public abstract class CancellableTask implements Runnable {
    public boolean cancelled = false;

    public final boolean isCancelled() {
        return cancelled;
    }

    public abstract void doWork();

    @Override
    public void run() {
        if (isCancelled()) {
            return;
        }

        doWork();
    }
}
