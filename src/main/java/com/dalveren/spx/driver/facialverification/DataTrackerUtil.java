package com.dalveren.spx.driver.facialverification;

import androidx.annotation.Nullable;

import com.dalveren.iv.utils.DataTracker;
import com.dalveren.sc.logger.api.Logger2;

import java.io.File;

/**
 * Keeps the record of a failed liveness check (its result, model, scene and the SDK's debug
 * file) in the app's log, which the log upload sends on.
 */
public final class DataTrackerUtil {
    public static final DataTrackerUtil INSTANCE = new DataTrackerUtil();

    private DataTrackerUtil() {
    }

    public void uploadLog(@Nullable File debugFile, @Nullable String debugInfo, int result,
                          DataTracker.LcModelType modelType, int scene) {
        Logger2.info("DataTrackerUtil", "liveness check failed: result=" + result
                + " (" + LivenessCheckUtil.getResultCodeName(result) + "), model=" + modelType
                + ", scene=" + scene + ", debugFile=" + (debugFile != null ? debugFile.getPath() : null)
                + ", debugInfo=" + debugInfo);
    }
}
