/*
 * Stamps a proof photo with a rendered watermark and records the outcome on its
 * UploadPhotoLocalBean. run first checks whether a watermark is needed and whether the file
 * exists. For valid coordinates it resolves city info with a blocking service call, then hands off
 * to addWaterMarkAndSave, which decodes the file, builds the watermark texts and calls
 * tryWaterMarkAndSave up to three times. A successful attempt writes a '_copy' file beside the
 * source, points the bean at it and deletes the source; each outcome after the existence check
 * marks the bean with watermark type 1 and, when asked, saves it. Failures are reported to
 * Crashlytics and returned as numeric codes that run forwards to SLA reporting.
 */
package com.dalveren.spx.proof.job;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.PodWaterMarkBean;
import com.dalveren.spx.base.bean.photo.UploadImageCityInfo;
import com.dalveren.spx.base.bean.photo.UploadImageCityParams;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.PodWaterMarkView;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.GeoCoordinateUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;

import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

@Keep
public final class ProcessorPhotoWatermark extends ProofJob2 {

    public static final String TAG = "ProcessorPhotoWatermark";
    /**
     * Crashlytics custom key that holds the tracking number of the latest photo whose decoding
     * produced no bitmap.
     */
    public static final String CUSTOM_KEY_EMPTY_PHOTO_TRACKING_NUMBER = "empty_photo_tn";

    /**
     * Multiplier applied to the bean's shooting time before date formatting; a shooting time of 0
     * is treated as absent and gives an empty time text.
     */
    public static final int DEFAULT_SHOOTING_TIME_CONVERT = 1000;
    /**
     * Number of watermark attempts made on one decoded bitmap; also the attempt number from which
     * uploadWaterMarkErrorByRetryCount uses its third reporter.
     */
    public static final int ADD_WATERMARK_MAX_RETRY_COUNT = 3;
    @NonNull
    public final UploadPhotoLocalBean mCurrentPhoto;
    /**
     * When false, the bean is only changed in memory and the caller must persist it. It also
     * decides whether an IO failure in the city lookup is rethrown.
     */
    public final boolean mSaveBeanAfter;

    // ---------- Processor ----------

    /**
     * constructor
     *
     * @param uploadPhotoEntity bean
     * @param saveBeanAfter     whether the bean is saved to the database after processing
     */
    public ProcessorPhotoWatermark(@NonNull UploadPhotoLocalBean uploadPhotoEntity, boolean saveBeanAfter) {
        // The job's business type comes from the photo's own proof type, whereas the video job
        // always passes 1.
        super(uploadPhotoEntity.getProofBizType());
        mCurrentPhoto = uploadPhotoEntity;
        mSaveBeanAfter = saveBeanAfter;
    }

    /**
     * Runs the watermark step and maps any failure to an unknown-error result.
     */
    public OfflineResult runWithoutException() {
        // Any Throwable, including the IO exception run rethrows from the city lookup, becomes
        // OfflineResult.unknownError instead of propagating.
        try {
            return run();
        } catch (Throwable e) {
            return OfflineResult.unknownError();
        }
    }

    /**
     * Adds the watermark to the current photo, looking up the city info first when the location is valid.
     */
    @NonNull
    @Override
    public OfflineResult run() throws Throwable {
        UploadPhotoLocalBean photoBean = mCurrentPhoto;
        String photoPath = photoBean.getPhotoPath();
        Logger2.info(getTag(), "watermark start, path=" + photoPath);
        // Photos that need no watermark are left untouched: no bean update, no save and no SLA
        // report.
        if (!ProofJobUtils.needWatermark(photoBean)) {
            Logger2.info(getTag(), "watermark end for no need watermark, path=" + photoPath);
            return OfflineResult.success();
        }

        long startMillis = SystemClock.elapsedRealtime();
        // A missing file still counts as success so the job is not repeated, but the bean is first
        // marked with watermark type 1.
        if (!new File(photoBean.getPhotoPath()).exists()) {
            Logger2.warn(getTag(), "watermark end for file not exist: " + photoPath);
            photoBean.setPhotoWaterMarkType(1);
            if (mSaveBeanAfter) {
                savePhotoToDB(photoBean);
            }
            return OfflineResult.success();
        }

        UploadImageCityInfo cityInfo = null;
        // City info is requested only for valid coordinates; otherwise it stays null, which later
        // makes the geo text empty.
        if (LocationUtils.isValidCoordinate(photoBean.getLat(), photoBean.getLng())) {
            Logger2.info(getTag(), "watermark geo params: " + photoBean.getLng() + "   " + photoBean.getLat());
            UploadImageCityParams params = new UploadImageCityParams(photoBean.getLng(), photoBean.getLat());
            Single<Result<UploadImageCityInfo>> cityInfoSingle;
            // Variant A2 skips the network and uses a result with null data, so cityInfo stays
            // null whatever isStrictSuccess returns.
            if (AppEnvironment.isVariantA2()) {
                cityInfoSingle = Single.just(new Result<>(null));
            } else {
                cityInfoSingle = ServiceProvider.getInstance().getTaskService().getAddressDetail(params);
            }
            try {
                // blockingGet holds the calling thread until the address service answers, so run
                // blocks for the whole lookup.
                Result<UploadImageCityInfo> cityInfoResult = cityInfoSingle.blockingGet();
                if (cityInfoResult.isStrictSuccess()) {
                    cityInfo = cityInfoResult.data;
                }
            } catch (Throwable throwable) {
                Logger2.warn(getTag(), "watermark getCityInfo error: " + throwable);
                // A failed lookup is normally tolerated and the watermark is drawn without city
                // info. Only when the bean is saved afterwards is an IO failure rethrown, failing
                // the whole job.
                if (mSaveBeanAfter && CommonUtils.isIoException(throwable)) {
                    throw throwable;
                }
            }
        }

        // The returned code (0, 3203 or 3204) is only sent to SLA reporting; run returns success
        // regardless of it.
        int errorCode = addWaterMarkAndSave(photoBean, cityInfo, mSaveBeanAfter);
        reportSlaWithStartMillis("/custom/api/driver/photo_watermark", 200, errorCode, startMillis);
        return OfflineResult.success();
    }

    @NonNull
    @Override
    public String toString() {
        return "ProcessorPhotoWatermark{ " + mCurrentPhoto.getUploadFilename() + " }";
    }

    /**
     * Adds the watermark and saves the bean to the database.
     */
    @WorkerThread
    public static int addWaterMarkAndSave(@NonNull UploadPhotoLocalBean bean, UploadImageCityInfo cityInfo) {
        // Convenience form that always persists the bean after processing.
        return addWaterMarkAndSave(bean, cityInfo, true);
    }

    /**
     * Decodes the photo and draws the watermark with up to three attempts; returns 0 or an error code.
     */
    @WorkerThread
    public static int addWaterMarkAndSave(@NonNull UploadPhotoLocalBean bean, UploadImageCityInfo cityInfo, boolean saveToDb) {
        String sourcePath = bean.getPhotoPath();
        int compressQuality = bean.getPhotoQuality();
        long startTime = SystemClock.elapsedRealtime();
        Logger2.info(TAG, "addWaterMarkAndSave start");
        Bitmap sourceBitmap = null;
        // Decoding exceptions are reported and swallowed; the null check below then handles them
        // together with files BitmapFactory could not decode.
        try (InputStream inputStream = new FileInputStream(sourcePath)) {
            sourceBitmap = BitmapFactory.decodeStream(inputStream, null, null);
        } catch (Exception e) {
            Logger2.warn(TAG, "watermark decodeFile error: " + e);
            uploadWaterMarkDecodeFileException(bean.getTrackingNumber(), sourcePath, compressQuality, e);
        }
        // Empty bitmap: record the tracking number, mark the bean and return 3204 without touching
        // the file.
        if (sourceBitmap == null) {
            Logger2.warn(TAG, "watermark return for empty bitmap");
            FirebaseCrashlytics.getInstance().setCustomKey(CUSTOM_KEY_EMPTY_PHOTO_TRACKING_NUMBER, bean.getTrackingNumber());
            uploadWaterMarkEmptyBitmapToFireBase(bean.getTrackingNumber(), sourcePath, compressQuality);
            bean.setPhotoWaterMarkType(1);
            if (saveToDb) {
                savePhotoToDB(bean);
            }
            return 3204;
        }

        String trackingNumberWatermark;
        // Proof type 2 prefers the quick pickup task id over the tracking number; other types use
        // only the tracking number. A single space stands in when both are empty.
        if (bean.getProofBizType() == 2) {
            if (!TextUtils.isEmpty(bean.getQuickPickupTaskId())) {
                trackingNumberWatermark = bean.getQuickPickupTaskId();
            } else if (!TextUtils.isEmpty(bean.getTrackingNumber())) {
                trackingNumberWatermark = bean.getTrackingNumber();
            } else {
                trackingNumberWatermark = " ";
            }
        } else {
            if (!TextUtils.isEmpty(bean.getTrackingNumber())) {
                trackingNumberWatermark = bean.getTrackingNumber();
            } else {
                trackingNumberWatermark = " ";
            }
        }
        // Driver text is the uid in square brackets followed by the account name; variant A2
        // leaves the name out.
        String driverInfoWatermark = "[" + AccountManager.getInstance().getUid2() + "]"
                + (AppEnvironment.isVariantA2() ? "" : AccountManager.getInstance().getName());
        // Example: a shooting time of 5 becomes 5000 before it is formatted with the pattern
        // dd-MMMM-yyyy HH:mm:ss.
        String shootTimeWatermark = (bean.getShootingTime() == 0) ? "" : FormatUtils.formatDateInTimeZone((bean.getShootingTime() * DEFAULT_SHOOTING_TIME_CONVERT), "dd-MMMM-yyyy HH:mm:ss");
        // Coordinates are printed only when city info was resolved, so a failed or skipped lookup
        // leaves the geo text empty even for valid coordinates.
        String geoInfoWatermark = (cityInfo == null) ? "" : GeoCoordinateUtils.formatLatitude(bean.getLat()) + " " + GeoCoordinateUtils.formatLongitude(bean.getLng());
        Logger2.debug(TAG, "waterMarkInfo: trackingNumber=" + trackingNumberWatermark + ", driverInfo=" + driverInfoWatermark + ", geoInfo=" + geoInfoWatermark + ", shootTime=" + shootTimeWatermark + ", cityInfo=" + cityInfo);

        boolean success = false;
        // Every attempt reuses the same decoded bitmap; i is passed so errors are reported per
        // attempt number.
        for (int i = 1; i <= ADD_WATERMARK_MAX_RETRY_COUNT; i++) {
            String resultPath = tryWaterMarkAndSave(sourceBitmap, sourcePath, shootTimeWatermark, trackingNumberWatermark, geoInfoWatermark, driverInfoWatermark, cityInfo, compressQuality, i);
            // tryWaterMarkAndSave signals failure by returning the source path, so any other path
            // means the '_copy' file was written.
            if (!resultPath.equals(sourcePath)) {
                bean.setPhotoPath(resultPath);
                bean.setPhotoWaterMarkType(1);
                if (saveToDb) {
                    savePhotoToDB(bean);
                }
                // The original is deleted only after the bean points to the new file, and never
                // when its path contains the picture picker cache folder.
                if (!TextUtils.isEmpty(sourcePath) && !sourcePath.contains("picture_picker_cache")) {
                    ImageFileUtil.deleteFileIfExists(sourcePath);
                }
                success = true;
                break;
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        Logger2.info(TAG, "addWaterMarkAndSave end, success=" + success + ", millis=" + (endTime - startTime));

        // After three failed attempts the bean is reset to the source path and still marked with
        // watermark type 1; 3203 reports the failure.
        if (!success) {
            bean.setPhotoPath(sourcePath);
            bean.setPhotoWaterMarkType(1);
            if (saveToDb) {
                savePhotoToDB(bean);
            }
            return 3203;
        } else {
            return 0;
        }
    }

    /**
     * Writes the watermarked photo next to the source; returns the new path, or the source path on failure.
     */
    @NonNull
    public static String tryWaterMarkAndSave(@NonNull Bitmap sourceBitmap, @NonNull String sourcePath, String shootTime, String trackingNumber, String geoInfo, String driverInfo, UploadImageCityInfo cityInfo, int compressQuality, int tryCount) {
        // Output always goes to the source path plus '_copy', e.g. /a/b.jpg becomes /a/b.jpg_copy;
        // any file left at that path by an earlier attempt is removed first.
        String targetFilePath = sourcePath + "_copy";
        File targetFile = new File(targetFilePath);
        ImageFileUtil.deleteRecursively(targetFile);
        Logger2.info(TAG, "tryWaterMarkAndSave targetFilePath=" + targetFilePath + ", tryCount=" + tryCount);

        try {
            Bitmap resultBitmap = addNewWaterMark(sourceBitmap, shootTime, trackingNumber, geoInfo, driverInfo, cityInfo);
            // A quality of 0 or below falls back to 90. If saving returns false without throwing,
            // the method also ends by returning the source path.
            if (ImageFileUtil.saveBitmapAsJpeg(resultBitmap, targetFile, (compressQuality <= 0 ? 90 : compressQuality))) {
                return targetFilePath;
            }
        } catch (Exception e) {
            // The tracking number is passed as the error key and the target path as the file path.
            uploadWaterMarkErrorByRetryCount(tryCount, trackingNumber, targetFilePath, compressQuality, e);
            Logger2.info(TAG, tryCount + " time watermark or saveFile error: ", e);
            ImageFileUtil.deleteFileIfExists(targetFilePath);
        }
        return sourcePath;
    }

    /**
     * Packs the texts and city info into a PodWaterMarkBean and lets PodWaterMarkView, built from
     * the application context, render a new bitmap from the source.
     */
    public static Bitmap addNewWaterMark(Bitmap bitmap, String shootTime, String trackingNumber, String geoInfo, String driverInfo, UploadImageCityInfo cityInfo) {
        PodWaterMarkBean markBean = new PodWaterMarkBean();
        markBean.setShootTime(shootTime);
        markBean.setCityInfo(cityInfo);
        markBean.setGeoInfo(geoInfo);
        markBean.setTrackingNumber(trackingNumber);
        markBean.setDriverInfo(driverInfo);
        PodWaterMarkView waterMarkView = PodWaterMarkView.fromLayout(AppContextHolder.getContext(), bitmap, markBean);
        return waterMarkView.createBitmap();
    }

    /**
     * Builds the Crashlytics message prefix: user agent, key and quality joined by underscores.
     */
    public static String uploadCompressErrorToFireBase(String compressErrorKey, int photoQuality) {
        return ImageFileUtil.getUserAgent() + "_" + compressErrorKey + "_" + photoQuality;
    }

    public static void uploadWaterMarkDecodeFileException(String compressErrorKey, String filePath, int photoQuality, Exception e) {
        // The file path goes in as the key, giving userAgent_path_quality_trackingNumber.
        String exceptionMessage = (uploadCompressErrorToFireBase(filePath, photoQuality) + "_" + compressErrorKey);
        Throwable exception = new Throwable(exceptionMessage, e);
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public static void uploadWaterMarkEmptyBitmapToFireBase(String compressErrorKey, String filePath, int photoQuality) {
        String exceptionMessage = (uploadCompressErrorToFireBase(filePath, photoQuality) + "_" + compressErrorKey);
        Throwable exception = new Throwable(exceptionMessage);
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public static void uploadWaterMarkErrorByRetryCount(int tryCount, String compressErrorKey, String filePath, int photoQuality, Exception e) {
        // Attempt 1, attempt 2 and later attempts go to separate reporters with the same message
        // format, so each recorded Throwable is created in a different method.
        switch (tryCount) {
            case 1:
                uploadWaterMarkFirstErrorToFireBase(compressErrorKey, filePath, photoQuality, e);
                break;
            case 2:
                uploadWaterMarkSecondErrorToFireBase(compressErrorKey, filePath, photoQuality, e);
                break;
            default:
                // Attempt numbers below 1 also reach this branch but are not reported.
                if (tryCount >= ADD_WATERMARK_MAX_RETRY_COUNT) {
                    uploadWaterMarkThirdErrorToFireBase(compressErrorKey, filePath, photoQuality, e);
                }
                break;
        }
    }

    public static void uploadWaterMarkFirstErrorToFireBase(String compressErrorKey, String filePath, int photoQuality, Exception e) {
        String exceptionMessage = (uploadCompressErrorToFireBase(filePath, photoQuality) + "_" + compressErrorKey);
        Throwable exception = new Throwable(exceptionMessage, e);
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public static void uploadWaterMarkSecondErrorToFireBase(String compressErrorKey, String filePath, int photoQuality, Exception e) {
        String exceptionMessage = (uploadCompressErrorToFireBase(filePath, photoQuality) + "_" + compressErrorKey);
        Throwable exception = new Throwable(exceptionMessage, e);
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public static void uploadWaterMarkThirdErrorToFireBase(String compressErrorKey, String filePath, int photoQuality, Exception e) {
        String exceptionMessage = (uploadCompressErrorToFireBase(filePath, photoQuality) + "_" + compressErrorKey);
        Throwable exception = new Throwable(exceptionMessage, e);
        FirebaseCrashlytics.getInstance().recordException(exception);
    }
}
