/*
 * Configures and runs one video compression. The setters return the same instance for chaining.
 * start checks the input path, builds a default output path when none is set, reads the video's
 * display size capped by maxSize, and hands everything with frameRate and bitrate to a new
 * FFmpegVideoCompressor. As a lifecycle observer, onDestroy cancels that compressor, which only
 * silences its callbacks, and clears context, so start depends on running before onDestroy.
 */
package com.dalveren.sc.media.compress.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.sc.media.compress.utils.CompressFileUtils;

public final class VideoCompressManager implements LifecycleObserver {

    public Context context;
    public CompressListener listener;
    public String inputPath;
    public String outputPath;
    /**
     * Cap, in pixels, on the width of the video as displayed.
     */
    public int maxSize = 540;
    public int frameRate = 25;
    /**
     * Kilobits per second; FFmpegVideoCompressor appends k.
     */
    public int bitrate = 1000;

    public VideoCompressor compressor;

    public VideoCompressManager(Context context) {
        this.context = context;
    }

    @NonNull
    public final VideoCompressManager.VideoSize readVideoSize(String videoPath, int maxSize) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Read the width, height and rotation of the video from its metadata
            retriever.setDataSource(videoPath);
            // Integer.parseInt throws when a key is missing (null) or not numeric, and the catch
            // then turns that into a 0x0 result.
            int videoWidth = Integer.parseInt(
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int videoHeight = Integer.parseInt(
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int videoRotation = Integer.parseInt(retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));

            int currentWidth = videoWidth;
            int currentHeight = videoHeight;

            // For 90 or 270 degree rotation the axes are exchanged, so the cap applies to the
            // displayed width.
            if (videoRotation == 90 || videoRotation == 270) {
                currentWidth = videoHeight;
                currentHeight = videoWidth;
            }

            if (currentWidth > 0 && currentHeight > 0) {
                if (currentWidth > maxSize) {
                    // Height shrinks by the same factor and is rounded down to an even number
                    // through integer /2*2, e.g. displayed 1000x1003 with a cap of 540 gives
                    // 1003*540/1000 = 541, then 540.
                    int widthAspectRatio = currentHeight * maxSize / currentWidth / 2 * 2;
                    currentWidth = maxSize;
                    currentHeight = widthAspectRatio;
                }
            } else {
                // Non-positive dimensions give 0x0, which makes the compressor skip scaling.
                currentWidth = 0;
                currentHeight = 0;
            }

            // The result is swapped back to stored orientation because the compressor scales
            // stored frames under -noautorotate, e.g. stored 1920x1080 at 90 degrees is displayed
            // as 1080x1920, capped to 540x960, and returned as 960x540.
            if (videoRotation == 90 || videoRotation == 270) {
                int temp = currentHeight;
                currentHeight = currentWidth;
                currentWidth = temp;
            }

            return new VideoSize(currentWidth, currentHeight);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs on both the success and failure paths, and its own errors are only
                // printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new VideoSize(0, 0);
    }

    public VideoCompressManager setListener(@Nullable CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public VideoCompressManager setInputPath(@NonNull String inputFilePath) {
        this.inputPath = inputFilePath;
        return this;
    }

    public VideoCompressManager setOutputPath(@Nullable String outputFilePath) {
        this.outputPath = outputFilePath;
        return this;
    }

    public void start() {
        // An empty input is reported through the listener, when one is set, and nothing runs.
        if (inputPath == null || inputPath.isEmpty()) {
            if (listener != null) {
                listener.onError(new RuntimeException("Video compress failed, inputFilePath is empty"));
            }
            return;
        }
        if (outputPath == null || outputPath.isEmpty()) {
            // The generated path is stored in outputPath, so a later start on this manager reuses
            // it.
            outputPath = CompressFileUtils.buildDefaultOutputPath(context, inputPath);
            if (outputPath == null || outputPath.isEmpty()) {
                if (listener != null) {
                    listener.onError(new RuntimeException("Video compress failed, default outputFilePath create failed"));
                }
                return;
            }
        }

        VideoSize videoSize = readVideoSize(inputPath, maxSize);
        // Each start creates a new compressor; the previous one is replaced without being
        // cancelled.
        compressor = new FFmpegVideoCompressor();
        compressor.compress(inputPath, outputPath, VideoSize.getWidth(videoSize), VideoSize.getHeight(videoSize),
                frameRate, bitrate, listener);
    }

    /**
     * Called through the observer registration made in VideoCompressFactory when the owner is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (compressor != null) {
            compressor.cancel();
        }
        context = null;
        compressor = null;
    }

    /**
     * Plain holder of an output size; the static getters read its fields directly.
     */
    public static class VideoSize {
        public int width;
        public int height;

        public VideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public static int getWidth(VideoSize videoSize) {
            return videoSize.width;
        }

        public static int getHeight(VideoSize videoSize) {
            return videoSize.height;
        }
    }
}
