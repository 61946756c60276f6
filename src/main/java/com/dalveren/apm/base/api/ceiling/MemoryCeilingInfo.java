/*
 * Record tagged "memory_ceiling" that describes memory use against a limit. Unlike its sibling
 * records it has no SerializedName annotations, so a reflective serializer emits the Java field
 * names.
 */
package com.dalveren.apm.base.api.ceiling;

import com.dalveren.apm.base.api.info.BaseInfo;

public final class MemoryCeilingInfo extends BaseInfo {

    public String name = "";
    public long usedMemory;
    public int level;
    public long maxMemory;
    /**
     * Not derived here from usedMemory and maxMemory; producers set it themselves.
     */
    public double ratio;
    public long threshold;

    public MemoryCeilingInfo() {
        super("memory_ceiling");
    }

    public final String getName() {
        return name;
    }

    public final double getRatio() {
        return ratio;
    }

    public final long getMaxMemory() {
        return maxMemory;
    }

    public final long getThreshold() {
        return threshold;
    }

    public final long getUsedMemory() {
        return usedMemory;
    }

    public final int getLevel() {
        return level;
    }
}
