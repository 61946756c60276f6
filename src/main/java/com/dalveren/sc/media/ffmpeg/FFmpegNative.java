/*
 * Connects Java to the native ffmpeg-cmd library. exec stores the listener in one static field and
 * starts the native run, and the native side calls onProgress and onExecResult. onExecResult
 * forwards the result and then clears the field. Because there is only one field, an exec call
 * made before the previous result arrives sends the earlier run's callbacks to the new listener.
 */
package com.dalveren.sc.media.ffmpeg;

public class FFmpegNative {
    static {
        // Loads the native library the first time the class is used, which the native exec and
        // exit need.
        System.loadLibrary("ffmpeg-cmd");
    }

    public static CmdExecListener sOnCmdExecListener;

    public static native int exec(int length, String[] cmds);

    public static native void exit();

    /**
     * 内部调用，不能直接调用
     */
    public static void onExecResult(int errorCode) {
        if (sOnCmdExecListener != null) {
            // An errorCode of 0 is success; any other value becomes a RuntimeException carrying
            // that code.
            if (errorCode == 0) {
                sOnCmdExecListener.onSuccess();
            } else {
                sOnCmdExecListener.onError(new RuntimeException("Execute cmd failed, ret=" + errorCode));
            }

            // After this is cleared, later callbacks are ignored until the next exec stores a
            // listener.
            sOnCmdExecListener = null;
        }
    }

    /**
     * 内部调用，不能直接调用
     */
    public static void onProgress(float percent) {
        if (sOnCmdExecListener != null) {
            sOnCmdExecListener.onProgress(percent);
        }
    }

    public static void exec(String[] cmds, CmdExecListener onCmdExecListener) {
        // The listener is stored before the check, so it stays set after an empty-array error.
        sOnCmdExecListener = onCmdExecListener;
        if (cmds == null || cmds.length == 0) {
            if (sOnCmdExecListener != null) {
                sOnCmdExecListener.onError(new RuntimeException("Execute cmd failed, cmd array is empty"));
            }
            return;
        }
        exec(cmds.length, cmds);
    }
}
