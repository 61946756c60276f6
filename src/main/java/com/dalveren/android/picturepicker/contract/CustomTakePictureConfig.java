package com.dalveren.android.picturepicker.contract;

import java.io.Serializable;

/**
 * Settings handed to a custom take-picture screen: the guideline shown over the camera, how many
 * pictures may be taken, how the gallery is offered (0 not at all, 1 single pick, 2 multi pick)
 * and how many pictures are required before the screen closes by itself (0 for none).
 */
public class CustomTakePictureConfig implements Serializable {

    public String guideline;
    public int maxImgCount;
    public int spanCount;
    public int gallerySelectType;
    public int requiredImgCount;

    public String getGuideline() {
        return guideline;
    }

    public int getMaxImgCount() {
        return maxImgCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getGallerySelectType() {
        return gallerySelectType;
    }

    public int getRequiredImgCount() {
        return requiredImgCount;
    }

    public static class Builder {
        public String guideline;
        public int selectLimit = 9;
        public int spanCount = 4;
        public int captureMode;
        public int requiredImgCount;

        public Builder setGuideline(String guideline) {
            this.guideline = guideline;
            return this;
        }

        public Builder setSelectLimit(int selectLimit) {
            this.selectLimit = selectLimit;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setRequiredImgCount(int requiredImgCount) {
            this.requiredImgCount = requiredImgCount;
            return this;
        }

        public CustomTakePictureConfig build() {
            CustomTakePictureConfig config = new CustomTakePictureConfig();
            config.guideline = guideline;
            config.maxImgCount = selectLimit;
            config.spanCount = spanCount;
            config.gallerySelectType = captureMode;
            config.requiredImgCount = requiredImgCount;
            return config;
        }
    }
}
