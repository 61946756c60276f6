/*
 * Gives the APM core one typed entry point per monitoring module. Each entry is resolved through
 * the Spear registry and falls back to a no-op implementation when registration yields nothing.
 * Every public property returns the value of a private lazy holder, whose block calls fetchSpear
 * with the module's class name and a Callable that builds its Noop. fetchSpear looks up the API
 * type in SpearRegistry, asks SpearReflectHelper to register the named class if nothing is found,
 * and looks again. installAll reads the properties in a fixed order and passes each to tryInstall,
 * which installs ModuleInstaller instances, queues their task factories with TaskManager and
 * counts them.
 */
package com.dalveren.apm.core.workflow

import android.os.SystemClock
import androidx.annotation.WorkerThread
import com.dalveren.android.spear.SpearRegistry
import com.dalveren.apm.api.trace.method.MethodTracingApi
import com.dalveren.apm.api.trace.method.MethodTracingNoop
import com.dalveren.apm.base.api.activity.ActivityApi
import com.dalveren.apm.base.api.activity.ActivityNoop
import com.dalveren.apm.base.api.block.BlockApi
import com.dalveren.apm.base.api.block.BlockNoop
import com.dalveren.apm.base.api.ceiling.MemoryCeilingApi
import com.dalveren.apm.base.api.ceiling.MemoryCeilingNoop
import com.dalveren.apm.base.api.crash.CrashApi
import com.dalveren.apm.base.api.crash.CrashNoop
import com.dalveren.apm.base.api.file.FileApi
import com.dalveren.apm.base.api.file.FileNoop
import com.dalveren.apm.base.api.fps.FpsApi
import com.dalveren.apm.base.api.fps.FpsNoop
import com.dalveren.apm.base.api.io.IOApi
import com.dalveren.apm.base.api.io.IONoop
import com.dalveren.apm.base.api.leak.MemoryLeakApi
import com.dalveren.apm.base.api.leak.MemoryLeakNoop
import com.dalveren.apm.base.api.log.LogApi
import com.dalveren.apm.base.api.log.LogNoop
import com.dalveren.apm.base.api.module.ModuleInstaller
import com.dalveren.apm.base.api.okhttp.OkHttpApi
import com.dalveren.apm.base.api.okhttp.OkHttpNoop
import com.dalveren.apm.base.api.oktcp.OkTcpApi
import com.dalveren.apm.base.api.oktcp.OkTcpNoop
import com.dalveren.apm.base.api.react.ReactApi
import com.dalveren.apm.base.api.react.ReactNoop
import com.dalveren.apm.base.api.sqlite.SQLiteApi
import com.dalveren.apm.base.api.sqlite.SQLiteNoop
import com.dalveren.apm.base.api.startup.StartupListener
import com.dalveren.apm.base.api.startup.StartupNoop
import com.dalveren.apm.base.api.storage.StorageApi
import com.dalveren.apm.base.api.storage.StorageNoop
import com.dalveren.apm.base.api.thread.ThreadApi
import com.dalveren.apm.base.api.thread.ThreadNoop
import com.dalveren.apm.base.api.urlconnection.URLConnectionApi
import com.dalveren.apm.base.api.urlconnection.URLConnectionNoop
import com.dalveren.apm.base.api.vm.VmApi
import com.dalveren.apm.base.api.vm.VmNoop
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.spear.SpearReflectHelper
import com.dalveren.apm.base.task.manager.TaskManager
import java.util.concurrent.Callable

/**
 * @desc APM-Core -
 * 新增模块 : 更新对应API 如下
 *    : 1. 新增模块依赖的SpearProvider       实现Callable<[ModuleApi]>
 *    : 2. 新增模块API类型的lazy             [模块]ApiLazy = lazy {}
 *    : 3. 新增模块API类型的快捷方法         利用Lazy 方法对象 委托代理模式转发
 *    : 4. 新增模块API类型加入到预安装方法中  使其可以调用[install]实例化注册
 */
object ApmSpearCollector {
    /**
     * Like every public API property here, this getter only returns its holder's value. The
     * fetchSpear call sits inside the holder's block, not in the getter.
     */
    val sqlite: SQLiteApi
        get() = sqliteApiLazy.value
    val urlConnection: URLConnectionApi
        get() = urlConnectionApiLazy.value
    /**
     * The module class name is a plain string passed to SpearReflectHelper, so the compiler cannot
     * check it. The Callable builds SQLiteNoop only if the registry is still empty after
     * registration.
     */
    private val sqliteApiLazy =
            lazy {
                fetchSpear<SQLiteApi>(
                        "com.dalveren.apm.sqlite.SQLiteModule",
                        Callable<SQLiteApi> { SQLiteNoop() }
                )
            }
    val io: IOApi
        get() = ioApiLazy.value

    val storage: StorageApi
        get() = storageApiLazy.value
    val vm: VmApi
        get() = vmApiLazy.value

    val memoryCeiling: MemoryCeilingApi
        get() = memoryCeilingApiLazy.value
    val memoryLeak: MemoryLeakApi
        get() = memoryLeakApiLazy.value

    val thread: ThreadApi
        get() = threadApiLazy.value
    private val ioApiLazy =
            lazy {
                fetchSpear<IOApi>(
                        "com.dalveren.apm.io.IOModule",
                        Callable<IOApi> { IONoop() }
                )
            }
    /**
     * This holder's name differs from the property that reads it: methodTracing, declared near the
     * end of the object, forwards here.
     */
    private val methodTraceApiLazy =
            lazy {
                fetchSpear<MethodTracingApi>(
                        "com.dalveren.apm.trace.method.MethodTracingModule",
                        Callable<MethodTracingApi> { MethodTracingNoop() }
                )
            }

    val startup: StartupListener
        get() = startupApiLazy.value

    // ----------------- on call spear Provider APIs
    private val startupApiLazy =
            lazy {
                fetchSpear<StartupListener>(
                        "com.dalveren.apm.startup.StartupModule",
                        Callable<StartupListener> { StartupNoop() }
                )
            }

    val activity: ActivityApi
        get() = activityApiLazy.value

    // ----------------- on call spear Provider APIs getValue

    private val activityApiLazy =
            lazy {
                fetchSpear<ActivityApi>(
                        "com.dalveren.apm.activity.ActivityModule",
                        Callable<ActivityApi> { ActivityNoop() }
                )
            }

    val oktcp: OkTcpApi
        get() = oktcpApiLazy.value
    private val oktcpApiLazy =
            lazy {
                fetchSpear<OkTcpApi>(
                        "com.dalveren.apm.oktcp.OkTcpModule",
                        Callable<OkTcpApi> { OkTcpNoop() }
                )
            }


    val block: BlockApi
        get() = blockApiLazy.value
    private val blockApiLazy =
            lazy {
                fetchSpear<BlockApi>(
                        "com.dalveren.apm.block.BlockModule",
                        Callable<BlockApi> { BlockNoop() }
                )
            }

    val crash: CrashApi
        get() = crashApiLazy.value
    private val crashApiLazy =
            lazy {
                fetchSpear<CrashApi>(
                        "com.dalveren.apm.crash.CrashModule",
                        Callable<CrashApi> { CrashNoop() }
                )
            }

    val fps: FpsApi
        get() = fpsApiLazy.value
    private val fpsApiLazy =
            lazy {
                fetchSpear<FpsApi>(
                        "com.dalveren.apm.fps.FpsModule",
                        Callable<FpsApi> { FpsNoop() }
                )
            }

    val log: LogApi
        get() = logApiLazy.value
    private val memoryCeilingApiLazy =
            lazy {
                fetchSpear<MemoryCeilingApi>(
                        "com.dalveren.apm.memory.ceiling.MemoryCeilingModule",
                        Callable<MemoryCeilingApi> { MemoryCeilingNoop() }
                )
            }

    private val memoryLeakApiLazy =
            lazy {
                fetchSpear<MemoryLeakApi>(
                        "com.dalveren.apm.memory.leak.MemoryLeakModule",
                        Callable<MemoryLeakApi> { MemoryLeakNoop() }
                )
            }
    private val okhttpApiLazy =
            lazy {
                fetchSpear<OkHttpApi>(
                        "com.dalveren.apm.okhttp3.OkHttpModule",
                        Callable<OkHttpApi> { OkHttpNoop() }
                )
            }

    private val logApiLazy =
            lazy {
                // Same pattern as the other holders, written on one line; LogNoop is the fallback.
                fetchSpear<LogApi>("com.dalveren.apm.log.LogModule", Callable<LogApi> { LogNoop() })
            }

    private val storageApiLazy =
            lazy {
                fetchSpear<StorageApi>(
                        "com.dalveren.apm.storage.StorageModule",
                        Callable<StorageApi> { StorageNoop() }
                )
            }

    private val fileApiLazy =
            lazy {
                fetchSpear<FileApi>(
                        "com.dalveren.apm.file.FileModule",
                        Callable<FileApi> { FileNoop() }
                )
            }
    val file: FileApi
        get() = fileApiLazy.value

    private val threadApiLazy =
            lazy {
                fetchSpear<ThreadApi>(
                        "com.dalveren.apm.thread.ThreadModule",
                        Callable<ThreadApi> { ThreadNoop() }
                )
            }

    private val vmApiLazy =
            lazy {
                fetchSpear<VmApi>("com.dalveren.apm.memory.vm.VmModule", Callable<VmApi> { VmNoop() })
            }
    private val reactApiLazy =
            lazy {
                fetchSpear<ReactApi>(
                        "com.dalveren.apm.react.ReactModule",
                        Callable<ReactApi> { ReactNoop() }
                )
            }

    val react: ReactApi
        get() = reactApiLazy.value
    val okHttp: OkHttpApi
        get() = okhttpApiLazy.value
    private val urlConnectionApiLazy =
            lazy {
                fetchSpear<URLConnectionApi>(
                        "com.dalveren.apm.urlconnection.URLConnectionModule",
                        Callable<URLConnectionApi> { URLConnectionNoop() }
                )
            }
    val methodTracing: MethodTracingApi
        get() = methodTraceApiLazy.value

    /**
     * Only tryInstall increments this, and only for values that are ModuleInstaller. Nothing here
     * resets it, so it accumulates across calls to installAll.
     */
    var installedCount = 0
        private set

    /**
     * Returns the registered implementation of [T]; registers [moduleClassName] first if none is
     * registered yet, and falls back to [noop] when registering still yields nothing.
     */
    private inline fun <reified T : Any> fetchSpear(moduleClassName: String, noop: Callable<T>): T {
        // A non-null result means an implementation is already registered for T. In that case
        // registration is skipped and moduleClassName appears only in the debug log.
        var api: Any? = SpearRegistry.get(T::class.java)
        if (api != null) {
            // The debug message is built only when the log level reaches DEBUG, so the string
            // template is not evaluated at lower levels.
            if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
                ApmLog.d("SpearExt", "[fetchSpear] $moduleClassName is already registered")
            }
        } else {
            // The noop Callable goes to registerService as well as being kept for the fallback
            // below; how registerService uses it is decided by SpearReflectHelper.
            SpearReflectHelper.INSTANCE.registerService(T::class.java, moduleClassName, noop)
            // The registry is read a second time because registerService's result is not used
            // here; only this lookup shows whether registration produced an implementation.
            api = SpearRegistry.get(T::class.java)
            if (api != null) {
                if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
                    ApmLog.d("SpearExt", "[fetchSpear] register $moduleClassName")
                }
            } else {
                // Unlike the debug messages, this warning is not gated on the log level. Callers
                // now receive the no-op built by the Callable, and that value is not added to the
                // registry here.
                ApmLog.w("SpearExt", "[fetchSpear] empty after register, return noop")
                api = noop.call()
            }
        }
        // The registry lookup yields Any?, so this cast is unchecked. On the fallback branch the
        // value is a T by the Callable's type.
        return api as T
    }

    /**
     * Each property read in this method evaluates its lazy holder, so the first run also performs
     * the fetchSpear lookups and reflective registrations. The measured cost covers those lookups
     * as well as the installs.
     */
    @WorkerThread
    fun installAll() {
        val start = SystemClock.uptimeMillis()
        // Modules are installed in this fixed order, activity first and log last. A property that
        // is not a ModuleInstaller makes tryInstall return false, and the sequence continues with
        // the next one.
        tryInstall(activity)
        tryInstall(block)
        tryInstall(fps)
        tryInstall(file)
        tryInstall(react)
        tryInstall(startup)
        tryInstall(storage)
        tryInstall(thread)
        tryInstall(vm)
        tryInstall(memoryCeiling)
        tryInstall(memoryLeak)
        tryInstall(okHttp)
        tryInstall(oktcp)
        tryInstall(urlConnection)
        tryInstall(crash)
        tryInstall(io)
        tryInstall(sqlite)
        tryInstall(methodTracing)
        tryInstall(log)
        if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
            // installedCount is the running total, not the number installed by this call. For
            // example, if all 19 calls above return true on a first run, it reads 19. If 4 of them
            // are not ModuleInstaller, it reads 15.
            ApmLog.d("ApmSpearCollector", "[install] ${installedCount} task, cost ${SystemClock.uptimeMillis() - start}")
        }
    }

    /**
     * Accepts Any? so any module object can be passed. Null or a non-ModuleInstaller returns false
     * without touching TaskManager or installedCount.
     */
    fun tryInstall(any: Any?): Boolean {
        if (any == null) return false
        if (any !is ModuleInstaller) return false
        // install() runs first, then the task factory is queued, then the count is incremented. If
        // either call throws, installedCount stays unchanged for that module.
        any.install()
        // Hands the module's task factory to the shared TaskManager instance; when and how those
        // tasks run is decided by TaskManager.
        TaskManager.instance.add(any.taskFactory())
        installedCount++
        if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
            // The runtime class's simple name is logged, so an implementation and its Noop show up
            // under different names.
            ApmLog.d("ApmSpearCollector", "[tryInstall] ${any.javaClass.simpleName}")
        }
        return true
    }
}
