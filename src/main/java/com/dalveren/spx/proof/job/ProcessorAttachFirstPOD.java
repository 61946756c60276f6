/*
 * Runs one attach attempt for a single uploaded photo and turns the server reply into an
 * OfflineResult. On the first attempt it stores the server time as the attach start, saves the
 * photo and blocks for ATTACH_FIRST_POD_DELAY_FOR_BE milliseconds before calling
 * getAttachProofResult. A success, or a recipient business error once the overtime window has
 * passed, marks the photo as updated and ends the job with success; in the managed fleet case it
 * also starts a background lookup that logs why the order may have rejected the proof. Any other
 * failure raises the saved fail count and returns the mapped HTTP and biz codes. The start time
 * and fail count saved on the photo carry state from one run to the next.
 */
package com.dalveren.spx.proof.job;

import android.os.SystemClock;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.params.UpdateRecipientParams;
import com.dalveren.spx.proof.utils.AwbUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Objects;

/**
 * Attaches the first proof of delivery photo to its order, waiting once before the first attempt.
 */
@Keep
public class ProcessorAttachFirstPOD extends ProofJob2 {
    /**
     * Milliseconds to sleep before the very first attach attempt; ProcessorAttachPickupProof
     * reuses the same value.
     */
    public static final int ATTACH_FIRST_POD_DELAY_FOR_BE = 5000;
    /**
     * Read by every PatchProxy.proxy call in this class; when the returned result is supported,
     * the method returns it or stops there and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final UploadPhotoLocalBean mCurrentPhoto;

    /**
     * The parent receives the photo's biz type, so currentPhoto must be non-null before super
     * runs.
     */
    public ProcessorAttachFirstPOD(@NonNull final UploadPhotoLocalBean currentPhoto) {
        super(currentPhoto.getProofBizType());
        mCurrentPhoto = currentPhoto;
    }

    /**
     * Fire-and-forget diagnostic: it fetches the order details on the io scheduler and logs one
     * Firebase event with the first mismatch found; run does not wait for it, and an error only
     * produces a warning log.
     */
    private void gatherInvalidOrderReason(@NonNull final UploadPhotoLocalBean photo) {
        if (PatchProxy.proxy(new Object[]{photo}, this, changeQuickRedirect, false, 9279, new Class[]{UploadPhotoLocalBean.class}, Void.TYPE).isSupported) {
            return;
        }
        final String tn = photo.getTrackingNumber();
        // The third argument is 2 when isRtToNumber accepts the tracking number, otherwise 1.
        ServiceProvider.getInstance()
                .getDriverService()
                .getDeliveryOrderDetails("proof", tn, StringCheckUtil.isRtToNumber(tn) ? 2 : 1)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(result -> {
                    if (PatchProxy.proxy(new Object[]{photo, result}, this, changeQuickRedirect, false, 9282, new Class[]{UploadPhotoLocalBean.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    String reason;
                    if (result.isStrictSuccess()) {
                        final DeliveryOrderBean orderBean = result.data;
                        // Checks run in order and stop at the first mismatch: driver id, then
                        // status 4, then recipient sequence against the photo's sequence number.
                        if (!Objects.equals(photo.getUserId(), orderBean.getDriverId())) {
                            reason = "driver not right";
                        } else if (orderBean.getStatus() != 4) {
                            reason = "status not right";
                        } else if ((orderBean.getRecipient() == null ? 0 : (int) orderBean.getRecipient().getSequence()) != photo.getSequenceNumber()) {
                            reason = "sn not right";
                        } else {
                            // a report to firebase if recipient all right but failed
                            String msg = "Recipient all right but failed, photo=" + photo + ", \norderBean=" + orderBean;
                            FirebaseCrashlytics.getInstance().recordException(new Exception(msg));
                            reason = "all right";
                        }
                    } else {
                        if (isDriverNotRight(result.retcode)) {
                            reason = "driver not right";
                        } else {
                            // Other failures are reported as retcode and message joined by an
                            // underscore; for example, retcode 500 with message "err" gives
                            // "500_err".
                            reason = result.retcode + "_" + result.message;
                        }
                    }
                    BizTracker.logFirebaseEvent("attach_proof_failed", reason, 1, 1, -1);
                }).subscribe((result, throwable) -> {
                    if (PatchProxy.proxy(new Object[]{result, throwable}, null, changeQuickRedirect, true, 9281, new Class[]{Result.class, Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (throwable != null) {
                        Logger2.warn("gatherInvalidOrderReason failed: " + throwable);
                    }
                });
    }

    private boolean isDriverNotRight(int retCode) {
        // These two retcodes get the same "driver not right" reason as a driver id mismatch.
        return retCode == -4100012 || retCode == 141601006;
    }

    /**
     * Shared end state for success and for giving up after the overtime window: the photo is saved
     * as updated with no failures, and its start time is left unchanged.
     */
    private void handleRecipientSuccessOrFailedOvertime(@NonNull final UploadPhotoLocalBean currentPhoto) {
        if (PatchProxy.proxy(new Object[]{currentPhoto}, this, changeQuickRedirect, false, 9280, new Class[]{UploadPhotoLocalBean.class}, Void.TYPE).isSupported) {
            return;
        }
        currentPhoto.setUpdatedRecipient(true);
        currentPhoto.setFailCount(0);
        savePhotoToDB(currentPhoto);
    }

    @NonNull
    @Override
    public OfflineResult run() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9278, new Class[0], OfflineResult.class);
        if (proxyResult.isSupported) {
            return (OfflineResult) proxyResult.result;
        }
        final UploadPhotoLocalBean currentPhoto = mCurrentPhoto;

        Logger2.info(getTag(), "attachFirstPOD start, currentPhoto=" + currentPhoto);

        // 第一次调updateRecipient才开始计时
        if (currentPhoto.getAttachProofStartMillis() <= 0) {
            currentPhoto.setFailCount(0);
            // Server time is stored because the overtime check compares it with
            // NetClient.getServerTime as well.
            currentPhoto.setAttachProofStartMillis(NetClient.getServerTime());
            savePhotoToDB(currentPhoto);
            SystemClock.sleep(ATTACH_FIRST_POD_DELAY_FOR_BE);
        }

        // Taken after the sleep, so the SLA duration covers only the attach request.
        long startRealtime = SystemClock.elapsedRealtime();

        // The same photo is passed as the main photo and as the only element of the photo list.
        final UpdateRecipientParams params = new UpdateRecipientParams(currentPhoto, null, Collections.singletonList(mCurrentPhoto));
        final Result<Object> result = getAttachProofResult(params);

        Logger2.info(getTag(), "attachFirstPOD end result=" + result);

        if (result.isSuccess()) {
            // The order count reported is the size of the delivery order id list built by the
            // params.
            reportProofByOrder(currentPhoto, 0, params.getDeliveryOrderIdList().size());
            reportSlaWithStartMillis("/custom/api/driver/proof_attach", 200, 0, startRealtime);
            handleRecipientSuccessOrFailedOvertime(currentPhoto);
            AwbUtils.reportRecipientDetect(params, "scene_proof_first");
            // The provider gets the photo's id list to update order statuses, with false as the
            // second argument.
            CommonUtils.withProvider(IDeliveryProvider.class, provider -> {
                if (PatchProxy.proxy(new Object[]{currentPhoto, provider}, null, changeQuickRedirect, true, 9283, new Class[]{UploadPhotoLocalBean.class, IDeliveryProvider.class}, Void.TYPE).isSupported) {
                    return;
                }
                provider.updateOrderStatuses(currentPhoto.getIdList(), false);
            });
            return OfflineResult.success();
        } else {
            // Both tests must pass: a recipient business error inside the window falls through to
            // the retry branch, but past the window the job stops retrying and reports biz code
            // 3300 as a success.
            if (isRecipientBizError(result) && ProofJob2.isFailedOvertime(currentPhoto.getAttachProofStartMillis())) {
                reportProofByOrder(currentPhoto, 3300, params.getDeliveryOrderIdList().size());
                reportSlaWithStartMillis("/custom/api/driver/proof_attach", 200, 3300, startRealtime);
                // The diagnostic lookup runs only in a managed environment for fleet orders, and
                // it does not delay the return.
                if (AppEnvironment.isManagedEnv() && currentPhoto.isDeliveryFleetOrder()) {
                    gatherInvalidOrderReason(currentPhoto);
                }
                handleRecipientSuccessOrFailedOvertime(currentPhoto);
                return OfflineResult.success();
            } else {
                reportSlaWithStartMillis("/custom/api/driver/proof_attach", getHttpCodeFromResult(result.retcode), getBizCodeFromResult(result.retcode), startRealtime);

                // Each failed attempt adds one, and the count is saved with the photo so the next
                // run sees it.
                currentPhoto.setFailCount(currentPhoto.getFailCount() + 1);
                savePhotoToDB(currentPhoto);

                // These are the same codes sent in the SLA report above.
                return new OfflineResult(getHttpCodeFromResult(result.retcode), getBizCodeFromResult(result.retcode));
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9277, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The job is identified by the photo's upload filename.
        return "ProcessorAttachFirstPOD{ " + mCurrentPhoto.getUploadFilename() + " }";
    }
}
