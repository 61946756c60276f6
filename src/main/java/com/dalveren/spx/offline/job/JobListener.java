package com.dalveren.spx.offline.job;

import androidx.annotation.NonNull;

import com.dalveren.spx.offline.AbstractJob;

/**
 * Called for jobs of every scheduler this listener is registered with.
 */
public interface JobListener {

    /**
     * 当注册的Job状态发生更改时会通过该回调通知
     *
     * @param job    状态变更的Job实例
     * @param status 变更后的状态
     */
    void onJobEvent(@NonNull AbstractJob job, int status);
}
