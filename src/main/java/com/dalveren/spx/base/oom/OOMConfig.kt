/*
 * Holds OOM monitoring settings mapped by Gson, with defaults that leave monitoring disabled and
 * both sample rates at zero. The getters clamp or sample these values.
 */
package com.dalveren.spx.base.oom

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.dalveren.spx.base.utils.CommonUtils
import kotlin.random.Random

data class OOMConfig(
    @SerializedName("enabled")
    private val enabled: Boolean = false,
    @SerializedName("delay_ms")
    private val delayMs: Long = 5000,
    @SerializedName("is_wifi_only")
    private val isWifiOnly: Boolean = false,
    @SerializedName("upload_interval_hour")
    private val uploadIntervalHour: Int = 24,
    @SerializedName("hprof_sample_rate")
    private val hprofSampleRate: Float = 0f,
    @SerializedName("report_sample_rate")
    private val reportSampleRate: Float = 0f,
    @SerializedName("banned_models")
    private val bannedModels: List<String> = arrayListOf(),
    @SerializedName("banned_device_ids")
    private val bannedDeviceIds: List<String> = arrayListOf(),
) {


    fun getDelayMs(): Long {
        return delayMs
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getUploadIntervalMillis(): Long {
        // Hours below 1 count as 1, so 0 gives 3,600,000 ms and 24 gives 86,400,000 ms.
        return uploadIntervalHour.coerceAtLeast(1) * 60L * 60 * 1000
    }

    /**
     * True when the exact Build.MODEL or the device id appears in its list.
     */
    fun isBannedDevice(): Boolean {
        return bannedModels.contains(Build.MODEL) || bannedDeviceIds.contains(CommonUtils.getDeviceId())
    }

    fun isWifiOnly(): Boolean {
        return isWifiOnly
    }

    fun shouldDumpHprof(): Boolean {
        // The rate is clamped to 0..1 and compared with a fresh random float in [0,1), so 0 never
        // passes, 1 always passes and 0.3 passes on about 30% of calls.
        return hprofSampleRate.coerceAtLeast(0f).coerceAtMost(1f) > Random.nextFloat()
    }

    fun shouldReport(): Boolean {
        return reportSampleRate.coerceAtLeast(0f).coerceAtMost(1f) > Random.nextFloat()
    }
}
