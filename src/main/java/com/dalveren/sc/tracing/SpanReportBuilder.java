/*
 * Turns the spans of one trace into a flat list of report beans plus a tree of report nodes under
 * the root. buildReport sorts the list in place by start time and renumbers sampled children by
 * parent and name. In start order it keeps each span that shouldReport accepts: each kept span
 * adds a bean named by its full name, and those with index 0 or below join the tree. A null or
 * empty list, or one without a root, gives an empty list and a null tree.
 */
package com.dalveren.sc.tracing;

import android.util.ArrayMap;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SpanReportBuilder {
    @NonNull
    public static Pair<List<ReportSpanBean>, ReportSpanNode> buildReport(List<SpanImpl> spans,
            boolean excludeFailSpan) {
        if (spans == null || spans.isEmpty()) {
            return Pair.create(Collections.emptyList(), null);
        }
        // On equal starts the later finish comes first, so a wrapping span precedes those it
        // holds; getFinishTime warns for open spans.
        Collections.sort(spans, (o1, o2) -> {
            int c = Long.compare(o1.getStartTime(), o2.getStartTime());
            if (c != 0) {
                return c;
            }
            return Long.compare(o2.getFinishTime(), o1.getFinishTime());
        });
        Map<String, Map<String, List<SpanImpl>>> mapByParent = new ArrayMap<>();
        SpanImpl root = null;
        for (SpanImpl span : spans) {
            // The last parentless span in sorted order becomes the root; roots are neither grouped
            // nor renumbered.
            if (span.getParent() == null) {
                root = span;
                continue;
            }
            if (!span.isSampled()) {
                continue;
            }
            // Groups sampled spans by their parent's span id and then by operation name, keeping start
            // order inside each group.
            String parentId = span.getParent().getSpanId();
            Map<String, List<SpanImpl>> innerMap = mapByParent.get(parentId);
            if (innerMap == null) {
                innerMap = new ArrayMap<>();
                mapByParent.put(parentId, innerMap);
            }
            String operationName = span.getOperationName();
            List<SpanImpl> operationSpans = innerMap.get(operationName);
            if (operationSpans == null) {
                operationSpans = new ArrayList<>();
                innerMap.put(operationName, operationSpans);
            }
            operationSpans.add(span);
        }
        if (root == null) {
            return Pair.create(Collections.emptyList(), null);
        }
        // 修复 index
        for (Map<String, List<SpanImpl>> innerMap : mapByParent.values()) {
            for (List<SpanImpl> spanList : innerMap.values()) {
                for (int i = 0; i < spanList.size(); i++) {
                    spanList.get(i).setIndex(i);
                }
            }
        }
        // 建立树关系、删除异常节点
        List<ReportSpanBean> reports = new ArrayList<>();
        String traceId = root.getTraceId();
        String traceName = root.getTraceName();
        Map<String, ReportSpanNode> reportMapById = new HashMap<>();
        for (SpanImpl span : spans) {
            if (shouldReport(span, excludeFailSpan)) {
                // Start times are relative to the root's and clamped at 0 for spans that began
                // before it.
                long relativeStartTime = Math.max(span.getStartTime() - root.getStartTime(), 0);
                reports.add(new ReportSpanBean(traceId, traceName, span.getFullName(),
                        relativeStartTime,
                        span.getDuration(),
                        span.getSpanType(),
                        span.getFinishType(),
                        span.getTag()));
                // Unsampled spans keep index -1 and still enter the tree; repeats numbered 1 or
                // above stay out, though their beans are already in the list.
                if (span.getIndex() > 0) {
                    // 忽略子节点序号大于 0 的
                    continue;
                }
                // A child seen earlier may already have made this node as its parent; tree nodes
                // take the plain operation name, not the full name.
                ReportSpanNode bean = reportMapById.get(span.getSpanId());
                if (bean == null) {
                    bean = new ReportSpanNode(traceId, traceName, span.getOperationName(),
                            relativeStartTime,
                            span.getDuration(),
                            span.getSpanType(),
                            span.getFinishType(),
                            span.getTag());
                    reportMapById.put(span.getSpanId(), bean);
                }
                SpanImpl parentSpan = span.getParent();
                if (parentSpan != null) {
                    // A parent not yet seen, even one shouldReport rejected, gets a node from its
                    // own data here, so the tree can hold nodes absent from the flat list.
                    ReportSpanNode parentBean = reportMapById.get(parentSpan.getSpanId());
                    if (parentBean == null) {
                        parentBean = new ReportSpanNode(traceId, traceName, parentSpan.getOperationName(),
                                Math.max(parentSpan.getStartTime() - root.getStartTime(), 0),
                                parentSpan.getDuration(),
                                parentSpan.getSpanType(),
                                parentSpan.getFinishType(),
                                parentSpan.getTag());
                        reportMapById.put(parentSpan.getSpanId(), parentBean);
                    }
                    parentBean.addChild(bean);
                }
            }
        }
        // The tree is the root's node, or null when no kept span created one.
        return Pair.create(reports, reportMapById.get(root.getSpanId()));
    }

    public static boolean shouldReport(@NonNull SpanImpl span, boolean excludeFailSpan) {
        // Bits 0-15 describe the span itself and bits 16-30 its ancestors, as merged by getFlags.
        int flags = span.getFlags();
        if ((flags & 0x10001) != 0) {
            // this span or its parent is not finished yet
            return false;
        }
        if ((flags & 0x20002) != 0) {
            // this span or its parent was finished through d()
            return false;
        }
        if ((flags & 0x40000) != 0) {
            // the parent finished with an error
            return false;
        }
        // Reached only when neither the span nor any merged ancestor is open, was closed by
        // finish(), or failed.
        if ((flags & 4) != 0) {
            // this span finished with an error
            return !excludeFailSpan;
        }
        return true;
    }
}
