package com.dalveren.sc.media.camera.utils;

import android.media.CamcorderProfile;

/**
 * The recording profile for the configured quality (1 480P, 2 720P, 3 1080P), or the camera's
 * highest when it lacks that one.
 */
public final class ProfileUtils {

    public static CamcorderProfile getCamcorderProfile(int cameraId, int videoQuality) {
        int quality;
        switch (videoQuality) {
            case 1:
                quality = CamcorderProfile.QUALITY_480P;
                break;
            case 2:
                quality = CamcorderProfile.QUALITY_720P;
                break;
            case 3:
                quality = CamcorderProfile.QUALITY_1080P;
                break;
            default:
                quality = CamcorderProfile.QUALITY_HIGH;
                break;
        }
        if (!CamcorderProfile.hasProfile(cameraId, quality)) {
            quality = CamcorderProfile.QUALITY_HIGH;
        }
        return CamcorderProfile.get(cameraId, quality);
    }
}
