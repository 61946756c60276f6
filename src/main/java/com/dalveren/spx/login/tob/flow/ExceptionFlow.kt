/*
 * Wraps a Throwable as a flow step that always reports failure and passes no step, and whose
 * execute returns itself.
 */
package com.dalveren.spx.login.tob.flow

class ExceptionFlow(val exception: Throwable) : FlowTask<Throwable> {
    override fun getValue(): Throwable = exception

    override fun isSuccess(): Boolean = false

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean = false

    override suspend fun execute(): FlowTask<Throwable> = this

    override fun isCancelled(): Boolean = false
}
