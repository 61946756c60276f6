/*
 * Holds the measurements of one network request as a Gson-serialized record built on BaseInfo:
 * traffic byte counts, phase timings, error details and signal levels, all mutable and set field
 * by field after construction. The process string goes to BaseInfo and also picks httpType. Each
 * record gets a request id from a process-wide counter unless the caller passes one. Costs,
 * levels, redirect count and statusCode start at -1, so a field that was never set can be told
 * apart from a measured zero.
 */
package com.dalveren.apm.base.api.net

import android.os.SystemClock
import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.info.BaseInfo
import com.dalveren.apm.netquality.status.NetType
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger

class NetRequestRecord(
  process: String,
  @SerializedName("requestId")
  val requestId: String = generateRequestId()
) : BaseInfo(process) {

  // timeout error
  @SerializedName("timeoutError") var timeoutError: Int = 0
  @SerializedName("fromPush") var fromPush: Int = 0
  @SerializedName("netSpeed") var netSpeed: Double = 0.0
  @SerializedName("netQualityLevel") var netQualityLevel: String? = null
  @SerializedName("netBlock") var netBlock: Int = 0  // 弱网检测

  @SerializedName("urlParams") var urlParams: String? = null

  // 网络流量
  @SerializedName("sentHeaderBytes") var sentHeaderBytes: Long = 0
  @SerializedName("sentBodyBytes") var sentBodyBytes: Long = 0
  @SerializedName("receivedHeaderBytes") var receivedHeaderBytes: Long = 0
  @SerializedName("receivedBodyBytes") var receivedBodyBytes: Long = 0

  @SerializedName("errorCode") var errorCode: Int = 0
  @SerializedName("ts") var timestamp: Long = 0
  @SerializedName("es") var endTimestamp: Long = 0
  @SerializedName("url") var url = ""
  @SerializedName("dstIp") var dstIp = ""
  @SerializedName("netType") var netType: String = NetType.NONE.info
  /**
   * -1 means no HTTP status was recorded; isSuccessful treats it as a failure because it lies
   * outside 200..299.
   */
  @SerializedName("statusCode") var statusCode: Int = -1
  @SerializedName("returnCode") var returnCode: String = "0"

  /**
   * Every phase cost defaults to -1, so a phase that never ran is not reported as taking 0.
   */
  @SerializedName("queueingCost") var queueingCost: Long = -1L
  @SerializedName("totalCost") var totalCost: Long = -1L
  @SerializedName("dnsCost") var dnsCost: Long = -1L
  @SerializedName("tcpCost") var tcpCost: Long = -1L
  @SerializedName("sslCost") var sslCost: Long = -1L
  @SerializedName("sendCost") var sendCost: Long = -1L
  @SerializedName("ttfbCost") var ttfbCost: Long = -1L
  @SerializedName("downloadCost") var downloadCost: Long = -1L

  @SerializedName("redirectCount") var redirectCount: Int = -1
  @SerializedName("errorMsg") var errorMsg: String = ""
  @SerializedName("errorCause") var errorCause: String = ""
  @SerializedName("speedLevel") var speedLevel: Int = -1

  @SerializedName("signalLevel") var signalLevel: Int = -1
  @SerializedName("wifiLevel") var wifiLevel: Int = -1

  @SerializedName("http_type")
  var httpType: Int = when(process) {
    "url_connection" -> 1
    "oktcp" -> 2
    else -> 0
  }

  /**
   * A 2xx status with no error code; the net log keeps only the requests that are not.
   */
  fun isSuccessful(): Boolean = statusCode in 200..299 && errorCode == 0

  /**
   * The url's host, which names the net log's folder; empty when the url has none.
   */
  val host: String
    get() = try { URI(url).host ?: "" } catch (e: Exception) { "" }

  companion object {
    private val counter = AtomicInteger(0)
    /**
     * Joins an atomic counter with elapsed realtime, so ids stay distinct across threads; for
     * example, the third call at 123456 ms gives "r_3_123456".
     */
    fun generateRequestId(): String {
      return "r_${counter.incrementAndGet()}_${SystemClock.elapsedRealtime()}"
    }

    /**
     * Turns negatives into zero and leaves other values as they are, so -5 becomes 0 and 42 stays
     * 42.
     */
    fun clampNonNegative(value: Long): Long {
      return if (value < 0) 0 else value
    }
  }
}
