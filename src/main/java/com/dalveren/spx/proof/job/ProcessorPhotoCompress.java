/*
 * Shrinks a captured proof photo before upload. run skips signatures and calls
 * getDeliverPhotoCompressedPath, which downsamples and re-encodes the source into a new JPEG under
 * the app files directory, falls back to copying the source there, and finally returns the source
 * path itself. run writes the returned path and quality back onto the shared photo bean, sets its
 * status from the offline-success flag and saves it when asked. Every branch of
 * getDeliverPhotoCompressedPath reports an SLA entry: 3201 for a missing source, 0 for a
 * compressed file, 3252 for a copy and 3202 when even copying fails.
 */
package com.dalveren.spx.proof.job;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.UUID;

@Keep
public final class ProcessorPhotoCompress extends ProofJob2 {

    public static final String TAG = "ProcessorPhotoCompress";
    /**
     * Target short edge in pixels that copyAndCompressImage halves the decoded size toward.
     */
    public static final int DEFAULT_SHORT_EDGE_MAXIMUM_LENGTH = 960;
    /**
     * Starting JPEG quality for compression; also the quality recorded for files that were only
     * copied or left as they were.
     */
    public static final int DEFAULT_PHOTO_COMPRESS_QUALITY = 90;

    // 空照片对应的 TN
    public static final String CUSTOM_KEY_EMPTY_PHOTO_TRACKING_NUMBER = "empty_photo_tn";

    public static final String VIDEO_FIRST_FRAME_PIC_UPLOAD_PATH_SUFFIX = "video_first_frame.jpg";

    @NonNull
    public final UploadPhotoLocalBean mCurrentPhoto;
    /**
     * Decides the status written in run: 1 when true, 0 when false.
     */
    public final boolean mIsOfflineSuccess;
    /**
     * When true, run persists the updated bean through savePhotoToDB.
     */
    public final boolean mSaveBeanAfter;

    public ProcessorPhotoCompress(
            @NonNull UploadPhotoLocalBean photoBean, boolean isOfflineSuccess, boolean saveBeanAfter) {
        super(photoBean.getProofBizType());
        mCurrentPhoto = photoBean;
        mIsOfflineSuccess = isOfflineSuccess;
        mSaveBeanAfter = saveBeanAfter;
    }

    @NonNull
    @Override
    public OfflineResult run() {
        // Signatures are never compressed, and their bean is neither changed nor saved.
        if (mCurrentPhoto.isSignature()) {
            return OfflineResult.success();
        }

        // 压缩图片
        String photoPath = mCurrentPhoto.getPhotoPath();
        Logger2.info(getTag(), "photo compress start, path= " + photoPath);

        Pair<String, Integer> deliverPhotoCompressedPath =
                getDeliverPhotoCompressedPath(
                        photoPath,
                        mCurrentPhoto.getTrackingNumber(),
                        mCurrentPhoto.getSequenceNumber(),
                        mCurrentPhoto.isVideoFirstFrame());

        // A null result only happens when the source file is missing or its path is empty; the
        // bean is then left unchanged and unsaved, yet the job still reports success.
        if (deliverPhotoCompressedPath != null) {
            String path = deliverPhotoCompressedPath.first;
            int photoQuality = deliverPhotoCompressedPath.second;
            // The new path and quality are adopted together, and only when the returned file
            // exists; otherwise the bean keeps its old path and quality.
            if (!TextUtils.isEmpty(path) && ImageFileUtil.fileExists(path)) {
                mCurrentPhoto.setPhotoPath(path);
                mCurrentPhoto.setPhotoQuality(photoQuality);
            }

            // The status is set whether or not the path changed.
            mCurrentPhoto.setStatus(mIsOfflineSuccess ? 1 : 0);

            if (mSaveBeanAfter) {
                savePhotoToDB(mCurrentPhoto);
            }
        }

        Logger2.info(getTag(), "photo compress end, new path= " + mCurrentPhoto.getPhotoPath());
        return OfflineResult.success();
    }

    @NonNull
    @Override
    public String toString() {
        return "ProcessorPhotoCompress{ " + mCurrentPhoto.getUploadFilename() + " }";
    }

    @Nullable
    private Pair<String, Integer> getDeliverPhotoCompressedPath(
            @NonNull String originalFilePath, String trackingNumber, int sequenceNumber, boolean isVideoFirstFrame) {
        // 记录开始时间，方便后续计算上报 sla 时耗时
        long timeStart = SystemClock.elapsedRealtime();

        // 原文件无效则不压缩
        if (TextUtils.isEmpty(originalFilePath) || !ImageFileUtil.fileExists(originalFilePath)) {
            String err;
            err = "EPod photo file:" + originalFilePath + " invalid when compress, tn=" + trackingNumber;
            // A missing source is sent to Crashlytics and the log, reported with biz code 3201,
            // and null is returned so that run leaves the bean alone.
            FirebaseCrashlytics.getInstance().recordException(new Throwable(err));
            Logger2.warn(TAG, err);
            reportSlaWithStartMillis("/custom/api/driver/photo_compress", 200, 3201, timeStart);
            return null;
        }

        // For example, tracking number "TN1", sequence 2 and server time 123456 give
        // "TN1_2_123456_" plus 8 random characters plus ".jpg".
        String deliverPhotoPath =
                getTargetPhotoFileName(
                        trackingNumber,
                        sequenceNumber,
                        NetClient.getServerTime(),
                        isVideoFirstFrame);
        File deliverPhotoFile =
                new File(BaseApplication.getApp().getFilesDir(), deliverPhotoPath);

        // 1、压缩照片
        try {
            int realQualityDone = copyAndCompressImage(originalFilePath, deliverPhotoFile,
                    DEFAULT_SHORT_EDGE_MAXIMUM_LENGTH /* short edge */);
            // Any result of 1 or more is the quality the file was saved with; -1 means saving
            // failed, and control then falls through to the copy step.
            if (realQualityDone >= 1) {
                reportSlaWithStartMillis("/custom/api/driver/photo_compress", 200, 0, timeStart);
                return new Pair<>(deliverPhotoFile.getAbsolutePath(), realQualityDone);
            }
        } catch (Exception e) {
            // Any exception thrown while decoding or saving is recorded, and the copy fallback is
            // used instead of failing the job.
            String err = "native compress image error: tn=" + trackingNumber;
            FirebaseCrashlytics.getInstance().recordException(new Throwable(err, e));
            Logger2.warn(TAG, err, e);
        }

        // 2、压缩失败则尝试直接复制文件
        File copiedFile = ImageCompressUtils.copyFile(new File(originalFilePath), deliverPhotoFile.getAbsolutePath());
        // A copy that is null, missing or empty is logged, and the tracking number is attached to
        // Crashlytics as a custom key.
        if (copiedFile == null || !copiedFile.exists() || copiedFile.length() <= 0) {
            String err = "copy origin file error: tn=" + trackingNumber +
                    ", copiedFile=" + copiedFile +
                    ", exist=" + (copiedFile != null && copiedFile.exists()) +
                    ", length=" + (copiedFile != null ? copiedFile.length() : 0);
            FirebaseCrashlytics.getInstance().setCustomKey(CUSTOM_KEY_EMPTY_PHOTO_TRACKING_NUMBER, trackingNumber);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(err));
            Logger2.warn(TAG, err);
        }

        // Any non-null copy result is returned with quality 90 and biz code 3252.
        if (copiedFile != null) {
            // 复制的原文件，照片质量按默认值处理
            reportSlaWithStartMillis("/custom/api/driver/photo_compress", 200, 3252, timeStart);
            return Pair.create(copiedFile.getAbsolutePath(), DEFAULT_PHOTO_COMPRESS_QUALITY);
        }

        // 3、若复制文件也错误，此时压缩失败
        reportSlaWithStartMillis("/custom/api/driver/photo_compress", 200, 3202, timeStart);
        // 复制文件失败则使用原文件
        return Pair.create(originalFilePath, DEFAULT_PHOTO_COMPRESS_QUALITY);
    }

    @NonNull
    public static String getTargetPhotoFileName(String trackingNumber, int sequenceNumber,
                                                long uploadingTimestamp, boolean isVideoFirstFrame) {
        String uuid = UUID.randomUUID().toString();
        // A UUID string is 36 characters, so only its first 8 are kept.
        uuid = uuid.length() > 8 ? uuid.substring(0, 8) : uuid;
        // Video first frames end in "_video_first_frame.jpg" instead of ".jpg".
        String extension = isVideoFirstFrame ? "_" + VIDEO_FIRST_FRAME_PIC_UPLOAD_PATH_SUFFIX : ".jpg";
        return trackingNumber + '_' + sequenceNumber + '_' + uploadingTimestamp + '_' + uuid + extension;
    }

    public static int copyAndCompressImage(@NonNull String originalFilePath,
                                           @NonNull File targetFile,
                                           @IntRange(from = 1) int baseSize /* 分辨率的短边，单位 px */)
            throws Exception {
        // 首先，计算缩放比例
        BitmapFactory.Options bitmapFactoryOptions = ImageFileUtil.getImageBounds(originalFilePath);
        // The power-of-two sample size comes from the image bounds. For example, a short edge of
        // 3000 with baseSize 960 becomes 1500 (sample 2) and then 750 (sample 4), giving ratio
        // 0.25. An image whose short edge is already at most 960 keeps ratio 1.
        int barMin = Math.min(bitmapFactoryOptions.outHeight, bitmapFactoryOptions.outWidth);
        int inSampleSize = 1;
        while ((barMin > baseSize)) {
            inSampleSize *= 2;
            barMin /= 2;
        }
        float ratio = 1f / inSampleSize;

        // The quarter-turn flag and the bounds are passed to the loader together with the scaling
        // options.
        boolean isRo = ImageFileUtil.isRotatedQuarter(originalFilePath);
        // The memory and disk caches are both bypassed, so the bitmap is decoded from the file
        // each time and is not kept in a cache; sizeMultiplier applies the ratio.
        RequestOptions requestOptions = RequestOptions.skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .sizeMultiplier(ratio);
        Bitmap bitmap = ImageLoaderUtils.getBitmapWithSize(BaseApplication.getApp(),
                originalFilePath, requestOptions, bitmapFactoryOptions, isRo);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Quality steps down by 5 from 90 while the in-memory JPEG is over 100 KB in integer
        // kilobytes, so at least 101×1024 bytes. The lowest quality reached is 5, after 17 steps.
        int quality = DEFAULT_PHOTO_COMPRESS_QUALITY;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        if (baos.toByteArray().length / 1024 > 100) {
            while (baos.toByteArray().length / 1024 > 100 && quality > 5) {
                quality -= 5;
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
        }

        // The buffer is used only to choose the quality; the bitmap is encoded again at that
        // quality into the target file.
        boolean compressSuccess = ImageFileUtil.saveBitmapAsJpeg(bitmap,
                targetFile,
                quality);
        Logger2.info(TAG, "copyAndCompressImage, target=" + targetFile.getAbsolutePath() +
                ", compressSuccess=" + compressSuccess + ", inSampleSize=" + inSampleSize + ", realQuality=" + quality
                + ", file size=" + targetFile.length());
        // The return value is the saved quality (5 to 90) or -1.
        return compressSuccess ? quality : -1;
    }
}
