/*
 * Times the phases of an OkHttp call and writes them into a single NetRequestRecord, which
 * NetProcessManager then reports. Each callback calls super first and checks isEnabled. While
 * enabled, it records uptime-based durations, logs, and then forwards the event to the optional
 * delegate. callStart binds a NetProcessInfo wrapping the record to the call. callEnd and
 * callFailed both go through finishProcessInfo, which completes the totals and hands the info to
 * tryReport. The start timestamps and flags are instance fields shared across callbacks, so each
 * "end" callback relies on its matching "start" having set them.
 */
package com.dalveren.apm.okhttp3.event

import android.os.SystemClock
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.net.NetHeaderParser
import com.dalveren.apm.base.api.net.NetRequestRecord
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.utils.TimeUtil
import com.dalveren.apm.net.process.NetProcessInfo
import com.dalveren.apm.netquality.NetQualityManager
import com.dalveren.apm.okhttp3.code.NetErrorMapper
import com.dalveren.apm.okhttp3.process.NetProcessManager
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * The delegate receives each event only after this listener has recorded it, and only while
 * isEnabled holds. When the module is not allowed, the delegate sees no events at all.
 */
class NetEventListener(
  private val processTracker: NetProcessManager,
  private val urlMapper: NetHeaderParser?,
  private val delegate: EventListener?
) : EventListener() {
  private var callStartMs: Long = 0
  private var dnsStartMs: Long = 0
  private var connectStartMs: Long = 0
  private var secureConnectStartMs: Long = 0
  private var requestHeadersStartMs: Long = 0
  private var requestBodyStartMs: Long = 0
  private var requestEndMs: Long = 0
  private var responseHeadersStartMs: Long = 0
  private var responseBodyStartMs: Long = 0
  /**
   * Set by dnsStart, connectStart and requestHeadersStart. finishProcessInfo only samples speed
   * and sets totalCost and endTimestamp when this is true.
   */
  private var hasNetworkActivity: Boolean = false
  /**
   * When no DNS lookup happens, connectionAcquired measures queueingCost instead of dnsStart.
   */
  private var dnsStarted: Boolean = false
  /**
   * Once TLS has begun, tcpCost was already closed at secureConnectStart, so connectEnd and
   * connectFailed skip adding to it.
   */
  private var secureConnectStarted: Boolean = false

  private val metrics: NetRequestRecord = NetRequestRecord("okhttp")
  private val queryParser: UrlQuerySplitter = UrlQuerySplitter()

  /**
   * Re-read on every callback rather than cached, so it can change between events of the same
   * call.
   */
  private val isEnabled: Boolean
    get() = ApmRuntime.isModuleAllowed("okhttp")

  override fun callStart(call: Call) {
    super.callStart(call)
    if (!isEnabled) return

    val url = call.request().url.toString()
    // Durations use monotonic uptime. The reported timestamp uses corrected wall time instead.
    callStartMs = SystemClock.uptimeMillis()
    metrics.timestamp = TimeUtil.getCorrectedTime()
    applyUrl(url)

    val processInfo = NetProcessInfo(metrics)
    // Bound so that connectionAcquired and finishProcessInfo can look the info up again by call.
    processTracker.bindProcess(call, processInfo)
    logEvent("callStart: $url")

    delegate?.callStart(call)
  }

  override fun callFailed(call: Call, ioe: IOException) {
    super.callFailed(call, ioe)
    if (isEnabled) {
      NetErrorMapper.reportIoException(ioe, metrics)
      finishProcessInfo(call)
      logEvent("callFailed")
      delegate?.callFailed(call, ioe)
    }
  }

  override fun dnsStart(call: Call, domainName: String) {
    super.dnsStart(call, domainName)
    if (isEnabled) {
      hasNetworkActivity = true
      dnsStarted = true
      dnsStartMs = SystemClock.uptimeMillis()
      // Time spent before DNS begins: callStart at 1000 and dnsStart at 1012 give 12.
      metrics.queueingCost = dnsStartMs - callStartMs
      logEvent("dnsStart: $domainName")

      delegate?.dnsStart(call, domainName)
    }
  }

  override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
    super.dnsEnd(call, domainName, inetAddressList)
    if (isEnabled) {
      // The previous value goes through clampNonNegative before this lookup's duration is added,
      // so several lookups in one call accumulate into dnsCost.
      metrics.dnsCost = NetRequestRecord.clampNonNegative(metrics.dnsCost) + (SystemClock.uptimeMillis() - dnsStartMs)
      logDnsEnd(inetAddressList)

      delegate?.dnsEnd(call, domainName, inetAddressList)
    }
  }

  override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
    super.connectStart(call, inetSocketAddress, proxy)
    if (isEnabled) {
      hasNetworkActivity = true
      connectStartMs = SystemClock.uptimeMillis()
      logEvent("connectStart: addr=" + inetSocketAddress.address.hostAddress)

      delegate?.connectStart(call, inetSocketAddress, proxy)
    }
  }

  override fun secureConnectStart(call: Call) {
    super.secureConnectStart(call)
    if (isEnabled) {
      secureConnectStarted = true
      secureConnectStartMs = SystemClock.uptimeMillis()
      // For TLS connections, TCP time ends where the handshake starts: connectStart 2000 and
      // secureConnectStart 2030 add 30.
      metrics.tcpCost = NetRequestRecord.clampNonNegative(metrics.tcpCost) + (secureConnectStartMs - connectStartMs)
      logEvent("secureConnectStart")

      delegate?.secureConnectStart(call)
    }
  }

  override fun secureConnectEnd(call: Call, handshake: Handshake?) {
    super.secureConnectEnd(call, handshake)
    if (isEnabled) {
      metrics.sslCost = NetRequestRecord.clampNonNegative(metrics.sslCost) + (SystemClock.uptimeMillis() - secureConnectStartMs)
      logSecureConnectEnd(handshake)

      delegate?.secureConnectEnd(call, handshake)
    }
  }

  override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
    super.connectEnd(call, inetSocketAddress, proxy, protocol)
    if (isEnabled) {
      // Plain connections close their TCP time here; with TLS it was already counted, so adding it
      // again would double it.
      if (!secureConnectStarted) {
        metrics.tcpCost = NetRequestRecord.clampNonNegative(metrics.tcpCost) + (SystemClock.uptimeMillis() - connectStartMs)
      }
      logEvent("connectEnd")

      delegate?.connectEnd(call, inetSocketAddress, proxy, protocol)
    }
  }

  override fun connectionAcquired(call: Call, connection: Connection) {
    super.connectionAcquired(call, connection)
    if (isEnabled) {
      try {
        // Any exception while reading the socket address leaves dstIp as it was.
        metrics.dstIp = connection.socket().inetAddress.hostAddress
      } catch (ignored: Exception) {
      }

      // Incremented on every connection acquisition, so a call that acquires two connections ends
      // with 2 added.
      metrics.redirectCount += 1
      // Cleared here and set back to true by finishProcessInfo.
      processTracker.getProcess(call)?.isSampled = false

      // Without a DNS lookup, queueing runs from callStart up to acquiring the connection.
      if (!dnsStarted) {
        metrics.queueingCost = SystemClock.uptimeMillis() - callStartMs
      }
      logEvent("connectionAcquired")

      delegate?.connectionAcquired(call, connection)
    }
  }

  override fun requestHeadersStart(call: Call) {
    super.requestHeadersStart(call)
    if (isEnabled) {
      hasNetworkActivity = true
      requestHeadersStartMs = SystemClock.uptimeMillis()
      logEvent("requestHeadersStart")

      delegate?.requestHeadersStart(call)
    }
  }

  override fun requestHeadersEnd(call: Call, request: Request) {
    super.requestHeadersEnd(call, request)
    if (isEnabled) {
      requestEndMs = SystemClock.uptimeMillis()
      metrics.sentHeaderBytes = request.headers.byteCount()
      // requestEndMs is updated by both header and body end, so TTFB is measured from whichever
      // send step finished last. sendCost sums the header and body durations.
      metrics.sendCost = NetRequestRecord.clampNonNegative(metrics.sendCost) + (requestEndMs - requestHeadersStartMs)
      logEvent("requestHeadersEnd")

      delegate?.requestHeadersEnd(call, request)
    }
  }

  override fun requestBodyStart(call: Call) {
    super.requestBodyStart(call)
    if (isEnabled) {
      requestBodyStartMs = SystemClock.uptimeMillis()
      logEvent("requestBodyStart")

      delegate?.requestBodyStart(call)
    }
  }

  override fun requestBodyEnd(call: Call, byteCount: Long) {
    super.requestBodyEnd(call, byteCount)
    if (isEnabled) {
      requestEndMs = SystemClock.uptimeMillis()
      metrics.sentBodyBytes = byteCount
      metrics.sendCost = NetRequestRecord.clampNonNegative(metrics.sendCost) + (requestEndMs - requestBodyStartMs)
      logEvent("requestBodyEnd")

      delegate?.requestBodyEnd(call, byteCount)
    }
  }

  override fun responseHeadersStart(call: Call) {
    super.responseHeadersStart(call)
    if (isEnabled) {
      if (NetQualityManager.isInitialized) {
        // Starts a fresh speed sample before the response arrives. finishProcessInfo later calls
        // sampleSpeed to close it.
        NetQualityManager.speed.resetSample()
      } else {
        ApmLog.warn("NetQualityManager", "call before init")
      }
      responseHeadersStartMs = SystemClock.uptimeMillis()
      // Overwritten, not accumulated: a body ending at 5000 followed by headers starting at 5120
      // gives 120.
      metrics.ttfbCost = responseHeadersStartMs - requestEndMs
      logEvent("responseHeadersStart")

      delegate?.responseHeadersStart(call)
    }
  }

  override fun responseHeadersEnd(call: Call, response: Response) {
    super.responseHeadersEnd(call, response)
    if (isEnabled) {
      metrics.receivedHeaderBytes = response.headers.byteCount()
      metrics.statusCode = response.code
      // downloadCost covers reading the headers here plus reading the body in responseBodyEnd.
      metrics.downloadCost = NetRequestRecord.clampNonNegative(metrics.downloadCost) + (SystemClock.uptimeMillis() - responseHeadersStartMs)
      logEvent("responseHeadersEnd, byteCount=" + metrics.receivedHeaderBytes)

      delegate?.responseHeadersEnd(call, response)
    }
  }

  override fun responseBodyStart(call: Call) {
    super.responseBodyStart(call)
    if (isEnabled) {
      responseBodyStartMs = SystemClock.uptimeMillis()
      logEvent("responseBodyStart")

      delegate?.responseBodyStart(call)
    }
  }

  override fun responseBodyEnd(call: Call, byteCount: Long) {
    super.responseBodyEnd(call, byteCount)
    if (isEnabled) {
      metrics.receivedBodyBytes = byteCount
      metrics.downloadCost = NetRequestRecord.clampNonNegative(metrics.downloadCost) + (SystemClock.uptimeMillis() - responseBodyStartMs)
      logEvent("responseBodyEnd, byteCount=$byteCount")

      delegate?.responseBodyEnd(call, byteCount)
    }
  }

  override fun connectionReleased(call: Call, connection: Connection) {
    super.connectionReleased(call, connection)
    if (isEnabled) {
      logEvent("connectionReleased")

      delegate?.connectionReleased(call, connection)
    }
  }

  override fun connectFailed(
    call: Call,
    inetSocketAddress: InetSocketAddress,
    proxy: Proxy,
    protocol: Protocol?,
    ioe: IOException
  ) {
    super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
    if (isEnabled) {
      if (!secureConnectStarted) {
        // Time spent on a failed plain connection attempt is also added to tcpCost.
        metrics.tcpCost = NetRequestRecord.clampNonNegative(metrics.tcpCost) + (SystemClock.uptimeMillis() - connectStartMs)
      }
      logEvent("connectFailed")

      delegate?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
    }
  }

  override fun callEnd(call: Call) {
    super.callEnd(call)
    if (isEnabled) {
      finishProcessInfo(call)
      logEvent("callEnd")

      delegate?.callEnd(call)
    }
  }

  /**
   * Shared by callEnd and callFailed. If no info is bound to the call, nothing is reported. With
   * network activity, callStart at 1000 and finishing at 1450 give a totalCost of 450; without it,
   * the costs stay as recorded and isRequestNetwork is false.
   */
  private fun finishProcessInfo(call: Call) {
    val processInfo = processTracker.getProcess(call)
    if (processInfo != null) {
      if (hasNetworkActivity) {
        if (NetQualityManager.isInitialized) {
          NetQualityManager.speed.sampleSpeed()
        } else {
          ApmLog.warn("NetQualityManager", "call before init")
        }
        metrics.totalCost = SystemClock.uptimeMillis() - callStartMs
        metrics.endTimestamp = TimeUtil.getCorrectedTime()
      }

      processInfo.isRequestNetwork = hasNetworkActivity
      processInfo.isSampled = true
      processTracker.tryReport(processInfo)
    }
  }

  private fun applyUrl(url: String) {
    var parsed = urlMapper?.splitHeader(url)
    if (parsed == null) {
      parsed = queryParser.splitHeader(url)
    }

    if (parsed != null) {
      metrics.url = parsed.first
      metrics.urlParams = parsed.second
    } else {
      metrics.url = url
    }
  }

  private fun logEvent(message: String) {
    // Messages are emitted only at DEBUG level or above, prefixed with the record's requestId. The
    // caller has already built the string by the time this check runs.
    if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
      ApmLog.debug("NetEventListener", "[rid=${metrics.requestId}] $message")
    }
  }

  private fun logDnsEnd(inetAddressList: List<InetAddress>) {
    // Skipped entirely when ApmRuntime.isApmEnabled is false. Each address is followed by a comma,
    // including the last one.
    if (!ApmRuntime.isApmEnabled) return
    val sb = StringBuilder()
    for (add in inetAddressList) {
      sb.append(add.hostAddress).append(",")
    }
    logEvent("dnsEnd: [${sb}]")
  }

  private fun logSecureConnectEnd(handshake: Handshake?) {
    if (!ApmRuntime.isApmEnabled) return
    val sb = StringBuilder()
    if (handshake != null) {
      // The handshake is appended through its string form. A null handshake logs just the event
      // name.
      sb.append(": ").append(handshake)
    }
    logEvent("secureConnectEnd$sb")
  }

  // Splits a URL into the part before '?' and its query string.
  private class UrlQuerySplitter : NetHeaderParser {
    /**
     * Splits at the first '?' only. "a?b?c" gives ("a", "b?c"), "a?" gives ("a", ""), and a URL
     * with no '?' returns null, so applyUrl stores the whole URL.
     */
    override fun splitHeader(rawUrl: String): Pair<String, String>? {
      val urlSeparator = '?'
      val index = rawUrl.indexOf(urlSeparator)
      return if (index < 0) null else Pair(
        rawUrl.substring(0, index),
        rawUrl.substring(index + 1)
      )
    }
  }
}
