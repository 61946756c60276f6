/*
 * Supplies fixed server paths for image, video and general uploads; only the single-image path
 * depends on its argument.
 */
package com.dalveren.spx.base.network;

import androidx.annotation.NonNull;

public final class UploadPaths {

    @NonNull
    public static String batchImageUploadPath(int version) {
        // The version argument is not read; every value gets this path.
        return "/spx_delivery/driver/batch/image/upload";
    }

    @NonNull
    public static String singleImageUploadPath(int version) {
        // Only version 2 selects the pickup path; any other value, such as 1 or 0, gets the
        // delivery path.
        if (version == 2) {
            return "/pickup/api/image/upload";
        }
        return "/spx_delivery/driver/single/image/upload";
    }

    @NonNull
    public static String singleVideoUploadPath() {
        return "/spx_delivery/driver/single/video/upload";
    }

    @NonNull
    public static String batchUploadPath() {
        return "/pickup/api/image/batch_upload/";
    }

    @NonNull
    public static String commonUploadPath() {
        return "/api/driverservice/app/common/upload";
    }
}
