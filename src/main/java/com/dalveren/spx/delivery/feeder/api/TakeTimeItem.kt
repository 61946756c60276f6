/*
 * Base type for items with a take time read from either JSON key. It also gives a natural ordering
 * by that time and a formatted text form of it.
 */
package com.dalveren.spx.delivery.feeder.api

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.delivery.feeder.FeederFormatter

abstract class TakeTimeItem : Comparable<TakeTimeItem> {
    /**
     * Gson accepts "accept_time" when "take_time" is absent, and the field stays 0 if neither key
     * is present.
     */
    @SerializedName(value = "take_time", alternate = ["accept_time"])
    var takeTime: Long = 0
    val takeTimeText get() = FeederFormatter.formatTime2(takeTime)

    var text: String = ""

    /** newest take time first */
    override fun compareTo(other: TakeTimeItem): Int {
        val mTake = takeTime
        val oTake = other.takeTime

        return when {
            mTake < oTake -> {
                1
            }

            mTake > oTake -> {
                -1
            }

            else -> {
                0
            }
        }
    }
}
