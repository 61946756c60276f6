/*
 * Reads metadata and track details from MediaExtractor, MediaMetadataRetriever and MediaCodec.
 * Missing values are reported in three ways: as null (duration), as the caller's default (bitrate,
 * max input size) or as -1 (track index, frame rate, upper bitrate). Width, height and rotation
 * instead throw when the key is absent. isValidVideoFile combines these helpers and turns any
 * exception into false.
 */
package com.dalveren.sca.mediacompressor

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import com.dalveren.sc.logger.api.Logger2
import java.io.File

object MediaTrackUtils {
    fun getDurationMs(retriever: MediaMetadataRetriever): Int? {
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // A non-numeric value makes toInt throw NumberFormatException.
        return durationMs?.toInt()
    }

    fun getBitrateOrDefault(format: MediaFormat, defaultVal: Int)
        = if(format.containsKey(MediaFormat.KEY_BIT_RATE)) {
            format.getInteger(MediaFormat.KEY_BIT_RATE)
        } else defaultVal

    fun getMaxInputSizeOrDefault(format: MediaFormat, defaultVal: Int)
        = if(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
            format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
        } else defaultVal

    /**
     * Throws NullPointerException when the key is missing; fromVideoPath and isValidVideoFile both
     * catch it.
     */
    fun getVideoWidth(retriever: MediaMetadataRetriever)
        = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()

    fun getVideoHeight(retriever: MediaMetadataRetriever)
        = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()

    fun getVideoRotation(retriever: MediaMetadataRetriever)
        = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!.toInt()

    fun findVideoTrack(extractor: MediaExtractor)
        = findTrackByMimePrefix(extractor, "video/")

    fun findAudioTrack(extractor: MediaExtractor)
        = findTrackByMimePrefix(extractor, "audio/")

    /**
     * Returns the first matching track in index order; a track with no mime is skipped. The
     * extractor must already have a data source.
     */
    private fun findTrackByMimePrefix(extractor: MediaExtractor, prefix: String): Int {
        for(idx in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(idx)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if(mime?.startsWith(prefix) == true) return idx
        }
        return -1
    }

    fun isValidVideoFile(videoFile: String): Boolean {
        return try {
            val mediaFile = File(videoFile)
            // Cheap file-system checks run first, so missing or empty files never reach the
            // extractor.
            if (!mediaFile.exists() || !mediaFile.isFile || mediaFile.length() <= 0) {
                Logger2.info("MediaCompressor", "invalid media file $videoFile, length ${mediaFile.length()}")
                return false
            }
            val extractor = MediaExtractor()
            val videoTrack = try {
                extractor.setDataSource(videoFile)
                findVideoTrack(extractor)
            } finally {
                // Released before the result is examined, including when setDataSource throws.
                extractor.release()
            }
            if (videoTrack == -1) {

                Logger2.info("MediaCompressor", "video track not found in file $videoFile")
                return false
            }
            val metaData = MediaMetadataRetriever()
            try {
                metaData.setDataSource(videoFile)
                val videoWidth = getVideoWidth(metaData)
                val videoHeight = getVideoHeight(metaData)
                // A missing duration counts as 0 and so fails the check below.
                val duration = getDurationMs(metaData) ?: 0
                if (videoWidth <= 0 || videoHeight <= 0 || duration <= 0) {
                    Logger2.info(
                        "MediaCompressor",
                        "invalid info, width $videoWidth, height $videoHeight, duration $duration"
                    )
                    return false
                }
                true
            } finally {
                // The finally runs before either return value is delivered, so the retriever is
                // released for both true and false.
                metaData.release()
            }
        } catch (e: Exception) {
            // Any exception, such as missing width metadata or an unreadable source, means the
            // file is not valid.
            false
        }
    }

    /**
     * Returns -1 when there is no video track or its format has no frame-rate key.
     */
    fun getFrameRate(extractor: MediaExtractor): Int {
        val trackIdx = findVideoTrack(extractor)
        if(trackIdx >= 0) {
            val format = extractor.getTrackFormat(trackIdx)
            if(format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                return format.getInteger(MediaFormat.KEY_FRAME_RATE)
            }
        }
        return -1
    }

    /**
     * Reports the highest bitrate the codec's video capabilities allow for the mime type; any
     * exception along the chain, such as an unsupported type, yields -1.
     */
    fun getUpperBitrate(codec: MediaCodec, mimeType: String) = try {
        codec.codecInfo
            .getCapabilitiesForType(mimeType)
            .videoCapabilities
            .bitrateRange
            .upper
            .toInt()
    } catch (e: Exception) {
        Logger2.error("MediaCompressor", "upperBitRate: cant find upperBitrate", e)
        -1
    }

}
