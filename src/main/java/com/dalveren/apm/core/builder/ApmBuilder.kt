/*
 * Collects APM SDK settings through chained setters and applies them in init() to process-wide
 * singletons: ApmRuntime, ApmLog, the thread pool manager, GsonProvider, SpUtils and
 * ReporterRegistry. Nothing takes effect until init() runs, so every setter must be called before
 * it. setParams is required, because init() reads the lateinit params. init() sets the application
 * and the checked params on ApmRuntime first, so later steps can see them. It wraps all of its
 * work between INIT_START and INIT_FINISH workflow events, and any optional value left null leaves
 * its target unchanged.
 */
package com.dalveren.apm.core.builder

import android.app.Application
import com.google.gson.Gson
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.api.log.LogMarker
import com.dalveren.apm.base.api.params.CommonParams
import com.dalveren.apm.base.api.reporter.ReportBuilderFactory
import com.dalveren.apm.base.api.sp.SpStore
import com.dalveren.apm.base.config.ApmConfigManager
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.log.ApmErrorReporter
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogSink
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.report.ReporterRegistry
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.base.utils.UuidGenerator
import com.dalveren.apm.core.Apm
import com.dalveren.apm.core.workflow.ApmRunningEvent
import com.dalveren.apm.core.workflow.WorkflowStateManager
import com.dalveren.threadpool.ThreadPoolManager
import java.util.concurrent.Executor

@Suppress("UNUSED")
class ApmBuilder(private val application: Application) {
    /**
     * Factories keep insertion order and are passed to ReporterRegistry in that order; adding the
     * same factory twice passes it twice.
     */
    private val reporters: MutableList<ReportBuilderFactory> = ArrayList()

    /**
     * init() reads this through checkParams, so calling init() without setParams first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var params: CommonParams
    private var debugMode: Boolean = false
    /**
     * When set, it is invoked once in init() to build the sink assigned to ApmLog.logger.
     */
    private var logSupplier: (() -> ApmLogSink)? = null
    private var logState: ApmLogState? = null
    private var primaryExecutor: Executor? = null
    private var secondaryExecutor: Executor? = null
    private var tertiaryExecutor: Executor? = null
    private var apmSettings: LogMarker? = null
    private var primaryGson: Gson? = null
    private var secondaryGson: Gson? = null
    private var spStore: SpStore? = null
    private var configOptions: UserConfig? = null

    /**
     * Each setter only stores its value and returns this for chaining.
     */
    fun setDebugMode(debugging: Boolean): ApmBuilder {
        debugMode = debugging
        return this
    }

    fun setLogState(logLevel: ApmLogState): ApmBuilder {
        logState = logLevel
        return this
    }

    fun setApmSettings(apmSettings: LogMarker): ApmBuilder {
        this.apmSettings = apmSettings
        return this
    }

    fun setParams(params: CommonParams): ApmBuilder {
        this.params = params
        return this
    }

    fun addReporter(reporter: ReportBuilderFactory): ApmBuilder {
        reporters.add(reporter)
        return this
    }

    @Suppress("LongMethod", "ComplexMethod")
    fun init() {
        // Opens initialisation for the workflow state machine; INIT_FINISH is only signalled if
        // every step below completes without throwing.
        WorkflowStateManager.INSTANCE.onRunningEvent(ApmRunningEvent.INIT_START)

        // before all
        ApmRuntime.instance.let {
            it.application = application
            // Params are checked before being stored, and a blank deviceId is filled in on the
            // caller's own CommonParams object.
            it.params = checkParams(params)
            it.setVerbose(debugMode)

            // The preset config is applied only after application and params are on the runtime.
            configOptions?.let { config ->
                ApmConfigManager.applyPresetConfig(config)
            }
        }

        logSupplier?.let {
            ApmLog.logger = it()
        }

        logState?.let {
            ApmLog.setLevel(it)
        }

        apmSettings?.let { Apm.logApi.setParams(it) }

        val threadPool = ThreadPoolManager.getInstance()

        // Each executor replaces the pool's one only when it was supplied.
        if (primaryExecutor != null) {
            threadPool.setPrimaryExecutor(primaryExecutor)
        }
        if (secondaryExecutor != null) {
            threadPool.setSecondaryExecutor(secondaryExecutor)
        }
        if (tertiaryExecutor != null) {
            threadPool.setTertiaryExecutor(tertiaryExecutor)
        }

        if (primaryGson != null) {
            // The !! is needed because a mutable property can't be smart-cast; the null check
            // above guards it.
            GsonProvider.setDefaultGson(primaryGson!!)
        }

        if (secondaryGson != null) {
            GsonProvider.setPrettyGson(secondaryGson!!)
        }

        spStore?.let {
            SpUtils.sp = it
        }

        // Registration happens last, after logging, executors, Gson and storage are configured.
        for (factory in reporters) {
            ReporterRegistry.registerReporterFactory(factory)
        }

        WorkflowStateManager.INSTANCE.onRunningEvent(ApmRunningEvent.INIT_FINISH)
    }

    /**
     * isBlank treats empty and whitespace-only strings alike. A blank appName, appVersion or
     * apmUUID goes to ApmErrorReporter.reportIllegalArgument. deviceId is the only field repaired
     * here: a deviceId of "  " is replaced with a generated UUID. The same object is returned.
     */
    private fun checkParams(apmParams: CommonParams): CommonParams {
        if (apmParams.appName.isBlank()) {
            ApmErrorReporter.reportIllegalArgument(
                "Param [${CommonParams::appName.name}] is blank! please specified it in ApmParams"
            )
        }
        if (apmParams.appVersion.isBlank()) {
            ApmErrorReporter.reportIllegalArgument(
                "Param [${CommonParams::appVersion.name}] is blank! please specified it in ApmParams"
            )
        }
        if (apmParams.apmUUID.isBlank()) {
            ApmErrorReporter.reportIllegalArgument(
                "Param [${CommonParams::apmUUID.name}] is blank! please specified it in ApmParams"
            )
        }
        if (apmParams.deviceId.isBlank()) {
            apmParams.deviceId = UuidGenerator.instance.generateUuid(application)
        }
        return apmParams
    }
}
