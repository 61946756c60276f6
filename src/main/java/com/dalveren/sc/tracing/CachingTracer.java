package com.dalveren.sc.tracing;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.tracing.generator.ElapsedRealtimeClock;
import com.dalveren.sc.tracing.generator.IdGenerator;
import com.dalveren.sc.tracing.generator.SequenceIdGenerator;
import com.dalveren.sc.tracing.generator.TimeSource;

import io.opentracing.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Tracer that keeps started spans in an LRU keyed by span id, and the finished spans of each trace
 * in an LRU keyed by trace id. A trace list exists only once its root span is registered.
 */
public class CachingTracer implements i {

  public interface SpanListener {
    void onSpanStarted(@NonNull CachingTracer tracer, @NonNull SpanImpl span);

    void onSpanFinished(@NonNull CachingTracer tracer, @NonNull SpanImpl span);
  }

  public final SpanListener listener;

  // 记录已经 start 未 finish 的 span
  public final LruCache<String, SpanImpl> spanCache;

  // 记录每个 trace 对应的所有已结束的 span
  public final LruCache<String, LinkedList<SpanImpl>> traceCache;

  public final TimeSource clock;

  public final IdGenerator idGenerator;

  public boolean closed;

  public CachingTracer(@Nullable SpanListener listener) {
    this(listener, 512, 16);
  }

  public CachingTracer(
      @Nullable SpanListener listener,
      @IntRange(from = 256) int spanCacheCount,
      @IntRange(from = 8) int traceCacheCount) {
    this(listener, spanCacheCount, traceCacheCount,
        new ElapsedRealtimeClock(), new SequenceIdGenerator(true));
  }

  public CachingTracer(
      @Nullable SpanListener listener,
      @IntRange(from = 256) int spanCacheCount,
      @IntRange(from = 8) int traceCacheCount,
      @NonNull TimeSource clock,
      @NonNull IdGenerator idGenerator) {
    this.listener = listener;

    // The floors hold even when the annotations are not checked: passing 100 and 4 gives caches of
    // 256 and 8.
    spanCacheCount = Math.max(spanCacheCount, 256);
    spanCache = new LruCache<>(spanCacheCount);

    traceCacheCount = Math.max(traceCacheCount, 8);
    traceCache = new LruCache<>(traceCacheCount);

    this.clock = Objects.requireNonNull(clock);
    this.idGenerator = Objects.requireNonNull(idGenerator);
  }

  @Override
  public long a() {
    return clock.elapsedRealtime();
  }

  @Override
  public synchronized void close() {
    closed = true;
    for (List val : traceCache.snapshot().values()) {
      val.clear();
    }
  }

  @NonNull
  @Override
  public SpanBuilder F(@NonNull String operationName) {
    return new SpanBuilder(operationName);
  }

  @NonNull
  public synchronized List<SpanImpl> getTrace(String traceId, boolean remove) {
    if (TextUtils.isEmpty(traceId)) {
      return Collections.emptyList();
    }

    List<SpanImpl> trace;
    if (remove) {
      trace = traceCache.remove(traceId);
    } else {
      trace = traceCache.get(traceId);
    }

    return trace != null ? new ArrayList<>(trace) : Collections.emptyList();
  }

  @NonNull
  public Pair<List<ReportSpanBean>, ReportSpanNode> getTraceStats(
      String traceId, boolean remove, boolean lteEight) {
    List<SpanImpl> spans = getTrace(traceId, remove);
    return SpanReportBuilder.buildReport(spans, lteEight);
  }

  public final void notifyFinished(@NonNull SpanImpl span) {
    if (listener != null) {
      listener.onSpanFinished(this, span);
    }
  }

  public final void notifyStarted(@NonNull SpanImpl span) {
    if (listener != null) {
      listener.onSpanStarted(this, span);
    }
  }

  /**
   * The span leaves spanCache first, so m1 no longer finds it even when the trace lookup below
   * misses. With noCache, or on a miss, the span is not stored and the listener is not told.
   */
  public synchronized void finishSpan(SpanImpl span, boolean noCache) {
    if (closed || span == null) {
      return;
    }

    spanCache.remove(span.getSpanId());

    if (!noCache) {
      LinkedList<SpanImpl> trace = traceCache.get(span.getTraceId());
      if (trace != null) {
        Logger2.reportEvent("sc_trace_trace_cache_hit", null, 1000, 1000, -1L, false);
        trace.add(span);
        // Each trace holds at most 256 finished spans. Adding the 257th drops the oldest.
        if (trace.size() > 256) {
          Logger2.warn("TracerImpl", "Single trace span overflow, consider split the trace: " + span.getTraceName());
          Logger2.reportEvent("sc_trace_single_trace_span_overflow", span.getTraceName(), 100, 100, -1L, false);
          trace.removeFirst();
        }
        notifyFinished(span);
      } else {
        Logger2.warn("TracerImpl",
            "Trace cache missed, consider increase traceCacheCount or fix illegal span, span: " + span);
        Logger2.reportEvent("sc_trace_trace_cache_miss", span.getTraceName() + " " + span.getFullName(), 100, 100,
            -1L, false);
      }
    }
  }

  /**
   * Only a root span creates a trace list. A second root with the same trace id replaces the list
   * and drops its finished spans. The listener runs while this tracer's lock is held.
   */
  public synchronized void registerSpan(SpanImpl span) {
    if (closed || span == null) {
      return;
    }

    spanCache.put(span.getSpanId(), span);
    if (span.isRoot()) {
      LinkedList<SpanImpl> trace = new LinkedList<>();
      traceCache.put(span.getTraceId(), trace);
    }
    notifyStarted(span);
  }

  public String newTraceId() {
    return idGenerator.nextId();
  }

  public String newSpanId() {
    return idGenerator.nextLocalId();
  }

  @NonNull
  @Override
  public io.opentracing.d m1(String spanId) {
    // Null or empty ids, and ids evicted from or never put in spanCache, all give
    // io.opentracing.noop.a.a.
    if (TextUtils.isEmpty(spanId)) {
      return io.opentracing.noop.a.a;
    }

    SpanImpl span = spanCache.get(spanId);

    if (span != null) {
      Logger2.reportEvent("sc_trace_span_cache_hit", null, 1000, 1000, -1L, false);
      return span;
    } else {
      Logger2.warn("TracerImpl", "Span cache missed, consider increase startedSpanCacheCount, spanId: " + spanId);
      Logger2.reportEvent("sc_trace_span_cache_miss", null, 100, 100, -1L, false);
      return io.opentracing.noop.a.a;
    }
  }

  public final class SpanBuilder implements io.opentracing.i.a {

    public final String operationName;
    /**
     * 0 means "not set": start() then reads a(). An explicit d(0) is treated the same way.
     */
    public long startTime = 0;
    public io.opentracing.d parent = io.opentracing.noop.a.a;
    public String remoteParentId = null;
    public Object tag;
    public boolean inheritActive = true;

    public SpanBuilder(@NonNull String operationName) {
      this.operationName = Objects.requireNonNull(operationName);
    }

    @Override
    public a h(String childOf) {
      return io.opentracing.h.b(this, childOf);
    }

    @Override
    public i.a a(Object tag) {
      this.tag = tag;
      return this;
    }

    @Override
    public a g(io.opentracing.d parent) {
      return i(parent);
    }

    public SpanBuilder i(io.opentracing.d parent) {
      if (parent != null) {
        this.parent = parent;
      }
      return this;
    }

    public SpanBuilder j(String parentId) {
      if (parentId != null) {
        // spanCache overflow will return Noop span
        this.parent = io.opentracing.b.b().m1(parentId);
      }
      return this;
    }

    @Override
    public i.a f(String parentId) {
      return j(parentId);
    }

    public SpanBuilder k(String remoteParentId) {
      // A null parent is the only value that skips the b() and instanceof checks in start().
      this.parent = null;
      this.remoteParentId = remoteParentId;
      return this;
    }

    @Override
    public i.a c(String remoteParentId) {
      return k(remoteParentId);
    }

    @Override
    public i.a b() {
      return io.opentracing.h.a(this);
    }

    @Override
    public a e() {
      return io.opentracing.h.c(this);
    }

    @Override
    public a d(long startTimeMicroseconds) {
      this.startTime = startTimeMicroseconds;
      return this;
    }

    @NonNull
    @Override
    public io.opentracing.d start() {
      if (startTime == 0) {
        startTime = a();
      }

      io.opentracing.d span;
      // 父 span 已结束或不是本 tracer 创建的 span 时返回 Noop span
      if (parent != null && (parent.b() || !(parent instanceof SpanImpl))) {
        span = io.opentracing.noop.a.a;
      } else {
        span = new SpanImpl(
            CachingTracer.this,
            operationName,
            startTime,
            (SpanImpl) parent,
            inheritActive,
            tag,
            remoteParentId);
        registerSpan((SpanImpl) span);
      }
      return span;
    }
  }
}
