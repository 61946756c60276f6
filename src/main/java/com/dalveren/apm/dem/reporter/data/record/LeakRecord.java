/*
 * Builds the memory-leak event for a payload whose info is a MemoryLeakInfo. fillEvents copies
 * leak and memory fields from the info and device figures from the payload summary into the
 * record's one leakInfo object, then gives that object to setEvents. The leaking class name is
 * kept apart in the transient tag4 and exposed by getTag, so it stays out of the object passed to
 * setEvents.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.memory.MemoryLeakInfo;
import com.dalveren.apm.base.api.reporter.ReportPayload;

/**
 * [MetaRecord] for Memory Leak.
 */
public final class LeakRecord extends MetaRecord {

    /**
     * Empty until fillEvents finds a MemoryLeakInfo; it stays empty for any other info or for
     * null.
     */
    public transient String tag4 = "";

    public final class LeakMemory {
        @SerializedName("virtual_memory_used")
        public long virtualMemoryUsed = 0;
        @SerializedName("physics_memory_used")
        public long physicsMemoryUsed = 0;
        @SerializedName("physics_memory_rate")
        public double physicsMemoryRate = 0.0;

        public final void setVirtualMemoryUsed(long virtualMemoryUsed) {
            this.virtualMemoryUsed = virtualMemoryUsed;
        }

        public final void setPhysicsMemoryUsed(long physicsMemoryUsed) {
            this.physicsMemoryUsed = physicsMemoryUsed;
        }

        public final void setPhysicsMemoryRate(double physicsMemoryRate) {
            this.physicsMemoryRate = physicsMemoryRate;
        }
    }

    public final class LeakDevice {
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

    /**
     * Top-level event object. fillEvents writes into its nested memory and device objects in place
     * through the getters rather than replacing them.
     */
    public final class LeakInfo {
        @SerializedName("leak_object")
        public String leakObject = "";
        @SerializedName("tracing_id")
        public String tracingId = "";
        @SerializedName("memory")
        public LeakMemory memory = new LeakMemory();
        @SerializedName("device")
        public LeakDevice device = new LeakDevice();

        public final LeakDevice getDevice() {
            return device;
        }

        public final LeakMemory getMemory() {
            return memory;
        }

        public final void setLeakObject(String leakObject) {
            this.leakObject = leakObject;
        }
    }

    /**
     * One instance per record; repeated fillEvents calls overwrite it in place.
     */
    public transient LeakInfo leakInfo = new LeakInfo();

    public LeakRecord(ReportPayload payload) {
        super(payload);
    }

    public void fillEvents() {
        BaseInfo baseInfo = getPayload().getInfo();
        // Returning here leaves tag4 and leakInfo at their defaults and skips setEvents, so this
        // call sets no events on the record.
        if (!(baseInfo instanceof MemoryLeakInfo)) {
            return;
        }

        MemoryLeakInfo info = (MemoryLeakInfo) baseInfo;
        this.tag4 = info.getClassName();

        // leak_object carries the info's stack trace string, not the class name that went into
        // tag4.
        leakInfo.setLeakObject(info.getStackTrace());
        leakInfo.getMemory().setVirtualMemoryUsed(info.getStartTime());
        leakInfo.getMemory().setPhysicsMemoryUsed(info.getEndTime());
        // Copied as a double with no scaling or range check.
        leakInfo.getMemory().setPhysicsMemoryRate(info.getLeakRatio());

        leakInfo.getDevice().setScreenHeight(getPayload().getSummary().getScreenHeightPx());
        leakInfo.getDevice().setScreenWidth(getPayload().getSummary().getScreenWidthPx());
        leakInfo.getDevice().setScreenDensity(getPayload().getSummary().getScreenDensity());
        // Kilobytes from the summary are turned into bytes, e.g. 512 KB gives 524,288.
        leakInfo.getDevice().setTotalMemory(getPayload().getSummary().getTotalMemoryKB() * 1024);

        setEvents(leakInfo);
    }

    public final String getTag() {
        return tag4;
    }
}
