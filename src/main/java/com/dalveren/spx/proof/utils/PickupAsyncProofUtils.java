/*
 * Prepares proof photos for pickup flows that upload in the background. buildOnHoldProofPhotos
 * turns each on-hold reason's photos into compressed UploadPhotoLocalBean rows named by reason
 * code and index. enqueuePickupAsyncProofs copies each signature into a private pickup_async
 * folder under a name with a type prefix and server time. It then marks every photo as
 * pickup-async with status 0, saves them all, starts the ProofScheduler and enqueues a
 * PickupAsyncProofJob built from the first photo. copyPickupAsyncSignature returns the original
 * path whenever a copy is skipped or fails.
 */
package com.dalveren.spx.proof.utils;

import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.sync.PickupOnHoldInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.job.ProcessorPhotoCompress;
import com.dalveren.spx.proof.job.PickupAsyncProofJob;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickupAsyncProofUtils {

    /**
     * A null info list yields an empty list, but each info's photo list is read without a null
     * check. All photos share the user id, sign type, tracking number, joined order ids and total
     * count. isTrackRouteOnHold both sets the offline flag and is passed to the compressor.
     */
    @NonNull
    public static List<UploadPhotoLocalBean> buildOnHoldProofPhotos(List<PickupOnHoldInfo> onHoldInfoList, String trackingNumber, int signType, boolean isTrackRouteOnHold, int total, List<String> multiOrders) {
        String userId = AccountManager.getInstance().getUserId();
        List<UploadPhotoLocalBean> photosList = new ArrayList<>();
        if (onHoldInfoList == null) {
            return photosList;
        }
        for (PickupOnHoldInfo onHoldInfo : onHoldInfoList) {
            int onHoldCode = onHoldInfo.getOnHoldReasonCode();
            String onHoldRemark = onHoldInfo.getOnHoldRemark();
            List<ExtraPhotoInfoBean> onHoldPhotoInfoList = onHoldInfo.getOnHoldPhotoInfoList();
            // The index restarts for each reason, e.g. index 0 of code 7 on "TN1" is named
            // "TN1_on_hold_reason_7_proof1.jpg".
            for (int index = 0; index < onHoldPhotoInfoList.size(); index++) {
                ExtraPhotoInfoBean photoInfoBean = onHoldPhotoInfoList.get(index);
                UploadPhotoLocalBean photo = new UploadPhotoLocalBean(
                        photoInfoBean.getImagePath(),
                        2,
                        -1,
                        userId,
                        signType,
                        trackingNumber,
                        100,
                        buildOnHoldPhotoName(index, onHoldCode, trackingNumber),
                        photoInfoBean.getLat(),
                        photoInfoBean.getLng(),
                        photoInfoBean.getShootingTime()
                );
                photo.setMultipleIds(StringListUtils.joinList(multiOrders));
                photo.setTotalOrderCount(total);
                photo.setPhotoFrom(photoInfoBean.getPhotoFrom());
                // The count is the number of photos for this reason only, not across all reasons.
                photo.setTrackPhotoCount(onHoldPhotoInfoList.size());
                photo.setOffline(isTrackRouteOnHold);
                photo.setRequiredNetwork(1);
                photo.setPickupOrderOnHoldReason(onHoldCode);

                // Compression runs synchronously before the photo is added, so the returned beans
                // already hold the compression results.
                ProcessorPhotoCompress processorPhotoCompress = new ProcessorPhotoCompress(photo, isTrackRouteOnHold, false);
                processorPhotoCompress.run();
                photosList.add(photo);
            }
        }
        return photosList;
    }

    /**
     * The folder is created on demand; the mkdirs result is only logged, and the File is returned
     * whether or not creation succeeded.
     */
    public static File getPickupAsyncCacheDir() {
        String cacheDirPath = BaseApplication.getApp().getFilesDir() + File.separator + "pickup_async";
        File cacheDir = new File(cacheDirPath);
        if (!cacheDir.exists()) {
            boolean makeResult = cacheDir.mkdirs();
            Logger2.info("PickupAsyncProofUtils", "getPickupAsyncSignatureCacheDir:" + makeResult);
        }
        return cacheDir;
    }

    public static String copyPickupAsyncSignature(@NonNull String originPath, String trackingNumber, String signatureFileName, int pickupAsyncType) {
        Logger2.info("PickupAsyncProofUtils", "copy pickup async signature: ,trackingNumber" + trackingNumber + ",originPath" + originPath + ",signatureFileName" + signatureFileName + ",pickupAsyncType" + pickupAsyncType);
        // No copy is made for an empty path or tracking number, or when the path already holds the
        // tracking number. Copied names always contain it, so calling again on a copied path
        // returns that path unchanged.
        if (TextUtils.isEmpty(originPath) || TextUtils.isEmpty(trackingNumber) || originPath.contains(trackingNumber)) {
            Logger2.info("PickupAsyncProofUtils", "copySignature no need copy");
            return originPath;
        }
        // For example, type 1 gives "pickup_sign_<serverTime>_TN1_seller_sign.jpg"; the server
        // time keeps repeated copies for one order apart.
        String newFileName = getSignTypeName(pickupAsyncType) + "_" + NetClient.getServerTime() + "_" + trackingNumber + "_" + signatureFileName;
        File target = new File(getPickupAsyncCacheDir(), newFileName);
        File copiedFile = com.dalveren.android.picturepicker.utils.ImageCompressUtils.copyFile(new File(originPath), target.getAbsolutePath());
        // A null, missing or zero-length copy counts as failure; the failure is logged and
        // reported, and the original path is returned so the photo still has a file.
        if (copiedFile == null
                || !copiedFile.exists()
                || copiedFile.length() <= 0) {
            String error = "copy origin file error: originPath=" + originPath + ", copiedFile=" + copiedFile +
                    ", exist=" + (copiedFile != null && copiedFile.exists()) +
                    ", length=" + (copiedFile != null ? copiedFile.length() : 0);
            FirebaseCrashlytics.getInstance().setCustomKey("empty-pickup-async-photo", signatureFileName);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(error));
            Logger2.warn("PickupAsyncProofUtils", error);
            return originPath;
        }
        return copiedFile.getAbsolutePath();
    }

    /**
     * 返回图片名字
     *
     * @param id          图片下标
     * @param onHoldCode  onhold 理由 code
     * @param trackingNo  运单号
     * @return 拼接返回图片名字
     */
    public static String buildOnHoldPhotoName(@IntRange(from = 0, to = 2) int id, int onHoldCode, String trackingNo) {
        // The index is zero-based but the name is one-based; the 0 to 2 range is a lint hint only
        // and is not checked at run time.
        return trackingNo + "_on_hold_reason_" + onHoldCode + "_proof" + (id + 1) + ".jpg";
    }

    /**
     * 后台上传
     */
    @WorkerThread
    @SuppressWarnings("all")
    public static void enqueuePickupAsyncProofs(
            @Nullable UploadPhotoLocalBean sellerSignature,
            @Nullable UploadPhotoLocalBean driverSignature,
            @Nullable UploadPhotoLocalBean stationSignature,
            @NonNull List<UploadPhotoLocalBean> extras,
            final int pickupAsyncType) {
        // extras must be non-null and mutable, because the signatures are appended to it.
        if (sellerSignature == null
                && driverSignature == null
                && stationSignature == null
                && extras.isEmpty()) {
            Logger2.info("PickupAsyncProofUtils", "pick async proof scheduler return with empty proof, type: " + pickupAsyncType);
            return;
        }
        // Signatures go after the caller's extras in seller, driver, station order. If extras
        // started empty, the first signature present becomes the job's photo.
        if (sellerSignature != null) {
            String newPhotoPath = copyPickupAsyncSignature(sellerSignature.getPhotoPath(), sellerSignature.getTrackingNumber(), "seller_sign.jpg", pickupAsyncType);
            sellerSignature.setPhotoPath(newPhotoPath);
            Logger2.info("PickupAsyncProofUtils", "new sellerSignature photo path:" + newPhotoPath);
            extras.add(sellerSignature);
        }
        if (driverSignature != null) {
            String newPhotoPath = copyPickupAsyncSignature(driverSignature.getPhotoPath(), driverSignature.getTrackingNumber(), "driver_sign.jpg", pickupAsyncType);
            driverSignature.setPhotoPath(newPhotoPath);
            Logger2.info("PickupAsyncProofUtils", "new driverSignature photo path:" + newPhotoPath);
            extras.add(driverSignature);
        }
        if (stationSignature != null) {
            String newPhotoPath = copyPickupAsyncSignature(stationSignature.getPhotoPath(), stationSignature.getTrackingNumber(), "operator_sign.jpg", pickupAsyncType);
            stationSignature.setPhotoPath(newPhotoPath);
            Logger2.info("PickupAsyncProofUtils", "new stationSignature photo path:" + newPhotoPath);
            extras.add(stationSignature);
        }
        Logger2.info("PickupAsyncProofUtils", "before set async info: " + extras);
        // Every photo, extras and signatures alike, is marked async with status 0; one with no
        // multiple ids gets its own tracking number there.
        for (UploadPhotoLocalBean extra : extras) {
            extra.setPickupAsync(true);
            extra.setPickupAsyncType(pickupAsyncType);
            extra.setStatus(0);
            if (TextUtils.isEmpty(extra.getMultipleIds())) {
                String multipleId = extra.getTrackingNumber();
                Logger2.info("PickupAsyncProofUtils", "set multipleIds:" + multipleId);
                extra.setMultipleIds(multipleId);
            }
        }
        Logger2.info("PickupAsyncProofUtils", "after set async info: " + extras);

        UploadPhotoLocalBean firstPhoto = null;
        // After the early return, extras holds at least one photo here.
        if (!extras.isEmpty()) {
            firstPhoto = extras.get(0);
        }
        if (firstPhoto != null) {
            Logger2.info("PickupAsyncProofUtils", "real enqueue pickup async proofs!!");
            // 存入DB
            ProofDataHelper.getDatabase().save(extras);
            ProofScheduler.getInstance().start(StartType.NORMAL);
            PickupAsyncProofJob job = new PickupAsyncProofJob(ProofScheduler.getInstance(), firstPhoto);
            ProofScheduler.getInstance().enqueueUpload(job);
        }
    }

    /**
     * Maps pickup async types 1 to 5 to file name prefixes; any other value yields "unknown".
     */
    public static String getSignTypeName(int signType) {
        switch (signType) {
            case 1:
                return "pickup_sign";
            case 2:
                return "pickup_task_on_hold";
            case 3:
                return "handshake_sign";
            case 4:
                return "handshake_on_hold";
            case 5:
                return "sprinter_sign";
            default:
                return "unknown";
        }
    }
}
