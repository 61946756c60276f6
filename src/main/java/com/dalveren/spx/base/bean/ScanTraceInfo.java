/*
 * Records trace data for one scan. The name, operation scene, data source and scan mode are fixed
 * at construction, while the collect method, the result and a trace count can change afterwards.
 * The newSingle and newMultiple factories fix the scan mode at 0 or 1. isValid combines that mode
 * with the count, so a single-mode record stays valid only until its first increaseTraceCount.
 */
package com.dalveren.spx.base.bean;

import androidx.annotation.NonNull;

public class ScanTraceInfo {

    @NonNull
    public final String traceName;

    public final int opScene;

    /**
     * 此次扫描的最终数据来源
     */
    public final int dataMode;

    /**
     * 扫描模式，0：普通模式，1：连续模式
     */
    public final int scanMode;

    /**
     * Starts at 0 and changes only through setCollectMethod.
     */
    public int collectMethod;

    /**
     * Starts at 0 and only goes up through increaseTraceCount; isValid depends on it.
     */
    public int traceCount;

    /**
     * 此次扫描的结果
     */
    public String scanResult;

    /**
     * No check on scanMode. Any value other than 1 is handled like single mode by isValid.
     */
    public ScanTraceInfo(@NonNull final String traceName, final int opScene, final int dataMode, final int scanMode) {
        this.traceName = traceName;
        this.opScene = opScene;
        this.dataMode = dataMode;
        this.scanMode = scanMode;
    }

    @NonNull
    public static ScanTraceInfo newMultiple(@NonNull final String traceName, final int opScene, final int dataMode) {
        ScanTraceInfo info = new ScanTraceInfo(traceName, opScene, dataMode, 1);
        return info;
    }

    @NonNull
    public static ScanTraceInfo newSingle(@NonNull final String traceName, final int opScene, final int dataMode) {
        ScanTraceInfo info = new ScanTraceInfo(traceName, opScene, dataMode, 0);
        return info;
    }

    public int getCollectMethod() {
        return collectMethod;
    }

    public int getDataMode() {
        return dataMode;
    }

    public int getOpScene() {
        return opScene;
    }

    public int getScanMode() {
        return scanMode;
    }

    public String getScanResult() {
        return scanResult;
    }

    public int getTraceCount() {
        return traceCount;
    }

    @NonNull
    public String getTraceName() {
        return traceName;
    }

    public void increaseTraceCount() {
        ++traceCount;
    }

    /**
     * Example: newSingle gives scanMode 0 and traceCount 0, so the result is true. After one
     * increaseTraceCount, the count is 1 and the result is false. A newMultiple record returns
     * true at any count.
     */
    public boolean isValid() {
        return scanMode == 1 || traceCount == 0;
    }

    public void setCollectMethod(int collectMethod) {
        this.collectMethod = collectMethod;
    }

    public void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }

    /**
     * Prints every field; an unset scanResult appears as 'null'.
     */
    @NonNull
    @Override
    public String toString() {
        return "ScanTraceInfo{" +
                "traceName='" + traceName + '\'' +
                ", opScene=" + opScene +
                ", dataMode=" + dataMode +
                ", scanMode=" + scanMode +
                ", collectMethod=" + collectMethod +
                ", traceCount=" + traceCount +
                ", scanResult='" + scanResult + '\'' +
                '}';
    }
}
