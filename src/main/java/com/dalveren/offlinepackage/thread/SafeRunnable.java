/*
 * Wraps a possibly null task so that running it never throws, since every Throwable, Errors
 * included, is caught and dropped; afterwards the reference is cleared, so a second run does
 * nothing.
 */
package com.dalveren.offlinepackage.thread;

public class SafeRunnable implements Runnable {

    public Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
            }
        } catch (Throwable e) {

        }
        task = null;
    }
}
