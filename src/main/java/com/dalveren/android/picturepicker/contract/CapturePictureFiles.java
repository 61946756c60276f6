package com.dalveren.android.picturepicker.contract;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Result of a custom take-picture screen: the pictures in the order they were taken or picked,
 * each with whether it came from the camera or from the gallery.
 */
public class CapturePictureFiles implements Serializable {

    public final ArrayList<PictureFile> pictureFileList = new ArrayList<>();

    public void addPictureFileInfoList(PictureFile pictureFile) {
        if (pictureFile != null) {
            pictureFileList.add(pictureFile);
        }
    }

    public List<PictureFile> getPictureFileList() {
        return pictureFileList;
    }

    public static class PictureFile implements Serializable {
        public final String originFilePath;
        public final boolean mFromCamera;

        public PictureFile(String originFilePath, boolean fromCamera) {
            this.originFilePath = originFilePath;
            this.mFromCamera = fromCamera;
        }

        public String getOriginFilePath() {
            return originFilePath;
        }

        public boolean ismFromCamera() {
            return mFromCamera;
        }
    }
}
