/*
 * Checks an FFmpeg command before its arguments go to FFmpegNative, and reports a null or empty
 * command to the listener as an error instead of running it.
 */
package com.dalveren.sc.media.ffmpeg;

public final class FFmpegCommandRunner {
    public static void execute(FFmpegCommand cmdList, CmdExecListener onCmdExecListener) {
        // With no listener, a null or empty command is dropped without any report.
        if (cmdList == null || cmdList.isEmpty()) {
            if (onCmdExecListener != null) {
                onCmdExecListener.onError(new IllegalArgumentException("Execute cmd failed, cmdList is empty"));
            }
            return;
        }

        FFmpegNative.exec(cmdList.toArgArray(), onCmdExecListener);
    }

}
