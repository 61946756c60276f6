/*
 * Tracer that keeps started spans in one LRU cache keyed by span id and finished spans in another
 * keyed by trace id, so a whole trace can be read back once its spans end. buildSpan returns a
 * builder whose start creates a SpanImpl and calls registerSpan. registerSpan caches the span,
 * opens a fresh list when the span is a root, and notifies the listener. finishSpan removes a span
 * from the started cache and, unless noCache is set, appends it to its trace's list. Text-map
 * inject and extract carry only the two ids, and the constructor publishes the instance as the
 * static current tracer that HttpTraceListener reads.
 */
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

import io.opentracing.Scope;
import io.opentracing.ScopeManager;
import io.opentracing.Span;
import io.opentracing.SpanContext;
import io.opentracing.Tracer;
import io.opentracing.noop.NoopSpan;
import io.opentracing.propagation.Format;
import io.opentracing.propagation.TextMap;
import io.opentracing.tag.Tag;
import io.opentracing.util.ThreadLocalScopeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CachingTracer implements Tracer {

  /** The tracer made last; the app makes one and registers it as the global tracer. */
  @Nullable
  private static volatile CachingTracer current;

  /** Header names under which inject and extract carry the ids. */
  public static final String TRACE_ID_KEY = "sc-trace-id";
  public static final String SPAN_ID_KEY = "sc-span-id";

  /**
   * Active spans are tracked per thread, so a span activated on one thread is not the activeSpan
   * of another.
   */
  public final ScopeManager scopeManager = new ThreadLocalScopeManager();

  /**
   * onSpanStarted runs from registerSpan after the span is cached. onSpanFinished runs only when a
   * finished span was appended to a cached trace, so a finish with noCache or a trace-cache miss
   * gives no callback. Both run while the tracer's lock is held.
   */
  public interface SpanListener {
    void onSpanStarted(@NonNull CachingTracer tracer, @NonNull SpanImpl span);

    void onSpanFinished(@NonNull CachingTracer tracer, @NonNull SpanImpl span);
  }

  /**
   * May be null, in which case the notify methods do nothing.
   */
  public final SpanListener listener;

  // 记录已经 start 未 finish 的 span
  public final LruCache<String, SpanImpl> spanCache;

  // 记录每个 trace 对应的所有已结束的 span
  public final LruCache<String, LinkedList<SpanImpl>> traceCache;

  public final TimeSource clock;

  public final IdGenerator idGenerator;

  /**
   * Set by close and never cleared; once true, registerSpan and finishSpan return at once.
   */
  public boolean closed;

  public CachingTracer(@Nullable SpanListener listener) {
    // Default capacities are 512 started spans and 16 traces.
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

    // Values below the annotated minimum are raised rather than rejected, e.g. 100 becomes 256 and
    // 3 becomes 8.
    spanCacheCount = Math.max(spanCacheCount, 256);
    spanCache = new LruCache<>(spanCacheCount);

    traceCacheCount = Math.max(traceCacheCount, 8);
    traceCache = new LruCache<>(traceCacheCount);

    this.clock = Objects.requireNonNull(clock);
    this.idGenerator = Objects.requireNonNull(idGenerator);
    // The newest tracer replaces any earlier one as current; the field is volatile so other
    // threads see the assignment.
    current = this;
  }

  @Nullable
  public static CachingTracer getCurrent() {
    return current;
  }

  /** Milliseconds on the tracer's clock, the time base of every span. */
  public long now() {
    return clock.elapsedRealtime();
  }

  @Override
  public ScopeManager scopeManager() {
    return scopeManager;
  }

  @Override
  public Span activeSpan() {
    return scopeManager.activeSpan();
  }

  @Override
  public Scope activateSpan(Span span) {
    return scopeManager.activate(span);
  }

  /** Writes the ids into a text-map carrier; other formats carry nothing. */
  @Override
  public <C> void inject(SpanContext spanContext, Format<C> format, C carrier) {
    // A null context or a non-TextMap carrier is ignored without error, and the format argument is
    // never consulted.
    if (carrier instanceof TextMap && spanContext != null) {
      ((TextMap) carrier).put(TRACE_ID_KEY, spanContext.toTraceId());
      ((TextMap) carrier).put(SPAN_ID_KEY, spanContext.toSpanId());
    }
  }

  /** Reads the ids from a text-map carrier; null when they are not there. */
  @Override
  public <C> SpanContext extract(Format<C> format, C carrier) {
    if (!(carrier instanceof TextMap)) {
      return null;
    }
    String traceId = null;
    String spanId = null;
    // Keys match case-insensitively, and when a key appears more than once the last value wins.
    for (Map.Entry<String, String> entry : (TextMap) carrier) {
      if (TRACE_ID_KEY.equalsIgnoreCase(entry.getKey())) {
        traceId = entry.getValue();
      } else if (SPAN_ID_KEY.equalsIgnoreCase(entry.getKey())) {
        spanId = entry.getValue();
      }
    }
    return traceId == null || spanId == null ? null : new TraceContext(traceId, spanId);
  }

  @Override
  public synchronized void close() {
    closed = true;
    // Only the finished-span lists are emptied: trace ids stay as cache keys, started spans stay
    // in spanCache, and scopes are untouched.
    for (List val : traceCache.snapshot().values()) {
      val.clear();
    }
  }

  @NonNull
  @Override
  public SpanBuilder buildSpan(@NonNull String operationName) {
    return new SpanBuilder(operationName);
  }

  @NonNull
  public synchronized List<SpanImpl> getTrace(String traceId, boolean remove) {
    // A null or empty id gives an empty list without touching the cache.
    if (TextUtils.isEmpty(traceId)) {
      return Collections.emptyList();
    }

    List<SpanImpl> trace;
    if (remove) {
      // Removing drops the whole trace, so later finishes of its spans miss the cache; get instead
      // refreshes the trace's LRU position.
      trace = traceCache.remove(traceId);
    } else {
      trace = traceCache.get(traceId);
    }

    // A copy is returned so callers can iterate without the lock while finishSpan keeps appending
    // to the live list.
    return trace != null ? new ArrayList<>(trace) : Collections.emptyList();
  }

  @NonNull
  public Pair<List<ReportSpanBean>, ReportSpanNode> getTraceStats(
      String traceId, boolean remove, boolean lteEight) {
    // Takes its spans from getTrace, so remove has the same effect here.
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

  public synchronized void finishSpan(SpanImpl span, boolean noCache) {
    if (closed || span == null) {
      return;
    }

    // The span leaves spanCache even with noCache, so once finished it can no longer be found by
    // id.
    spanCache.remove(span.getSpanId());

    if (!noCache) {
      // A miss means the root never registered here, or its trace was evicted or removed; the span
      // is then only logged, not stored, and the listener is not told.
      LinkedList<SpanImpl> trace = traceCache.get(span.getTraceId());
      if (trace != null) {
        Logger2.reportEvent("sc_trace_trace_cache_hit", null, 1000, 1000, -1L, false);
        trace.add(span);
        // At most 256 finished spans are kept per trace by dropping the oldest: the 257th add
        // evicts the first span that finished.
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

  public synchronized void registerSpan(SpanImpl span) {
    if (closed || span == null) {
      return;
    }

    spanCache.put(span.getSpanId(), span);
    // Only roots create a trace list; put replaces any list already held for the same trace id,
    // discarding its finished spans.
    if (span.isRoot()) {
      LinkedList<SpanImpl> trace = new LinkedList<>();
      traceCache.put(span.getTraceId(), trace);
    }
    notifyStarted(span);
  }

  /**
   * Trace ids come from nextId and span ids from nextLocalId of the injected generator.
   */
  public String newTraceId() {
    return idGenerator.nextId();
  }

  public String newSpanId() {
    return idGenerator.nextLocalId();
  }

  /** The started span with the id, or the no-op span. */
  @NonNull
  public Span findSpan(String spanId) {
    // Null or empty ids, and ids evicted from or never put in spanCache, all give
    // NoopSpan.INSTANCE.
    if (TextUtils.isEmpty(spanId)) {
      return NoopSpan.INSTANCE;
    }

    SpanImpl span = spanCache.get(spanId);

    if (span != null) {
      Logger2.reportEvent("sc_trace_span_cache_hit", null, 1000, 1000, -1L, false);
      return span;
    } else {
      Logger2.warn("TracerImpl", "Span cache missed, consider increase startedSpanCacheCount, spanId: " + spanId);
      Logger2.reportEvent("sc_trace_span_cache_miss", null, 100, 100, -1L, false);
      return NoopSpan.INSTANCE;
    }
  }

  /**
   * Collects options and creates a span only in start. Starting the same builder again creates
   * another span that reuses the start time stored by the first start.
   */
  public final class SpanBuilder implements Tracer.SpanBuilder {

    public final String operationName;
    /**
     * 0 means "not set": start() then reads now(). An explicit withStartTimestamp(0) is treated
     * the same way.
     */
    public long startTime = 0;
    /**
     * Set only through asChildOf. It may be the no-op span when a looked-up id was not cached,
     * which makes start return the no-op span too.
     */
    public Span parent = null;
    public String remoteParentId = null;
    /**
     * Passed to SpanImpl separately from the key-value tags map.
     */
    public Object tag;
    public boolean inheritActive = true;
    public final Map<String, Object> tags = new HashMap<>();

    public SpanBuilder(@NonNull String operationName) {
      this.operationName = Objects.requireNonNull(operationName);
    }

    /** The span's tag, e.g. its kind ("origin_http_sub_span"). */
    public SpanBuilder withTag(Object tag) {
      this.tag = tag;
      return this;
    }

    @Override
    public SpanBuilder asChildOf(Span parent) {
      // A null argument keeps any earlier parent, so the last non-null parent wins.
      if (parent != null) {
        this.parent = parent;
      }
      return this;
    }

    /** The parent is the started span with the id (context only carries ids). */
    @Override
    public SpanBuilder asChildOf(SpanContext parent) {
      return parent == null ? this : asChildOf(parent.toSpanId());
    }

    public SpanBuilder asChildOf(String parentId) {
      if (parentId != null) {
        // spanCache overflow will return Noop span
        this.parent = findSpan(parentId);
      }
      return this;
    }

    @Override
    public SpanBuilder addReference(String referenceType, SpanContext referencedContext) {
      // Every reference type is treated as child-of.
      return asChildOf(referencedContext);
    }

    /** A root span whose id carries the prefix of a remote parent. */
    public SpanBuilder withRemoteParent(String remoteParentId) {
      // A null parent is the only value that skips the isFinished and instanceof checks in start().
      this.parent = null;
      this.remoteParentId = remoteParentId;
      return this;
    }

    @Override
    public SpanBuilder ignoreActiveSpan() {
      inheritActive = false;
      return this;
    }

    @Override
    public SpanBuilder withTag(String key, String value) {
      tags.put(key, value);
      return this;
    }

    @Override
    public SpanBuilder withTag(String key, boolean value) {
      tags.put(key, value);
      return this;
    }

    @Override
    public SpanBuilder withTag(String key, Number value) {
      tags.put(key, value);
      return this;
    }

    @Override
    public <T> SpanBuilder withTag(Tag<T> tag, T value) {
      // Typed tags go under the tag's key in the same map as plain ones, so a later value for the
      // same key replaces an earlier one.
      tags.put(tag.getKey(), value);
      return this;
    }

    @Override
    public SpanBuilder withStartTimestamp(long startTimeMicroseconds) {
      // Stored without conversion in the tracer's clock unit; start compares it against 0.
      this.startTime = startTimeMicroseconds;
      return this;
    }

    @NonNull
    @Override
    public Span start() {
      if (startTime == 0) {
        startTime = now();
      }

      Span span;
      // 父 span 已结束或不是本 tracer 创建的 span 时返回 Noop span
      if (parent != null && (!(parent instanceof SpanImpl) || ((SpanImpl) parent).isFinished())) {
        span = NoopSpan.INSTANCE;
      } else {
        span = new SpanImpl(
            CachingTracer.this,
            operationName,
            startTime,
            (SpanImpl) parent,
            inheritActive,
            tag,
            remoteParentId);
        ((SpanImpl) span).tags.putAll(tags);
        // Tags are copied in before registration so onSpanStarted already sees them.
        registerSpan((SpanImpl) span);
      }
      return span;
    }
  }
}
