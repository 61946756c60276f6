/*
 * Converts a report payload that carries a MemoryCeilingInfo into a nested memory and device
 * object and hands it to setEvents, keeping the info's name as the record's tag. fillEvents takes
 * memory figures from the info and screen and memory figures from the payload summary, and writes
 * them into the one ceilingInfo instance before passing it on. The JSON keys come from the
 * SerializedName annotations, so renaming a Java field does not change the output.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.ceiling.MemoryCeilingInfo;
import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.reporter.ReportPayload;

/**
 * [MetaRecord] for Ceiling.
 */
public final class CeilingRecord extends MetaRecord {

    /**
     * fillEvents sets this to the info's name and getTag reads it. It is empty before that, or
     * when the payload holds another kind of info. Because it is transient, Gson skips it when
     * serializing the record.
     */
    public transient String tag3 = "";

    /**
     * This is a non-static inner class, so each instance is tied to a CeilingRecord; CeilingInfo's
     * field initializer creates one per CeilingInfo.
     */
    public final class CeilingMemory {
        @SerializedName("virtual_memory_used")
        public long virtualMemoryUsed = 0;
        @SerializedName("pss_memory_used")
        public long pssMemoryUsed = 0;
        @SerializedName("heap_memory_used")
        public long heapMemoryUsed = 0;
        @SerializedName("heap_memory_rate")
        public double heapMemoryRate = 0.0;

        public final void setVirtualMemoryUsed(long virtualMemoryUsed) {
            this.virtualMemoryUsed = virtualMemoryUsed;
        }

        public final void setPssMemoryUsed(long pssMemoryUsed) {
            this.pssMemoryUsed = pssMemoryUsed;
        }

        public final void setHeapMemoryUsed(long heapMemoryUsed) {
            this.heapMemoryUsed = heapMemoryUsed;
        }

        public final void setHeapMemoryRate(double heapMemoryRate) {
            this.heapMemoryRate = heapMemoryRate;
        }
    }

    public final class CeilingDevice {
        @SerializedName("screen_height")
        public int screenHeight = 0;
        @SerializedName("screen_width")
        public int screenWidth = 0;
        @SerializedName("screen_density")
        public double screenDensity = 0.0;
        @SerializedName("total_memory")
        public long totalMemory = 0;

        public final void setScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
        }

        public final void setScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        public final void setScreenDensity(double screenDensity) {
            this.screenDensity = screenDensity;
        }

        public final void setTotalMemory(long totalMemory) {
            this.totalMemory = totalMemory;
        }
    }

    public final class CeilingInfo {
        @SerializedName("tracing_id")
        public String tracingId = "";
        /**
         * Serialized under is_ceiling as the int level taken from the info, not as a JSON boolean.
         */
        @SerializedName("is_ceiling")
        public int ceilingFlag = 0;
        @SerializedName("memory")
        public CeilingMemory memory = new CeilingMemory();
        @SerializedName("device")
        public CeilingDevice device = new CeilingDevice();

        public final CeilingDevice getDevice() {
            return device;
        }

        public final CeilingMemory getMemory() {
            return memory;
        }

        public final int getCeilingFlag() {
            return ceilingFlag;
        }

        public final void setCeilingFlag(int ceilingFlag) {
            this.ceilingFlag = ceilingFlag;
        }
    }

    /**
     * Transient, so Gson does not write it as a field of the record. fillEvents reuses this same
     * object, so calling it twice overwrites the earlier values.
     */
    public transient CeilingInfo ceilingInfo = new CeilingInfo();

    public CeilingRecord(ReportPayload payload) {
        super(payload);
    }

    public void fillEvents() {
        BaseInfo baseInfo = getPayload().getInfo();
        // instanceof is also false for null, so a missing or differently typed info returns before
        // anything is written, and setEvents is not called.
        if (!(baseInfo instanceof MemoryCeilingInfo)) {
            return;
        }
        MemoryCeilingInfo mci = (MemoryCeilingInfo) baseInfo;
        this.tag3 = mci.getName();

        ceilingInfo.setCeilingFlag(mci.getLevel());
        ceilingInfo.getMemory().setVirtualMemoryUsed(mci.getUsedMemory());
        ceilingInfo.getMemory().setPssMemoryUsed(mci.getThreshold());
        ceilingInfo.getMemory().setHeapMemoryUsed(mci.getMaxMemory());
        ceilingInfo.getMemory().setHeapMemoryRate(mci.getRatio());

        ceilingInfo.getDevice().setScreenHeight(getPayload().getSummary().getScreenHeightPx());
        ceilingInfo.getDevice().setScreenWidth(getPayload().getSummary().getScreenWidthPx());
        ceilingInfo.getDevice().setScreenDensity(getPayload().getSummary().getScreenDensity());
        // The summary gives kilobytes and the device section stores bytes: 2,000,000 KB becomes
        // 2,048,000,000.
        ceilingInfo.getDevice().setTotalMemory(getPayload().getSummary().getTotalMemoryKB() * 1024);

        setEvents(ceilingInfo);
    }

    public final String getTag() {
        return tag3;
    }

    public final CeilingInfo getCeilingInfo() {
        return ceilingInfo;
    }
}
