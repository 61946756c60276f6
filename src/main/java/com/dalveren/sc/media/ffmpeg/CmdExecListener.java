/*
 * Receives progress from a native FFmpeg command run, then its failure or its success.
 */
package com.dalveren.sc.media.ffmpeg;

public interface CmdExecListener {
    /**
     * 进度
     */
    void onProgress(float progress);

    /**
     * 执行失败
     */
    void onError(Throwable throwable);

    /**
     * 执行成功
     */
    void onSuccess();
}
