/*
 * Extends a report span with a list of children, so SpanReportBuilder can link nodes into a tree
 * that mirrors span parents.
 */
package com.dalveren.sc.tracing;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ReportSpanNode extends ReportSpanBean {
    @NonNull
    public final List<ReportSpanNode> children = new ArrayList<>();

    public ReportSpanNode(String traceId, String traceName, String spanName, long relativeStartTime, long costTime,
            int type, int errorCode, Object tag) {
        super(traceId, traceName, spanName, relativeStartTime, costTime, type, errorCode, tag);
    }

    /**
     * No check against repeats or cycles; getChildren returns the live list, so edits made through
     * it change the tree.
     */
    public void addChild(@NonNull ReportSpanNode child) {
        children.add(child);
    }

    @NonNull
    public List<ReportSpanNode> getChildren() {
        return children;
    }
}
