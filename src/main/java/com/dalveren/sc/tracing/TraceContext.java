package com.dalveren.sc.tracing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the trace id and span id of a span.
 */
public class TraceContext implements io.opentracing.f {
    public final String traceId;
    public final String spanId;

    public TraceContext(String traceId, String spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }

    /**
     * A null tag gives a plain TraceContext and any other tag a TaggedEntry, so only a TaggedEntry
     * keeps a tag.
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
    public String a() {
        return traceId;
    }

    @Override
    @NonNull
    public String c() {
        return spanId;
    }

    @Override
    @Nullable
    public Object b() {
        return io.opentracing.e.a(this);
    }
}
