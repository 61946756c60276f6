/*
 * Starts face blurring for an order's photos when the order is a recipient order whose proof rule
 * enables it. It collects the image paths of the non-null beans and opens an IPC proxy to the
 * face-detection provider. From an RxJava I/O thread it sends those paths together with a
 * FaceBlurCallback, which later writes the results back into the same beans.
 */
package com.dalveren.spx.base.facedetection;

import com.dalveren.sc.face.detection.library.IFaceDetectionIpcProvider;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.lightlyipc_api.IPCClient;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class FaceBlurHelper {

    public static void startFaceBlur(FaceBlurListener faceBlurListener, UpdateOrderModel model, List<ExtraPhotoInfoBean> paths) {
        if(!(model instanceof RecipientModel)){
            return;
        }
        RecipientModel recipientModel = (RecipientModel) model;
        // isSupportFaceBlur yields a number here: 0 stops the call and any other value lets
        // blurring go ahead.
        if(recipientModel.getProofRule() == null || recipientModel.getProofRule().isSupportFaceBlur() == 0){
            return;
        }
        ArrayList<String> srcPhotoPath = new ArrayList<>();
        for (ExtraPhotoInfoBean item : paths) {
            if (item == null) continue;
            srcPhotoPath.add(item.getImagePath());
        }
        // With no non-null photos, no IPC is made and the listener is never called.
        if (srcPhotoPath.size() <= 0) return;
        IFaceDetectionIpcProvider aidlProxy = IPCClient.createProxy(
                AppContextHolder.getAppContext(),
                IFaceDetectionIpcProvider.class,
                "com.dalveren.sc.face.detection.provider"
        );
        Schedulers.io().scheduleDirect(() -> {
            // The callback gets the full list, nulls included, because it filters out the nulls
            // again to match results by index.
            FaceBlurCallback callback = new FaceBlurCallback(faceBlurListener, paths);
            aidlProxy.transmissionSrcPhotoPath(srcPhotoPath, 25, callback);
        });
    }
}
