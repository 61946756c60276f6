package com.dalveren.spx.offline;

import androidx.annotation.NonNull;

/**
 * BaseScheduler posts both start and stop to the main thread, so callers may use any thread.
 */
public interface Scheduler {

    /**
     * 启动调度器，开始执行 JOB
     * @param startType {@link StartType}
     */
    void start(@NonNull StartType startType);

    void stop();

    void cancelAll();
}
