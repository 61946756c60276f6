/*
 * Collects the barcode result of one photo in a multi-photo scan started by detectCode. All
 * instances of one scan share two flags, a counter and one emitter. The callback that brings the
 * counter up to the photo count completes the Single, after which the subscriber reads the flags.
 */
package com.dalveren.spx.delivery.listener;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.imagedecoder.ImageDecoder;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;

import io.reactivex.SingleEmitter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class PodImageCodeCallback implements ImageDecoder.Callback {

    public final AbstractPodImageListener owner;
    public final AtomicBoolean hasCodeDetected;
    public final AtomicBoolean hasTrackingMatch;
    public final ExtraPhotoInfoBean photoInfo;
    public final AtomicInteger completedCount;
    public final SingleEmitter emitter;
    public final String imagePath;

    public PodImageCodeCallback(
            AbstractPodImageListener owner,
            AtomicBoolean hasCodeDetected,
            AtomicBoolean hasTrackingMatch,
            ExtraPhotoInfoBean photoInfo,
            AtomicInteger completedCount,
            SingleEmitter emitter,
            String imagePath) {
        this.owner = owner;
        this.hasCodeDetected = hasCodeDetected;
        this.hasTrackingMatch = hasTrackingMatch;
        this.photoInfo = photoInfo;
        this.completedCount = completedCount;
        this.emitter = emitter;
        this.imagePath = imagePath;
    }

    /**
     * Any non-empty result sets hasCodeDetected. A code sets hasTrackingMatch when it equals the
     * tracking number or, for a multiple-recipient order, appears in the same-address order id
     * list; a null list never matches. Neither flag is ever cleared here.
     */
    @Override
    public void onCodesDecoded(@NonNull List<String> list) {
        if (!list.isEmpty()) {
            hasCodeDetected.set(true);
        }
        for (String code : list) {
            if (owner.orderModel.isMultipleRecipient()) {
                List<String> sameAddressOrderIdList =
                        owner.orderModel.getSameAddressOrderIdList();
                if (sameAddressOrderIdList != null && sameAddressOrderIdList.contains(code)) {
                    hasTrackingMatch.set(true);
                }
            } else if (code.equals(owner.orderModel.getTrackingNumber())) {
                hasTrackingMatch.set(true);
            }
        }
        // 记录识别到的awb-code信息至photo-info
        photoInfo.setAwbCodeList(list);
        // The codes are stored on the record before counting, so they are in place when the last
        // completion emits; the target size is read from the owner at each completion.
        if (completedCount.incrementAndGet() == owner.getPhotoInfoList().size()) {
            emitter.onSuccess(new Result<>(null));
        }
        Logger2.info("PODImageListener", "detect code from image. codeList:" + list + ",imagePath:" + imagePath);
    }

    @Override
    public void onFailure(Throwable t) {
        Logger2.error("PODImageListener", "Failed to detect code from image.", t);
        if (completedCount.incrementAndGet() == owner.getPhotoInfoList().size()) {
            emitter.onSuccess(new Result<>(null));
        }
    }
}
