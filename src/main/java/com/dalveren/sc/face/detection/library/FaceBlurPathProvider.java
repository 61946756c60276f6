/*
 * IPC provider that receives source photo paths, runs FaceBlurProcessor on them synchronously and
 * answers through the callback. The reply Bundle holds the output path list under
 * KEY_FACE_BLUR_PATH and the processor's error bit flags under KEY_FACE_BLUR_FAIL_REASON. init
 * must store a context first, because processing uses it for the model and output folders.
 */
package com.dalveren.sc.face.detection.library;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.sc.lightlyipc_api.IPCCallback;

import java.util.ArrayList;

public class FaceBlurPathProvider implements IFaceDetectionIpcProvider {

    public static final String KEY_FACE_BLUR_PATH = "key_face_blur_path";
    //photo处理失败的原因
    public static final String KEY_FACE_BLUR_FAIL_REASON = "key_face_blur_fail_reason";

    public Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void transmissionSrcPhotoPath(@NonNull ArrayList<String> paths, int radius, @NonNull IPCCallback callback) {
        ArrayList<String> outputPaths = FaceBlurProcessor.processPhotos(mContext, radius, paths);
        Bundle resultBundle = new Bundle();
        resultBundle.putStringArrayList(KEY_FACE_BLUR_PATH, outputPaths);
        // Read straight after processPhotos because the flags live in a static field that the next
        // call clears.
        resultBundle.putInt(KEY_FACE_BLUR_FAIL_REASON, FaceBlurProcessor.getErrorFlags());
        try {
            callback.onResult(resultBundle);
        } catch (RemoteException e) {
            // A failed callback is only logged; the result is not resent.
            Log.e("face_detection_lib", String.valueOf(e.getMessage()), e);
        }
    }

}
