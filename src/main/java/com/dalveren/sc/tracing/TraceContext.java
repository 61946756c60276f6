/*
 * Implements opentracing's SpanContext as a trace id and span id with no baggage. create picks a
 * TaggedEntry when a tag is given, so SpanImpl.getTag can read the tag back through getTag.
 */
package com.dalveren.sc.tracing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

import io.opentracing.SpanContext;

public class TraceContext implements SpanContext {
    public final String traceId;
    public final String spanId;

    public TraceContext(String traceId, String spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }

    /**
     * A null tag gives a plain TraceContext whose getTag returns null; any other tag gives a
     * TaggedEntry that returns it.
     */
    @NonNull
    public static TraceContext create(String traceId, String spanId, Object tag) {
        if (tag == null) {
            return new TraceContext(traceId, spanId);
        } else {
            return new TaggedEntry(traceId, spanId, tag);
        }
    }

    @Override
    @NonNull
    public String toTraceId() {
        return traceId;
    }

    @Override
    @NonNull
    public String toSpanId() {
        return spanId;
    }

    /** No baggage travels with the context. */
    @Override
    public Iterable<Map.Entry<String, String>> baggageItems() {
        // The baggage kept by SpanImpl's setBaggageItem does not show up here.
        return Collections.emptyList();
    }

    /** The tag of the span, none for a plain context. */
    @Nullable
    public Object getTag() {
        return null;
    }
}
