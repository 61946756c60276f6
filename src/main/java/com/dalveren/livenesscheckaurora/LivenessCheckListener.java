package com.dalveren.livenesscheckaurora;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * What the liveness check reports while it runs: guidance states, the colour to show, the captured
 * photo and debug file, and the final result (0 passes).
 */
public interface LivenessCheckListener {

    void onStateChanged(int state);

    void onColorChange(int color);

    void onResult(int result, @NonNull String message);

    void onSaveCaptureImage(@NonNull File photo);

    void onSaveDebugFile(@NonNull File file, @NonNull String uuid);

    void onNativeLog(@NonNull String log);

    void onGeneratedUUID(@NonNull String uuid);
}
