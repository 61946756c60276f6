package com.dalveren.sc.chat.conditiontask.callback

/**
 * Progress of a request sent through the condition-task service.
 */
interface TaskCallback<REQ, RESP> {
    /** The task was queued and waits for its condition. */
    fun onDispatched(req: REQ)

    /** The task failed after its last retry. */
    fun onFailed(req: REQ, error: Exception)

    /** The task did not run before it expired. */
    fun onTimeout(req: REQ)

    fun onSuccess(req: REQ, resp: RESP)
}
