/*
 * Flat, mutable record tagged "crash" that gathers what is known about one crash or ANR. It holds
 * the exception name, message and stack, the native signal and tombstone, thread and process
 * details, memory, swap, disk and battery readings, device and app state, and captured logs.
 * Producers fill the public fields directly, and the getters return them without copying. No field
 * carries a SerializedName annotation, so a reflective serializer would use the Java names.
 */
package com.dalveren.apm.base.api.crash;

import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.reporter.ReportCallback;

public final class CrashInfo extends BaseInfo {

    /**
     * Numeric type and subtype codes; their values are not defined in this class, and 0 is also
     * the unset default.
     */
    public int crashType;
    public int crashSubType;
    public String exceptionName = "";
    public String exceptionMessage = "";
    public String crashStack = "";
    public String deviceModel = "";
    public String osVersion = "";
    public String abi = "";
    public String threadName = "";
    /**
     * Stored separately from crashType, and nothing here keeps the two consistent.
     */
    public boolean isAnr;
    public int memoryLevel;
    public boolean isLowMemory;
    public int oomLevel;
    public int oomScore;
    public int storageLevel;
    public String threadDump = "";
    /**
     * Memory, heap, disk and swap sizes are longs defaulting to 0, so an unmeasured value reads as
     * zero; units come from the producer.
     */
    public long freeMemory;
    public long totalMemory;
    public long availableMemory;
    public long dalvikHeap;
    public long nativeHeap;
    public long javaHeap;
    public int pid;
    /**
     * Like every count in this record, these default to 0, which cannot be told apart from a real
     * zero.
     */
    public int threadNumber;
    public int cpuCores;
    /**
     * Created per record, so records never share extra entries.
     */
    public org.json.JSONArray extraJson = new org.json.JSONArray();
    public int batteryLevel;
    /**
     * Both flags start false and are set independently, so a record can claim neither state or
     * both.
     */
    public boolean isBackground;
    public boolean isForeground;
    public String dumpPath = "";
    public String tombstone = "";
    public String signal = "";
    public int fdCount;
    public String mapsInfo = "";
    public String fdInfo = "";
    public int vmSize;
    public int mapCount;
    public int pidCount;
    public String logTail = "";
    /**
     * Time values default to 0, so an unset crashTime reads as 0 rather than missing.
     */
    public long crashTime;
    public long uptime;
    public int activityCount;
    public String logcat = "";
    public long diskFree;
    public long swapFree;
    public long swapTotal;
    /**
     * Untyped extra payload, null until set; its serialized form depends on the stored object's
     * runtime type.
     */
    public Object extraInfo;
    public int networkType;
    public int screenState;
    public int appState;
    /**
     * isRooted, isSystemApp and isDebuggable default to false, so an unchecked device reads as not
     * rooted.
     */
    public boolean isRooted;
    public String buildId = "";
    /**
     * Holds a callback object inside the record rather than a data value; it is null until a
     * producer attaches one.
     */
    public ReportCallback reporter;
    public boolean isSystemApp;
    public boolean isDebuggable;
    public int orientation;
    public int batteryStatus;
    public int serviceCount;
    /**
     * This is the only String field without an initializer, so it is null rather than empty until
     * assigned.
     */
    public String processName;
    /**
     * Defaults to empty, and nothing in this class computes it from crashStack.
     */
    public String stackTraceHash = "";
    public int totalSharedClean;


    public CrashInfo() {
        super("crash");
    }

    public final int getCrashType() {
        return this.crashType;
    }

    public final long getCrashTime() {
        return this.crashTime;
    }

    public final String getCrashStack() {
        return this.crashStack;
    }

    public final Object getExtraInfo() {
        return this.extraInfo;
    }

    public final int getPid() {
        return this.pid;
    }

    public final int getActivityCount() {
        return this.activityCount;
    }

    public final long getTotalMemory() {
        return this.totalMemory;
    }

    public final long getFreeMemory() {
        return this.freeMemory;
    }

    public final long getAvailableMemory() {
        return this.availableMemory;
    }

    public final int getThreadNumber() {
        return this.threadNumber;
    }

    public final int getCpuCores() {
        return this.cpuCores;
    }

    public final int getFdCount() {
        return this.fdCount;
    }

    public final String getThreadDump() {
        return this.threadDump;
    }

    public final int getVmSize() {
        return this.vmSize;
    }

    public final int getMapCount() {
        return this.mapCount;
    }

    public final int getPidCount() {
        return this.pidCount;
    }

    public final String getBuildId() {
        return this.buildId;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getAbi() {
        return this.abi;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final long getDiskFree() {
        return this.diskFree;
    }

    public final long getSwapFree() {
        return this.swapFree;
    }

    public final long getSwapTotal() {
        return this.swapTotal;
    }

    public final String getDumpPath() {
        return this.dumpPath;
    }

    /**
     * Returns the live array created with the record, so entries added through it stay in this
     * record.
     */
    public final org.json.JSONArray getExtraJson() {
        return extraJson;
    }

    public final int getScreenState() {
        return screenState;
    }

    public final int getNetworkType() {
        return networkType;
    }

    public final int getOrientation() {
        return orientation;
    }

    public final int getAppState() {
        return appState;
    }

    public final int getBatteryStatus() {
        return batteryStatus;
    }

    /**
     * May return null, since processName has no default.
     */
    public final String getProcessName() {
        return processName;
    }

    public final String getLogTail() {
        return logTail;
    }

    public final long getUptime() {
        return uptime;
    }

    public final long getNativeHeap() {
        return nativeHeap;
    }

    public final boolean isLowMemory() {
        return isLowMemory;
    }

    public final boolean isAnr() {
        return isAnr;
    }

    public final boolean isBackground() {
        return isBackground;
    }

    public final long getJavaHeap() {
        return javaHeap;
    }

    public final boolean isForeground() {
        return isForeground;
    }

    public final long getDalvikHeap() {
        return dalvikHeap;
    }

    public final boolean isRooted() {
        return isRooted;
    }

    public final int getOomLevel() {
        return oomLevel;
    }

    public final boolean isSystemApp() {
        return isSystemApp;
    }

    /**
     * Returns the attached callback or null, and calling it is left to the caller.
     */
    public final ReportCallback getReporter() {
        return reporter;
    }

    public final boolean isDebuggable() {
        return isDebuggable;
    }

    public final String getLogcat() {
        return logcat;
    }

    public final String getMapsInfo() {
        return mapsInfo;
    }

    public final String getExceptionName() {
        return exceptionName;
    }

    public final String getExceptionMessage() {
        return exceptionMessage;
    }

    public final int getMemoryLevel() {
        return memoryLevel;
    }

    public final int getBatteryLevel() {
        return batteryLevel;
    }

    public final int getStorageLevel() {
        return storageLevel;
    }

    public final String getTombstone() {
        return tombstone;
    }

    public final String getFdInfo() {
        return fdInfo;
    }

    public final int getCrashSubType() {
        return crashSubType;
    }

    public final int getOomScore() {
        return oomScore;
    }

    public final String getThreadName() {
        return threadName;
    }

    public final int getServiceCount() {
        return serviceCount;
    }

    public final String getSignal() {
        return signal;
    }

}
