/*
 * Blurs detected faces in photos using a native detector. processPhotos copies the bundled model
 * into the model folder if that folder is empty, initializes the detector, runs processPhoto on
 * each path and then destroys the detector. processPhoto decodes the image, sends its pixels and
 * rotation to native code, and combines a blurred copy with the face data into a new .jpg path. On
 * failure it returns the source path instead. Failures are ORed as bits into the static
 * errorFlags, which all calls share and which each processPhotos call resets.
 */
package com.dalveren.sc.face.detection.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.sc.face.detection.library.utils.BitmapUtils;
import com.dalveren.sc.face.detection.library.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class FaceBlurProcessor {

    /**
     * Bits: 0x02 detector init failed, 0x04 native result missing or malformed, 0x08 blur failed,
     * 0x20 pixel buffer not allocated; decode failures and OutOfMemoryError set no bit.
     */
    public static int errorFlags = 0;

    public static int getErrorFlags() {
        return errorFlags;
    }

    public static ArrayList<String> processPhotos(@NonNull Context context, int radius, @NonNull ArrayList<String> paths) {
        // Cleared per batch so the flags describe only this call.
        errorFlags = 0;
        String modelPath = FileUtils.getModelDir(context);
        Log.d("face_detection_lib", "processPhotoFaceBlur modelPath = " + modelPath);
        // The model is copied from assets only when the folder has no content, so later calls
        // reuse the copy on disk.
        if (!FileUtils.hasContent(modelPath)) {
            //拷贝模型
            FileUtils.copyAssets(context, "facedetection", modelPath);
        }
        if (FaceDetectionProtocol.initialize(modelPath)) {
            ArrayList<String> listOut = new ArrayList<>();
            for (String path : paths) {
                // The output list keeps the input order and size: one entry per path, either a new
                // file or the original path.
                listOut.add(processPhoto(context, path, radius));
            }
            FaceDetectionProtocol.destroy();
            return listOut;
        } else {
            errorFlags = errorFlags | 0x02; //init failed
        }
        // When the native library did not load, the input list itself is returned, so every output
        // path equals its input.
        return paths;
    }

    public static String processPhoto(Context context, String localPath, int radius) {

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(localPath);
            if (bitmap == null) {
                Log.e("face_detection_lib", "decode bitmap failed.");
                return localPath;
            }

            Log.d("face_detection_lib", "processPhotoFaceBlur = " + bitmap.getWidth() + " " + bitmap.getHeight());
            int degree = BitmapUtils.readPictureDegree(localPath);
            Log.d("face_detection_lib", "processPhotoFaceBlur orientation = " + degree);

            byte[] pixels = BitmapUtils.toByteArray(bitmap);
            if (pixels == null) {
                Log.e("face_detection_lib", "bitmap allocate failed.");
                errorFlags = errorFlags | 0x20;
                return localPath;
            }

            // The result must be non-null with a length divisible by 4: 8 values pass, 6 fail, and
            // an empty array with no face also passes and still produces a blurred output.
            int[] data = FaceDetectionProtocol.process(pixels, bitmap.getWidth(), bitmap.getHeight(), degree);
            //无论是否检测出人脸，都返回处理过的photo路径
            if (data != null && (data.length % 4 == 0)) {
                Bitmap blurBitmap = BitmapUtils.blurBitmap(context, bitmap, radius);
                if (blurBitmap == null) {
                    Log.w("face_detection_lib", "blurBitmap == null");
                    errorFlags = errorFlags | 0x08; //blur失败了
                    return localPath;
                }
                // Enlarges the blurred bitmap 8 times on each side without filtering; e.g. 100x75
                // becomes 800x600.
                int scale = 8;
                blurBitmap = Bitmap.createScaledBitmap(blurBitmap, blurBitmap.getWidth() * scale, blurBitmap.getHeight() * scale, false);
                // A millisecond timestamp names the output under the app's files directory in
                // face_detection_temp_photo.
                String fileName = String.valueOf(System.currentTimeMillis());
                String outputPath = context.getFilesDir() + File.separator + "face_detection_temp_photo" + File.separator + "temp" + "_" + fileName + ".jpg";
                BitmapUtils.addFaceWatermark(degree, outputPath, bitmap, blurBitmap, data);
                return outputPath;
            } else {
                Log.e("face_detection_lib", "jni return face data error.");
                errorFlags = errorFlags | 0x04;
                return localPath;
            }
        } catch (OutOfMemoryError e) {
            Log.e("face_detection_lib", "processSinglePhotoFaceData OutOfMemoryError = " + e.getMessage());
            return localPath;
        }
    }

    /**
     * Overwrites every flag at once; processPhotos clears them again when it starts.
     */
    public static void setErrorFlags(int errorFlags) {
        FaceBlurProcessor.errorFlags = errorFlags;
    }

}
