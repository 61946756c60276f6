/*
 * Estimates download bandwidth from device-wide received bytes minus loopback bytes, feeding each
 * sample into the ConnectionClassManager singleton and reading its quality and kbps back. The
 * loopback count comes through a reflectively looked-up TrafficStats.getRxBytes(String), and if
 * that lookup or either read fails, the reading is -1. A baseline is taken at construction,
 * sampleSpeed then reports bytes and milliseconds since the previous sample, and resetSample moves
 * the baseline without reporting. If the first baseline was -1, both sampling methods do nothing
 * for the lifetime of the instance.
 */
package com.dalveren.apm.netquality.speed

import android.net.TrafficStats
import android.os.SystemClock
import com.facebook.network.connectionclass.ConnectionClassManager
import com.facebook.network.connectionclass.ConnectionQuality
import com.dalveren.apm.base.log.ApmLog
import java.lang.reflect.Method

class TrafficSpeedMonitor {

    /**
     * Looked up once by reflection; null when the method is absent, which makes every loopback
     * read -1.
     */
    private val rxBytesMethod: Method? = try {
        TrafficStats::class.java.getDeclaredMethod("getRxBytes", String::class.java)
    } catch (e: Exception) {
        null
    }

    val bandwidthListener: ConnectionClassManager.ConnectionClassStateChangeListener = BandwidthLogListener
    /**
     * Must stay declared after rxBytesMethod: property initializers run in order, and
     * readRxBytesDelta needs the method already looked up.
     */
    private var lastRxBytes = readRxBytesDelta()
    private var lastSampleTime = SystemClock.elapsedRealtime()

    fun reportBytes(rxBytes: Long, elapseMs: Long) {
        ConnectionClassManager.getInstance().addBandwidth(rxBytes, elapseMs)
    }

    fun getBandwidthQuality(): ConnectionQuality {
        return ConnectionClassManager.getInstance().currentBandwidthQuality
    }

    fun getDownloadSpeed(): Double {
        return ConnectionClassManager.getInstance().downloadKBitsPerSecond
    }

    private fun readLoopbackRxBytes(): Long {
        return try {
            // A null result or any invocation exception also maps to -1.
            rxBytesMethod?.invoke(null, "lo") as Long? ?: -1L
        } catch (e: Exception) {
            -1L
        }
    }

    private fun readRxBytesDelta(): Long {
        val rxBytes = readTotalRxBytes()
        val rxLo = readLoopbackRxBytes()
        // e.g. a total of 10,000 and a loopback of 2,000 give 8,000; either read failing yields
        // -1.
        return if (rxBytes != -1L && rxLo != -1L) {
            rxBytes - rxLo
        } else -1L
    }

    private fun readTotalRxBytes(): Long {
        return try {
            TrafficStats.getTotalRxBytes()
        } catch (e: Exception) {
            -1L
        }
    }

    object BandwidthLogListener : ConnectionClassManager.ConnectionClassStateChangeListener {
        override fun onBandwidthStateChange(quality: ConnectionQuality) {
            ApmLog.instance.debug("NetQualityManager", "[bandWidthStateChange] $quality")
        }
    }

    fun unregisterListener() {
        ConnectionClassManager.getInstance().register(bandwidthListener)
    }

    fun resetSample() {
        if (lastRxBytes == -1L) {
            return
        }
        lastRxBytes = readRxBytesDelta()
        lastSampleTime = SystemClock.elapsedRealtime()
    }

    fun sampleSpeed() {
        if (lastRxBytes == -1L) {
            return
        }
        val rxBytes = readRxBytesDelta()
        // A failed read keeps the old baseline and time, so the next good sample spans both
        // intervals.
        if (rxBytes == -1L) {
            return
        }
        // e.g. a previous reading of 8,000 and a current one of 12,000, taken 500 ms apart, report
        // 4,000 bytes over 500 ms.
        val deltaRxByte = rxBytes - lastRxBytes
        lastRxBytes = rxBytes

        val now = SystemClock.elapsedRealtime()
        val deltaTime = now - lastSampleTime
        lastSampleTime = now
        reportBytes(deltaRxByte, deltaTime)
    }
}
