/*
 * Provides a flow step that only logs when executed and returns itself, always reports success,
 * and counts as having passed itself or LogoutFlow.
 */
package com.dalveren.spx.login.tob.flow

import com.dalveren.app.util.log.LogHelper

class FakeLoginFlow : FlowTask<Unit> {
    override fun getValue(): Unit = doNothing()

    override fun isSuccess() = true

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean {
        return clz == FakeLoginFlow::class.java || clz == LogoutFlow::class.java
    }

    override fun isCancelled() = false

    override suspend fun execute(): FlowTask<Unit> {
        LogHelper.logInfo("FakeLoginFlow", "fire() >>> exec")
        return this
    }

    fun doNothing() {
        // noop
    }
}
