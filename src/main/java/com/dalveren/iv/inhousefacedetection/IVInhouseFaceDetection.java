/*
 * Runs two-stage face detection on a Bitmap through native code. The pixels are handed to native
 * memory, the face detector returns boxes, and the landmark detector runs on each box that passes
 * the confidence threshold. loadModels must be called before detect, since detect uses both
 * detector fields that loadModels creates. Landmarks are smoothed per result slot across calls,
 * and results come back in one SparseArray that every detect call reuses and rewrites. Helper
 * methods turn NV21 camera frames into rotated bitmaps and choose a BitmapFactory sample size.
 */
package com.dalveren.iv.inhousefacedetection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class IVInhouseFaceDetection {

    public static final String TAG = "InhouseFaceDetector";

    public final Context mContext;
    public final Config config;
    /**
     * Holds, for each result slot, one smoothing filter per landmark. It is keyed by position in
     * the detection order, not by face identity, and nothing in this class removes entries.
     */
    public final Map<Integer, SparseArray<NoiseFilterSmooth>> trackingFaces;

    public FaceDetector faceDetectorModel;
    public LandmarkDetector landmarkDetectorModel;
    /**
     * Returned directly by detect and mutated in place on the next call; the Face objects inside
     * it are reused.
     */
    public SparseArray<Face> detectedFaces;
    public int landmarkDetectorInvokeTime;
    public int faceDetectorInvokeTime;

    public IVInhouseFaceDetection(Context context, String configJson) throws JSONException {
        this.mContext = context;
        this.detectedFaces = new SparseArray<>();
        this.landmarkDetectorInvokeTime = 0;
        this.faceDetectorInvokeTime = 0;
        this.trackingFaces = new HashMap<>();
        this.config = new Config(configJson);
    }

    static {
        // Loads the native library when the class is first initialized, before any native method
        // can run.
        System.loadLibrary("ifd-native-lib");
    }

    /**
     * Doubles inSampleSize while half the image, divided by it, still meets both requested
     * dimensions. For example, 4000x3000 with a request of 1000x750 halves to 2000x1500: 1 passes
     * (becomes 2), 2 gives 1000x750 and passes (becomes 4), 4 gives 500x375 and fails, so the
     * result is 4. It returns 1 when the image is not larger than the request.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if ((height > reqHeight) || (width > reqWidth)) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps
            // both
            // height and width larger than the requested height and width.
            while (((halfHeight / inSampleSize) >= reqHeight) && ((halfWidth / inSampleSize) >= reqWidth)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Keeps the first three bytes of each 4-byte pixel, in order, and drops the fourth. The nested
     * loops visit source pixels 0 to width*height-1 sequentially, so a 2x2 frame of 16 bytes
     * yields 12. frame must hold at least width*height*4 bytes.
     */
    public static byte[] convertToImageMatRGB(byte[] frame, int width, int height) {
        byte[] newByteImage = new byte[width * height * 3];
        int counter = 0;

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                for (int k = 0; k < 3; k++) {
                    byte imageByte = frame[(i * height + j) * 4 + k];
                    newByteImage[counter++] = (byte) (imageByte & 0xFF);
                }
            }
        }
        return newByteImage;
    }

    private byte[] getPixelsARGB(Bitmap bitmap) {
        ByteBuffer argb = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(argb);
        return argb.array();
    }

    private byte[] halveYUV420(byte[] frame, int width, int height) {
        byte [] converted = new byte[width / 2 * height / 2 * 3/ 2];
        int idx = 0;
        // Y channel, downsized by half
        for (int i = 0; i < height; i += 2) {
            for (int j = 0; j < width; j += 2) {
                byte p_x = frame[i * width + j];
                converted[idx++] = p_x;
            }
        }

        // UV channel
        for (int i = 0; i < height / 2; i += 2) {
            for (int j = 0; j < width; j += 4) {
                byte p_x = frame[width * height + i * width + j];
                converted[idx++] = p_x;
                p_x = frame[width * height + i * width + j + 1];
                converted[idx++] = p_x;
            }
        }

        return converted;
    }

    private native void nativeConvertToImageMatRGB(byte[] frame, int width, int height);
    private native void nativeReleaseFeedImage();

    /**
     * On the first call for a slot, filters are seeded with tolerance 5.5 and the raw landmarks
     * are left unchanged. Later calls overwrite the first 44 entries of landmarks in place with
     * smoothed, int-truncated coordinates, which setLandMarksAndRotationAxis then reads.
     */
    private void performSmoothingLandmarks(int idx, float[] landmarks) {
        SparseArray<NoiseFilterSmooth> smoothenLandmarks;
        if (!this.trackingFaces.containsKey(idx)) {
            smoothenLandmarks = new SparseArray<>();
            for (int i = 0, j = 0; i < 22; i++, j+=2) {
                int x = (int) landmarks[j];
                int y = (int) landmarks[j+1];
                Point point = new Point();
                point.x = x;
                point.y = y;
                smoothenLandmarks.put(i, new NoiseFilterSmooth(5.5f, point));
            }
            this.trackingFaces.put(idx, smoothenLandmarks);
        } else {
            smoothenLandmarks = this.trackingFaces.get(idx);
            for (int i = 0, j = 0; i < 22; i++, j+=2){
                int x = (int) landmarks[j];
                int y = (int) landmarks[j+1];
                Point point = new Point();
                point.x = x;
                point.y = y;
                point = smoothenLandmarks.get(i).update(point);
                landmarks[j] = (int) point.x;
                landmarks[j+1] = (int) point.y;
            }
        }
    }

    /**
     * Rotates about the centre; for 90 and 270 it also mirrors horizontally, while other angles
     * are rotated only. Filtering is enabled for the resampled result.
     */
    private Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle, (float) source.getWidth() / 2, (float) source.getHeight() / 2);
        switch (angle) {
            case 270:
            case 90:
                matrix.postScale(-1, 1);
                break;
            default:
                matrix.postScale(1, 1);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Encodes the NV21 data as a quality-100 JPEG, decodes it as ARGB_8888, then applies
     * rotateBitmap, so results at 90 and 270 also come out mirrored.
     */
    public Bitmap convertYuvToBitmap(byte[] data, int width, int height, int rotation) {
        YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvimage.compressToJpeg(new Rect(0, 0, width, height), 100, baos);
        byte[] jdata = baos.toByteArray();
        BitmapFactory.Options bitmapFatoryOptions = new BitmapFactory.Options();
        bitmapFatoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        
        Bitmap bmp = BitmapFactory.decodeByteArray(jdata, 0, jdata.length, bitmapFatoryOptions);
        Bitmap rotatedBitmap = rotateBitmap(bmp, rotation);
        return rotatedBitmap;
    }

    public SparseArray<Face> detect(Bitmap bitmap) {
        // Reset so that timings from an earlier call do not remain when this frame yields no
        // boxes.
        faceDetectorInvokeTime = 0;
        landmarkDetectorInvokeTime = 0;

        // image ARGB (8888)
        nativeConvertToImageMatRGB(getPixelsARGB(bitmap), bitmap.getWidth(), bitmap.getHeight());

        // Layout read by the loop: [0] is the box count and [2] the detector time, followed by 15
        // floats per box starting at index 4. Box i starts at 4 + 15i (box 1 at 19) and holds
        // confidence, x1, y1, x2, y2 and ten point coordinates.
        float[] _boxes = faceDetectorModel.detectBox_Bytes();
        int nBB = (int) _boxes[0];
        int margin = 3; // offset values of data
        int totalBoxInfo = 15; // [conf + coords (x1, y1, x2, y2) + 5 bbox points] for each BB

        faceDetectorInvokeTime = (int)_boxes[2]; // Inference time of face detector model
        int faceCount = 0;
        int cntFacesInPrevFrame = detectedFaces.size();

        for (int i = 0; i < nBB; ++i) {
            int position = margin + i * totalBoxInfo + 1;
            float conf = _boxes[position + 0];
            
            // Rejected boxes do not advance faceCount, so kept faces fill slots 0 to faceCount-1
            // with no gaps.
            if (conf < this.config.getPostNmsFaceConfThreshold())
                continue;

            // Box corners
            float leftX = _boxes[position + 1];
            float topY = _boxes[position + 2];
            float rightX = _boxes[position + 3];
            float bottomY = _boxes[position + 4];

            // 5 bbox points = 10 coordinates
            float []bboxPoints = new float[10];
            for (int j = 0; j < 10; ++j){
                bboxPoints[j] = _boxes[position + 5 + j];
            }

            // update information
            Face face = this.detectedFaces.get(faceCount, new Face());
            face.setBoundingBoxes(leftX, topY, rightX, bottomY, conf);
            face.setBboxPoints(bboxPoints);

            // landmarks model
            float [] lm = landmarkDetectorModel.detectLandmarks_Bytes((int) leftX, (int) topY, (int) rightX, (int) bottomY);
            int landmarkIndex = 45;
            // Overwritten for each face, so after the loop it holds the last face's landmark time.
            landmarkDetectorInvokeTime = (int)lm[landmarkIndex]; // Inference time of Landmark model

            // perform smoothing landmarks 
            performSmoothingLandmarks(faceCount, lm);

            // update information of face
            face.setLandMarksAndRotationAxis(lm);
            
            this.detectedFaces.put(faceCount, face);
            faceCount++;
        }

        // Called after all detector calls for this frame, pairing with nativeConvertToImageMatRGB
        // above.
        nativeReleaseFeedImage();

        // Drops slots left over from a previous frame that had more faces; for example, 3 faces
        // before and 1 now removes slots 1 and 2.
        for (int i = faceCount; i < cntFacesInPrevFrame; i++) {
            this.detectedFaces.remove(i);
        }

        return this.detectedFaces;
    }

    public int getFaceDetectorInvokeTime(){
        return faceDetectorInvokeTime;
    }

    public int getLandmarkDetectorInvokeTime(){
        return landmarkDetectorInvokeTime;
    }

    /**
     * detectAndLoadTime needs at least two entries and receives the face and landmark load times
     * in milliseconds. Both detectors are created and timed even if the first fails. The result is
     * true only when both initialize.
     */
    public boolean loadModels(long detectAndLoadTime[]) {

        long t0 = System.currentTimeMillis();
        faceDetectorModel = new FaceDetector();
        boolean isFaceDetectorLoadSuccess = faceDetectorModel.initialize(mContext, this.config);
        detectAndLoadTime[0] = (System.currentTimeMillis() - t0);

        t0 = System.currentTimeMillis();
        landmarkDetectorModel = new LandmarkDetector();
        boolean isLandmarkDetectorLoadSuccess = landmarkDetectorModel.initialize(mContext, this.config);
        detectAndLoadTime[1] = (System.currentTimeMillis() - t0);

        LogToFile.log("isFaceDetectorLoadSuccess: " + (isFaceDetectorLoadSuccess ? "True" : "False"));
        LogToFile.log("isLandmarkDetectorLoadSuccess: " + (isLandmarkDetectorLoadSuccess ? "True" : "False"));

        return isFaceDetectorLoadSuccess && isLandmarkDetectorLoadSuccess;
    }

}
