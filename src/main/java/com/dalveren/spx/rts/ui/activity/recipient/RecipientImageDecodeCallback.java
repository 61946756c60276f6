/*
 * Receives the result of decoding codes from one image and folds it into state shared with the
 * callbacks for the activity's other photos. Decoded codes set hasDetectedCode when the list is
 * non-empty. They set matchedOwnOrder when a code equals the return order's delivery order id or,
 * for multiple returns, an id in the same-seller list. The list is also stored on this image's
 * photo info. Success and failure both advance completedCount, and the callback that brings it
 * level with the number of photo paths emits a single success.
 */
package com.dalveren.spx.rts.ui.activity.recipient;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.imagedecoder.ImageDecoder;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.rts.model.ReturnRecipientModel;

import io.reactivex.SingleEmitter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class RecipientImageDecodeCallback implements ImageDecoder.Callback {

    /**
     * Counts finished decodes, failures included, so completion is reached even when some images
     * fail.
     */
    public final AtomicInteger completedCount;
    public final ReturnAddRemarkActivity activity;
    /**
     * Only ever set to true here, so once any image yields a code the flag stays set for the whole
     * batch.
     */
    public final AtomicBoolean hasDetectedCode;
    public final AtomicBoolean matchedOwnOrder;
    public final SingleEmitter emitter;
    public final ExtraPhotoInfoBean photoInfo;
    public final String imagePath;

    public RecipientImageDecodeCallback(ReturnAddRemarkActivity activity, AtomicBoolean hasDetectedCode, AtomicBoolean matchedOwnOrder, ExtraPhotoInfoBean photoInfo, AtomicInteger completedCount, SingleEmitter emitter, String imagePath) {
        this.activity = activity;
        this.hasDetectedCode = hasDetectedCode;
        this.matchedOwnOrder = matchedOwnOrder;
        this.photoInfo = photoInfo;
        this.completedCount = completedCount;
        this.emitter = emitter;
        this.imagePath = imagePath;
    }

    @Override
    public void onCodesDecoded(@NonNull List<String> list) {
        // An empty list leaves the flag alone, so an image without codes cannot clear a detection
        // made by another image.
        if (!list.isEmpty()) {
            hasDetectedCode.set(true);
        }
        // If the model is not a ReturnRecipientModel, including null, no order matching happens,
        // but the list is still stored and the counter still advances.
        ReturnRecipientModel returnOrder = ReturnAddRemarkActivity.getRecipientModel(activity) instanceof ReturnRecipientModel ? (ReturnRecipientModel) ReturnAddRemarkActivity.getRecipientModel(activity) : null;

        if (returnOrder != null) {
            for (String scanCode : list) {
                // With list ["A","B"] and delivery id "C", a scanned "B" matches in this branch.
                // In the other branch only "C" would match.
                if (returnOrder.isMultipleReturn()) {
                    List<String> sameSellerOrderIdList = returnOrder.getSameSellerOrderIdList();
                    // A null same-seller list counts as no match rather than failing, so the
                    // delivery id can still match.
                    boolean matchIdInSameSellerOrderIdList = sameSellerOrderIdList != null && sameSellerOrderIdList.contains(scanCode);
                    boolean matchIdInDeliveryOrderIdList = scanCode.equals(returnOrder.getReturnOrder().getDeliveryOrderId());
                    if (matchIdInSameSellerOrderIdList || matchIdInDeliveryOrderIdList) {
                        matchedOwnOrder.set(true);
                    }
                } else {
                    if (scanCode.equals(returnOrder.getReturnOrder().getDeliveryOrderId())) {
                        matchedOwnOrder.set(true);
                    }
                }
            }
        }

        // The full list is stored, including an empty one, so this photo records that nothing was
        // found.
        photoInfo.setAwbCodeList(list);

        // With three photo paths, the callback whose increment returns 3 emits, whatever order the
        // decodes finish in.
        if (completedCount.incrementAndGet() == ReturnAddRemarkActivity.getPhotoPaths(activity).size()) {
            // every image has been processed
            emitter.onSuccess(new Result<>(null));
        }

        Logger2.info("ReturnAddRemarkActivity", "detect code from image. codeList:" + list + ",imagePath:" + imagePath);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failure leaves the flags and photo info untouched but still counts, so one bad image
        // does not keep the Single pending.
        if (completedCount.incrementAndGet() == ReturnAddRemarkActivity.getPhotoPaths(activity).size()) {
            // every image has been processed
            emitter.onSuccess(new Result<>(null));
        }

        Logger2.error("ReturnAddRemarkActivity", "Failed to detect code from image.", throwable);
    }
}
