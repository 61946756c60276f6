package com.dalveren.apm.base.task.manager

import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.module.ModuleProvider
import com.dalveren.apm.base.extension.DispatchTypeExtensionsKt
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Collects the task factories of installed modules and runs each module's handler (onStart, then
 * execute) on the dispatcher its property names, once start() has been called. Modules the user
 * config does not allow are skipped.
 */
object TaskManager {

    val instance: TaskManager
        get() = this

    private val providers = CopyOnWriteArrayList<ModuleProvider>()

    private val started = AtomicBoolean(false)

    /**
     * A provider added after start() runs at once.
     */
    @Synchronized
    fun add(provider: ModuleProvider) {
        providers.add(provider)
        if (started.get()) {
            run(provider)
        }
    }

    @Synchronized
    fun start() {
        if (!started.compareAndSet(false, true)) {
            return
        }
        for (provider in providers) {
            run(provider)
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun run(provider: ModuleProvider) {
        val property = provider.property
        if (!ApmRuntime.isModuleAllowed(property.name)) {
            if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
                ApmLog.debug("TaskManager", "[run] ${property.name} not allowed")
            }
            return
        }
        GlobalScope.launch(DispatchTypeExtensionsKt.toCoroutineDispatcher(property.dispatchType)) {
            try {
                val handler = provider.handler
                handler.onStart()
                handler.execute()
            } catch (e: Throwable) {
                ApmLog.logWithThrowable("TaskManager", "[run] ${property.name} fail", e)
            }
        }
    }
}
