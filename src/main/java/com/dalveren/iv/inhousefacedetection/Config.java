package com.dalveren.iv.inhousefacedetection;

import org.json.b;

/**
 * Settings for the face and landmark detectors, built from a JSON string; each numeric field keeps
 * its default below unless its own guard passes.
 */
public class Config {

    public String faceDetectorModelPath = "";
    public String faceDetectorLicensePath = "";
    public String landmarkDetectorModelPath = "";
    public String landmarkDetectorLicensePath = "";
    public int numThreads = 2;
    public float nmsBoxThreshold = 0.4f;
    public float preNmsFaceConfThreshold = 0.5f;
    /**
     * detect drops any box whose confidence is below this value.
     */
    public float postNmsFaceConfThreshold = 0.8f;
    public float bboxExpandFactor = 0.1f;
    /**
     * Set on every construction path: true means the four paths are bundled asset names, false
     * means they came from the JSON.
     */
    public boolean isReadFromAsset;

    public Config(String configJson) {
        b jsonObject = new b(configJson);
        parseRumdModelLicensePath(jsonObject);

        if (jsonObject.k("numThreads")) {
            numThreads = jsonObject.f("numThreads");
        }

        if (jsonObject.k("nmsBoxThreshold")) {
            nmsBoxThreshold = (float) jsonObject.e("nmsBoxThreshold");
        }

        if (jsonObject.k("preNmsFaceConfThreshold")) {
            preNmsFaceConfThreshold = (float) jsonObject.e("preNmsFaceConfThreshold");
        }

        if (jsonObject.k("postNmsFaceConfThreshold")) {
            postNmsFaceConfThreshold = (float) jsonObject.e("postNmsFaceConfThreshold");
        }

        if (jsonObject.k("bboxExpandFactor")) {
            bboxExpandFactor = (float) jsonObject.e("bboxExpandFactor");
        }
    }

    /**
     * Takes paths from the JSON only when all four guards pass; otherwise all four revert to the
     * bundled asset names, so a model is never paired with a license from the other source.
     */
    private void parseRumdModelLicensePath(b jsonObject) {
        if (jsonObject.k("ifdBoxModelPath") &&
            jsonObject.k("ifdBoxLicensePath") &&
            jsonObject.k("ifdLandmarkModelPath") &&
            jsonObject.k("ifdLandmarkLicensePath")) {
            faceDetectorModelPath = jsonObject.j("ifdBoxModelPath");
            faceDetectorLicensePath = jsonObject.j("ifdBoxLicensePath");
            landmarkDetectorModelPath = jsonObject.j("ifdLandmarkModelPath");
            landmarkDetectorLicensePath = jsonObject.j("ifdLandmarkLicensePath");
            isReadFromAsset = false;
            LogToFile.log("Loading model from RUMD");
        } else {
            faceDetectorModelPath = "ifdBox.model";
            faceDetectorLicensePath = "ifdBox.license";
            landmarkDetectorModelPath = "ifdLandmark.model";
            landmarkDetectorLicensePath = "ifdLandmark.license";
            isReadFromAsset = true;
            LogToFile.log("Loading model from bundled asset");
        }
        LogToFile.log("FACE_DETECTOR_MODEL_PATH = " + faceDetectorModelPath);
        LogToFile.log("FACE_DETECTOR_LICENSE_PATH = " + faceDetectorLicensePath);
        LogToFile.log("LANDMARK_DETECTOR_MODEL_PATH = " + landmarkDetectorModelPath);
        LogToFile.log("LANDMARK_DETECTOR_LICENSE_PATH = " + landmarkDetectorLicensePath);
    }

    public float getBboxExpandFactor() {
        return bboxExpandFactor;
    }

    public String getFaceDetectorLicensePath() {
        return faceDetectorLicensePath;
    }

    public String getFaceDetectorModelPath() {
        return faceDetectorModelPath;
    }

    public boolean getIsReadFromAsset() {
        return isReadFromAsset;
    }

    public String getLandmarkDetectorLicensePath() {
        return landmarkDetectorLicensePath;
    }

    public String getLandmarkDetectorModelPath() {
        return landmarkDetectorModelPath;
    }

    public float getNmsBoxThreshold() {
        return nmsBoxThreshold;
    }

    public int getNumThreads() {
        return numThreads;
    }

    public float getPostNmsFaceConfThreshold() {
        return postNmsFaceConfThreshold;
    }

    public float getPreNmsFaceConfThreshold() {
        return preNmsFaceConfThreshold;
    }
}
