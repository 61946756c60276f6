/*
 * Contract for the compression engine that VideoCompressManager drives: compress takes input and
 * output paths, a target size, frame rate, bitrate and a listener, and cancel is called when the
 * owner is destroyed.
 */
package com.dalveren.sc.media.compress.video;

import androidx.annotation.NonNull;

public interface VideoCompressor {

    void compress(@NonNull String inputFilePath, @NonNull String outputFilePath,
            int width, int height, int frameRate, int bitrate, CompressListener listener);

    void cancel();
}
