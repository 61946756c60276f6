/*
 * Sends performance records to the shared performance tracker after a random sampling check,
 * turning a tracker exception into a Failed result with code 1.
 */
package com.dalveren.addon.bitracker.impl

import com.dalveren.addon.bitracker.proto.PerformanceTrackingResult
import com.dalveren.monitor.network.model.PerformanceData
import com.dalveren.shopeetracker.TrackerFactory
import java.util.Random

object PerformanceTracker {

    private val random = Random()

    const val maxSampleRate = 100

    /**
     * Rates at or above 100 always pass, and rates at or below 0 never pass; otherwise
     * nextInt(100) returns 0 to 99, so a rate of 20 passes when the draw is 0 to 19, about one
     * call in five.
     */
    @JvmStatic
    fun isPassSampleRateTest(sampleRate: Int): Boolean {
        return sampleRate >= maxSampleRate ||
                (sampleRate > 0 && random.nextInt(maxSampleRate) < sampleRate)
    }

    @JvmStatic
    fun trackPerformanceEvent(
        performanceData: PerformanceData
    ): PerformanceTrackingResult {
        // With no rate given, every record is sent.
        return trackPerformanceEvent(performanceData, maxSampleRate)
    }

    @JvmStatic
    fun trackPerformanceEvent(
        performanceData: PerformanceData,
        sampleRate: Int
    ): PerformanceTrackingResult {
        if (!isPassSampleRateTest(sampleRate)) {
            // Not passing the sample rate test. Return a non-failed result
            return PerformanceTrackingResult.Success
        }
        return try {
            TrackerFactory.performance.track(performanceData)
            PerformanceTrackingResult.Success
        } catch (ex: Exception) {
            PerformanceTrackingResult.Failed(
                1,
                "Unable to parse request: $ex"
            )
        }
    }
}
