/*
 * Holds camera settings as public integer codes and flags, and renders the codes as readable names
 * for logging. Builder starts from these defaults: 1080P quality, flash off, back facing,
 * CameraDefaults.DEFAULT_RATIO, and both flags false. build copies its fields into a new config.
 */
package com.dalveren.sc.media.camera;

import java.io.Serializable;

public final class CameraConfig implements Serializable {
    /**
     * Codes read by describeVideoQuality: 1 is 480P, 2 is 720P, 3 is 1080P.
     */
    public int videoQuality;
    public AspectRatio aspectRatio;
    public boolean isPreviewFullScreen;
    /**
     * Codes read by describeFlashMode: 1 OFF, 2 AUTO, 3 ON, 4 TORCH.
     */
    public int flashMode;
    /**
     * 1 is FRONT and 2 is BACK. Camera1Lifecycle passes this value to getCameraIdByFacing when the
     * camera is created.
     */
    public int cameraFacing;
    public boolean useFixedMediaRecorder;

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public boolean isPreviewFullScreen() {
        return isPreviewFullScreen;
    }

    public boolean isUseFixedMediaRecorder() {
        return useFixedMediaRecorder;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    @Override
    public String toString() {
        return "CameraConfig{"
                + "videoQuality="
                + describeVideoQuality()
                + ", aspectRatio="
                + aspectRatio
                + ", isPreviewFullScreen="
                + isPreviewFullScreen
                + ", flashMode="
                + describeFlashMode()
                + ", cameraFacing="
                + describeCameraFacing()
                + ", useFixedMediaRecorder="
                + useFixedMediaRecorder
                + '}';
    }

    /**
     * Any code outside 1 to 3 is shown with its raw value, so videoQuality 0 gives "Undefine: 0"
     * and toString still produces a full line for an unset config.
     */
    public final String describeVideoQuality() {
        switch (videoQuality) {
            case 1:
                return "480P";
            case 2:
                return "720P";
            case 3:
                return "1080P";
            default:
                return "Undefine: " + videoQuality;
        }
    }

    public final String describeFlashMode() {
        switch (flashMode) {
            case 1:
                return "OFF";
            case 2:
                return "AUTO";
            case 3:
                return "ON";
            case 4:
                return "TORCH";
            default:
                return "Undefine: " + flashMode;
        }
    }

    public final String describeCameraFacing() {
        switch (cameraFacing) {
            case 1:
                return "FRONT";
            case 2:
                return "BACK";
            default:
                return "Undefine: " + cameraFacing;
        }
    }

    /**
     * Only previewFullScreen, useFixedMediaRecorder and videoQuality have setters. aspectRatio,
     * flashMode and cameraFacing keep their defaults unless the public fields are assigned
     * directly.
     */
    public static class Builder {
        // 1080P
        public int videoQuality = 3;
        public AspectRatio aspectRatio = CameraDefaults.DEFAULT_RATIO;
        public boolean previewFullScreen = false;
        // OFF
        public int flashMode = 1;
        // BACK
        public int cameraFacing = 2;
        public boolean useFixedMediaRecorder = false;

        public Builder setPreviewFullScreen(boolean enable) {
            this.previewFullScreen = enable;
            return this;
        }

        // 是否使用固定的MediaRecorder
        public Builder setUseFixedMediaRecorder(boolean enable) {
            this.useFixedMediaRecorder = enable;
            return this;
        }

        public Builder setVideoQuality(int videoQuality) {
            this.videoQuality = videoQuality;
            return this;
        }

        /**
         * Each call makes a new config, so changing the builder afterwards leaves configs already
         * built unchanged, apart from the shared aspectRatio reference.
         */
        public CameraConfig build() {
            CameraConfig cameraConfig = new CameraConfig();
            cameraConfig.videoQuality = videoQuality;
            cameraConfig.aspectRatio = aspectRatio;
            cameraConfig.isPreviewFullScreen = previewFullScreen;
            cameraConfig.flashMode = flashMode;
            cameraConfig.cameraFacing = cameraFacing;
            cameraConfig.useFixedMediaRecorder = useFixedMediaRecorder;
            return cameraConfig;
        }
    }
}
