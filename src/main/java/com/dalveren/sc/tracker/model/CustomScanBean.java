/*
 * Serializable record of one custom scan trace, written by Gson under short keys. It holds a
 * three-level span tree: spans under key s are FirstLevelSpanBen entries, each with
 * SecondLevelSpanBen children under ss, each with plain CommonSpanBen leaves under sss, and every
 * level carries a name, relative start time and cost. The constructor fills the trace fields,
 * while brand, device id, entity id, model and network type stay null or 0 until their setters
 * run.
 */
package com.dalveren.sc.tracker.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomScanBean implements Serializable {

    /**
     * The device fields are not constructor arguments, so they stay null or 0 unless their setters
     * are called before the bean is serialized.
     */
    @SerializedName("br")
    public String brand;
    @SerializedName("did")
    public String deviceId;
    @SerializedName("etid")
    public String entityId;
    @SerializedName("m")
    public String model;
    @SerializedName("nt")
    public int networkType;
    @NonNull
    @SerializedName("t")
    public String traceName;
    @SerializedName("tc")
    public long totalCost;
    /**
     * The list is kept as given, not copied, so later changes to the caller's list reach the
     * serialized output.
     */
    @NonNull
    @SerializedName("s")
    public List<FirstLevelSpanBen> spans;
    @SerializedName("ops")
    public int operateScene;
    @SerializedName("dm")
    public int dataMode;
    @SerializedName("sm")
    public int scanMode;
    @SerializedName("cm")
    public int collectMethod;
    @SerializedName("stn")
    public String stationName;

    /**
     * Only traceName and spans are marked non-null; stationName may be null.
     */
    public CustomScanBean(
            @NonNull String traceName,
            long totalCost,
            @NonNull List<FirstLevelSpanBen> spans,
            int operateScene,
            int dataMode,
            int scanMode,
            int collectMethod,
            String stationName) {
        this.traceName = traceName;
        this.totalCost = totalCost;
        this.spans = spans;
        this.operateScene = operateScene;
        this.dataMode = dataMode;
        this.scanMode = scanMode;
        this.collectMethod = collectMethod;
        this.stationName = stationName;
    }

    public String getBrand() {
        return brand;
    }

    public int getCollectMethod() {
        return collectMethod;
    }

    public int getDataMode() {
        return dataMode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getModel() {
        return model;
    }

    public int getNetworkType() {
        return networkType;
    }

    public int getOperateScene() {
        return operateScene;
    }

    public int getScanMode() {
        return scanMode;
    }

    @NonNull
    public List<FirstLevelSpanBen> getSpans() {
        return spans;
    }

    public String getStationName() {
        return stationName;
    }

    public long getTotalCost() {
        return totalCost;
    }

    @NonNull
    public String getTraceName() {
        return traceName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    /**
     * Middle level of the span tree; its children are plain CommonSpanBen, so nesting ends one
     * level below it.
     */
    public static class SecondLevelSpanBen extends CommonSpanBen {

        @SerializedName("sss")
        public List<CommonSpanBen> subSubSpans;

        public SecondLevelSpanBen(String spanName,
                                  long relativeStartTime, long cost,
                                  List<CommonSpanBen> subSubSpans) {
            super(spanName, relativeStartTime, cost);
            this.subSubSpans = subSubSpans;
        }

        public List<CommonSpanBen> getSubSubSpans() {
            return subSubSpans;
        }
    }

    /**
     * Top level of the span tree, held in the bean's spans list; it adds the ss list of
     * second-level spans to the shared name, start and cost.
     */
    public static class FirstLevelSpanBen extends CommonSpanBen {

        @SerializedName("ss")
        public List<SecondLevelSpanBen> subSpans;

        public FirstLevelSpanBen(String spanName, long relativeStartTime, long cost,
                                 List<SecondLevelSpanBen> subSpans) {
            super(spanName, relativeStartTime, cost);
            this.subSpans = subSpans;
        }

        public List<SecondLevelSpanBen> getSubSpans() {
            return subSpans;
        }
    }

    /**
     * Shared fields for every span level under keys n, rst and c; being Serializable lets the
     * whole bean with its nested lists be Java-serialized, provided the list implementations are
     * too.
     */
    public static class CommonSpanBen implements Serializable {

        @SerializedName("n")
        public String spanName;
        @SerializedName("rst")
        public long relativeStartTime;
        @SerializedName("c")
        public long cost;

        public CommonSpanBen(String spanName, long relativeStartTime, long cost) {
            this.spanName = spanName;
            this.relativeStartTime = relativeStartTime;
            this.cost = cost;
        }

        public long getCost() {
            return cost;
        }

        public long getRelativeStartTime() {
            return relativeStartTime;
        }

        public String getSpanName() {
            return spanName;
        }
    }
}
