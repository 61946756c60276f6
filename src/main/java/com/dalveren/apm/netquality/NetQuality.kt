/*
 * Four quality tiers, each pairing a label with a minimum score.
 */
package com.dalveren.apm.netquality

enum class NetQuality(val info: String, val minScore: Int) {
    POOR("poor", 0),
    MODERATE("moderate", 2),
    GOOD("good", 3),
    EXCELLENT("excellent", 4)
}
