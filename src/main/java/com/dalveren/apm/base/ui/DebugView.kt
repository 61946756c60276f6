/*
 * Gives callers one IDebugViewApi through getApi, resolved lazily on first use. The lookup logs
 * which path it took: debug lines only when ApmLog.level reaches the DEBUG value, and a warning
 * when it falls back. An absent implementation therefore shows up in the logs while callers still
 * get a no-op object.
 */
package com.dalveren.apm.base.ui

import com.dalveren.android.spear.SpearRegistry
import com.dalveren.apm.base.api.ui.IDebugViewApi
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.spear.SpearReflectHelper
import java.util.concurrent.Callable

object DebugView {

    // Uses the registered implementation, registering it by class name when missing; falls back to the no-op one.
    private val apiLazy: Lazy<IDebugViewApi> = lazy {
        // The same factory serves as the registration fallback and as the last resort below.
        val noop = Callable<IDebugViewApi> { DefaultDebugViewApi() }
        var api = SpearRegistry.get(IDebugViewApi::class.java)
        if (api != null) {
            if (ApmLog.level >= ApmLogState.DEBUG.value) {
                ApmLog.debug(
                    "SpearExt",
                    "[fetchSpear] " + "com.dalveren.apm.ui.preview.DebugViewApiImpl" + " is already registered"
                )
            }
        } else {
            SpearReflectHelper.INSTANCE.registerService(
                IDebugViewApi::class.java,
                "com.dalveren.apm.ui.preview.DebugViewApiImpl",
                noop
            )
            // The registry is queried again after registering, because the result of
            // registerService is not read here.
            api = SpearRegistry.get(IDebugViewApi::class.java)
            if (api != null) {
                if (ApmLog.level >= ApmLogState.DEBUG.value) {
                    ApmLog.debug(
                        "SpearExt",
                        "[fetchSpear] register " + "com.dalveren.apm.ui.preview.DebugViewApiImpl"
                    )
                }
            } else {
                ApmLog.warn("SpearExt", "[fetchSpear] empty after register, return noop")
                api = noop.call()
            }
        }
        // api is non-null on every path that reaches here, so the cast never meets null.
        api as IDebugViewApi
    }

    fun getApi(): IDebugViewApi {
        return apiLazy.value
    }
}
