// Stand-in for React Native's ProgressListener: told how much of a request body has been written.
package com.facebook.react.modules.network;

public interface ProgressListener {
    /**
     * Called as the body is written; the default ignores the progress.
     */
    default void onProgress(long bytesWritten, long contentLength, boolean done) {
    }
}
