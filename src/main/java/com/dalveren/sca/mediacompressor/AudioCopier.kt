/*
 * Copies the first audio track of an input file into a shared MediaMuxer, one sample at a time,
 * without re-encoding. It builds an AAC output format from the source track's sample rate, channel
 * count, bitrate, max input size and duration, adds a two-byte codec-specific config, and
 * registers the track. It then counts down CompressorSync.trackLatch and blocks on muxerLatch
 * until another party releases it, and after that streams samples until the extractor runs out.
 * run() wraps copyAudio so the track latch is counted down and the extractor released even on an
 * early return or an exception.
 */
package com.dalveren.sca.mediacompressor

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import com.dalveren.sc.logger.api.Logger2
import java.nio.ByteBuffer

class AudioCopier(
    private val inputPath: String,
    private val config: AudioConfig,
    private val sync: CompressorSync,
    private val muxer: MediaMuxer
): Runnable {

    /**
     * Opened at construction, so an unreadable path makes the constructor throw.
     */
    private val extractor: MediaExtractor = MediaExtractor().apply {
        setDataSource(inputPath)
    }

    private companion object {
        /**
         * Maps a sample rate in Hz to the four-bit frequency index of the AAC AudioSpecificConfig;
         * rates not listed fall back to the 44100 index in writeAudioSpecificConfig.
         */
        private val sampleRateIndices = mutableMapOf(
            96000 to 0x0,
            88200 to 0x1,
            64000 to 0x2,
            48000 to 0x3,
            44100 to 0x4,
            32000 to 0x5,
            24000 to 0x6,
            22050 to 0x7,
            16000 to 0x8,
            12000 to 0x9,
            11025 to 0xa,
            8000 to 0xb,
            7350 to 0xc,
        )
    }

    private fun writeAudioSpecificConfig(format: MediaFormat, sampleRate: Int, channelCount: Int) {
        val audioProfile = 0x02 // AAC LC
        val sampleRateIndex = sampleRateIndices[sampleRate]
            ?: 0x4 // 44100
        // 向MuxerFormat配置Config
        val data = ByteBuffer.allocate(2).apply {
            // Absolute puts leave the position at 0, so the muxer reads both bytes without a flip;
            // e.g. 44100 Hz stereo gives index 4, byte 0 = (2 shl 3) or (4 shr 1) = 0x12, byte 1 =
            // (0 shl 7) or (2 shl 3) = 0x10.
            put(
                0,
                (audioProfile shl 3 or (sampleRateIndex shr 1)).toByte()
            )
            put(
                1,
                ((sampleRateIndex and 0x01) shl 7 or (channelCount shl 3)).toByte()
            )
        }

        format.setByteBuffer("csd-0", data)
    }

    @SuppressLint("WrongConstant")
    fun copyAudio() { // 用Extractor/Muxer从输入媒体文件取出数据写入输出媒体文件
        Logger2.info(
            "MediaCompressor",
            "copy audio: start, path $inputPath, thread ${Thread.currentThread()}"
        )
        // A return of -1 means no track has an audio mime; the muxer then gets no audio track, and
        // run's finally still releases the latch.
        val trackIdx = MediaTrackUtils.findAudioTrack(extractor)
        if(trackIdx < 0) {
            Logger2.warn(
                "MediaCompressor",
                "copy: trackIdx $trackIdx, no audio found " +
                        " in file $inputPath"
            )
            return
        }
        extractor.selectTrack(trackIdx)
        // Rewinds to the start so every sample from the beginning is copied.
        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
        val trackFormat = extractor.getTrackFormat(trackIdx)
        val sampleRate = trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        val channelCount = trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        val bitrate = MediaTrackUtils.getBitrateOrDefault(trackFormat, config.bitrate)
        val maxInputSize = MediaTrackUtils.getMaxInputSizeOrDefault(trackFormat, config.maxInputSize)
        val format = MediaFormat.createAudioFormat(
            MediaFormat.MIMETYPE_AUDIO_AAC,
            sampleRate, channelCount
        ).apply {
            setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize)
            setInteger(
                MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC
            )
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(inputPath)
            MediaTrackUtils.getDurationMs(retriever)?.let {
                // The retriever reports milliseconds but the format key takes microseconds, e.g.
                // 3500 ms becomes 3,500,000 us.
                setLong(MediaFormat.KEY_DURATION, it * 1000L)
            }
            retriever.release()
        }
        writeAudioSpecificConfig(format, sampleRate, channelCount)
        // MediaMuxer accepts tracks only before start, so the track is added before signalling
        // trackLatch and before waiting on muxerLatch.
        val newTrackIdx = muxer.addTrack(format)
        sync.trackLatch.countDown()
        sync.muxerLatch.await()
        // One direct buffer is reused for every sample, with capacity taken from the track's max
        // input size or the config default.
        val buf = ByteBuffer.allocateDirect(maxInputSize)
        val info = MediaCodec.BufferInfo()
        while(true) {
            val sampleTime = extractor.sampleTime
            // A sample time of -1 means the extractor has no more samples.
            if(sampleTime == -1L) break
            info.apply {
                presentationTimeUs = sampleTime
                flags = extractor.sampleFlags
                size = extractor.readSampleData(buf, 0)
            }
            // readSampleData returns a negative size at end of stream, which also ends the copy.
            if(info.size < 0) break
            muxer.writeSampleData(newTrackIdx, buf, info)
            extractor.advance()
        }
        Logger2.info("MediaCompressor", "copy audio : end, path $inputPath")
    }

    fun releaseExtractor() = extractor.release()

    override fun run() {
        try {
            copyAudio()
        } finally {
            sync.trackLatch.countDown()
            releaseExtractor()
        }
    }
}
