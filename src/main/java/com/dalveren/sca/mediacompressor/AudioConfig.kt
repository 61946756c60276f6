/*
 * Fallback AAC bitrate and per-sample buffer size, used when the source track does not state them.
 */
package com.dalveren.sca.mediacompressor

data class AudioConfig(
    val bitrate: Int = 192000,
    val maxInputSize: Int = 100000,
)
