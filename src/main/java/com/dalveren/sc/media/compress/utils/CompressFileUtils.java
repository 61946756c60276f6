/*
 * Derives output paths for compressed videos in a media_compress folder under the app's external
 * Movies directory. buildOutputPath strips the input file's extension, then appends _compress_,
 * the current time in milliseconds and the given suffix. createFile makes the folder if needed.
 * Null is returned for an empty input path or when the folder cannot be made.
 */
package com.dalveren.sc.media.compress.utils;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;

public final class CompressFileUtils {

    public static String buildDefaultOutputPath(Context context, @NonNull String videoPath) {
        return buildOutputPath(context, videoPath, "mp4");
    }

    public static String buildOutputPath(Context context, @NonNull String videoPath,
            @NonNull String suffix) {
        // Null or empty input yields null, which VideoCompressManager reports as a failed default
        // output path.
        if (videoPath == null || videoPath.isEmpty()) {
            return null;
        }
        File parentPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        String dirPath = parentPath.getPath() + File.separator + "media_compress";

        // Only the file name is kept; the input's own directory is discarded.
        String videoName = new File(videoPath).getName();
        // Strip the extension, if there is one
        int extensionIndex = videoName.lastIndexOf(".");
        // Only the last dot counts, e.g. clip.v2.mov becomes clip.v2, which ends as
        // clip.v2_compress_<millis>.mp4; a name without a dot is kept whole.
        if (extensionIndex >= 0) {
            videoName = videoName.substring(0, extensionIndex);
        }
        videoName += "_compress_";
        // The millisecond stamp keeps repeated compressions of one input apart unless they land in
        // the same millisecond.
        videoName += System.currentTimeMillis();
        videoName += "." + suffix;

        File outputFile = createFile(dirPath, videoName);

        if (outputFile != null) {
            return outputFile.getPath();
        }
        return null;
    }

    public static File createFile(@NonNull String dirPath, @NonNull String fileName) {
        File file = new File(dirPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                CompressLogger.error("CompressFileUtils", "Failed to create directory.");
                return null;
            }
        }
        // Only a path is produced; the file itself is written later by the compressor, which runs
        // with -y to overwrite.
        return new File(file.getPath() + File.separator + fileName);
    }

}
