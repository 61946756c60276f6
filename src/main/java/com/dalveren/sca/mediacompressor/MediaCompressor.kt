package com.dalveren.sca.mediacompressor

import android.media.MediaMuxer
import com.dalveren.sc.logger.api.Logger2
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Compresses a video with MediaCodec: the decode task draws each kept frame into the encode task's
 * surface, the audio track is copied as it is, and both are muxed into an MP4 at outputPath.
 */
object MediaCompressor {

    /** Results come on the compressing thread; a run longer than timeoutMin minutes fails. */
    abstract class Callback(val timeoutMin: Long) {
        abstract fun onSuccess(path: String)

        abstract fun onFailure(t: Throwable)
    }

    @JvmStatic
    fun compress(inputPath: String, outputPath: String, callback: Callback) {
        Thread({ run(inputPath, outputPath, callback) }, "MediaCompressor").start()
    }

    private fun run(inputPath: String, outputPath: String, callback: Callback) {
        try {
            if (!MediaTrackUtils.isValidVideoFile(inputPath)) {
                throw CompressException("invalid video file $inputPath")
            }
            val videoConfig = VideoConfig.fromVideoPath(inputPath)
            val sync = CompressorSync()
            val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val executor = Executors.newFixedThreadPool(3)
            var finished = false
            var stopFailure: IllegalStateException? = null
            try {
                val tasks = listOf(
                    VideoEncodeTask(videoConfig, sync, muxer),
                    VideoDecodeTask(inputPath, videoConfig, sync),
                    AudioCopier(inputPath, AudioConfig(), sync, muxer)
                )
                val futures = tasks.map { executor.submit(it) }
                val deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(callback.timeoutMin)
                for (future in futures) {
                    future.get(maxOf(0L, deadline - System.nanoTime()), TimeUnit.NANOSECONDS)
                }
                finished = true
            } finally {
                executor.shutdownNow()
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)
                try {
                    muxer.stop()
                } catch (e: IllegalStateException) {
                    Logger2.error("MediaCompressor", "compress: muxer was not started", e)
                    if (finished) stopFailure = e
                }
                muxer.release()
            }
            stopFailure?.let { throw it }
            callback.onSuccess(outputPath)
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
        } catch (e: TimeoutException) {
            callback.onFailure(CompressException("compress timed out after ${callback.timeoutMin} min"))
        } catch (e: Throwable) {
            callback.onFailure(e)
        }
    }
}
