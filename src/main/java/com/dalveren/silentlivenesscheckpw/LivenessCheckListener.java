package com.dalveren.silentlivenesscheckpw;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * What the silent liveness check reports while it runs: guidance states, the captured photo and
 * debug file, and the final result (0 passes).
 */
public interface LivenessCheckListener {

    void onGeneratedUUID(@NonNull String uuid);

    void onNativeLog(@NonNull String log);

    void onSaveCaptureImage(@NonNull File photo, int index);

    void onStateChanged(int state);

    void onSaveDebugFile(@NonNull File file, @NonNull String uuid);

    void onResult(int result, @NonNull String message);
}
