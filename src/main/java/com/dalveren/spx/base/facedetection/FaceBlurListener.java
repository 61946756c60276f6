/*
 * Receives face-blur outcomes; FaceBlurCallback calls onFaceBlurResult on the main thread with the
 * photo list and the fail reason.
 */
package com.dalveren.spx.base.facedetection;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.model.UpdateOrderModel;

import java.util.List;

public interface FaceBlurListener {
    void onFaceBlurResult(List<ExtraPhotoInfoBean> photoBeans, int status);
    void onOrderPhotosUpdated(@NonNull UpdateOrderModel model, List<ExtraPhotoInfoBean> photoBeans);
}
