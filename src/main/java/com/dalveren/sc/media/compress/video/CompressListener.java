/*
 * Compression callbacks: optional progress reports, plus success with the output path or an error.
 */
package com.dalveren.sc.media.compress.video;

public interface CompressListener {

    default void onProgress(float progress) {
    }

    void onSuccess(String outputFilePath);

    void onError(Throwable e);

}
