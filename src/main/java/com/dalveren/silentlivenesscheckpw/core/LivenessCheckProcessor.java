/*
 * Passes camera frames to a native liveness checker. The static block loads a native library and
 * records any failure in mLoadStaticLibSuccess, which both the constructor and receiveFrames check
 * before doing work. The constructor reads optional keys from the JSON arguments, creates the
 * native instance, then builds a face detector and loads its models. Each received YUV frame
 * becomes a bitmap, goes through the detector and is stored in the frame bank with its timestamp,
 * and the detections are handed to native code. UUID, face file paths and the prominent face are
 * read back from native state.
 */
package com.dalveren.silentlivenesscheckpw.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.dalveren.iv.inhousefacedetection.Face;
import com.dalveren.iv.inhousefacedetection.IVInhouseFaceDetection;
import com.dalveren.livenesscheckaurora.core.FrameBank;
import com.dalveren.silentlivenesscheckpw.LivenessCheckListener;
import com.dalveren.silentlivenesscheckpw.XorStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessCheckProcessor {
    /**
     * Handed to nativeDestroyInstance when the object is finalized.
     */
    public long nativePointer = 0;
    public final FrameBank mFrameBank;
    public final Context mContext;
    public IVInhouseFaceDetection mIVInhouseFaceDetection;
    @Nullable
    public LivenessCheckListener checkListener;
    /**
     * Result of loadModels. When false, receiveFrames skips detection and sends empty results to
     * native code.
     */
    public boolean isIfdModelLoadSuccess;
    /**
     * Static, so every instance shares it. Once a library load fails, constructors return early
     * and receiveFrames does nothing.
     */
    public static boolean mLoadStaticLibSuccess = true;


    static {
        // Catches both the link error and any exception, so class initialization still succeeds
        // and callers see the flag instead.
        try {
            System.loadLibrary(XorStrings.decode(""));
        } catch (UnsatisfiedLinkError | Exception e) {
            mLoadStaticLibSuccess = false;
        }
    }

    /**
     * constructor
     *
     * @param context      for the ifd model to run on
     * @param livenessArgs JSON configuration passed to the native checker and the face detection
     */
    public LivenessCheckProcessor(@Nullable final String livenessArgs, FrameBank frameBank, Context context) throws JSONException {
        this.mFrameBank = frameBank;
        this.mContext = context;
        if (!mLoadStaticLibSuccess) {
            // Returning here leaves mIVInhouseFaceDetection null and isIfdModelLoadSuccess false.
            // receiveFrames checks the same static flag before touching either.
            return;
        }
        // Each instance gets a fresh random UUID for native creation.
        final String uuid = generateUUID();

        // Every value defaults to an empty string, so native creation receives non-null strings
        // even when a key is absent or livenessArgs is null or empty.
        String sContext = "";
        String sLivenessCDURL = "";
        String sServerKey = "";
        String sFaceIOUKey = "";
        String sPackageName = "";
        String sSource = "";
        String sFAModelFileName = "";
        // Null or empty arguments skip parsing, so all values keep their empty defaults.
        if (livenessArgs != null && !livenessArgs.isEmpty()) {
            try {
                final JSONObject json;
                json = new JSONObject(livenessArgs);
                // Each key is checked with has first because getString throws for a missing key.
                if (json.has(XorStrings.decode(""))) {
                    sContext = json.getString(XorStrings.decode(""));
                }

                if (json.has(XorStrings.decode(""))) {
                    sLivenessCDURL = json.getString(XorStrings.decode(""));
                }

                if (json.has(XorStrings.decode(""))) {
                    sServerKey = json.getString(XorStrings.decode(""));
                }

                if (json.has(XorStrings.decode(""))) {
                    sFaceIOUKey = json.getString(XorStrings.decode(""));
                }
                if (json.has(XorStrings.decode(""))) {
                    sPackageName = json.getString(XorStrings.decode(""));
                }
                if (json.has(XorStrings.decode(""))) {
                    sSource = json.getString(XorStrings.decode(""));
                }

                if (json.has(XorStrings.decode(""))) {
                    sFAModelFileName = json.getString(XorStrings.decode(""));
                }

            } catch (JSONException e) {
                // Malformed JSON is logged rather than rethrown, so construction continues with
                // any fields read before the failure and defaults for the rest.
                e.printStackTrace();
            }

        }

        // The raw livenessArgs go to native code alongside the extracted fields, and the face
        // detector on the next line is built from the same arguments.
        nativeCreateInstance(mContext, livenessArgs, uuid, sContext, sLivenessCDURL, sServerKey, sFaceIOUKey, sPackageName, sSource, sFAModelFileName);
        mIVInhouseFaceDetection = new IVInhouseFaceDetection(mContext, livenessArgs);
        // The array is passed to loadModels, and its contents are not read afterward in this
        // class.
        long[] elapsedTime = new long[2];
        isIfdModelLoadSuccess = mIVInhouseFaceDetection.loadModels(elapsedTime);
    }

    private String generateUUID() {
        return UUID.randomUUID().toString();
    }

    public void stop() {
    }

    @Override
    public void finalize() {
        // Releases the native instance when the object is garbage collected.
        nativeDestroyInstance(nativePointer);
    }

    public void release() {

    }

    /**
     * @param data      image data in YUV format
     * @param rowStride yuv row pixel stride
     * @param width     frame width
     * @param height    frame height
     */
    public void receiveFrames(byte[] data, int rowStride, int width, int height, long timeStamp) {
        if (!mLoadStaticLibSuccess) {
            return;
        }
        if (isIfdModelLoadSuccess) {
            // The timestamp is stored before detection and the bitmap after it, so once detect
            // returns the bank holds the pair for the latest frame.
            mFrameBank.setFrameTimeStamp(timeStamp);
            Bitmap bitmap = mIVInhouseFaceDetection.convertYuvToBitmap(data, rowStride, width, height);
            SparseArray<Face> result = mIVInhouseFaceDetection.detect(bitmap);
            mFrameBank.setFrame(bitmap);
            // Native code receives the detections only after the bank has been updated.
            nativeReceiveDetection(result);
        } else {
            // An empty SparseArray means native code still gets one result per frame even without
            // a working detector.
            nativeReceiveDetection(new SparseArray<Face>());

        }

    }


    /**
     * Reads the UUID from native state, not from the local uuid made in the constructor.
     */
    public String getUuid() {
        return nativeGetUuid();
    }

    public String getFaceFilePath(int index) {
        return nativeGetFaceFilePath(index);
    }

    @Nullable
    public Face getProminentFace() {
        // May return null, as the annotation allows.
        return nativeGetCurrentProminentFace();
    }

    private native void nativeCreateInstance(Context context, @Nullable String livenessArgs, String mUuid, String modelAbsolutePath, String serverKey, String context1, String faceIoUKey, String packageName, String source, String modelPath);

    private native void nativeReceiveDetection(SparseArray<Face> ifdResult);

    private native void nativeDestroyInstance(long nativePtr);

    private native String nativeGetUuid();

    private native String nativeGetFaceFilePath(int index);

    private native Face nativeGetCurrentProminentFace();

    public void setCheckListener(@Nullable LivenessCheckListener listener) {
        this.checkListener = listener;
    }

    private void logMemory() {
        // Each storage value is either a formatted size or the raw external storage state string
        // when storage is not mounted.
        String freeStorageText = StorageInfo.getAvailableStorageText();
        String totalStorageText = StorageInfo.getTotalStorageText();
        String totalMemoryText = StorageInfo.getTotalMemoryText(mContext);
        Log.i(XorStrings.decode(""), XorStrings.decode("") + freeStorageText);
        Log.i(XorStrings.decode(""), XorStrings.decode("") + totalStorageText);
        Log.i(XorStrings.decode(""), XorStrings.decode("") + totalMemoryText);
    }

    /**
     * Returns null when the file does not exist. It can also return null after a swallowed
     * IOException or when decodeStream cannot decode the data. The stream is closed in finally in
     * every case.
     */
    public static Bitmap loadBitmapFromCache(File cacheDirectory, final String filePath) {
        File cacheFile = new File(cacheDirectory, filePath);
        if (!cacheFile.exists()) {
            return null;
        }
        Bitmap bitmap = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(cacheFile);
            bitmap = BitmapFactory.decodeStream(fileInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

}
