package com.dalveren.sc.startup.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.startup.util.AnchorsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of the startup graph. A task runs once all its parents have finished, then releases its
 * children. Async tasks run on the startup pool, the others on the main thread. Subclasses put
 * their work in {@link #execute(String)}; tasks without work (markers) just pass through.
 */
public class Task2 {
    public static final int STATE_IDLE = 0;
    public static final int STATE_WAIT = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_FINISHED = 3;

    @Nullable
    protected String name;
    public final boolean async;
    /** Higher levels are released first among tasks ready at the same time. */
    public int level;
    /** At equal level, lower orders are released first. */
    public int order;

    protected volatile int state = STATE_IDLE;
    @Nullable
    protected Throwable failure;
    protected final List<Task2> children = new ArrayList<>();
    protected final List<Task2> parents = new ArrayList<>();
    private int pendingParents;
    @Nullable
    private Dispatcher dispatcher;

    /** Where ready tasks go: set by the startup manager while it runs the graph. */
    public interface Dispatcher {
        void dispatch(@NonNull Task2 task);

        void onFinished(@NonNull Task2 task);
    }

    public Task2(@Nullable String name) {
        this(name, false);
    }

    public Task2(@Nullable String name, boolean async) {
        this.name = name;
        this.async = async;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAsync() {
        return async;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getState() {
        return state;
    }

    public boolean isFinished() {
        return state == STATE_FINISHED;
    }

    @Nullable
    public Throwable getFailure() {
        return failure;
    }

    /** This task runs before task. */
    public void addChild(@NonNull Task2 task) {
        task.addParent(this);
    }

    /** task runs before this one. */
    public void addParent(@NonNull Task2 task) {
        if (task == this) {
            throw new IllegalArgumentException("a task cannot depend on itself: " + name);
        }
        synchronized (this) {
            if (parents.contains(task)) {
                return;
            }
            parents.add(task);
        }
        synchronized (task) {
            task.children.add(this);
        }
    }

    @NonNull
    public synchronized List<Task2> getChildren() {
        return Collections.unmodifiableList(new ArrayList<>(children));
    }

    @NonNull
    public synchronized List<Task2> getParents() {
        return Collections.unmodifiableList(new ArrayList<>(parents));
    }

    /** Makes the task wait for all its parents again. */
    public synchronized void prepare() {
        pendingParents = parents.size();
        failure = null;
        state = STATE_WAIT;
    }

    public synchronized void setDispatcher(@Nullable Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Called when a parent finished; the task is dispatched when it was the last one. */
    protected void onParentFinished(@NonNull Task2 parent) {
        Dispatcher target;
        synchronized (this) {
            if (pendingParents > 0) {
                pendingParents--;
            }
            if (pendingParents > 0 || state != STATE_WAIT) {
                return;
            }
            target = dispatcher;
        }
        if (target != null) {
            target.dispatch(this);
        } else {
            execute();
        }
    }

    /** Runs the task's work, then releases its children. */
    public synchronized void execute() {
        if (state == STATE_RUNNING || state == STATE_FINISHED) {
            return;
        }
        state = STATE_RUNNING;
        try {
            execute(name);
        } catch (Throwable t) {
            failure = t;
        }
        state = STATE_FINISHED;
        Dispatcher target = dispatcher;
        if (target != null) {
            target.onFinished(this);
        }
        List<Task2> ready = new ArrayList<>(getChildren());
        Collections.sort(ready, AnchorsManager::compareTasks);
        for (Task2 child : ready) {
            child.onParentFinished(this);
        }
    }

    /** The work of the task; none by default. */
    public void execute(String taskName) {
    }

    @NonNull
    @Override
    public String toString() {
        return "Task2{" + name + ", async=" + async + ", level=" + level + ", state=" + state + '}';
    }
}
