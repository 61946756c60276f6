/*
 * Implements an opentracing Span that records start and finish times on the tracer's clock, tags,
 * logs and baggage, with a parent link that forms a trace tree. The finish methods close the span
 * through doFinish, which acts once, records time and finish type, sets outcome bits and calls
 * tracer.finishSpan. SpanReportBuilder reads getFlags, getFullName, getIndex and the times to
 * choose which spans to report and how to name them.
 */
package com.dalveren.sc.tracing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.logger.api.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.opentracing.Span;
import io.opentracing.tag.Tag;

/**
 * One timed operation in a trace. Bit 0 of flags is set while the span is open. Finishing clears
 * it and sets bit 1 for a normal finish() or bit 2 for an error finish.
 */
public final class SpanImpl implements Span {
    public final CachingTracer tracer;
    @NonNull
    public String operationName;
    /**
     * Times are in the units of tracer.now(); finishTime stays 0 until a finish.
     */
    public long startTime;
    public long finishTime;
    public int flags = 1;
    public final TraceContext spanContext;
    public final SpanImpl parent;
    /**
     * For a root this holds "all" (plus any error reason); for a child it stays null until
     * getFullName builds and caches the dotted name.
     */
    public String cachedFullName;
    /**
     * 0 or above means sampled, -1 means not; SpanReportBuilder renumbers sampled spans by their
     * position among siblings that share a name.
     */
    public int index = 0;
    /**
     * Finish type code: 1 from finish(), 2 from fail, 0 from the timed finishes, or the caller's
     * value from finishWithType; reports carry it as the error code.
     */
    public int finishType = 0;
    /** Tags, log entries and baggage given through the opentracing API. */
    public final Map<String, Object> tags = new HashMap<>();
    public final List<Map<String, ?>> logs = new ArrayList<>();
    public final Map<String, String> baggage = new HashMap<>();

    public SpanImpl(@NonNull CachingTracer tracer, @NonNull String operationName, long startTime, SpanImpl parent,
            boolean newTrace,
            Object tag, String spanIdPrefix) {
        this.tracer = tracer;
        this.operationName = operationName;
        this.startTime = startTime;
        // A root gets fresh ids and the full name "all". A child takes its trace id from
        // parent.getTraceId() and a new id from the tracer.
        if (parent == null) {
            String spanId = tracer.newSpanId();
            // E.g. prefix "net" and id "7" give "net_7"; a null or empty prefix leaves "7".
            spanId = (TextUtils.isEmpty(spanIdPrefix) ? "" : spanIdPrefix + "_") + spanId;
            String traceId = tracer.newTraceId();
            this.spanContext = TraceContext.create(spanId, traceId, tag);
            this.parent = null;
            this.cachedFullName = "all";
        } else {
            String traceId = parent.getTraceId();
            String spanId = tracer.newTraceId();
            this.spanContext = TraceContext.create(traceId, spanId, tag);
            this.parent = parent;
        }
        // newTrace decides sampling, and setIndex never changes an unsampled span's -1.
        this.index = newTrace ? 0 : -1;
    }

    public boolean isSampled() {
        return index >= 0;
    }

    public boolean isOriginHttpSubSpan() {
        return getTag() == "origin_http_sub_span";
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isSimplifiedHttpSubSpan() {
        return getTag() == "simplified_http_sub_span";
    }

    public void setIndex(int index) {
        if (isSampled()) {
            this.index = index;
        }
    }

    @NonNull
    public SpanImpl setOperationName(@NonNull String operationName) {
        // The warning fires only for a finished span; the rename happens either way, and a null
        // name throws NullPointerException.
        logWarning("Setting operationName {%s} on already finished span", operationName);
        this.operationName = Objects.requireNonNull(operationName);
        return this;
    }

    /**
     * A finished span moves as a whole and keeps its duration; for an open span only the start
     * moves.
     */
    public void shiftStartTime(long offset) {
        this.startTime += offset;
        if (isFinished()) {
            this.finishTime += offset;
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isFinished() {
        return (flags & 1) == 0;
    }

    /**
     * Sets neither outcome bit, so flags end as 0; shouldReport rejects bit 1, so only spans
     * closed this way or by fail pass it.
     */
    public void finish(long finishMillis, int finishType) {
        doFinish(finishMillis, false, false, null, finishType);
    }

    /** A normal finish now. */
    @Override
    public void finish() {
        doFinish(tracer.now(), true, false, null, 1);
    }

    /** An error finish now; the reason is added to the name. */
    public void fail(String reason) {
        doFinish(tracer.now(), false, true, reason, 2);
    }

    /** Finishes at startTime + duration. */
    public void finishWithDuration(long duration) {
        finish(startTime + duration, 0);
    }

    /**
     * Finishes now when less than duration has passed since the start; otherwise a normal finish
     * when finishIfExpired, and nothing when not.
     */
    public void finishWithin(long duration, boolean finishIfExpired) {
        long now = tracer.now();
        // Example: started at 1000 with duration 500, now 1300 finishes at 1300 with type 0; at
        // 1600 it calls finish(), type 1, only if finishIfExpired.
        if (now - this.startTime < duration) {
            finish(now);
        } else if (finishIfExpired) {
            // 超出指定时长则不再继续
            finish();
        }
    }

    public void finishWithType(int finishType) {
        finish(tracer.now(), finishType);
    }

    @NonNull
    public String getOperationName() {
        return operationName;
    }

    @Override
    @NonNull
    public synchronized TraceContext context() {
        return spanContext;
    }

    @NonNull
    public String getTraceId() {
        return spanContext.toTraceId();
    }

    @NonNull
    public String getSpanId() {
        return spanContext.toSpanId();
    }

    @Override
    public synchronized SpanImpl setTag(String key, String value) {
        tags.put(key, value);
        return this;
    }

    @Override
    public synchronized SpanImpl setTag(String key, boolean value) {
        tags.put(key, value);
        return this;
    }

    @Override
    public synchronized SpanImpl setTag(String key, Number value) {
        tags.put(key, value);
        return this;
    }

    @Override
    public synchronized <T> SpanImpl setTag(Tag<T> tag, T value) {
        tags.put(tag.getKey(), value);
        return this;
    }

    @Override
    public SpanImpl log(Map<String, ?> fields) {
        return log(tracer.now(), fields);
    }

    @Override
    public synchronized SpanImpl log(long timestampMicroseconds, Map<String, ?> fields) {
        // The copy keeps later edits to the caller's map out of the entry; "timestamp" replaces
        // any field of that name.
        Map<String, Object> entry = new HashMap<>(fields);
        entry.put("timestamp", timestampMicroseconds);
        logs.add(entry);
        return this;
    }

    @Override
    public SpanImpl log(String event) {
        return log(tracer.now(), event);
    }

    @Override
    public SpanImpl log(long timestampMicroseconds, String event) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("event", event);
        return log(timestampMicroseconds, fields);
    }

    @Override
    public synchronized SpanImpl setBaggageItem(String key, String value) {
        baggage.put(key, value);
        return this;
    }

    @Override
    public synchronized String getBaggageItem(String key) {
        return baggage.get(key);
    }

    /**
     * Only an open span changes, so repeated finishes are ignored; assigning 0 also drops bits
     * merged by getFlags, which it merges again on its next call.
     */
    public final synchronized void doFinish(long finishMillis, boolean normal, boolean error, String errorName,
            int finishType) {
        if (!this.isFinished()) {
            this.finishTime = finishMillis;
            this.flags = 0;
            this.finishType = finishType;
            if (normal) {
                this.flags = flags | 2;
            } else if (error) {
                this.flags = flags | 4;
                if (TextUtils.isEmpty(errorName)) {
                    errorName = "failed";
                }
                if (isRoot()) {
                    // E.g. fail("timeout") turns a root's full name into "all timeout" and a child
                    // named "load" into "load timeout".
                    cachedFullName = cachedFullName + " " + errorName;
                } else {
                    operationName = operationName + " " + errorName;
                }
            }
            // normal is true only for finish(); finishSpan runs while this span's lock is held.
            tracer.finishSpan(this, normal);
        }
    }

    public long getFinishTime() {
        // An open span only logs a warning with a stack trace, then returns finishTime as it
        // stands.
        if (!isFinished()) {
            Logger2.warn(TAG, "must call finish() before finishMillis() on " + operationName, new Exception());
        }
        return finishTime;
    }

    private final static String TAG = "SpanImpl";

    public final void logWarning(String message, Object... args) {
        if (isFinished()) {
            Logger2.warn(TAG, String.format(message, args));
        }
    }

    public long getDuration() {
        // E.g. start 1000 and finish 1250 give 250.
        return isFinished() ? finishTime - startTime : 0;
    }

    public int getFinishType() {
        return finishType;
    }

    @Nullable
    public Object getTag() {
        return spanContext.getTag();
    }

    // --------------- for SpanReportBuilder ---------------------------------

    @NonNull
    @Override
    public String toString() {
        return "SpanImpl{" + "traceId=" + spanContext.toTraceId() + ", spanId=" + spanContext.toSpanId() + ", traceName='" + getTraceName()
                + '\'' + ", operationName='" + operationName + '\'' + '}';
    }

    /**
     * A root returns its own flags. Example: a parent with flags 4 (failed) and a child with 0
     * give 0x80000000 | 4 << 16 = 0x80040000, and bit 18 tells shouldReport that the parent
     * failed.
     */
    public int getFlags() {
        if (parent == null) {
            return flags;
        } else if ((flags & 0x80000000) == 0) {
            // Copy the parent's state bits into the upper half once; the sign bit marks this as done
            int parentFlags = parent.getFlags();
            int parentDelta = parentFlags & 0x7fff;
            synchronized (this) {
                if ((flags & 0x80000000) == 0) {
                    // parentFlags bits 16-30 already carry the grandparent's bits, so ancestor
                    // states add up level by level; after the copy, later parent changes are not
                    // seen.
                    int sum = 0x80000000 | parentFlags & 0x7fff0000 | parentDelta << 16 | flags;
                    flags = sum;
                }
            }
        }
        return flags;
    }

    @NonNull
    public String getFullName() {
        // Example: a root child "load" with index 0 and its child "parse" with index 2 give "load"
        // and "load.parse 2"; the root's name never joins a child's.
        if (isRoot()) {
            return cachedFullName == null ? "all" : cachedFullName;
        } else if (cachedFullName == null) {
            StringBuilder sb = new StringBuilder();
            if (parent != null && !parent.isRoot()) {
                sb.append(parent.getFullName());
                sb.append(".");
            }
            sb.append(operationName);
            if (index > 0) {
                sb.append(" ");
                sb.append(index);
            }
            cachedFullName = sb.toString();
        }
        return cachedFullName;
    }

    public SpanImpl getParent() {
        return parent;
    }

    /**
     * 1 and 2 mark the two http sub-span tags; any other tag, or none, gives 0.
     */
    public int getSpanType() {
        if (isOriginHttpSubSpan()) {
            return 1;
        } else if (isSimplifiedHttpSubSpan()) {
            return 2;
        } else {
            return 0;
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * Every span in a tree shares the root's operation name as its trace name.
     */
    public String getTraceName() {
        if (parent != null) {
            return parent.getTraceName();
        } else {
            return operationName;
        }
    }

    /** Finishes at the given time (the tracer's clock), with finish type 0. */
    @Override
    public void finish(long finishTime) {
        finish(finishTime, 0);
    }

    /**
     * These three only forward to getOperationName, getStartTime and shiftStartTime.
     */
    public String getName() {
        return getOperationName();
    }

    public long getStartMillis() {
        return getStartTime();
    }

    public void shift(long offset) {
        shiftStartTime(offset);
    }
}
