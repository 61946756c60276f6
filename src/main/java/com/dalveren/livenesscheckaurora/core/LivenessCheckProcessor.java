/*
 * Feeds camera frames to a native liveness engine and to an in-house face detector. A static block
 * loads the native library once. If that fails, the constructor and receiveFrames return early.
 * The constructor reads optional model paths from a JSON config, creates the native instance with
 * those paths and a random key, then builds the face detector and records whether its models
 * loaded. Each receiveFrames call then either converts the frame, stores it in the shared
 * FrameBank, runs detection and passes the faces to native code, or passes an empty face set when
 * the models did not load. finalize destroys the native instance.
 */
package com.dalveren.livenesscheckaurora.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.ExifInterface;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.dalveren.iv.inhousefacedetection.Face;
import com.dalveren.iv.inhousefacedetection.IVInhouseFaceDetection;
import com.dalveren.livenesscheckaurora.LivenessCheckListener;
import com.dalveren.livenesscheckaurora.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessCheckProcessor {

    /**
     * Set to false by the static block when the native library cannot be loaded; otherwise it
     * stays true.
     */
    public static boolean mLoadStaticLibSuccess = true;
    public final FrameBank mFrameBank;
    public final Context mContext;
    public IVInhouseFaceDetection mIVInhouseFaceDetection;
    public boolean isIfdModelLoadSuccess;
    /**
     * Starts at 0 and is passed to nativeDestroyInstance in finalize.
     */
    public long nativePointer = 0;
    /**
     * These are boxed so they can stay null until requestNewLocationData sets them;
     * getLatLonGeoCoordinates handles the null case.
     */
    public Double latitude;
    public Double longitude;
    @Nullable public LivenessCheckListener checkListener;
    static {
        // Runs once when the class loads. Both a missing library (UnsatisfiedLinkError) and any
        // other exception mark the library as unavailable instead of failing class loading.
        try {
            System.loadLibrary(StringDecoder.decode(""));
        } catch (UnsatisfiedLinkError error){
            mLoadStaticLibSuccess = false;
        } catch (Exception e){
            mLoadStaticLibSuccess = false;
        }
    }

    public LivenessCheckProcessor(@Nullable String modelConfig, FrameBank frameBank, Context context) throws JSONException {
        this.mFrameBank = frameBank;
        this.mContext = context;

        // Without the native library, the object keeps only the frame bank and context. No
        // detector is built, so isIfdModelLoadSuccess stays false.
        if (!mLoadStaticLibSuccess) {
            return;
        }

        // Each construction passes a fresh random UUID string to the native instance as its key.
        String random_key = UUID.randomUUID().toString();

        // Each path defaults to an empty string and is replaced only when the config contains the
        // matching key.
        String sdcard_res_root_dir_string = "";
        String sdcard_log_root_dir = "";
        String sdcard_acmodel_path = "";
        String sdcard_pose_model_path = "";
        String sdcard_landmark_model_path = "";
        String asset_res_root_dir = "";
        String asset_acmodel_path = "";

        // A config that is null, empty or not valid JSON leaves every path empty. A parse error is
        // printed here instead of being thrown.
        if (modelConfig != null && !modelConfig.isEmpty()){
            try {
                JSONObject jsonObject = new JSONObject(modelConfig);
                if (jsonObject.has(StringDecoder.decode(""))) {
                    asset_res_root_dir = jsonObject.getString(StringDecoder.decode(""));
                }
                if (jsonObject.has(StringDecoder.decode(""))) {
                    asset_acmodel_path = jsonObject.getString(StringDecoder.decode(""));
                }
                if (jsonObject.has(StringDecoder.decode(""))) {
                    sdcard_res_root_dir_string = jsonObject.getString(StringDecoder.decode(""));
                }
                if (jsonObject.has(StringDecoder.decode(""))) {
                    sdcard_log_root_dir = jsonObject.getString(StringDecoder.decode(""));
                }
                if (jsonObject.has(StringDecoder.decode(""))) {
                    sdcard_acmodel_path = jsonObject.getString(StringDecoder.decode(""));
                }
                if (jsonObject.has(StringDecoder.decode(""))) {
                    sdcard_landmark_model_path = jsonObject.getString(StringDecoder.decode(""));
                }
                if (jsonObject.has(StringDecoder.decode(""))) {
                    sdcard_pose_model_path = jsonObject.getString(StringDecoder.decode(""));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // Native code receives the raw config string as well as the paths parsed from it.
        nativeCreateInstance(
                this.mContext,
                modelConfig,
                random_key,
                asset_res_root_dir,
                asset_acmodel_path,
                sdcard_res_root_dir_string,
                sdcard_log_root_dir,
                sdcard_acmodel_path,
                sdcard_landmark_model_path,
                sdcard_pose_model_path
        );

        mIVInhouseFaceDetection = new IVInhouseFaceDetection(this.mContext, modelConfig);
        // The detector loads its models given a new two-element long array. The boolean result
        // decides which branch receiveFrames takes.
        isIfdModelLoadSuccess = mIVInhouseFaceDetection.loadModels(new long[2]);

    }

    /**
     * Generate UUID
     */
    private String generateUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Log Memory Info
     */
    private void logMemory() {
        // Each value is a formatted size, or the storage state string when external storage is not
        // mounted.
        String availableStorage = DeviceStorageUtils.getAvailableStorage();
        String totalStorage = DeviceStorageUtils.getTotalStorage();
        String totalMemory = DeviceStorageUtils.getTotalMemory(mContext);

        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + availableStorage);
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + totalStorage);
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + totalMemory);
    }

    /**
     * Get User's Location
     */
    private void requestNewLocationData() {
        // A new tracker reads the location once when it is constructed. The coordinates are copied
        // only if a provider was enabled, so otherwise they stay null. If a provider was enabled
        // but no fix was found, both become 0.0.
        GPSTracker gpsTracker = new GPSTracker(mContext);

        if (gpsTracker.canGetLocation()) { // canGetLocation
            this.latitude = gpsTracker.getLatitude();
            this.longitude = gpsTracker.getLongitude();
        }
    }

    /**
     * Write Image Exif with Metadata
     *
     * @param photo the image file
     */
    private void writeExifData(File photo){

        // The timestamp is the current time when the EXIF data is written, not the frame timestamp
        // held in FrameBank.
        String exist_timestamp = new SimpleDateFormat(StringDecoder.decode("")).format(new Date());

        try {
            ExifInterface exif = new ExifInterface(photo.getAbsolutePath());

            // Width and height come from the bitmap currently held in the frame bank, so a frame
            // must have been set before this runs.
            exif.setAttribute(StringDecoder.decode(""), "" + mFrameBank.getFrame().getWidth());
            exif.setAttribute(StringDecoder.decode(""), "" + mFrameBank.getFrame().getHeight());

            // Timestamp
            exif.setAttribute(StringDecoder.decode(""), exist_timestamp);

            // Location info
            exif.setAttribute(StringDecoder.decode(""), getLatLonGeoCoordinates(this.latitude));
            // The reference tag value depends on whether the coordinate is negative; longitude
            // below follows the same rule.
            exif.setAttribute(StringDecoder.decode(""), StringDecoder.decode(this.latitude < 0.0 ? "" : ""));
            exif.setAttribute(StringDecoder.decode(""), getLatLonGeoCoordinates(this.longitude));
            exif.setAttribute(StringDecoder.decode(""), StringDecoder.decode(this.longitude < 0.0 ? "" : ""));

            // Nothing reaches the file until saveAttributes is called. An IOException from opening
            // or saving is caught and not reported.
            exif.saveAttributes();
        } catch (IOException e) {
        }
    }

    /**
     * Release native resource
     */
    @Override
    public void finalize() {
        // Runs when the garbage collector finalizes this object, releasing the native instance
        // referred to by nativePointer.
        nativeDestroyInstance(this.nativePointer);
    }

    /**
     * Get Location info convert to GPS coordinates
     * @param location latitude/longitude
     * @return gps location info
     */
    public String getLatLonGeoCoordinates(Double location) {
        // A null coordinate returns a decoded fallback string instead of being converted.
        if (location == null) {
            return StringDecoder.decode("");
        }
        double geoCoordinate = location;
        // Format 2 is Location.FORMAT_SECONDS, which gives degrees, minutes and seconds separated
        // by colons. For example, 41.5 becomes 41 degrees, 30 minutes and 0 seconds.
        String output = Location.convert(geoCoordinate, 2);

        // The method needs at least three pieces after the split, and re-joins them with decoded
        // separators.
        String[] split = output.split(StringDecoder.decode(""));

        return split[0] + StringDecoder.decode("") + split[1] + StringDecoder.decode("") + split[2] + StringDecoder.decode("");
    }

    /**
     * receive data frame
     * @param rgba   frame data
     * @param width  frame width
     * @param height frame height
     * @param index  passed on to the YUV to bitmap conversion
     * @param ts     frame timestamp
     */
    public void receiveFrames(byte[] rgba, int width, int height, int index, long ts) {
        // Frames are dropped entirely when the native library did not load.
        if (!mLoadStaticLibSuccess) {
            return;
        }

        if (isIfdModelLoadSuccess) {
            // The timestamp is stored before conversion. The converted bitmap replaces the stored
            // frame only after detection has run on it.
            this.mFrameBank.setFrameTimeStamp(ts);
            Bitmap scaledBitmap = mIVInhouseFaceDetection.convertYuvToBitmap(rgba, width, height, index);
            SparseArray<Face> faces = mIVInhouseFaceDetection.detect(scaledBitmap);
            this.mFrameBank.setFrame(scaledBitmap);
            nativeReceiveDetection(faces);
        } else {
            // When the detector's models failed to load, native code still receives one call per
            // frame, with an empty face set.
            SparseArray<Face> nullFaces = new SparseArray<Face>();
            nativeReceiveDetection(nullFaces);
        }
    }


    /**
     * set check listener
     * @param checkListener LivenessCheckListener
     */
    public void setCheckListener(@Nullable LivenessCheckListener checkListener) {
        // Accepts null, which clears any previously set listener.
        this.checkListener = checkListener;
    }

    public void stop() {
    }

    public void release(){
    }

    /**
     * These methods are implemented in the native library. Calling one when that library failed to
     * load throws UnsatisfiedLinkError, which is why the constructor and receiveFrames check
     * mLoadStaticLibSuccess first.
     */
    private native void nativeCreateInstance(
            Context context,
            final String detectionConfig,
            final String randomKey,
            final String assetResPath,
            final String assetModelPath,
            final String sdcardRootDirectoryPath,
            final String sdcardLogDirectoryPath,
            final String sdcardModelPath,
            final String sdcardLandmarkModelPath,
            final String sdcardPoseModelPath
    );

    private native void nativeReceiveDetection(SparseArray<Face> faces);

    private native void nativeDestroyInstance(long nativePointer);
}
