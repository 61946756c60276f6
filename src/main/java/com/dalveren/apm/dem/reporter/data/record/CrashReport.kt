/*
 * Turns a crash payload into the serializable crash record of a report. fillFromCrashInfo reads
 * payload.info and only when it is a CrashDetailInfo copies its values field by field into the
 * nested CrashInfo, AppMemoryInfo and SysMemoryInfo objects, parses the JSON thread traces, and
 * sets the record-level process name and uptime. It ends by assigning the CrashInfo to events,
 * which is what gets serialized under the Gson names, while the tracingId and crashInfo properties
 * themselves are transient. Call it after construction and before the record is serialized.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.dalveren.apm.base.api.crash.CrashInfo as CrashDetailInfo
import com.dalveren.apm.base.api.crash.CrashThreadInfo
import com.dalveren.apm.base.api.reporter.ReportPayload
import com.dalveren.apm.base.gson.GsonMapper
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.utils.ProcessUtil

/**
 * Crash record built on MetaRecord; the payload passed in here is what fillFromCrashInfo later
 * reads.
 */
class CrashReport(
    p:ReportPayload
):MetaRecord(p){
    /**
     * Marked transient so Gson leaves it out; its value reaches the output through
     * crashInfo.tracingId instead.
     */
    @Transient
    var tracingId: String = ""
    /**
     * Working object filled by fillFromCrashInfo; transient here because it reaches the output
     * only through events.
     */
    @Transient
    var crashInfo = CrashInfo()

    /**
     * Returns without touching any field when payload.info is of another type, so events is not
     * assigned by this method in that case.
     */
    fun fillFromCrashInfo() {
        val info = payload.info
        if (info !is CrashDetailInfo) {
            return
        }
        // The same id is kept on the record and copied into the serialized CrashInfo.
        tracingId = info.fdInfo
        crashInfo.tracingId = tracingId
        crashInfo.crashId = info.exceptionName
        crashInfo.crashType = info.exceptionMessage
        crashInfo.stackTraceHash = info.stackTraceHash
        crashInfo.stackTraceName = info.osVersion
        crashInfo.stackTraceMessage = info.abi
        crashInfo.javaStackTrace = info.threadName
        crashInfo.nativeStackTrace = info.threadDump

        // Thread traces arrive as JSON strings; entries that fail to parse are skipped
        for (i in 0 until info.extraJson.length()) {
            // Only String elements are parsed; elements of any other type are passed over without
            // error.
            val crashThreadInfoRaw = info.extraJson.get(i)
            if (crashThreadInfoRaw is String) {
                // The anonymous TypeToken subclass gives Gson the concrete CrashThreadInfo type to
                // build.
                val crashThreadInfo: CrashThreadInfo? = GsonMapper.fromJsonSafely(
                    GsonProvider.getDefaultGson(),
                    crashThreadInfoRaw,
                    object : TypeToken<CrashThreadInfo>() {}.type
                )

                if (crashThreadInfo == null) {
                    continue
                }
                // The list is never cleared, so a second call to this method appends the same
                // traces again.
                crashInfo.threadTraces.add(crashThreadInfo)
            }
        }
        // A null process becomes an empty string, keeping the non-null String field valid.
        crashInfo.processName = info.process ?: ""
        // appState is stored as its toString text, whatever its type.
        crashInfo.threadName = info.appState.toString()
        crashInfo.logcat = info.crashStack
        crashInfo.eventsLogcat = info.tombstone
        crashInfo.lastActivity = info.signal
        crashInfo.appInForeground = info.isAnr
        crashInfo.maxFd = info.pid
        crashInfo.fdLeak = info.isLowMemory
        crashInfo.abortMessage = info.logTail
        crashInfo.battery = info.oomLevel
        crashInfo.cpuAbi = info.logcat
        crashInfo.rom = info.buildId
        crashInfo.launchMode = info.crashType
        crashInfo.firstLaunchMode = info.crashSubType
        crashInfo.isMainProcess = info.isForeground
        crashInfo.isRoot = info.isDebuggable
        crashInfo.launchTime = info.crashTime
        crashInfo.isOomException = info.isSystemApp
        crashInfo.isOom = info.isRooted
        // The nested memory objects already exist from their initializers, so their fields are set
        // in place rather than the objects being replaced.
        crashInfo.appMemoryInfo.dalvikPss = info.batteryLevel
        crashInfo.appMemoryInfo.dalvikPrivateDirty = info.memoryLevel
        crashInfo.appMemoryInfo.dalvikSharedDirty = info.storageLevel
        crashInfo.appMemoryInfo.nativePss = info.cpuCores
        crashInfo.appMemoryInfo.nativePrivateDirty = info.threadNumber
        crashInfo.appMemoryInfo.nativeSharedDirty = info.fdCount
        crashInfo.appMemoryInfo.otherPss = info.mapCount
        crashInfo.appMemoryInfo.otherPrivateDirty = info.vmSize
        crashInfo.appMemoryInfo.otherSharedDirty = info.pidCount
        crashInfo.appMemoryInfo.graphics = info.oomScore
        crashInfo.appMemoryInfo.totalPss = info.orientation
        crashInfo.appMemoryInfo.totalPrivateDirty = info.networkType
        crashInfo.appMemoryInfo.totalSharedDirty = info.batteryStatus
        crashInfo.appMemoryInfo.totalPrivateClean = info.screenState
        crashInfo.appMemoryInfo.totalSharedClean = info.totalSharedClean
        crashInfo.appMemoryInfo.nativeHeapSize = info.availableMemory
        crashInfo.appMemoryInfo.nativeHeapAllocSize = info.totalMemory
        crashInfo.appMemoryInfo.nativeHeapFreeSize = info.freeMemory
        crashInfo.appMemoryInfo.appMaxMemory = info.javaHeap
        crashInfo.appMemoryInfo.appFreeMemory = info.nativeHeap
        crashInfo.appMemoryInfo.appTotalMemory = info.dalvikHeap
        crashInfo.appMemoryInfo.memoryClass = info.activityCount
        crashInfo.appMemoryInfo.largeMemoryClass = info.serviceCount
        crashInfo.sysMemoryInfo.sysAvailMemory = info.diskFree
        crashInfo.sysMemoryInfo.isLowMemory = info.isBackground
        crashInfo.sysMemoryInfo.sysThreshold = info.swapFree
        crashInfo.sysMemoryInfo.sysTotalMemory = info.swapTotal
        crashInfo.looperRunningInfo = info.extraInfo
        // Fallback chain: the payload's processName, then the name ProcessUtil resolves from
        // ApmRuntime.context, then the literal Unknown; for example, with processName null and the
        // lookup returning null, the record says Unknown. This is the record-level name, separate
        // from crashInfo.processName set above.
        this.processName = info.processName?:ProcessUtil.getProcessName(ApmRuntime.context)?:"Unknown"
        this.uptime = info.uptime

        // Assigned last so events carries the fully populated object; it is the same instance as
        // crashInfo, so later edits to crashInfo also show in events.
        events=crashInfo
    }

    /**
     * Serialized body of the crash record, with keys taken from the SerializedName annotations.
     * Numeric fields default to -1 or 0 and strings to empty until fillFromCrashInfo sets them.
     */
    inner class CrashInfo {
        @SerializedName("launch_time")
        var launchTime = 0L
        @SerializedName("is_oom_exception")
        var isOomException = false
        @SerializedName("is_oom")
        var isOom = false
        @SerializedName("app_in_foreground")
        var appInForeground = false
        @SerializedName("fd_leak")
        var fdLeak = false
        @SerializedName("is_main_process")
        var isMainProcess = false
        @SerializedName("is_root")
        var isRoot = false
        @SerializedName("tracing_id")
        var tracingId: String = ""
        @SerializedName("crash_id")
        var crashId = ""
        @SerializedName("crash_type")
        var crashType = ""
        @SerializedName("stack_trace_hash")
        var stackTraceHash = ""
        @SerializedName("stack_trace_name")
        var stackTraceName  = ""
        @SerializedName("stack_trace_message")
        var stackTraceMessage  = ""
        @SerializedName("java_stack_trace")
        var javaStackTrace = ""
        @SerializedName("native_stack_trace")
        var nativeStackTrace = ""
        /**
         * Holds only the thread traces that parsed; stays empty when none did or when extraJson
         * has no elements.
         */
        @SerializedName("thread_traces")
        var threadTraces = ArrayList<CrashThreadInfo>()
        @SerializedName("process_name")
        var processName = ""
        @SerializedName("thread_name")
        var threadName = ""
        @SerializedName("logcat")
        var logcat = ""
        @SerializedName("last_activity")
        var lastActivity = ""
        @SerializedName("extra_info")
        var extraInfo = ""
        @SerializedName("max_fd")
        var maxFd = -1
        @SerializedName("abort_message")
        var abortMessage = ""
        @SerializedName("battery")
        var battery = -1
        @SerializedName("cpu_abi")
        var cpuAbi = ""
        @SerializedName("rom")
        var rom = ""
        @SerializedName("events_logcat")
        var eventsLogcat = ""
        @SerializedName("launch_mode")
        var launchMode = -1
        @SerializedName("first_launch_mode")
        var firstLaunchMode = -1
        @SerializedName("app_memory_info")
        var appMemoryInfo = AppMemoryInfo()
        @SerializedName("sys_memory_info")
        var sysMemoryInfo = SysMemoryInfo()
        /**
         * Typed Any so Gson writes whatever runtime value extraInfo supplies, with an empty string
         * when it is never set.
         */
        @SerializedName("looper_running_info")
        var looperRunningInfo:Any = ""

        /**
         * A crash without a native stack carries only text.
         */
        fun isPlainText() = nativeStackTrace.isEmpty()
    }

    /**
     * Per-app memory figures written under app_memory_info; int fields stay 0 and long fields 0L
     * unless filled.
     */
    inner class AppMemoryInfo {
        @SerializedName("dalvik_pss")
        var dalvikPss = 0
        @SerializedName("dalvik_private_dirty")
        var dalvikPrivateDirty = 0
        @SerializedName("dalvik_shared_dirty")
        var dalvikSharedDirty = 0
        @SerializedName("native_pss")
        var nativePss = 0
        @SerializedName("native_private_dirty")
        var nativePrivateDirty = 0
        @SerializedName("native_shared_dirty")
        var nativeSharedDirty = 0
        @SerializedName("other_pss")
        var otherPss = 0
        @SerializedName("other_private_dirty")
        var otherPrivateDirty = 0
        @SerializedName("other_shared_dirty")
        var otherSharedDirty = 0
        @SerializedName("graphics")
        var graphics = 0
        @SerializedName("total_pss")
        var totalPss = 0
        @SerializedName("total_private_dirty")
        var totalPrivateDirty = 0
        @SerializedName("total_shared_dirty")
        var totalSharedDirty = 0
        @SerializedName("total_private_clean")
        var totalPrivateClean = 0
        @SerializedName("total_shared_clean")
        var totalSharedClean = 0
        @SerializedName("native_heap_size")
        var nativeHeapSize = 0L
        @SerializedName("native_heap_alloc_Size")
        var nativeHeapAllocSize = 0L
        @SerializedName("native_heap_free_size")
        var nativeHeapFreeSize = 0L
        @SerializedName("app_max_memory")
        var appMaxMemory = 0L
        @SerializedName("app_free_memory")
        var appFreeMemory = 0L
        @SerializedName("app_total_memory")
        var appTotalMemory = 0L
        @SerializedName("memory_class")
        var memoryClass = 0
        @SerializedName("large_memory_class")
        var largeMemoryClass = 0
    }

    /**
     * System memory figures written under sys_memory_info; numbers stay 0 and the flag false
     * unless filled.
     */
    inner class SysMemoryInfo {
        @SerializedName("sys_avail_memory")
        var sysAvailMemory = 0L
        @SerializedName("is_low_memory")
        var isLowMemory = false
        @SerializedName("sys_threshold")
        var sysThreshold = 0L
        @SerializedName("sys_total_memory")
        var sysTotalMemory = 0L
    }
}
