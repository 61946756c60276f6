package com.dalveren.sc.startup;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.startup.task.Task2;
import com.dalveren.sc.startup.task.project.ProjectTask;
import com.dalveren.sc.startup.util.AnchorsManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a startup graph: sync tasks on the main thread, async tasks on a small pool, each once its
 * parents have finished. {@link #start(Task2)} returns when the task named by
 * {@link #setAwaitTaskName(String)} has finished (right away when none is named); while it waits,
 * the main thread runs the sync tasks that become ready. A failing main-thread task stops the
 * start in non-production mode; otherwise failures are logged and the graph carries on.
 */
public final class StartupManager implements Task2.Dispatcher {
    private static final String TAG = "StartupManager";
    private static volatile StartupManager instance;

    @Nullable
    private String awaitTaskName;
    private boolean productionMode = true;
    private final LinkedBlockingQueue<Task2> mainQueue = new LinkedBlockingQueue<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor;

    private StartupManager() {
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, "startup-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        int threads = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
        executor = Executors.newFixedThreadPool(threads, factory);
    }

    public static StartupManager getInstance() {
        if (instance == null) {
            synchronized (StartupManager.class) {
                if (instance == null) {
                    instance = new StartupManager();
                }
            }
        }
        return instance;
    }

    public void setAwaitTaskName(@Nullable String name) {
        this.awaitTaskName = name;
    }

    public void setProductionMode(boolean productionMode) {
        this.productionMode = productionMode;
    }

    public void start(@NonNull Task2 root) {
        AnchorsManager.ensureMainThread();
        List<Task2> tasks = collect(root);
        Task2 awaitTask = null;
        for (Task2 task : tasks) {
            task.setDispatcher(this);
            task.prepare();
            if (awaitTaskName != null && awaitTaskName.equals(task.getName())) {
                awaitTask = task;
            }
        }
        if (awaitTaskName != null && awaitTask == null) {
            Log.w(TAG, "no task named " + awaitTaskName + " to wait for");
        }
        Log.i(TAG, "start " + root.getName() + " with " + tasks.size() + " tasks");
        dispatch(root);
        while (awaitTask != null && !awaitTask.isFinished()) {
            try {
                Task2 next = mainQueue.poll(50, TimeUnit.MILLISECONDS);
                if (next != null) {
                    run(next);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /** Every task reachable from root through children; a project stands for its own graph. */
    private static List<Task2> collect(Task2 root) {
        List<Task2> result = new ArrayList<>();
        Set<Task2> seen = new HashSet<>();
        ArrayDeque<Task2> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            Task2 task = queue.poll();
            if (!seen.add(task)) {
                continue;
            }
            result.add(task);
            if (task instanceof ProjectTask) {
                queue.add(((ProjectTask) task).startTask);
                queue.add(((ProjectTask) task).endTask);
            }
            queue.addAll(task.getChildren());
        }
        return result;
    }

    @Override
    public void dispatch(@NonNull Task2 task) {
        if (task.isAsync()) {
            executor.execute(() -> run(task));
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            run(task);
        } else {
            mainQueue.offer(task);
            mainHandler.post(this::drainMainQueue);
        }
    }

    private void drainMainQueue() {
        Task2 task;
        while ((task = mainQueue.poll()) != null) {
            run(task);
        }
    }

    private void run(Task2 task) {
        long begin = System.currentTimeMillis();
        task.execute();
        Log.d(TAG, task.getName() + " took " + (System.currentTimeMillis() - begin) + "ms on "
                + Thread.currentThread().getName());
        Throwable failure = task.getFailure();
        // A failing main-thread task stops the start; a failing background task is only logged,
        // since throwing there would kill the process from a pool thread.
        if (failure != null && !productionMode && !task.isAsync()) {
            throw new IllegalStateException("startup task " + task.getName() + " failed", failure);
        }
    }

    @Override
    public void onFinished(@NonNull Task2 task) {
        Throwable failure = task.getFailure();
        if (failure != null) {
            Log.e(TAG, "startup task " + task.getName() + " failed", failure);
        }
    }
}
