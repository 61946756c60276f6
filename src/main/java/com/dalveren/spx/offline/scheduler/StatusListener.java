package com.dalveren.spx.offline.scheduler;

/**
 * 调度器状态监听
 * <p>
 * 在调度器状态发生更变时回调
 */
public interface StatusListener {
    /**
     * JobManager can register one listener on both schedulers.
     */
    void onStatusChanged(int status);
}
