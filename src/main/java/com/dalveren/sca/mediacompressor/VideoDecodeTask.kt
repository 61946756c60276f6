/*
 * Decodes the video track of the input file and re-renders each kept frame into the encoder's
 * input surface, so the companion encode task receives frames through a Surface rather than
 * through byte buffers. The extractor feeds samples to a MediaCodec decoder whose output goes to
 * an OutputSurface. Each frame that FrameDropper keeps is drawn through the current InputSurface,
 * which wraps the surface taken from sync, and is stamped with the decoded presentation time.
 * Setting sync.started when decoding ends, or when it fails, is what tells the encoder to signal
 * end of input.
 */
package com.dalveren.sca.mediacompressor

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import androidx.annotation.WorkerThread
import com.dalveren.sc.logger.api.Logger2

internal class VideoDecodeTask(
    val inputPath: String,
    config: VideoConfig,
    val sync: CompressorSync
) : Runnable {

    /**
     * The data source is opened during construction, so a bad path throws from the constructor,
     * before run() and its cleanup can execute.
     */
    private val extractor = MediaExtractor().apply { setDataSource(inputPath) }
    /**
     * These three are assigned only inside decodeVideo, so releaseResources checks isInitialized
     * before touching each one.
     */
    private lateinit var outputSurface: OutputSurface
    private lateinit var inputSurface: InputSurface
    private lateinit var decoder: MediaCodec

    /**
     * Built from the source track's frame rate and the configured output rate; it is asked once
     * for each decoded frame.
     */
    private val frameDropper = FrameDropper(
        MediaTrackUtils.getFrameRate(extractor),
        config.frameRate
    )

    @WorkerThread
    fun decodeVideo() {
        Logger2.debug("MediaCompressor", "decode video: start, path $inputPath, thread ${Thread.currentThread()}")

        val videoTrackIndex = MediaTrackUtils.findVideoTrack(extractor)
        if (videoTrackIndex < 0) {
            throw CompressException("no video track found in file $inputPath")
        }
        extractor.selectTrack(videoTrackIndex)
        extractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)

        val inputFormat = extractor.getTrackFormat(videoTrackIndex)
        val mime = inputFormat.getString(MediaFormat.KEY_MIME)
        if (mime.isNullOrEmpty()) {
            throw CompressException("invalid mime type $mime found in track $videoTrackIndex ")
        }

        // The surface is the one the encode task offers to sync after creating its encoder, so
        // this step ties the two tasks together.
        val encodeSurface = sync.takeSurface()
        inputSurface = InputSurface(encodeSurface)
        inputSurface.makeCurrent()

        outputSurface = OutputSurface()

        decoder = MediaCodec.createDecoderByType(mime)
        // With an output surface configured, frames reach outputSurface only when
        // releaseOutputBuffer is called with render=true.
        decoder.configure(inputFormat, outputSurface.surface, null, 0)
        decoder.start()

        var isEOF = false
        var outputDone = false
        val bufferInfo = MediaCodec.BufferInfo()

        // Counts consecutive empty output polls after end of input, and is reset by any other
        // result.
        var decodeEOS = 0

        while (!outputDone) {
            if (!isEOF) {
                // Only the video track is selected, so this is either that track or -1 once the
                // extractor is exhausted; in every other case nothing is queued on this pass.
                val inputTrack = extractor.sampleTrackIndex
                if (inputTrack == videoTrackIndex) {
                    // If no input buffer frees up within 2.5 ms, this pass skips input and goes on
                    // to drain output.
                    val inIndex = decoder.dequeueInputBuffer(2500L)
                    if (inIndex >= 0) {
                        val inputBuffer = decoder.getInputBuffer(inIndex)!!
                        val sampleSize = extractor.readSampleData(inputBuffer, 0)
                        // A negative size means no sample could be read; the end-of-stream buffer
                        // is queued and outputDone skips the output drain of this pass, which ends
                        // the loop.
                        if (sampleSize < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            outputDone = true
                        } else {
                            val presentationTimeUs = extractor.sampleTime
                            decoder.queueInputBuffer(inIndex, 0, sampleSize, presentationTimeUs, 0)
                            extractor.advance()
                        }
                    }
                } else if (inputTrack == -1) {
                    val inIndex = decoder.dequeueInputBuffer(2500L)
                    if (inIndex >= 0) {
                        decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        // isEOF stops further input and enables the empty-poll counter below.
                        isEOF = true
                    }
                }
            }

            // the output is not polled any more once it is done
            var decodeOutputDone = outputDone
            while (!decodeOutputDone) {
                val outIndex = decoder.dequeueOutputBuffer(bufferInfo, 2500L)

                // the decoder may take a while to drain the last frames after end of stream:
                // treat the output as done after 20 consecutive empty polls
                if (isEOF && outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // With a 2.5 ms timeout per poll, 21 empty polls in a row is about 52 ms
                    // without output before decoding is treated as finished.
                    decodeEOS++
                    if (decodeEOS > 20) {
                        outputDone = true
                        break
                    }
                } else {
                    decodeEOS = 0
                }

                when (outIndex) {
                    MediaCodec.INFO_TRY_AGAIN_LATER -> {
                        // An empty poll hands control back to the outer loop so that more input
                        // can be queued.
                        decodeOutputDone = true
                    }
                    MediaCodec.INFO_OUTPUT_FORMAT_CHANGED,
                    MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                        // nothing to do, poll again
                    }
                    else -> {
                        if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                            decoder.releaseOutputBuffer(outIndex, false)
                            outputDone = true
                            decodeOutputDone = true
                        } else {
                            // A dropped frame is released without rendering, so it is neither
                            // drawn nor passed to the encoder.
                            val render = !frameDropper.shouldDropCurrentFrame()
                            decoder.releaseOutputBuffer(outIndex, render)
                            if (render) {
                                var rendered = false
                                try {
                                    // If waiting for the image fails, the error is logged and the
                                    // frame is skipped, and the inner loop keeps polling.
                                    outputSurface.awaitNewImage()
                                    rendered = true
                                } catch (e: RuntimeException) {
                                    Logger2.error("MediaCompressor", "decode: error when wait new image ", e)
                                }

                                if (rendered) {
                                    outputSurface.drawImage(false)
                                    // to encode surface
                                    inputSurface.setPresentationTime(bufferInfo.presentationTimeUs * 1000)
                                    inputSurface.swapBuffers()
                                    // one rendered frame per pass
                                    decodeOutputDone = true
                                }
                            }
                        }
                    }
                }
            }
        }
        sync.started.set(true)
        Logger2.debug("MediaCompressor", "decode video: end, path $inputPath")
    }

    /**
     * Decoder stop and release errors are logged rather than thrown, and release still runs if
     * stop fails.
     */
    fun releaseResources() {
        extractor.release()
        if (this::inputSurface.isInitialized) inputSurface.release()
        if (this::outputSurface.isInitialized) outputSurface.release()
        try {
            if (this::decoder.isInitialized) {
                try {
                    decoder.stop()
                } finally {
                    decoder.release()
                }
            }
        } catch (e: Exception) {
            Logger2.error("MediaCompressor", "release: error when stop & release decoder", e)
        }
    }

    override fun run() {
        try {
            decodeVideo()
        } finally {
            // Set in finally as well, so the encode loop still signals end of input and finishes
            // when decoding throws.
            sync.started.set(true)
            releaseResources()
        }
    }
}
