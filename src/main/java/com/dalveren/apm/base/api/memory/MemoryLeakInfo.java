/*
 * Report record tagged "memory_leak" holding a class name, a stack trace, a leak ratio and start
 * and end times. The strings start empty rather than null. The times default to zero and the ratio
 * to 0.0 until set.
 */
package com.dalveren.apm.base.api.memory;

import com.dalveren.apm.base.api.info.BaseInfo;

public final class MemoryLeakInfo extends BaseInfo {

    public long endTime;
    public double leakRatio;
    public long startTime;
    public String className;
    public String stackTrace;

    public MemoryLeakInfo() {
        super("memory_leak");
        this.className = "";
        this.stackTrace = "";
    }

    public final String getClassName() {
        return className;
    }

    public final String getStackTrace() {
        return stackTrace;
    }

    public final double getLeakRatio() {
        return leakRatio;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final long getStartTime() {
        return startTime;
    }
}
