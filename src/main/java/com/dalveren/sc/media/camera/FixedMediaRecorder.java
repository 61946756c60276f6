package com.dalveren.sc.media.camera;

import android.media.MediaRecorder;

import androidx.annotation.Keep;

@Keep
public class FixedMediaRecorder extends MediaRecorder {
    @Override
    public void finalize() {
        // Intentionally empty: skips MediaRecorder's own finalizer.
    }
}
