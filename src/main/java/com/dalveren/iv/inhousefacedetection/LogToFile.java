package com.dalveren.iv.inhousefacedetection;

import android.util.Log;

/**
 * The face detection's trace of how its models were loaded.
 */
public final class LogToFile {

    public static void log(String message) {
        Log.i(IVInhouseFaceDetection.TAG, message);
    }
}
