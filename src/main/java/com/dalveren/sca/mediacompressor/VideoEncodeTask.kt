/*
 * Encodes the frames the decode task draws into an AVC encoder's input surface and writes the
 * encoded output to the shared MediaMuxer. The encoder is configured from VideoConfig, with High
 * profile at level 3.1 when the codec supports it and the bitrate capped at the codec's upper
 * limit. Its input surface is offered to sync for the decode task, and end of input is signaled
 * once sync.started becomes true. The muxer track is added and the muxer started on the first
 * output format change after trackLatch opens, and muxerLatch is then counted down, once there and
 * again in run's finally block.
 */
package com.dalveren.sca.mediacompressor

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.view.Surface
import androidx.annotation.WorkerThread
import com.dalveren.sc.logger.api.Logger2

internal class VideoEncodeTask(
    config: VideoConfig,
    val sync: CompressorSync,
    val muxer: MediaMuxer
) : Runnable {

    private val outputVideoConfig: VideoConfig = config

    /**
     * Assigned in encodeVideo; releaseEncoder checks encoder with isInitialized because
     * encodeVideo may throw before creating it.
     */
    private lateinit var surface: Surface
    private lateinit var encoder: MediaCodec

    /**
     * Returns a configured but not started encoder. With an upper limit of 8_000_000 and a target
     * of 10_000_000 the format gets 8_000_000, and a limit of 0 or below keeps the target.
     */
    fun createEncoder(): MediaCodec {
        val videoFormat = createVideoFormat2()

        val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
        configureProfile(encoder, videoFormat)

        // cap the target bitrate at the encoder's upper bitrate when that one is known
        val upperBitrate = MediaTrackUtils.getUpperBitrate(encoder, MediaFormat.MIMETYPE_VIDEO_AVC)
        val targetBitrate = outputVideoConfig.bitrate
        val configBitrate =
            if (upperBitrate > 0 && upperBitrate < targetBitrate) upperBitrate else targetBitrate
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, configBitrate)

        encoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        return encoder
    }

    fun createVideoFormat2(): MediaFormat {
        val format = MediaFormat.createVideoFormat(
            MediaFormat.MIMETYPE_VIDEO_AVC,
            outputVideoConfig.width,
            outputVideoConfig.height
        )

        // Surface color format means input arrives through createInputSurface instead of input
        // buffers.
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )
        format.setInteger(MediaFormat.KEY_FRAME_RATE, outputVideoConfig.frameRate)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, outputVideoConfig.iFrameInterval)

        return format
    }

    @WorkerThread
    fun encodeVideo() {
        Logger2.info("MediaCompressor", "encode video : start, thread ${Thread.currentThread()}")
        encoder = createEncoder()
        // MediaCodec requires the input surface to be created after configure and before start.
        surface = encoder.createInputSurface()
        encoder.start()
        sync.offerSurface(surface)

        val bufferInfo = MediaCodec.BufferInfo()
        var outputDone = false

        // -5 marks that no muxer track has been added yet.
        var muxerTrackIndex = -5
        // -1 marks that no sample timestamp has been recorded yet.
        var pendingEncodedFrameTs: Long = -1
        var encodeEOS = 0

        while (true) {
            // Signals end of input once, after the decoder has set started; outputDone keeps the
            // signal from being sent again.
            if (sync.started.get() && !outputDone) {
                outputDone = true
                encoder.signalEndOfInputStream()
            }

            var outIndex = encoder.dequeueOutputBuffer(bufferInfo, 2500L)

            // the encoder may take a while to drain the last frames after end of stream:
            // treat the output as done after 20 consecutive empty polls
            if (outputDone && outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Same exit as the decoder's: 21 consecutive empty polls after end of input end
                // the loop even if no end-of-stream buffer has arrived.
                encodeEOS++
                if (encodeEOS > 20) {
                    break
                }
            } else {
                encodeEOS = 0
            }

            when (outIndex) {
                MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    // no output available yet
                    continue
                }
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    val format = encoder.outputFormat
                    if (muxerTrackIndex != -5) {
                        // only the first format change adds the muxer track
                        continue
                    }
                    // Blocks until trackLatch is released before adding the track and starting the
                    // muxer; counting muxerLatch down then signals that the muxer has started.
                    sync.trackLatch.await()
                    muxerTrackIndex = muxer.addTrack(format)
                    muxer.start()
                    sync.muxerLatch.countDown()
                }
                MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                    // nothing to do, poll again
                }
                else -> {
                    val encodedData = encoder.getOutputBuffer(outIndex)
                    if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM &&
                        bufferInfo.presentationTimeUs < 0
                    ) {
                        // A negative end-of-stream timestamp is clamped to 0 before the spacing
                        // check and the write.
                        bufferInfo.presentationTimeUs = 0
                    }

                    /*
                     * This code block is to ensure that the frames being written to MPEGMuxer
                     * do not have a smaller interval (roughly half the target frame interval)
                     * between them.
                     */
                    if (pendingEncodedFrameTs != -1L) {
                        val normalFrameInterval: Long = outputVideoConfig.frameDurationUs.toLong()
                        // With a frame duration of 33_333 and a previous time of 1_000_000, any time
                        // below 1_016_666 becomes 1_033_333.
                        if (bufferInfo.presentationTimeUs < pendingEncodedFrameTs + normalFrameInterval / 2) {
                            bufferInfo.presentationTimeUs = pendingEncodedFrameTs + normalFrameInterval
                        }
                    }
                    // Codec-config buffers do not update the last timestamp, so they never push
                    // the following frame forward.
                    if (bufferInfo.flags != MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        pendingEncodedFrameTs = bufferInfo.presentationTimeUs
                    }

                    muxer.writeSampleData(muxerTrackIndex, encodedData!!, bufferInfo)
                    encoder.releaseOutputBuffer(outIndex, false)
                    // The end-of-stream buffer is written like any other sample, and then the loop
                    // ends.
                    if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                        break
                    }
                }
            }
        }
        Logger2.info("MediaCompressor", "encode video : end")
    }

    fun releaseEncoder() {
        try {
            if (this::encoder.isInitialized) {
                try {
                    encoder.stop()
                } finally {
                    encoder.release()
                }
            }
        } catch (e: Exception) {
            Logger2.error("MediaCompressor", "release: encode error", e)
        }
    }

    /**
     * If no High profile at level 3.1 entry is listed, the format is left without a profile or
     * level, so the encoder uses its own defaults.
     */
    fun configureProfile(encoder: MediaCodec, format: MediaFormat) {
        // use AVC High profile at level 3.1 when the encoder supports it
        val levels = encoder.codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).profileLevels
        val exactLevel = levels?.find {
            it.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileHigh &&
                it.level == MediaCodecInfo.CodecProfileLevel.AVCLevel31
        }
        exactLevel?.let {
            format.setInteger(MediaFormat.KEY_PROFILE, it.profile)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                format.setInteger(MediaFormat.KEY_LEVEL, it.level)
            }
        }
    }

    override fun run() {
        try {
            encodeVideo()
        } finally {
            // Counted down in finally too, so whatever waits on muxerLatch is released even when
            // encoding fails before the muxer starts.
            sync.muxerLatch.countDown()
            releaseEncoder()
        }
    }
}
