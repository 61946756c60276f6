/*
 * Adds a tag to TraceContext; TraceContext.create returns one only for a non-null tag, and getTag
 * gives it back.
 */
package com.dalveren.sc.tracing;

import androidx.annotation.Nullable;

public class TaggedEntry extends TraceContext {
    @Nullable
    public final Object tag;

    public TaggedEntry(String traceId, String spanId, Object tag) {
        super(traceId, spanId);
        this.tag = tag;
    }

    @Override
    @Nullable
    public Object getTag() {
        return tag;
    }
}
