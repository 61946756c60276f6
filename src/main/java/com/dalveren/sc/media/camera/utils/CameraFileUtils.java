/*
 * Builds File handles for recorded videos in the app's external Movies directory, creating that
 * directory first when it is absent. createVideoFile names the file from the current local time
 * and delegates to createFile. createFile creates only the directory, never the file itself.
 */
package com.dalveren.sc.media.camera.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CameraFileUtils {

    public static File createVideoFile(Context context) {
        // The time has one-second resolution, so two calls within the same second produce the same
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = "VID_" + timeStamp
                + ".mp4";
        return createFile(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath(),
                imageFileName);
    }

    public static File createFile(@NonNull String dirPath, @NonNull String fileName) {
        File file = new File(dirPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("CameraFileUtils", "Failed to create directory.");
                // Null signals that the directory could not be made, and callers must handle it.
                return null;
            }
        }
        return new File(file.getPath() + File.separator + fileName);
    }

}
