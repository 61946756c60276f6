/*
 * Parses a JSON string into face-detection settings: four model and license paths, a thread count
 * and detection thresholds. The constructor resolves the paths first. It then overrides each
 * numeric default only when its key is present, so absent keys keep the field initializers.
 * Malformed JSON, or a key holding a value of the wrong type, makes the constructor throw
 * JSONException. The getters return the same public fields.
 */
package com.dalveren.iv.inhousefacedetection;

import org.json.JSONException;
import org.json.JSONObject;

public class Config {

    public String faceDetectorModelPath = "";
    public String faceDetectorLicensePath = "";
    public String landmarkDetectorModelPath = "";
    public String landmarkDetectorLicensePath = "";
    public int numThreads = 2;
    public float nmsBoxThreshold = 0.4f;
    public float preNmsFaceConfThreshold = 0.5f;
    /**
     * This is the only threshold that IVInhouseFaceDetection.detect compares against; boxes with a
     * confidence below it are dropped.
     */
    public float postNmsFaceConfThreshold = 0.8f;
    public float bboxExpandFactor = 0.1f;
    /**
     * True when the fixed default file names are used, and false when all four paths came from the
     * JSON. Only parseRumdModelLicensePath sets it.
     */
    public boolean isReadFromAsset;

    public Config(String configJson) throws JSONException {
        JSONObject jsonObject = new JSONObject(configJson);
        // Resolves all four paths together and sets isReadFromAsset; the numeric keys below are
        // read independently of this.
        parseRumdModelLicensePath(jsonObject);

        if (jsonObject.has("numThreads")) {
            numThreads = jsonObject.getInt("numThreads");
        }

        if (jsonObject.has("nmsBoxThreshold")) {
            // Read as a double and narrowed to float, so 0.45 in the JSON becomes 0.45f; the same
            // applies to the other threshold keys.
            nmsBoxThreshold = (float) jsonObject.getDouble("nmsBoxThreshold");
        }

        if (jsonObject.has("preNmsFaceConfThreshold")) {
            preNmsFaceConfThreshold = (float) jsonObject.getDouble("preNmsFaceConfThreshold");
        }

        if (jsonObject.has("postNmsFaceConfThreshold")) {
            postNmsFaceConfThreshold = (float) jsonObject.getDouble("postNmsFaceConfThreshold");
        }

        if (jsonObject.has("bboxExpandFactor")) {
            bboxExpandFactor = (float) jsonObject.getDouble("bboxExpandFactor");
        }
    }

    /**
     * All or nothing: the JSON strings are used only when all four ifd keys exist. If even one is
     * missing, all four paths fall back to fixed file names and isReadFromAsset becomes true.
     * Either way, the resulting paths are logged.
     */
    private void parseRumdModelLicensePath(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("ifdBoxModelPath") &&
            jsonObject.has("ifdBoxLicensePath") &&
            jsonObject.has("ifdLandmarkModelPath") &&
            jsonObject.has("ifdLandmarkLicensePath")) {
            faceDetectorModelPath = jsonObject.getString("ifdBoxModelPath");
            faceDetectorLicensePath = jsonObject.getString("ifdBoxLicensePath");
            landmarkDetectorModelPath = jsonObject.getString("ifdLandmarkModelPath");
            landmarkDetectorLicensePath = jsonObject.getString("ifdLandmarkLicensePath");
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
