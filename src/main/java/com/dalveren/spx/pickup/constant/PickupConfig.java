/*
 * Static pickup settings. Thread pool bounds are fixed from the processor count when the class
 * loads, and the batch scan limit is looked up on every call. Handover is allowed for a fixed set
 * of task statuses. currentPage and failureCount are mutable statics shared process-wide.
 */
package com.dalveren.spx.pickup.constant;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.diff.IPickupDiff;

import java.util.concurrent.TimeUnit;

public class PickupConfig {
    /**
     * Twice the processor count, clamped to 2..10: 1 core gives 2, 4 cores give 8, 8 cores give
     * 10.
     */
    public static final int maxPoolSize =
            Math.max(2, Math.min(RuntimeInfo.processorCount * 2, 10));
    /**
     * Processor count clamped to 2..8: 1 core gives 2, 12 cores give 8.
     */
    public static final int corePoolSize = Math.max(2, Math.min(RuntimeInfo.processorCount, 8));

    public static int getMaxBatchScanCount() {
        return CDiffManager.getInstance().getDiff(IPickupDiff.class).getBatchMaxScanCount();
    }

    // These values are computed but not stored.
    static {
        Math.max(2, Math.min(RuntimeInfo.processorCount, 10));
        TimeUnit.MINUTES.toMillis(60L);
    }

    public static int currentPage = 1;
    public static int failureCount = 0;

    @NonNull
    public static String getPickupBaseUrl() {
        // deviceInfo must not be null, because endsWith is called on it. Both "x" and "x/" become
        // "x/pickup/".
        String baseUrl = RuntimeInfo.deviceInfo;
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        baseUrl += "pickup/";
        return baseUrl;
    }

    /**
     * Accepts statuses 0, 2, 3, 8 and 9, the same set isHandoverableStatus checks for a raw int.
     */
    public static boolean isHandoverable(@NonNull PickupTaskBean task) {
        return task.getStatus() == 0
                || task.getStatus() == 2
                || task.getStatus() == 8
                || task.getStatus() == 3
                || task.getStatus() == 9;
    }

    public static boolean isHandoverableStatus(int status) {
        return status == 0
                || status == 2
                || status == 8
                || status == 3
                || status == 9;
    }
}
