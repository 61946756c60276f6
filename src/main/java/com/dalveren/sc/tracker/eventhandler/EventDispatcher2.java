package com.dalveren.sc.tracker.eventhandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.TrackerNetwork;
import com.dalveren.sc.tracker.manager.ExecutorManager;
import com.dalveren.sc.tracker.utils.ExceptionListener;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tracker work on the tracker's worker thread and, while the app is active, uploads the
 * stored events every interval of the config; going inactive uploads what is left.
 */
public class EventDispatcher2 {
    @Nullable
    public final ExceptionListener storage;
    @Nullable
    private ScheduledFuture<?> periodic;

    public EventDispatcher2(@Nullable ExceptionListener storage) {
        this.storage = storage;
    }

    /** Runs the task on the worker thread; a failure goes to the exception listener. */
    public void post(@NonNull Runnable task) {
        ExecutorManager.TaskExecutors.getExecutor().execute(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                if (storage != null) {
                    storage.onException(t);
                }
            }
        });
    }

    public synchronized void setActive(boolean active) {
        if (active) {
            if (periodic == null) {
                long interval = Tracker.getInstance().getConfig().getIntervalSeconds();
                periodic = ExecutorManager.instance.getScheduler().scheduleWithFixedDelay(
                        () -> post(() -> TrackerNetwork.getEventHandler().sendEvents()),
                        interval, interval, TimeUnit.SECONDS);
            }
        } else {
            if (periodic != null) {
                periodic.cancel(false);
                periodic = null;
            }
            post(() -> TrackerNetwork.getEventHandler().flush());
        }
    }
}
