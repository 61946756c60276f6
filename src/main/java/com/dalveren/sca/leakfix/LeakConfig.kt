package com.dalveren.sca.leakfix

import android.os.Build
import com.google.gson.annotations.SerializedName

data class LeakConfig(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("check_interval") val checkInterval: List<Int> = arrayListOf(5, 60, 5 * 60),
    @SerializedName("conditions") val conditionList: List<Condition> = arrayListOf()
    ) {
    /**
     * [Condition.cause]s those apply to current device
     */
    var activeCauses: Set<String> = mutableSetOf()

    /**
     * whether should start leak diagnose
     */
    var isActive: Boolean = false
        private set
    /**
     * precalculate [activeCauses] and [isActive]
     */
    fun updateActiveCauses() {
        val tempCauseSet = mutableSetOf<String>()
        // When disabled no cause is collected, so the config is inactive.
        if (enabled) {
            for (condition in conditionList) {
                if (condition.matchesDevice()) {
                    tempCauseSet.add(condition.cause)
                }
            }
        }
        activeCauses = tempCauseSet
        isActive = activeCauses.isNotEmpty()
    }

    /**
     * A condition matches only an exact API level with the model listed; the default apiLevel -1
     * never matches.
     */
    data class Condition(
        @SerializedName("cause") val cause: String = "",
        @SerializedName("api_level") val apiLevel: Int = -1,
        @SerializedName("models") val models: List<String> = ArrayList()
    ) {

        /**
         * check whether current device meet the condition
         * @return if true, current device apiLevel && model in range
         */
        fun matchesDevice(): Boolean = apiLevel == Build.VERSION.SDK_INT && models.contains(Build.MODEL)
    }

    companion object {

        /**
         * Disabled with no conditions, so it is inactive.
         */
        val default = LeakConfig()

        fun defaultConfig(): LeakConfig = default
    }
}
