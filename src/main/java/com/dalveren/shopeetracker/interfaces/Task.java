package com.dalveren.shopeetracker.interfaces;

import com.dalveren.shopeetracker.ShopeeTracker;

/**
 * Work queued on the tracker's executors.
 */
public final class Task {

    private Task() {
    }

    /**
     * Wraps the runnable so that what it throws goes to the tracker's exception handler instead of
     * killing the executor thread.
     */
    public static Runnable wrap(final Runnable runnable) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    ShopeeTracker.getInstance().getHandler().onException(e);
                }
            }
        };
    }
}
