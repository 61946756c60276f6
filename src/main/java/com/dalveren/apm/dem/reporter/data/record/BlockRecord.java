/*
 * Reports one block event as its own MetaInfo, with a BlockDetail as its data. collectBlockInfo
 * reads the payload's BlockInfo and copies the activity, stack trace, CPU percentages, memory
 * figures, looper info and duration. It then adds the system startup time from TimeUtil, and only
 * after that sets data. CpuInfo and MemoryInfo are nested objects owned by the detail and filled
 * through its getters.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.block.BlockInfo;
import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.reporter.ReportPayload;
import com.dalveren.apm.base.utils.TimeUtil;

public final class BlockRecord extends MetaRecord {

    /**
     * Created once in the constructor and reused, so a second collectBlockInfo call overwrites the
     * same detail object.
     */
    public transient BlockDetail blockInfo;

    public BlockRecord(ReportPayload reporterInfo) {
        super(reporterInfo);
        blockInfo = new BlockDetail();
    }

    public void collectBlockInfo() {
        BaseInfo info = getReporterInfo().getInfo();
        // A payload with any other info type leaves data unset and the detail at its defaults.
        if (!(info instanceof BlockInfo)) {
            return;
        }

        BlockDetail detail = blockInfo;
        detail.setActivity(((BlockInfo) info).getActivity());
        detail.setStackTrace(((BlockInfo) info).getStackTrace());
        // The CPU figures arrive as strings, so "12.5" becomes 12.5; a null or non-numeric string
        // throws out of this method before setData runs, leaving the detail partly filled.
        detail.getCpuInfo().setTotalUsagePercent(Double.parseDouble(((BlockInfo) info).getCpuUsagePc()));
        detail.getCpuInfo().setUserUsagePercent(Double.parseDouble(((BlockInfo) info).getUserPc()));
        detail.getCpuInfo().setSystemUsagePercent(Double.parseDouble(((BlockInfo) info).getSystemPc()));
        detail.getCpuInfo().setIoWaitPercent(Double.parseDouble(((BlockInfo) info).getIoWaitPc()));
        detail.getMemoryInfo().setTotalMemory(((BlockInfo) info).getTotalMemory());
        detail.getMemoryInfo().setFreeMemory(((BlockInfo) info).getFreeMemory());
        detail.setLooperRunningInfo(((BlockInfo) info).getLooperRunningInfo());
        detail.setDuration(((BlockInfo) info).getDuration());
        // Read when collection runs, not taken from the BlockInfo.
        detail.setSystemStartupTime(TimeUtil.INSTANCE.getSystemStartupTime());

        // Stores the same detail instance, so later changes to blockInfo still show in the
        // serialized data.
        setData(detail);
    }

    /**
     * Defaults keep the string fields and both nested objects non-null until collection overwrites
     * them; the setters can still store null if the info returns null.
     */
    public final class BlockDetail {
        @SerializedName("tracing_id")
        public String tracingId = "";

        @SerializedName("activity")
        public String activity = "";

        @SerializedName("stack_trace")
        public String stackTrace = "";

        @SerializedName("cpu_info")
        public CpuInfo cpuInfo = new CpuInfo();

        @SerializedName("memory_info")
        public MemoryInfo memoryInfo = new MemoryInfo();

        @SerializedName("looper_running_info")
        public Object looperRunningInfo = "";

        @SerializedName("duration")
        public long duration;

        @SerializedName("system_startup_time")
        public long systemStartupTime;

        public final CpuInfo getCpuInfo() {
            return this.cpuInfo;
        }


        public final MemoryInfo getMemoryInfo() {
            return this.memoryInfo;
        }


        public final void setActivity(String value) {
            this.activity = value;
        }


        public final void setDuration(long value) {
            this.duration = value;
        }


        public final void setLooperRunningInfo(Object value) {
            this.looperRunningInfo = value;
        }


        public final void setStackTrace(String value) {
            this.stackTrace = value;
        }


        public final void setSystemStartupTime(long value) {
            this.systemStartupTime = value;
        }

    }

    /**
     * Memory figures are copied as BlockInfo gives them; no unit conversion happens here.
     */
    public final class MemoryInfo {
        @SerializedName("total_memory")
        public long totalMemory;

        @SerializedName("free_memory")
        public long freeMemory;


        public final void setFreeMemory(long value) {
            this.freeMemory = value;
        }


        public final void setTotalMemory(long value) {
            this.totalMemory = value;
        }

    }


    /**
     * Percentages are stored as parsed from the info strings, for example 12.5 for "12.5", with no
     * range check.
     */
    public final class CpuInfo {
        @SerializedName("total_usage_percent")
        public double totalUsagePercent;

        @SerializedName("user_usage_percent")
        public double userUsagePercent;

        @SerializedName("system_usage_percent")
        public double systemUsagePercent;

        @SerializedName("io_wait_percent")
        public double ioWaitPercent;

        public final void setSystemUsagePercent(double value) {
            this.systemUsagePercent = value;
        }


        public final void setTotalUsagePercent(double value) {
            this.totalUsagePercent = value;
        }


        public final void setIoWaitPercent(double value) {
            this.ioWaitPercent = value;
        }


        public final void setUserUsagePercent(double value) {
            this.userUsagePercent = value;
        }

    }

}
