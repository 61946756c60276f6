package com.dalveren.apm.netquality

import android.annotation.SuppressLint
import com.dalveren.apm.netquality.status.NetType

@SuppressLint("NewApi")
internal fun calculateNetScore(info: NetQualityInfo): NetScore {
    val scores = arrayOf(
        info.netSpeed.speedScore()?.weighted(5),
        info.netType.netTypeScore().weighted(1),
        info.signalLevel.signalScore()?.weighted(3),
        info.wifiInfo?.level?.signalScore()?.weighted(3),
        info.capabilities?.linkDownstreamBandwidthKbps?.downstreamScore()?.weighted(1)
    )
    var weightSum = 0
    var scoreSum = 0
    val exp = StringBuilder().apply {
        append("(")
        val tempIndex = length
        scores.forEach {
            it?.also { (score, weight) ->
                scoreSum += score * weight
                weightSum += weight
                append(score)
                append(" * ")
                append(weight)
                append(" + ")
            }
        }
        if (this.length != tempIndex) {
            // Cut last " + "
            delete(this.length - 3, this.length - 1)
        }
        append(") / ")
        append(weightSum)
    }.toString()

    val weightedScore: Double = scoreSum.toDouble() / weightSum.coerceAtLeast(1)

    return NetScore(weightedScore, exp, weightedScore.scoreLevel())
}

private fun NetType.netTypeScore(): Int {
    return when (this) {
        NetType.M_5G, NetType.M_4G, NetType.WIFI -> 100
        NetType.M_3G -> 60
        NetType.M_2G -> 40
        else -> 20
    }
}

/**
 * Pairs a non-negative score with its weight
 * @receiver Int
 * @param weight Int
 * @return Pair<Int, Int>?
 */
private fun Int?.weighted(weight: Int): Pair<Int, Int>? {
    return if (this == null || this < 0) {
        null
    } else {
        this to weight
    }
}

/**
 * Speed to score by level
 * @receiver Double
 * @return Int?
 */
private fun Double.speedScore(): Int? {
    return when (this) {
        // S >= 750Kbps
        in 750.0..Double.MAX_VALUE -> 100
        // 750Kbps > S >= 450Kbps
        in 450.0..Double.MAX_VALUE -> 80
        // 450Kbps > S >= 200Kbps
        in 200.0..Double.MAX_VALUE -> 60
        // 200Kbps > S >= 100Kbps
        in 100.0..Double.MAX_VALUE -> 40
        // 100Kbps > S >= 0
        in 0.0..Double.MAX_VALUE -> 20
        else -> null
    }
}

private fun Int.signalScore(): Int? {
    return if (this < 0) {
        null
    } else {
        this * 25
    }
}

/**
 * Estimated downstream bandwidth
 * @receiver Int
 * @return Int
 */
private fun Int.downstreamScore(): Int {
    return when (this) {
        in 1024 * 1024..Int.MAX_VALUE -> 100
        in 1024 * 8..27429 -> 40
        in 0..1024 * 8 -> 20
        else -> 60
    }
}

/**
 * To get the level by score
 * @receiver Double
 * @return NetQuality
 */
private fun Double.scoreLevel(): NetQuality {
    return when (this) {
        // S >= 80
        in 80.0..Double.MAX_VALUE -> NetQuality.EXCELLENT
        // 80 > S >= 60
        in 60.0..80.0 -> NetQuality.GOOD
        // 60 > S >= 40
        in 40.0..60.0 -> NetQuality.MODERATE
        // 40 > S
        else -> NetQuality.POOR
    }
}
