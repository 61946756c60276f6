/*
 * Holds one reported span as final public fields. SpanReportBuilder fills it from a SpanImpl: the
 * name is the full dotted name, the start time is relative to the root, and the error code is the
 * span's finish type. Two sets of getters return the same fields under different names.
 */
package com.dalveren.sc.tracing;

import androidx.annotation.NonNull;

public class ReportSpanBean {
    public final String traceId;
    public final String traceName;
    public final String spanName;
    public final long relativeStartTime;
    public final long costTime;
    public final int type;
    public final int errorCode;
    /**
     * Tag taken from the span's context; null when the span had none.
     */
    public final Object tag;

    public ReportSpanBean(String traceId, String traceName, String spanName, long relativeStartTime, long costTime,
            int type, int errorCode, Object tag) {
        this.traceId = traceId;
        this.traceName = traceName;
        this.spanName = spanName;
        this.relativeStartTime = relativeStartTime;
        this.costTime = costTime;
        this.type = type;
        this.errorCode = errorCode;
        this.tag = tag;
    }

    public long getCostTime() {
        return costTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getTag() {
        return tag;
    }

    public long getRelativeStartTime() {
        return relativeStartTime;
    }

    public String getSpanName() {
        return spanName;
    }

    public int getType() {
        return type;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getTraceName() {
        return traceName;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out traceId, type and tag.
        return "ReportSpanBean{" +
                "mTraceName='" + traceName + '\'' +
                ", mSpanName='" + spanName + '\'' +
                ", mRelativeStartTime=" + relativeStartTime +
                ", mCostTime=" + costTime +
                ", mErrorCode=" + errorCode +
                '}';
    }

    /** The span's tag, e.g. extra data of the reported step. */
    public Object getExtra() {
        return tag;
    }

    /** The error code of the span, 0 for success. */
    public int getResult() {
        return errorCode;
    }

    /**
     * Same value as getCostTime: finish minus start time on the tracer's clock, 0 for a span still
     * open.
     */
    public long getDuration() {
        return costTime;
    }

    /**
     * Same as getSpanName; it holds the full dotted name in the flat report list and the plain
     * operation name in a ReportSpanNode tree.
     */
    public String getName() {
        return spanName;
    }
}
