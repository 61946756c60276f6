/*
 * Decoder callback for one photo in a detection run: it stores the decoded codes on that photo,
 * sets the shared hasCodes flag when any code is found, and sets matchedOrder when a code matches
 * the presenter's return order. Every callback, success or failure, increments the shared counter,
 * and whichever one brings it to the presenter's photo count completes the emitter.
 */
package com.dalveren.spx.rts.ui.activity.massreturn;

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

public class ImageCodeListener implements ImageDecoder.Callback {
    public final BasePhotoPresenter presenter;
    public final AtomicBoolean hasCodes;
    public final AtomicBoolean matchedOrder;
    public final ExtraPhotoInfoBean photoInfo;
    public final AtomicInteger completedCount;
    public final SingleEmitter emitter;
    public final String imagePath;

    public ImageCodeListener(BasePhotoPresenter presenter, AtomicBoolean hasCodes, AtomicBoolean matchedOrder,
                             ExtraPhotoInfoBean photoInfo, AtomicInteger completedCount,
                             SingleEmitter emitter, String imagePath) {
        this.presenter = presenter;
        this.hasCodes = hasCodes;
        this.matchedOrder = matchedOrder;
        this.photoInfo = photoInfo;
        this.completedCount = completedCount;
        this.emitter = emitter;
        this.imagePath = imagePath;
    }

    @Override
    public void onCodesDecoded(@NonNull List<String> codeList) {
        // Any non-empty result is enough to flag that codes were found, matched or not.
        if (!codeList.isEmpty()) {
            hasCodes.set(true);
        }
        ReturnRecipientModel model = null;
        // Matching happens only when the order model is a ReturnRecipientModel; for any other
        // model matchedOrder stays as it is.
        if (BasePhotoPresenter.getOrderModel(presenter) instanceof ReturnRecipientModel) {
            model = (ReturnRecipientModel) BasePhotoPresenter.getOrderModel(presenter);
        }
        if (model != null) {
            for (String code : codeList) {
                // For a multiple return, any code in the same-seller order id list matches;
                // otherwise a code must equal the return order's delivery order id.
                if (model.isMultipleReturn()) {
                    List<String> list = model.getSameSellerOrderIdList();
                    if (list != null && list.contains(code)) {
                        matchedOrder.set(true);
                    }
                } else {
                    if (code.equals(model.getReturnOrder().getDeliveryOrderId())) {
                        matchedOrder.set(true);
                    }
                }
            }
        }
        // The code list is stored even when empty, replacing whatever the photo held before.
        photoInfo.setAwbCodeList(codeList);
        // With 2 photos, the first callback makes the count 1 and the second makes it 2 and emits.
        if (completedCount.incrementAndGet() == presenter.getPhotoList().size()) {
            emitter.onSuccess(new Result<>(null));
        }
        Logger2.info("PORImageListener", "detect code from image. codeList:" + codeList + ",imagePath:" + imagePath);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failed decode still counts toward completion, so one unreadable photo does not leave
        // the detection pending.
        if (completedCount.incrementAndGet() == presenter.getPhotoList().size()) {
            emitter.onSuccess(new Result<>(null));
        }
        Logger2.error("PORImageListener", "Failed to detect code from image.", throwable);
    }

}
