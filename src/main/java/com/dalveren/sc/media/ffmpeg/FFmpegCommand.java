/*
 * Collects FFmpeg arguments in the order they are added and turns them into the array that the
 * native call takes. addArg returns this instance, so calls can be chained.
 */
package com.dalveren.sc.media.ffmpeg;

import java.util.ArrayList;
import java.util.List;

public class FFmpegCommand {
    public final List<String> args = new ArrayList<>();

    public FFmpegCommand addArg(String arg) {
        args.add(arg);
        return this;
    }

    public boolean isEmpty() {
        return args.isEmpty();
    }

    public String[] toArgArray() {
        return args.toArray(new String[0]);
    }

    /**
     * Puts a space before each argument, so the result starts with a space and is empty when there
     * are no arguments.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String arg : args) {
            sb.append(" ").append(arg);
        }

        return sb.toString();
    }
}
