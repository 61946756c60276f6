/*
 * Record of one blocking episode, tagged "block": how long it lasted, on which thread and
 * activity, the stack trace, CPU usage split into user, system and I/O wait, and memory totals.
 */
package com.dalveren.apm.base.api.block;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;

public final class BlockInfo extends BaseInfo {

    @SerializedName("duration")
    public long duration;

    @SerializedName("thread_name")
    public String threadName = "";

    /**
     * Untyped, so its JSON shape depends on whatever object a producer stores; it stays null until
     * set.
     */
    @SerializedName("looper_running_info")
    public Object looperRunningInfo;

    @SerializedName("activity")
    public String activity = "";

    @SerializedName("stack_trace")
    public String stackTrace = "";

    /**
     * CPU shares are kept as preformatted strings defaulting to "0" rather than empty, so an
     * unfilled record still reads as zero usage.
     */
    @SerializedName("cpu_usage_pc")
    public String cpuUsagePc = "0";

    @SerializedName("user_pc")
    public String userPc = "0";

    @SerializedName("system_pc")
    public String systemPc = "0";

    @SerializedName("io_wait_pc")
    public String ioWaitPc = "0";

    /**
     * These are plain longs defaulting to 0, in whatever unit the producer measures.
     */
    @SerializedName("total_memory")
    public long totalMemory;

    @SerializedName("free_memory")
    public long freeMemory;

    public BlockInfo() {
        super("block");
    }

    public final String getActivity() {
        return activity;
    }

    public final String getCpuUsagePc() {
        return cpuUsagePc;
    }

    public final long getDuration() {
        return duration;
    }

    public final long getFreeMemory() {
        return freeMemory;
    }

    public final String getIoWaitPc() {
        return ioWaitPc;
    }

    public final Object getLooperRunningInfo() {
        return looperRunningInfo;
    }

    public final String getStackTrace() {
        return stackTrace;
    }

    public final String getSystemPc() {
        return systemPc;
    }

    public final long getTotalMemory() {
        return totalMemory;
    }

    public final String getUserPc() {
        return userPc;
    }

}
