/*
 * Describes one step of a suspendable flow: execute follows Kotlin's suspend convention, taking a
 * Continuation and returning the finished task or a suspension marker.
 */
package com.dalveren.spx.login.tob.flow;

import kotlin.coroutines.Continuation;

public interface FlowTask<Response> {

    /**
     * 任务结果值
     * */
    Response getValue();

    /** 是否任务执行成功 */
    boolean isSuccess();

    /** 是否已经经过某个Step*/
    boolean hasPassed(Class<? extends FlowTask<?>> stepClass);

    Object execute(Continuation<? super FlowTask<Response>> continuation);

    /** 挂起前是否被取消 */
    boolean isCancelled();
}
