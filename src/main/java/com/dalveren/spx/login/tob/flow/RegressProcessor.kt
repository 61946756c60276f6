/*
 * Provides a no-op flow step that always succeeds and is never cancelled, returns itself from
 * execute, and counts as passed only for its own class.
 */
package com.dalveren.spx.login.tob.flow

class RegressProcessor : FlowTask<Unit> {
    override fun getValue(): Unit = doNothing()

    override fun isSuccess(): Boolean = true

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean = clz == RegressProcessor::class.java

    override suspend fun execute(): FlowTask<Unit> = this

    override fun isCancelled(): Boolean = false

    fun doNothing() {}

    override fun toString(): String = "RegressProcessor@[${hashCode()}]"
}
