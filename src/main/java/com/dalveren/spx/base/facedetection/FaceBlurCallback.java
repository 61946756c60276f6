/*
 * Receives a face-blur result over IPC and writes it back into the photo beans that were sent.
 * onResult reads the returned paths and a fail reason from the bundle, and it records tracking or
 * a non-fatal crash report depending on that reason. On the main thread it then swaps in each
 * changed path, marks that bean as face-blurred and hands the whole original list to the listener.
 * The photos list is the same one FaceBlurHelper built its path list from, so result i lines up
 * with the i-th non-null bean.
 */
package com.dalveren.spx.base.facedetection;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.lightlyipc_api.IPCCallback;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.firebase.CrashlyticsReporter;
import com.dalveren.spx.base.utils.DeviceInfoUtil;
import com.dalveren.spx.base.utils.TrackingUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FaceBlurCallback extends IPCCallback.IPCCallbackStub {
    public final FaceBlurListener listener;
    public final List<ExtraPhotoInfoBean> photos;

    public FaceBlurCallback(FaceBlurListener listener, List<ExtraPhotoInfoBean> photos) {
        this.listener = listener;
        this.photos = photos;
    }

    @Override
    public void onResult(Bundle bundle) {
        // A null bundle ends the call with only a debug log, and the listener is never told.
        if (bundle == null) {
            LegacyLogUtils.logDebug("face_detection_lib", "bundle == null");
            return;
        }
        ArrayList<String> photoPaths = bundle.getStringArrayList("key_face_blur_path");
        int failReason = bundle.getInt("key_face_blur_fail_reason");
        // Reason 0 is counted as success and reason 2 is reported as the native library failing to
        // load. Any other reason is neither tracked nor reported here, but it is still passed to
        // the listener.
        if (failReason == 0) {
            TrackingUtils.logEvent("event_do_face_blur_success");
        } else if(failReason == 2){
            String cpuAbiStr = DeviceInfoUtil.getSupportedAbis();
            LegacyLogUtils.logVerbose("doFaceBlurByNewProcess cpu abiStr = " + cpuAbiStr);
            String exceptionDesc = "System.loadLibrary jni-face-detection failed. CPU abiStr = " + cpuAbiStr;
            TrackingUtils.logEvent("event_do_face_blur_fail_when_device_not_support");
            CrashlyticsReporter.INSTANCE.recordNonFatal(new Exception(exceptionDesc), null);
        }
        // Results are matched by index to the non-null photos, so a count mismatch drops the whole
        // result and the listener is not called.
        List<ExtraPhotoInfoBean> requested = new ArrayList<>();
        for (ExtraPhotoInfoBean photo : photos) {
            if (photo != null) requested.add(photo);
        }
        if (photoPaths.size() !=
                requested.size()
        ) return;
        // Bean updates and the listener call are posted to the Android main thread rather than run
        // on the thread that delivered onResult.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            for (int i = 0; i < requested.size(); i++) {
                // A bean is updated only when its current path is non-empty and differs from the
                // returned one. For example, a bean whose returned path equals its own keeps its
                // faceBlur flag as it was.
                if (requested.get(i) != null &&
                        !TextUtils.isEmpty(requested.get(i).getImagePath()) &&
                        !requested.get(i).getImagePath().equals(photoPaths.get(i))) {
                    requested.get(i).setImagePath(photoPaths.get(i));
                    requested.get(i).setFaceBlur(true);
                }
            }
            // The listener gets the original list, nulls included, and the beans in it are the
            // objects just modified.
            listener.onFaceBlurResult(photos, failReason);
        });
    }
}
