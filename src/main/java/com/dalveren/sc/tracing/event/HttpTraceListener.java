/*
 * OkHttp event listener that times one call's phases with the current tracer's clock. It
 * accumulates queueing, DNS, TCP, TLS, request, time-to-first-byte and download costs into a
 * TraceNetInfo, and forwards each event it handles to an optional delegate after its own work.
 * When the call ends or fails, handleEndRecord turns those figures into spans under the span whose
 * id the request carries in the local-parent-span-id header. Each cost is the end time minus the
 * last stored start, so start events must come before their ends, while the first* fields keep the
 * earliest start of each phase for placing sub-spans.
 */
package com.dalveren.sc.tracing.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.logger.api.Logger2;

import com.dalveren.sc.tracing.CachingTracer;
import com.dalveren.sc.tracing.SpanImpl;

import io.opentracing.Span;
import io.opentracing.noop.NoopSpan;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp 事件监听
 *
 * <p/>
 * 此处一次调用可能会包含多个Proxy,Protocol,InetSocketAddress
 * 以connectStartTime为例，如果页面有重定向，可能会收到多次connectStart
 * 目前策略:
 *   1. 标记第一个dns/connect/ssl/request/response的开始时间
 *   2. 针对当前传入的Address-Protocol-Proxy组合的dns/connect, 使用最新的时间标记
 */
public class HttpTraceListener extends EventListener {

  /**
   * Costs start at -1 in TraceNetInfo, and accumulate treats that -1 as 0 on the first add.
   */
  public final TraceNetInfo netInfo = new TraceNetInfo();

  /**
   * Decides whether TTFB is taken at responseHeadersStart (true) or at responseHeadersEnd (false).
   */
  public final boolean http2;
  public final boolean verbose;
  /**
   * When true, handleEndRecord creates a new span named after the request path under the header's
   * span; when false, sub-spans attach to that span directly.
   */
  public final boolean createSpan;
  /**
   * When true, a two-span network/server split is reported in addition to the per-phase sub-spans.
   */
  public final boolean simplified;

  @Nullable
  public final EventListener delegate;

  /**
   * 标记当前是否有网络或dns请求，区分此次call是否全部都是连接池请求
   */

  public boolean dnsStarted;

  public boolean secureConnectStarted;

  /**
   * Set by dnsStart, connectStart or requestHeadersStart. Without it, handleEndRecord leaves
   * totalCost at -1 and endTime at 0.
   */
  public boolean networkActivity;

  public long callStartTime;

  public long dnsStartTime;

  public long connectStartTime;

  public long requestHeadersStartTime;

  public long requestBodyStartTime;

  /**
   * Stays -1 until request headers or body finish; both span reporters skip TTFB work while it is
   * negative.
   */
  public long requestEndTime = -1;

  public long secureStartTime;

  public long responseHeadersStartTime;

  public long responseBodyStartTime;

  /**
   * 记录此次call第一组 dns/tcp/ssl/rq/rp 事件开始时间
   */

  public long firstDnsStart = -1;
  public long firstConnectStart = -1;
  public long firstSecureStart = -1;
  public long firstRequestStart = -1;
  public long firstResponseStart = -1;

  public long serverResponseTime = -1; // 从响应头中获取的服务端处理时间

  public HttpTraceListener(
      boolean http2, boolean verbose,
      @Nullable EventListener delegate, boolean createSpan, boolean simplified) {
    this.http2 = http2;
    this.verbose = verbose;
    this.delegate = delegate;
    this.createSpan = createSpan;
    this.simplified = simplified;
  }

  @Override
  public void callEnd(@NonNull Call call) {
    super.callEnd(call);

    log("callEnd");
    handleEndRecord(call);

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.callEnd(call);
    }
  }

  @Override
  public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
    super.callFailed(call, ioe);

    log("callFailed");
    handleEndRecord(call);

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.callFailed(call, ioe);
    }
  }

  @Override
  public void callStart(@NonNull Call call) {
    super.callStart(call);
    String url = call.request().url().toString();

    // The call start anchors queueing cost, total cost and the start of a created net span.
    callStartTime = nowNanos();
    netInfo.setStartTime(callStartTime);
    recordUrl(url);

    log("callStart: " + url);

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.callStart(call);
    }
  }

  @Override
  public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress,
      @NonNull Proxy proxy, @Nullable Protocol protocol) {
    super.connectEnd(call, inetSocketAddress, proxy, protocol);

    if (!secureConnectStarted) {
      // Once TLS has started, the TCP time was already added in secureConnectStart, where TLS start marks TCP end.
      // Adding it again here would count it twice. The flag is never cleared within a call.
      netInfo.setTcpCost(accumulate(netInfo.getTcpCost(), nowNanos() - connectStartTime));
    } // 已开始 ssl 时 tcp 开销已在 secureConnectStart 中累计

    log("connectEnd");

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
    }
  }

  @Override
  public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress,
      @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
    super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);

    if (!secureConnectStarted) {
      netInfo.setTcpCost(accumulate(netInfo.getTcpCost(), nowNanos() - connectStartTime));
    } // 已开始 ssl 时 tcp 开销已在 secureConnectStart 中累计

    log("connectFailed");

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }
  }

  @Override
  public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress,
      @NonNull Proxy proxy) {
    super.connectStart(call, inetSocketAddress, proxy);

    networkActivity = true;

    // Each connect attempt overwrites the start, so tcp cost sums per-attempt durations, e.g.
    // attempts of 30 and 50 give accumulate(-1, 30) = 30, then 30 + 50 = 80.
    connectStartTime = nowNanos();
    if (firstConnectStart < 0) {
      firstConnectStart = connectStartTime;
    }
    log("connectStart: " + "address=" + inetSocketAddress.getAddress().getHostAddress());

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.connectStart(call, inetSocketAddress, proxy);
    }
  }

  @Override
  public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
    super.connectionAcquired(call, connection);

    // 统计通过pool复用的次数,0代表不复用,用来区分是否复用和复用次数
    netInfo.setRetryCount(netInfo.getRetryCount() + 1);

    if (!dnsStarted) { // 如果一开始就是连接池复用，则需要减去排队时间，此时，排队时间和连接池复用的query时间近似相等
      netInfo.setQueueingCost(nowNanos() - callStartTime);
    }

    log("connectionAcquired");

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.connectionAcquired(call, connection);
    }
  }

  @Override
  public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
    super.connectionReleased(call, connection);

    log("connectionReleased");

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.connectionReleased(call, connection);
    }
  }

  @Override
  public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
    super.dnsEnd(call, domainName, inetAddressList);

    // Each lookup adds its own duration, so a redirect to a new host adds its DNS time to the
    // first lookup's.
    netInfo.setDnsCost(accumulate(netInfo.getDnsCost(), nowNanos() - dnsStartTime));

    logDnsResult(inetAddressList);

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.dnsEnd(call, domainName, inetAddressList);
    }
  }

  @Override
  public void dnsStart(@NonNull Call call, @NonNull String domainName) {
    super.dnsStart(call, domainName);

    networkActivity = true;
    dnsStarted = true;

    dnsStartTime = nowNanos();
    if (firstDnsStart < 0) {
      firstDnsStart = dnsStartTime;
    }
    // Each lookup overwrites this, so the last DNS start of the call sets the queueing cost.
    netInfo.setQueueingCost(dnsStartTime - callStartTime); // T1-T0: 包含了等待连接池的时间(通过connection pool复用connection)
    log("dnsStart: " + domainName);

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.dnsStart(call, domainName);
    }
  }

  @Override
  public void requestBodyEnd(@NonNull Call call, long byteCount) {
    super.requestBodyEnd(call, byteCount);

    // Header end and body end both set this, and the later one wins, so with a body TTFB is
    // measured from the end of the body.
    requestEndTime = nowNanos(); // 用于计算TTFB
    // Request cost is the sum of header and body write durations.
    netInfo.setRequestCost(accumulate(netInfo.getRequestCost(), requestEndTime - requestBodyStartTime));
    log("requestBodyEnd, byteCount=" + byteCount);

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.requestBodyEnd(call, byteCount);
    }
  }

  @Override
  public void requestBodyStart(@NonNull Call call) {
    super.requestBodyStart(call);

    requestBodyStartTime = nowNanos();

    log("requestBodyStart");

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.requestBodyStart(call);
    }
  }

  @Override
  public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
    super.requestHeadersEnd(call, request);

    requestEndTime = nowNanos(); // 用于计算TTFB
    netInfo.setRequestCost(accumulate(netInfo.getRequestCost(), requestEndTime - requestHeadersStartTime));
    log("requestHeadersEnd, byteCount=" + request.headers().byteCount());

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.requestHeadersEnd(call, request);
    }
  }

  @Override
  public void requestHeadersStart(@NonNull Call call) {
    super.requestHeadersStart(call);

    networkActivity = true;

    requestHeadersStartTime = nowNanos();
    if (firstRequestStart < 0) {
      firstRequestStart = requestHeadersStartTime;
    }

    log("requestHeadersStart");

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.requestHeadersStart(call);
    }
  }

  @Override
  public void responseBodyEnd(@NonNull Call call, long byteCount) {
    super.responseBodyEnd(call, byteCount);

    netInfo.setDownloadCost(accumulate(netInfo.getDownloadCost(), nowNanos() - responseBodyStartTime));
    log("responseBodyEnd, byteCount=" + byteCount);

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.responseBodyEnd(call, byteCount);
    }
  }

  @Override
  public void responseBodyStart(@NonNull Call call) {
    super.responseBodyStart(call);

    responseBodyStartTime = nowNanos();
    log("responseBodyStart");

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.responseBodyStart(call);
    }
  }

  @Override
  public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
    super.responseHeadersEnd(call, response);

    // http2 时在 responseHeadersStart 中记录
    if (!http2) {
      responseHeadersStartTime = nowNanos();
      if (firstResponseStart < 0) {
        firstResponseStart = responseHeadersStartTime;
      }
      // TTFB is overwritten rather than accumulated, so only the last exchange of the call counts.
      netInfo.setTtfbCost(responseHeadersStartTime - requestEndTime);
    }

    parseServerTime(response);

    long contentLength = response.headers().byteCount();
    netInfo.setStatusCode(response.code());
    // Adds the time from the stored header start to now into download cost, and responseBodyEnd
    // later adds the body time; without HTTP/2 the start was set just above, so this part is near
    // zero.
    netInfo.setDownloadCost(accumulate(netInfo.getDownloadCost(), nowNanos() - responseHeadersStartTime));

    log("responseHeadersEnd, byteCount=" + contentLength);

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.responseHeadersEnd(call, response);
    }
  }

  @Override
  public void responseHeadersStart(@NonNull Call call) {
    super.responseHeadersStart(call);

    if (http2) {
      responseHeadersStartTime = nowNanos();
      if (firstResponseStart < 0) {
        firstResponseStart = responseHeadersStartTime;
      }
      netInfo.setTtfbCost(responseHeadersStartTime - requestEndTime);
    }

    log("responseHeadersStart");

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.responseHeadersStart(call);
    }
  }

  @Override
  public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
    super.secureConnectEnd(call, handshake);

    // TLS cost sums every handshake of the call, each measured from the latest secureConnectStart.
    netInfo.setSslCost(accumulate(netInfo.getSslCost(), nowNanos() - secureStartTime));
    logSecureConnect(handshake);

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.secureConnectEnd(call, handshake);
    }
  }

  @Override
  public void secureConnectStart(@NonNull Call call) {
    super.secureConnectStart(call);

    secureConnectStarted = true;

    secureStartTime = nowNanos();
    if (firstSecureStart < 0) {
      firstSecureStart = secureStartTime;
    }
    // The TLS start closes the TCP phase, e.g. connect at 100 and TLS at 130 adds 30 to tcp cost.
    netInfo.setTcpCost(accumulate(netInfo.getTcpCost(), secureStartTime - connectStartTime));
    log("secureConnectStart");

    EventListener delegate = this.delegate;
    if (delegate != null) {
      delegate.secureConnectStart(call);
    }
  }

  public final void log(String msg) {
    if (verbose) {
      Logger2.verbose("TraceEventListener", "[rid=" + netInfo.getRequestId() + "] " + msg);
    }
  }

  public final void logDnsResult(@NonNull List<InetAddress> inetAddressList) {
    if (verbose) {
      StringBuilder builder = new StringBuilder();
      for (InetAddress inetAddress : inetAddressList) {
        builder.append(inetAddress.getHostAddress()).append(",");
      }

      log("dnsEnd: [" + builder + "]");
    }
  }

  public final void logSecureConnect(Handshake handshake) {
    if (verbose) {
      StringBuilder builder = new StringBuilder();
      if (handshake != null) {
        builder.append(": ").append(handshake);
      }

      log("secureConnectEnd" + builder);
    }
  }

  public final void recordUrl(@NonNull String url) {
    int paramIndex = url.indexOf('?');
    if (paramIndex < 0) {
      netInfo.setUrl(url);
    } else {
      netInfo.setUrl(url.substring(0, paramIndex));
      netInfo.setUrlParams(url.substring(paramIndex + 1));
    }
  }

  public final void parseServerTime(@NonNull Response response) {
    // Reset on each response so only the last response's header counts; a missing or non-numeric
    // header leaves -1, and a non-numeric one is also logged.
    serverResponseTime = -1;
    String serverTimestamp = response.header("x-response-et");
    if (!TextUtils.isEmpty(serverTimestamp)) {
      try {
        serverResponseTime = Long.parseLong(serverTimestamp);
      } catch (NumberFormatException e) {
        Logger2.warn("TraceEventListener", "parse long error: " + e);
      }
    }
  }

  public final void handleEndRecord(@NonNull Call call) {
    // One timestamp serves as the total cost end, the netInfo end time and the end of a created
    // net span.
    long now = nowNanos();

    if (networkActivity) {
      netInfo.setTotalCost(now - callStartTime);
      netInfo.setEndTime(now);
    }

    if (verbose) {
      Logger2.verbose("TraceEventListener", "[rid=" + netInfo.getRequestId() + "] endRecord netInfo=" + netInfo);
    }

    // Without this header no spans are made at all.
    String parentSpanId = call.request().header("local-parent-span-id");
    if (TextUtils.isEmpty(parentSpanId)) {
      return;
    }

    CachingTracer tracer = CachingTracer.getCurrent();
    if (tracer == null) {
      return;
    }

    Span netSpan;
    // The created span starts at callStartTime and is finished at now below, so it covers the
    // whole call.
    if (createSpan) {
      netSpan = tracer
          .buildSpan(call.request().url().encodedPath())
          .asChildOf(parentSpanId)
          .withStartTimestamp(callStartTime)
          .start();
    } else {
      netSpan = tracer.findSpan(parentSpanId);
    }

    // A no-op span means the parent id was not cached, or the parent had finished or was not
    // created by this tracer; nothing is reported then.
    if (netSpan instanceof NoopSpan) {
      return;
    }

    if (simplified) {
      reportSimplifiedSpans(tracer, netSpan);
    }

    // Sub-spans are started before the net span finishes, because a child of a finished parent
    // would come back as the no-op span.
    reportSubSpans(tracer, netSpan);

    if (createSpan) {
      netSpan.finish(now);
    }
  }

  /**
   * Each phase span starts at the first start of that phase and lasts its accumulated cost. When a
   * phase repeats, the span can run past that phase's real end. A phase that never started is
   * skipped because its first start stays -1.
   */
  public final void reportSubSpans(CachingTracer tracer, @NonNull Span netSpan) {
    {
      finishWithDuration(tracer.buildSpan("queueing")
          .asChildOf(netSpan)
          .withStartTimestamp(callStartTime)
          .withTag("origin_http_sub_span")
          .start(), netInfo.getQueueingCost());
    }

    if (firstDnsStart >= 0 && netInfo.getDnsCost() >= 0) {
      finishWithDuration(tracer.buildSpan("dns")
          .asChildOf(netSpan)
          .withStartTimestamp(firstDnsStart)
          .withTag("origin_http_sub_span")
          .start(), netInfo.getDnsCost());
    }

    if (firstConnectStart >= 0 && netInfo.getTcpCost() >= 0) {
      finishWithDuration(tracer.buildSpan("tcp")
          .asChildOf(netSpan)
          .withStartTimestamp(firstConnectStart)
          .withTag("origin_http_sub_span")
          .start(), netInfo.getTcpCost());
    }

    if (firstSecureStart >= 0 && netInfo.getSslCost() >= 0) {
      finishWithDuration(tracer.buildSpan("ssl")
          .asChildOf(netSpan)
          .withStartTimestamp(firstSecureStart)
          .withTag("origin_http_sub_span")
          .start(), netInfo.getSslCost());
    }

    if (firstRequestStart >= 0 && netInfo.getRequestCost() >= 0) {
      finishWithDuration(tracer.buildSpan("request")
          .asChildOf(netSpan)
          .withStartTimestamp(firstRequestStart)
          .withTag("origin_http_sub_span")
          .start(), netInfo.getRequestCost());
    }

    if (requestEndTime >= 0 && netInfo.getTtfbCost() >= 0) {
      // The ttfb span is started first so the backend span can be its child, and it is finished
      // only after that child.
      Span ttfbSpan = tracer.buildSpan("ttfb")
          .asChildOf(netSpan)
          .withStartTimestamp(requestEndTime)
          .withTag("origin_http_sub_span")
          .start();

      if (serverResponseTime >= 0) {
        // Centers the server span inside TTFB. With TTFB 100 and server 60, it starts at
        // requestEndTime + 20. When the server value exceeds TTFB, the start is requestEndTime,
        // and the duration is capped at the TTFB cost.
        long beSpanTime = Math.min(netInfo.getTtfbCost(), serverResponseTime);
        long beStartTime = requestEndTime + (netInfo.getTtfbCost() - beSpanTime) / 2;
        finishWithDuration(tracer.buildSpan("be")
            .asChildOf(ttfbSpan)
            .withStartTimestamp(beStartTime)
            .withTag("origin_http_sub_span")
            .start(), beSpanTime);
      }
      finishWithDuration(ttfbSpan, netInfo.getTtfbCost());
    }

    if (firstResponseStart >= 0 && netInfo.getDownloadCost() >= 0) {
      finishWithDuration(tracer.buildSpan("download")
          .asChildOf(netSpan)
          .withStartTimestamp(firstResponseStart)
          .withTag("origin_http_sub_span")
          .start(), netInfo.getDownloadCost());
    }
  }

  public final void reportSimplifiedSpans(CachingTracer tracer, @NonNull Span netSpan) {
    // With "failed", serverCost stays 0, so the second span has zero length and sits at endTime.
    String simSubSpanName = "failed";
    long serverCost = 0;

    if (requestEndTime >= 0 && netInfo.getTtfbCost() >= 0) {
      if (serverResponseTime >= 0) { // ttfb可用，且服务端传回时间
        simSubSpanName = "server";
        serverCost = serverResponseTime;
      } else { // ttfb可用，但服务端没有传回时间
        simSubSpanName = "server_ttfb";
        serverCost = netInfo.getTtfbCost();
      }
    } // if 均不进入，title仍然是 failed

    // Capping by totalCost keeps the server part no longer than the call; when no network activity
    // was seen, totalCost is still -1 and serverCost becomes -1.
    serverCost = Math.min(serverCost, netInfo.getTotalCost());
    // With endTime 1000 and serverCost 300 this gives 700. The same value goes to finish of "network"
    // and to the start of the second span, which is then finished at endTime.
    long simNetSubSpanDuration = netInfo.getEndTime() - serverCost;

    tracer.buildSpan("network").asChildOf(netSpan).withStartTimestamp(netInfo.getStartTime())
        .withTag("simplified_http_sub_span")
        .start()
        .finish(simNetSubSpanDuration);

    tracer.buildSpan(simSubSpanName).asChildOf(netSpan).withStartTimestamp(simNetSubSpanDuration)
        .withTag("simplified_http_sub_span")
        .start()
        .finish(netInfo.getEndTime());
  }

  public static long accumulate(long val, long delta) {
    // A negative stored value, such as the -1 that marks a cost as unset, counts as 0, e.g.
    // accumulate(-1, 40) is 40 and accumulate(40, 25) is 65.
    return Math.max(val, 0) + delta;
  }

  public static long nowNanos() {
    CachingTracer tracer = CachingTracer.getCurrent();
    // Uses the tracer's clock when a tracer exists, so event times share the span time base;
    // otherwise it falls back to SystemClock.elapsedRealtime, milliseconds since boot.
    return tracer != null ? tracer.now() : android.os.SystemClock.elapsedRealtime();
  }

  /** Ends a sub-span duration after its start; a no-op span has nothing to end. */
  public static void finishWithDuration(Span span, long duration) {
    if (span instanceof SpanImpl) {
      ((SpanImpl) span).finishWithDuration(duration);
    }
  }
}
