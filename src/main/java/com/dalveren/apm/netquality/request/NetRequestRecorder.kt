/*
 * Tallies request outcomes three ways: one overall counter, one counter per IP and one per URL
 * host, plus a run of consecutive failures. Each recordResult call feeds the overall counter, then
 * the IP and host counters when those inputs are present, and uses them to decide whether the
 * failure counts as banned. A success resets the run, a banned failure leaves it unchanged and any
 * other failure extends it. The per-key maps are guarded by synchronizing on each map, and
 * clearStats wipes the counters and maps but not the consecutive-failure run.
 */
package com.dalveren.apm.netquality.request

import androidx.annotation.AnyThread
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import java.net.URL
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class NetRequestRecorder {

    private val total = RequestCounter()
    private val ipStats = HashMap<String, RequestCounter>()
    private val hostStats = HashMap<String, RequestCounter>()
    private val consecutiveFailCount = AtomicInteger(0)

    @AnyThread
    fun isHealthy(): Boolean {
        val wc = total
        return wc.success == 0
    }

    @AnyThread
    fun isFailCountBelowLimit() = consecutiveFailCount.get() < 10

    @AnyThread
    fun recordResult(url: String?, ip: String?, success: Boolean) {
        total.record(success)
        var baned = false
        if (!ip.isNullOrEmpty()) {
            // Only the map lookup is locked; recording into the counter happens outside the lock.
            val ipCounter = synchronized(ipStats) {
                ipStats.getOrPut(ip) {
                    RequestCounter()
                }
            }
            ipCounter.record(success)
            baned = shouldBan(ipCounter)
        }

        // the host replaces the url when it can be parsed
        var hostOrUrl = url
        if (!url.isNullOrEmpty()) {
            val host: String? = try {
                URL(url).host
            } catch (e: Exception) {
                null
            }
            val key = host ?: url
            hostOrUrl = key
            val hostCounter = synchronized(hostStats) {
                hostStats.getOrPut(key) {
                        RequestCounter()
                    }
            }
            hostCounter.record(success)
            // The failure is banned if either the IP counter or the host counter qualifies.
            baned = shouldBan(hostCounter) || baned
        }

        if (success) {
            consecutiveFailCount.set(0)
        } else if (baned) {
            if (ApmLog.instance.level >= ApmLogState.DEBUG.value) {
                ApmLog.instance.debug("NetRequestRecorder", "[feedback] $hostOrUrl|$ip was baned")
            }
        } else {
            consecutiveFailCount.incrementAndGet()
        }
    }

    /**
     * A counter qualifies when it has no successes and at least 5 consecutive failures, and
     * isHealthy() also returns false.
     */
    private fun shouldBan(wc: RequestCounter): Boolean {
        return !isHealthy() && wc.success == 0 && wc.consecutiveFail >= 5
    }

    /**
     * Locks the map while iterating so inserts from recordResult, which take the same lock, cannot
     * interleave with the loop; one line per key.
     */
    private fun dumpStats(stats: HashMap<String, RequestCounter>): String {
        val sb = StringBuilder()
        synchronized(stats) {
            for ((key, value) in stats) {
                sb.append(key).append(" --- ").append(value).append("\n")
            }
        }
        return sb.toString()
    }

    @AnyThread
    fun clearStats() {
        total.reset()
        synchronized(ipStats) {
            ipStats.clear()
        }
        synchronized(hostStats) {
            hostStats.clear()
        }
    }

    override fun toString(): String {
        return """
            Total:
            $total
            weightConsecutiveFail:${consecutiveFailCount}
            ip:[
            ${dumpStats(ipStats)}]
            host:[
            ${dumpStats(hostStats)}]
        """.trimIndent()
    }
}
