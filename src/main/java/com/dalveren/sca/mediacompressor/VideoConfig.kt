/*
 * Output video settings with defaults for bitrate, frame rate and key-frame interval.
 * fromVideoPath derives the displayed width and height from the source metadata, swaps them for
 * 90- or 270-degree rotation, and scales them down to a width of 540 while keeping the aspect
 * ratio. It falls back to 540x960 if reading fails.
 */
package com.dalveren.sca.mediacompressor

import android.media.MediaMetadataRetriever
import com.dalveren.sc.logger.api.Logger2

data class VideoConfig(val width: Int,
    val height: Int,
    val bitrate: Int = 1024_000,
    val frameRate: Int = 25, // fps
    val iFrameInterval: Int = 10,
) {

    /**
     * Per-frame time step in microseconds; at 25 fps this is 40000.
     */
    val frameDurationUs = (1_000_000f / frameRate).toInt()

    companion object Factory {
        fun fromVideoPath(inputPath: String): VideoConfig {
            var width: Int; var height: Int
            try {
                MediaMetadataRetriever().apply {
                    try {
                        setDataSource(inputPath)
                        width = MediaTrackUtils.getVideoWidth(this)
                        height = MediaTrackUtils.getVideoHeight(this)
                        val rotation = MediaTrackUtils.getVideoRotation(this)
                        // 上面拿到的宽高不受旋转角度影响，如果旋转角度是90度或270度的话，需要对拿到的宽高进行对调处理
                        if (rotation == 90 || rotation == 270) {
                            val tmp = width
                            width = height
                            height = tmp;
                        }
                    } finally {
                        // The retriever is released whether or not the metadata could be read.
                        this.release()
                    }
                }
                // limit the width of the video
                if(width > 540) {
                    // Height is scaled by the same factor and truncated, e.g. 720x1280 gives a
                    // factor of 0.75, so the result is 540x960.
                    height = (height * (540f / width)).toInt()
                    width = 540
                }
            } catch (e: Exception) {
                // Reached on any read failure, including missing metadata, which makes the helpers
                // throw; the default size is used instead.
                Logger2.error("MediaCompressor", "createConfig: error when parse width height", e)
                width = 540
                height = 960
            }
            return VideoConfig(width, height)
        }
    }
}
