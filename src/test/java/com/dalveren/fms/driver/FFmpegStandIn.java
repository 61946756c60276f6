package com.dalveren.fms.driver;

import com.dalveren.sc.media.ffmpeg.FFmpegNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for FFmpeg's native part (the app's "ffmpeg-cmd" library, built for the phone's processor; no library of
 * it loads here): a plain one that lets the compression run. It runs the command line that FFmpegNative hands it as
 * far as files go: the input after -i is read and written to the output, the last argument, unchanged (no
 * re-encoding); progress and the exit code go back through FFmpegNative's callbacks, as the native code reports them.
 * A missing or unreadable input ends with ffmpeg's error code 1, and nothing is written. Named in robolectric.properties,
 * whose instrumentedPackages lets it stand for the class's native methods.
 */
@Implements(FFmpegNative.class)
public class FFmpegStandIn {

    /** The class's static block loads the native library; the stand-in is that library. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int exec(int length, String[] cmds) {
        List<String> args = Arrays.asList(cmds).subList(0, length);
        int input = args.indexOf("-i") + 1;
        int code = 1;
        if (input > 0 && input < length - 1) {
            File source = new File(args.get(input));
            if (source.isFile() && source.canRead()) {
                try {
                    Files.copy(source.toPath(), new File(args.get(length - 1)).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    FFmpegNative.onProgress(1f);
                    code = 0;
                } catch (IOException e) {
                    code = 1;
                }
            }
        }
        FFmpegNative.onExecResult(code);
        return code;
    }

    @Implementation
    protected static void exit() {
    }
}
