/*
 * Starts the APM SDK using the application that ApmBuilder.init() stores in ApmRuntime. start()
 * registers the lifecycle manager on the calling thread, then does the rest on the IO dispatcher
 * in GlobalScope. That coroutine sets up file cache, net quality, collectors and reporters, and
 * loads local and remote config. If neither config nor light mode is enabled, it releases only the
 * secondary dispatcher, unregisters lifecycle and stops. Otherwise it installs monitors,
 * collectors and debug buttons, releases both dispatchers, signals RUN and starts TaskManager.
 * Nested listeners open debug views with the runtime context.
 */
package com.dalveren.apm.core.workflow

import android.os.Looper
import android.os.Trace
import android.view.View
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.activity.LifecycleManager
import com.dalveren.apm.base.api.ui.IDebugViewApi
import com.dalveren.apm.base.api.ui.ViewActionItem
import com.dalveren.apm.base.config.ApmConfigManager
import com.dalveren.apm.base.report.CommonInfoCollector
import com.dalveren.apm.base.report.ReporterRegistry
import com.dalveren.apm.base.support.DispatcherProvider
import com.dalveren.apm.base.task.manager.TaskManager
import com.dalveren.apm.base.thread.ApmDispatchers
import com.dalveren.apm.base.ui.DebugView
import com.dalveren.apm.core.Apm
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.apm.filecache.service.FileCacheService
import com.dalveren.apm.looper.LooperMonitor
import com.dalveren.apm.netquality.NetQualityManager
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
object ApmInit {

    fun start() {
        // Registered before any background work; the early-exit branch undoes this registration.
        LifecycleManager.register(
            ApmRuntime.instance.application
        )

        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch(ApmDispatchers.ioDispatcher) {
            Trace.beginSection("ApmInit#Start")
            initFileCache()

            initNetQuality()
            ApmSpearCollector.log.doInit()
            ReporterRegistry.initReporters()

            // 拉取远程配置
            ApmConfigManager.load()
            ApmConfigManager.fetchRemote(false)

            Apm.params.addListener(StartInitListener)

            // Added before the enabled check, so this button also appears on the early-exit path
            // whenever APM is enabled.
            addRuntimeButton()

            // Neither flag is set: release queued work and stop here
            if (!ApmRuntime.instance.isConfigEnabled &&
                !ApmRuntime.instance.isLightMode
            ) {
                // 只释放
                DispatcherProvider.secondary.release()
                // Undoes the lifecycle registration made at the top of start().
                LifecycleManager.unregister(ApmRuntime.instance.application)
                // The trace section must also be closed on this early return, or the section begun
                // above stays open.
                Trace.endSection()
                return@launch
            }

            // ActivityLifecycleManager is observed only on the full startup path.
            LifecycleManager.addObserver(ActivityLifecycleManager)
            Apm.reactApi.lifecycleInitFinish()

            initLooperMonitor()

            ApmSpearCollector.installAll()

            CommonInfoCollector.init()
            addDebugButtons()
            // On this path both dispatchers are released only after monitors, collectors and
            // buttons are installed; the early path releases only the secondary one.
            DispatcherProvider.secondary.release()
            DispatcherProvider.primary.release()
            // RUN is signalled before TaskManager starts.
            WorkflowStateManager.INSTANCE.onRunningEvent(ApmRunningEvent.RUN)
            TaskManager.start()
            Trace.endSection()
        }
    }

    private fun initFileCache() {
        // The isInitialized guard keeps a repeated start() from initialising the cache a second
        // time; initNetQuality uses the same guard.
        if (!FileCacheService.isInitialized) {
            FileCacheService.init(
                ApmRuntime.instance.application
            )
        }
    }

    /**
     * The main looper is monitored when "block" or "crash" looper monitoring is enabled, or when
     * the config is VIP; otherwise no looper is installed.
     */
    private fun initLooperMonitor() {
        if (ApmRuntime.instance.isLooperEnabled(
                "block"
            ) || ApmRuntime.instance.isLooperEnabled("crash") ||
            ApmRuntime.instance.config.isVip
        ) {
            LooperMonitor.install()
            LooperMonitor.addLooper(Looper.getMainLooper())
        }
    }

    private fun initNetQuality() {
        if (!NetQualityManager.isInitialized) {
            NetQualityManager.init(
                ApmRuntime.instance.application
            )
        }
    }

    /**
     * Runs only when APM is enabled; all five actions are given to the debug view in one
     * updateButtons call.
     */
    private fun addDebugButtons() {
        if (ApmRuntime.instance.isApmEnabled) {
            val api = DebugView.getApi()
            api.updateButtons(
                arrayListOf(
                    ViewActionItem(
                        "apm issue timeline",
                        ApmProblemsClickListener(api)
                    ),
                    ViewActionItem("network quality", NetInfoClickListener(api)),
                    ViewActionItem("cpu quality", CpuInfoClickListener(api)),
                    ViewActionItem("export today issue", ExportClickListener),
                    ViewActionItem("looper floatWindow", LooperClickListener(api))
                )
            )
        }
    }

    private fun addRuntimeButton() {
        if (ApmRuntime.instance.isApmEnabled) {
            val api = DebugView.getApi()
            api.updateButton(
                ViewActionItem("apm-sdk runtime", RuntimeClickListener(api))
            )
        }
    }

    /**
     * Each listener keeps the debug-view api it was built with and opens its view with
     * ApmRuntime's context on click.
     */
    class RuntimeClickListener(private val api: IDebugViewApi) : View.OnClickListener {
        override fun onClick(view: View?) {
            api.showSDKRuntime(ApmRuntime.instance.context)
        }
    }

    class ApmProblemsClickListener(private val api: IDebugViewApi) : View.OnClickListener {
        override fun onClick(view: View?) {
            api.showApmProblems(ApmRuntime.instance.context)
        }
    }

    class NetInfoClickListener(private val api: IDebugViewApi) : View.OnClickListener {
        override fun onClick(view: View?) {
            api.showNetInfo(ApmRuntime.instance.context)
        }
    }

    class CpuInfoClickListener(private val api: IDebugViewApi) : View.OnClickListener {
        override fun onClick(view: View?) {
            api.showCpuInfo(ApmRuntime.instance.context)
        }
    }

    /**
     * This listener is an object because it needs no api; the export runs asynchronously inside
     * ExportHelper.
     */
    object ExportClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            ExportHelper.exportToday()
        }
    }
}
