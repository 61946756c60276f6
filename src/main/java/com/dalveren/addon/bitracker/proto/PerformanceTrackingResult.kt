/*
 * Outcome of a performance track call; Failed holds an error code and an optional message.
 */
package com.dalveren.addon.bitracker.proto

sealed class PerformanceTrackingResult {
    object Success : PerformanceTrackingResult()

    data class Failed(
        val error: Int,
        val errorMessage: String?
    ) : PerformanceTrackingResult()
}
