/*
 * Static helpers for the photo, PDF and file-upload work of the app: compressing picked photos to
 * JPEG, stamping a watermark onto photos, rendering PDF pages to bitmaps, building multipart
 * upload parts, and copying or deleting files with deletion tracking. The watermark path runs
 * watermarkSingle → addWatermarkAndCheckDuplicate → an optional address lookup →
 * buildWatermarkSingle → addWatermarkAndCopy → tryWatermarkAndSave → saveBitmapAsJpeg, and
 * addWatermarksToFiles zips one such Single per photo. Compression runs getImageBounds →
 * compressImageToFile → saveBitmapAsJpeg. Every method first passes its arguments to
 * PatchProxy.proxy with the shared changeQuickRedirect field and returns that result instead when
 * it is marked supported. No other mutable state is shared; the deletion helpers all report
 * through trackFileDeletion.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Dimension;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.PodWaterMarkBean;
import com.dalveren.spx.base.bean.log.FileLogBean;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.photo.UploadImageCityInfo;
import com.dalveren.spx.base.bean.photo.UploadImageCityParams;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.PodWaterMarkView;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.FileRequestBody;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.HttpException;

public class ImageFileUtil {

    /**
     * Shared by every PatchProxy.proxy call in this class; whenever a call comes back with
     * isSupported set, that method returns the proxied result and skips the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extension-to-MIME pairs that getMimeType scans in this order using a substring match, so
     * order matters: ".xlsx" must come before ".xls" because "a.xlsx" also contains ".xls" and
     * would otherwise be reported as the older spreadsheet type.
     */
    public static final String[][] mimeTypes = {
            {".jpeg", "image/jpeg"},
            {".jpg", "image/jpeg"},
            {".png", "image/png"},
            {".pdf", "application/pdf"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".xls", "application/vnd.ms-excel"},
            {".csv", "text/comma-separated-values"},
    };

    /**
     * 压缩extra photo
     *
     * @return pair<压缩之后的文件路径, 压缩图片quality>
     */
    @Nullable
    public static Pair<String, Integer> compressExtraPhoto(UpdateOrderModel updateOrderModel, int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{updateOrderModel, new Integer(index)}, null,
                changeQuickRedirect, true, 13921, new Class[]{UpdateOrderModel.class, Integer.TYPE}, Pair.class);
        if (proxyResult.isSupported) {
            return (Pair<String, Integer>) proxyResult.result;
        }
        // Shortest side is reduced by halving until it is at most 960 px, and 90 is only the
        // starting JPEG quality; compressImageToFile may lower it further to reach its size
        // target.
        return compressExtraPhotoWithSize(updateOrderModel, index, 960, 90);
    }

    /**
     * 根据传进来的分辨率对extra photo进行压缩
     *
     * @param updateOrderModel
     * @param index            图片位置
     * @param size             分辨率大小
     * @param quality          图片质量
     * @return 返回路径和图片质量
     */
    @Nullable
    public static Pair<String, Integer> compressExtraPhotoWithSize(@NonNull UpdateOrderModel updateOrderModel, @IntRange(from = 0, to = 2) int index, @IntRange(from = 1) int size, @IntRange(from = 1, to = 100) int quality) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{updateOrderModel, new Integer(index), new Integer(size), new Integer(quality)}, null,
                changeQuickRedirect, true, 13931, new Class[]{UpdateOrderModel.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Pair.class);
        if (proxyResult.isSupported) {
            return (Pair<String, Integer>) proxyResult.result;
        }
        String fileName;
        File targetFile;
        // Returns null before touching the disk when the model has no path at this index or the
        // file is gone, so callers get null both for "no photo" and for compression failure.
        String sourceFilePath = updateOrderModel.getExtraPhotoPathAt(index);
        if (TextUtils.isEmpty(sourceFilePath) || !fileExists(sourceFilePath)) {
            return null;
        }
        fileName = updateOrderModel.getExtraPhotoFileName(index);
        // The target lives in the app's internal files dir under a name the model supplies, so a
        // later call for the same index overwrites it; getCompressedExtraPhotoPath builds this
        // same path without compressing.
        targetFile = new File(BaseApplication.getApp().getFilesDir(), fileName);
        try {
            // The pair's second value is the quality actually written, which can be lower than the
            // quality passed in.
            int realQuality = compressImageToFile(sourceFilePath, targetFile, size, quality);
            return new Pair<>(targetFile.getAbsolutePath(), realQuality);
        } catch (Exception e) {
            // Any failure while decoding, compressing or writing ends here and the method returns
            // null instead of a partial result.
            LegacyLogUtils.logInfo("native compress image error!!", e);
        }
        return null;
    }

    /**
     * Compresses each bean's image into the files dir and returns the compressed paths in input
     * order; camera2PathHashMap is filled so each returned path maps back to its bean. Beans with
     * an empty path are skipped, so the result can be shorter than beanList, and a null list gives
     * an empty result.
     */
    @NonNull
    public static List<String> compressExtraPhotoList(List<ExtraPhotoInfoBean> beanList, @NonNull Map<String, ExtraPhotoInfoBean> camera2PathHashMap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{beanList, camera2PathHashMap}, null,
                changeQuickRedirect, true, 13932, new Class[]{List.class, Map.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        Logger2.info("FileUtil", "getExtraPhotoCompressedPathList");
        List<String> compressFilePathList = new ArrayList<>();
        if (beanList == null) {
            return compressFilePathList;
        }
        for (int i = 0; i < beanList.size(); i++) {
            String sourceFilePath = beanList.get(i).getImagePath();
            if (!TextUtils.isEmpty(sourceFilePath)) {
                // The name comes from the position in beanList, not from the output count, so with
                // a skipped empty entry at 0 the first file written is
                // compressed_remark_photo_2.jpg; fixed names also mean each call overwrites the
                // previous run's files.
                String fileName = "compressed_remark_photo_" + (i + 1) + ".jpg";
                File targetFile = new File(BaseApplication.getApp().getFilesDir(), fileName);
                try {
                    compressImageToFile(sourceFilePath, targetFile, 960, 90);
                    compressFilePathList.add(targetFile.getAbsolutePath());
                    camera2PathHashMap.put(targetFile.getAbsolutePath(), beanList.get(i));
                } catch (Exception e) {
                    LegacyLogUtils.logInfo("native compress image error!!", e);
                    // On failure the uncompressed source path is used in its place, so the list
                    // and the map still contain one entry per non-empty bean.
                    compressFilePathList.add(sourceFilePath);
                    camera2PathHashMap.put(sourceFilePath, beanList.get(i));
                    Logger2.info("FileUtil", "getExtraPhotoCompressedPathList  copyAndCompressImage  fail");
                    FirebaseCrashlytics.getInstance().log("native compress image error!!");
                }
            }
        }
        return compressFilePathList;
    }

    /**
     * Takes the text after the last '/': "a/b/c.jpg" gives "c.jpg", "dir/" gives an empty string,
     * and a path with no slash, such as "c.jpg", gives null just like a null or empty input.
     */
    public static String getFileName(String encodedFilePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{encodedFilePath}, null,
                changeQuickRedirect, true, 13983, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (encodedFilePath == null || encodedFilePath.isEmpty()) {
            return null;
        }
        int lastIndexOf = encodedFilePath.lastIndexOf('/');
        if (lastIndexOf == -1) {
            return null;
        }
        return encodedFilePath.substring(lastIndexOf + 1);
    }

    /**
     * The first table entry whose extension appears anywhere in fileUrl wins, so "x.png?v=1" gives
     * "image/png"; when nothing matches the result is an empty string, not null.
     */
    public static String getMimeType(String fileUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileUrl}, null,
                changeQuickRedirect, true, 13968, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        for (String[] mimeType : mimeTypes) {
            if (fileUrl.contains(mimeType[0])) {
                return mimeType[1];
            }
        }
        return "";
    }

    /**
     * Free bytes are block size times available blocks, e.g. 4096 × 1,000,000 = 4,096,000,000; an
     * empty path yields 0 instead of querying StatFs.
     */
    public static long getAvailableBytes(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null,
                changeQuickRedirect, true, 13974, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        if (TextUtils.isEmpty(path)) {
            return 0L;
        }
        StatFs statFs = new StatFs(path);
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

    /**
     * Free space on the device data partition, where app-internal storage lives.
     */
    public static long getDataAvailableBytes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 13973, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        return getAvailableBytes(Environment.getDataDirectory().getAbsolutePath());
    }

    /**
     * Starts one watermark Single per bean and combines them, returning either every watermarked
     * path (code 0) or the unchanged source paths with code 989900001. The result is all or
     * nothing: one failed photo, an unexpected result shape, or any error in the chain falls back
     * to the full list of source paths.
     */
    public static Single<Result<List<String>>> addWatermarksToFiles(@NonNull List<PodWaterMarkBean> podWaterMarkBeanList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{podWaterMarkBeanList}, null,
                changeQuickRedirect, true, 13926, new Class[]{List.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<List<String>>>) proxyResult.result;
        }
        final List<Single<Result<String>>> singleList = new ArrayList<>();
        final List<String> originPaths = new ArrayList<>();
        for (PodWaterMarkBean bean : podWaterMarkBeanList) {
            originPaths.add(bean.getFilePath());
            Single<Result<String>> waterMarkSingle = watermarkSingle(bean);
            singleList.add(waterMarkSingle);
        }
        // An empty input never reaches Single.zip and completes at once with an empty list and the
        // failure code.
        if (singleList.size() == 0) {
            return Single.just(new Result<>(originPaths, 989900001));
        }
        // zip emits only after every Single has produced its result, and objects keeps the input
        // order, so watermarkImages lines up with podWaterMarkBeanList.
        return Single.zip(singleList, new Function<Object[], Result<List<String>>>() {
            @Override
            public Result<List<String>> apply(Object[] objects) {
                PatchProxyResult zipProxyResult = PatchProxy.proxy(new Object[]{originPaths, objects}, null,
                        changeQuickRedirect, true, 13989, new Class[]{List.class, Object[].class}, Result.class);
                if (zipProxyResult.isSupported) {
                    return (Result<List<String>>) zipProxyResult.result;
                }
                List<String> watermarkImages = new ArrayList<>();
                // Only the first element is checked for a Result carrying String data; the loop
                // below then casts every element on that basis.
                if (objects.length > 0 && objects[0] instanceof Result && ((Result) objects[0]).data instanceof String) {
                    // 所有水印都成功时才全部采用水印图片
                    for (Object object : objects) {
                        Result<String> result = (Result<String>) object;
                        if (!result.isSuccess()) {
                            return new Result<>(originPaths, 989900001);
                        } else {
                            watermarkImages.add(result.data);
                        }
                    }
                    return new Result<>(watermarkImages, 0);
                } else {
                    return new Result<>(originPaths, 989900001);
                }
            }
        }).onErrorReturn(new Function<Throwable, Result<List<String>>>() {
            @Override
            public Result<List<String>> apply(Throwable throwable) {
                PatchProxyResult errorProxyResult = PatchProxy.proxy(new Object[]{originPaths, throwable}, null,
                        changeQuickRedirect, true, 13988, new Class[]{List.class, Throwable.class}, Result.class);
                if (errorProxyResult.isSupported) {
                    return (Result<List<String>>) errorProxyResult.result;
                }
                // Errors from any of the zipped Singles end up here; the exception type is logged
                // to Crashlytics and the caller still gets the source paths with the failure code
                // rather than an error signal.
                Logger2.warn("FileUtil", "add watermark failed, throwable=" + throwable);
                FirebaseCrashlytics.getInstance().setCustomKey("exception", throwable.getClass().getSimpleName());
                FirebaseCrashlytics.getInstance()
                        .recordException(new Exception("add watermark failed", throwable));
                return new Result<>(originPaths, 989900001);
            }
        });
    }

    /**
     * Wraps addWatermarksToFiles so the caller always receives a success result: on any failure
     * code the bean file paths are collected again and returned with code 0, so downstream code
     * cannot tell watermarked from unwatermarked files except by the paths themselves.
     */
    public static Single<Result<List<String>>> addWatermarksWithFallback(@NonNull List<PodWaterMarkBean> podWaterMarkBeanList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{podWaterMarkBeanList}, null,
                changeQuickRedirect, true, 13925, new Class[]{List.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<List<String>>>) proxyResult.result;
        }
        return ImageFileUtil.addWatermarksToFiles(podWaterMarkBeanList)
                .map(new Function<Result<List<String>>, Result<List<String>>>() {
                    @Override
                    public Result<List<String>> apply(Result<List<String>> listResult) {
                        PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{podWaterMarkBeanList, listResult}, null,
                                changeQuickRedirect, true, 13990, new Class[]{List.class, Result.class}, Result.class);
                        if (mapProxyResult.isSupported) {
                            return (Result<List<String>>) mapProxyResult.result;
                        }
                        if (listResult.isSuccess()) {
                            Logger2.info("getMultipleWatermarkWithFallback success, list=" + podWaterMarkBeanList);
                            return listResult;
                        }
                        Logger2.warn("getMultipleWatermarkWithFallback trigger fallback code="
                                + listResult.retcode + ", list=" + podWaterMarkBeanList);
                        // The fallback list is rebuilt from the beans, not taken from listResult,
                        // so it matches the inputs even if the failed result carried other data.
                        List<String> datas = new ArrayList<>();
                        for (PodWaterMarkBean bean : podWaterMarkBeanList) {
                            datas.add(bean.getFilePath());
                        }
                        return new Result<>(datas, 0);
                    }
                });
    }

    /**
     * Reads GPS and capture time from the image EXIF into a bean that always carries the path. The
     * time, in seconds, comes from EXIF DateTime when present, else the file's last-modified time
     * when non-zero, else the server clock. Any exception is logged and the bean is returned with
     * whatever fields were set before it.
     */
    public static ExtraPhotoInfoBean getPhotoInfo(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null,
                changeQuickRedirect, true, 13969, new Class[]{String.class}, ExtraPhotoInfoBean.class);
        if (proxyResult.isSupported) {
            return (ExtraPhotoInfoBean) proxyResult.result;
        }
        ExtraPhotoInfoBean info = new ExtraPhotoInfoBean(path);
        try {
            ExifInterface file = new ExifInterface(path);
            String lat = file.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String latRef = file.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String lng = file.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String lngRef = file.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            String dateTime = file.getAttribute(ExifInterface.TAG_DATETIME);
            // EXIF stores coordinates as degree/minute/second text plus an N/S or E/W reference,
            // so both parts are passed together.
            info.setLat(GeoCoordinateUtils.parseDmsCoordinate(lat, latRef));
            info.setLng(GeoCoordinateUtils.parseDmsCoordinate(lng, lngRef));
            // Server time is in milliseconds; dividing by 1000 keeps every branch in seconds.
            long shootingTime = NetClient.getServerTime() / 1000;
            if (dateTime != null) {
                // Matches the EXIF DateTime layout such as "2020:01:31 14:05:09", read in the
                // device's default time zone; a parse failure jumps to the catch, so
                // setShootingTime is skipped.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault());
                Date date = dateFormat.parse(dateTime);
                shootingTime = date.getTime() / 1000;
            } else {
                File destinationFile = new File(path);
                // File.lastModified returns 0 when the time is unknown, which is why 0 keeps the
                // server-time default.
                long lastModified = destinationFile.lastModified();
                if (lastModified != 0) {
                    shootingTime = lastModified / 1000;
                }
            }
            info.setShootingTime(shootingTime);
        } catch (Exception e) {
            LegacyLogUtils.logDebug("get getPhotoInfo error " + e);
        }
        return info;
    }

    /**
     * Photo numbers here are 1-based in practice: buildPartAt passes index + 1, so index 0 becomes
     * "photo1.jpg".
     */
    public static String buildPhotoFileName(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, null,
                changeQuickRedirect, true, 13964, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "photo" + i + ".jpg";
    }

    public static String nextPhotoFileName(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, null,
                changeQuickRedirect, true, 13963, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Names the photo after i, e.g. i = 2 gives "photo3.jpg".
        return buildPhotoFileName(i + 1);
    }

    /**
     * When isNonStandardEnv is false the photo is not watermarked at all and the Single completes
     * at once with the unchanged path; otherwise the full lookup-and-watermark flow runs.
     */
    public static Single<Result<String>> watermarkSingle(@NonNull PodWaterMarkBean podWaterMarkInfoBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{podWaterMarkInfoBean}, null,
                changeQuickRedirect, true, 13927, new Class[]{PodWaterMarkBean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<String>>) proxyResult.result;
        }
        if (!AppEnvironment.isNonStandardEnv()) {
            return Single.just(new Result<>(podWaterMarkInfoBean.getFilePath()));
        } else {
            return addWatermarkAndCheckDuplicate(podWaterMarkInfoBean.getFilePath(),
                    podWaterMarkInfoBean.getTrackingNumber(),
                    podWaterMarkInfoBean.getRealShootTimeInMills(),
                    podWaterMarkInfoBean.getLat(), podWaterMarkInfoBean.getLng(),
                    podWaterMarkInfoBean.getPhotoQuality());
        }
    }

    /**
     * 生成UA
     */
    public static String getUserAgent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 13943, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Produces "ua=<api prefix>/<env name>/<uid>/<device id>"; buildErrorKey, recordError and
        // recordErrorWithTag prefix their Crashlytics messages with it.
        return "ua=" + AppEnvironment.getApiPrefix() + "/"
                + EnvManager.getCurrentEnvName() + "/" + AccountManager.getInstance().getUidString() + "/" + CommonUtils.getDeviceId();
    }

    /**
     * 1、接口检查
     * 2、添加水印
     */
    public static Single<Result<String>> addWatermarkAndCheckDuplicate(@NonNull String originPath, @NonNull String trackingNumber,
                                                                       long shootTime, double lat, double lng, @IntRange(from = 0) int targetFileQuality) {
        // Produces a Single holding the path of the photo to upload. The optional address lookup
        // only decides whether city info, and so the coordinate line, goes into the watermark.
        // Every path ends with a successful Result: network or JSON errors still watermark without
        // city info, while any other error returns the unwatermarked source path.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originPath, trackingNumber, new Long(shootTime), new Double(lat), new Double(lng), new Integer(targetFileQuality)}, null,
                changeQuickRedirect, true, 13928, new Class[]{String.class, String.class, Long.TYPE, Double.TYPE, Double.TYPE, Integer.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<String>>) proxyResult.result;
        }
        // 1、lat-lng 是否有效
        if (!LocationUtils.isValidCoordinate(lat, lng)) {
            // This branch watermarks synchronously on the calling thread while the Single is being
            // built, not when it is subscribed.
            String addWaterMarkPath = addWatermarkAndCopy(originPath, trackingNumber, shootTime,
                    lat, lng, null, targetFileQuality);
            return Single.just(new Result<>(addWaterMarkPath));
        }
        UploadImageCityParams cityParams = new UploadImageCityParams(lng, lat);
        Single<Result<UploadImageCityInfo>> centerSingle;
        // Variant A2 skips the network lookup and feeds a Result with null data, which
        // isStrictSuccess in buildWatermarkSingle is expected to reject, so the watermark carries
        // no city info.
        if (AppEnvironment.isVariantA2()) {
            centerSingle = Single.just(new Result<>(null));
        } else {
            centerSingle = ServiceProvider.getInstance().getDriverService()
                    .getAddressDetail(cityParams);
        }
        return centerSingle
                .flatMap(new Function<Result<UploadImageCityInfo>, SingleSource<Result<String>>>() {
                    @Override
                    public SingleSource<Result<String>> apply(Result<UploadImageCityInfo> cityInfoResult) throws Exception {
                        // The watermark is drawn only after the lookup result arrives, on whatever
                        // thread emits it.
                        return buildWatermarkSingle(originPath, trackingNumber, shootTime, lat, lng, targetFileQuality, cityInfoResult);
                    }
                })
                .onErrorReturn(new Function<Throwable, Result<String>>() {
                    @Override
                    public Result<String> apply(Throwable e) {
                        PatchProxyResult errorProxyResult = PatchProxy.proxy(new Object[]{originPath, trackingNumber, new Long(shootTime), new Double(lat), new Double(lng), new Integer(targetFileQuality), e}, null,
                                changeQuickRedirect, true, 13986, new Class[]{String.class, String.class, Long.TYPE, Double.TYPE, Double.TYPE, Integer.TYPE, Throwable.class}, Result.class);
                        if (errorProxyResult.isSupported) {
                            return (Result<String>) errorProxyResult.result;
                        }
                        // Only HTTP and JSON-parse failures count as a lookup problem worth
                        // falling back from; the photo is still watermarked, just without city
                        // info.
                        if (e instanceof HttpException || e instanceof JsonParseException) {
                            // 出现网络错误场景的处理逻辑
                            String addWaterMarkPath = addWatermarkAndCopy(originPath, trackingNumber, shootTime,
                                    lat, lng, null, targetFileQuality);
                            return new Result<>(addWaterMarkPath);
                        } else {
                            // 其他错误的处理逻辑
                            LegacyLogUtils.logFatal("check originPath duplicate error: " + e);
                            // Any other error, including one thrown while drawing or saving in
                            // buildWatermarkSingle, yields the unwatermarked source path inside a
                            // normal Result.
                            return new Result<>(originPath);
                        }
                    }
                });
    }

    /** Logs a picked photo whose file can't be read, with what identifies it. */
    public static void reportInvalidFile(String path, String extra) {
        Logger2.warn("ImageFileUtil", "invalid file: " + path + ", " + extra);
    }

    /**
     * Null or empty paths count as missing without creating a File.
     */
    public static boolean fileExists(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null,
                changeQuickRedirect, true, 13949, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            return file.exists();
        } else {
            return false;
        }
    }

    /**
     * 判断图片黑色像素点是否到达预期
     */
    public static boolean isMostlyBlack(int specTimes, int blackPixelLimit, String imagePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(specTimes), new Integer(blackPixelLimit), imagePath}, null,
                changeQuickRedirect, true, 13979, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Reports whether at least specTimes percent of the pixels have all colour channels at or
        // below blackPixelLimit. The image is loaded fresh, bypassing the memory and disk caches;
        // any failure while loading or reading pixels returns false.
        try {
            long timeConsumingStart = System.currentTimeMillis();
            Bitmap bitmap = ImageLoaderUtils.getBitmapSync(BaseApplication.getApp(), imagePath, RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE));
            // 黑色像素的阈值
            int blackThreshold = blackPixelLimit;
            Logger2.warn("FileUtil", "百分比阈值:" + specTimes + " ,黑色像素判断阈值:" + blackThreshold);
            // 获取图片的宽度和高度
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();
            // 初始化黑色像素数量和总像素数量
            int totalPixels = imageWidth * imageHeight;
            int blackPixels = 0;
            // 获取图片像素值的数组
            int[] pixels = new int[totalPixels];
            // Copies the whole bitmap into one int array, one packed colour per pixel, row by row
            // with a stride equal to the width.
            bitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
            // 计算黑色像素数量
            for (int i = 0; i < totalPixels; i++) {
                int pixel = pixels[i];
                // All three extracted bytes are compared against the same threshold, so which byte
                // is called r, g or b does not change the outcome; the alpha byte is never
                // checked.
                int r = pixel & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = (pixel >> 16) & 0xff;
                if (r <= blackThreshold && g <= blackThreshold && b <= blackThreshold) {
                    blackPixels++;
                }
            }
            long timeConsumingEnd = System.currentTimeMillis();
            // 计算黑色像素点占比并判断是否到达可接受范围
            int blackRatio = blackPixels * 100 / totalPixels;
            Logger2.warn("FileUtil", "黑色像素点总数为：" + blackPixels + " 总像素为: " + totalPixels + "，黑色像素占比为:" + blackRatio + "%");
            Logger2.warn("FileUtil", "使用bitmap自带方法获取 RGB数组的时间为：" + (timeConsumingEnd - timeConsumingStart) + "ms");
            return blackRatio >= specTimes;
        } catch (Exception e) {
            Logger2.warnWithError("FileUtil", "bitmap 像素获取失败：", e);
            return false;
        }
    }

    /**
     * True only for 90° or 270°, the rotations that swap a photo's width and height.
     */
    public static boolean isRotatedQuarter(String photoPath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{photoPath}, null,
                changeQuickRedirect, true, 13935, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        int rotation = getExifRotation(photoPath);
        return rotation == 90 || rotation == 270;
    }

    public static BitmapFactory.Options getImageBounds(String imageFilePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageFilePath}, null,
                changeQuickRedirect, true, 13947, new Class[]{String.class}, BitmapFactory.Options.class);
        if (proxyResult.isSupported) {
            return (BitmapFactory.Options) proxyResult.result;
        }
        // With inJustDecodeBounds only the size and type fields of the options are filled; no
        // pixel memory is allocated and the returned bitmap is ignored.
        final BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFilePath, ops);
        return ops;
    }

    /**
     * Chooses whether the lookup result is used: only a strictly successful result passes its city
     * info to the watermark, so a failed or empty lookup watermarks without coordinates. The file
     * work runs before the Single is returned, so the Single just carries the finished path.
     */
    public static SingleSource<Result<String>> buildWatermarkSingle(String originPath, String trackingNumber,
                                                                    long shootTime, double lat, double lng, int targetFileQuality,
                                                                    Result<UploadImageCityInfo> cityInfoResult) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originPath, trackingNumber, new Long(shootTime), new Double(lat), new Double(lng), new Integer(targetFileQuality), cityInfoResult}, null,
                changeQuickRedirect, true, 13987, new Class[]{String.class, String.class, Long.TYPE, Double.TYPE, Double.TYPE, Integer.TYPE, Result.class}, SingleSource.class);
        if (proxyResult.isSupported) {
            return (SingleSource<Result<String>>) proxyResult.result;
        }
        String filePath;
        if (cityInfoResult.isStrictSuccess()) {
            filePath = addWatermarkAndCopy(originPath, trackingNumber, shootTime,
                    lat, lng, cityInfoResult.data, targetFileQuality);
        } else {
            filePath = addWatermarkAndCopy(originPath, trackingNumber, shootTime,
                    lat, lng, null, targetFileQuality);
        }
        return Single.just(new Result<>(filePath));
    }

    /**
     * Renders PDF pages to white-backed ARGB bitmaps all outputWidth pixels wide, with heights
     * scaled to keep each page's aspect ratio. The loop runs from startPageIndex up to but not
     * including pageCount, which is first capped at the document's page count. Errors are logged
     * and the bitmaps rendered before the error are still returned.
     */
    @NonNull
    @WorkerThread
    public static List<Bitmap> pdfToBitmaps(@Nullable File pdfFile, @Dimension int outputWidth, @IntRange(from = 0) int startPageIndex, @IntRange(from = 1) int pageCount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pdfFile, new Integer(outputWidth), new Integer(startPageIndex), new Integer(pageCount)}, null,
                changeQuickRedirect, true, 13971, new Class[]{File.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List<Bitmap>) proxyResult.result;
        }
        List<Bitmap> resultList = new ArrayList<>();
        // A null or missing file or a non-positive width returns an empty list without opening
        // anything.
        if (pdfFile == null || !pdfFile.exists() || outputWidth <= 0)
            return resultList;

        PdfRenderer renderer = null;
        ParcelFileDescriptor descriptor = null;
        PdfRenderer.Page page = null;
        try {
            descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            int count = renderer.getPageCount();
            startPageIndex = Math.max(startPageIndex, 0);
            pageCount = Math.min(count, pageCount);
            for (int i = startPageIndex; i < pageCount; i++) {
                page = renderer.openPage(i);
                // Pages reporting zero width are closed and skipped, since the scale factor below
                // divides by the width.
                if (page.getWidth() <= 0) {
                    page.close();
                    page = null;
                    continue;
                }
                // Example: a 612 × 792 page at outputWidth 1080 gives rate ≈ 1.7647 and
                // outputHeight (int) 1397.6 = 1397.
                float rate = 1.0f * outputWidth / page.getWidth();
                int outputHeight = (int) (page.getHeight() * rate);
                long start = SystemClock.elapsedRealtime();
                Bitmap bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
                // Rendering draws only what the page paints onto the bitmap, so the fill makes
                // unpainted areas white instead of transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                resultList.add(bitmap);
                Logger2.info("FileUtil", "pdfToBitmap page=" + i + ", page.getWidth()=" + page.getWidth() + ", page" +
                        ".getHeight()=" + page.getHeight() + ", bitmap width=" + outputWidth + ", bitmap height=" + outputHeight + ", cost " + (SystemClock.elapsedRealtime() - start) + "ms");
                page.close();
                page = null;
            }
        } catch (Exception e) {
            LegacyLogUtils.logFatal("pdfToBitmap error:" + e);
        } finally {
            if (page != null) {
                page.close();
            }
            if (renderer != null) {
                renderer.close();
            } else {
                closeQuietly(descriptor);
            }
        }
        return resultList;
    }

    /**
     * Packs the text lines and city info into a PodWaterMarkBean and lets PodWaterMarkView lay
     * them over the bitmap, returning the bitmap that view creates.
     */
    public static Bitmap drawWatermark(Bitmap bitmap, String shootTime, String trackingNumber, String geoInfo, String driverInfo, UploadImageCityInfo cityInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, shootTime, trackingNumber, geoInfo, driverInfo, cityInfo}, null,
                changeQuickRedirect, true, 13930, new Class[]{Bitmap.class, String.class, String.class, String.class, String.class, UploadImageCityInfo.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        PodWaterMarkBean watermarkBean = new PodWaterMarkBean();
        watermarkBean.setShootTime(shootTime);
        watermarkBean.setCityInfo(cityInfo);
        watermarkBean.setGeoInfo(geoInfo);
        watermarkBean.setTrackingNumber(trackingNumber);
        watermarkBean.setDriverInfo(driverInfo);
        return PodWaterMarkView.fromLayout(AppContextHolder.getAppContext(), bitmap, watermarkBean)
                .createBitmap();
    }

    /**
     * Like pdfToBitmaps, but each page's size comes from its point size at the given ppi, with
     * maxWidth as an optional cap; the same page-range, skipping and closing rules apply.
     */
    @NonNull
    @WorkerThread
    public static List<Bitmap> pdfToBitmapsByPpi(@Nullable File pdfFile, int ppi, @IntRange(from = 1) int maxWidth, @IntRange(from = 0) int startPageIndex, @IntRange(from = 1) int pageCount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pdfFile, new Integer(ppi), new Integer(maxWidth), new Integer(startPageIndex), new Integer(pageCount)}, null,
                changeQuickRedirect, true, 13970, new Class[]{File.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List<Bitmap>) proxyResult.result;
        }
        List<Bitmap> resultList = new ArrayList<>();
        if (pdfFile == null || !pdfFile.exists() || ppi <= 0)
            return resultList;

        PdfRenderer renderer = null;
        ParcelFileDescriptor descriptor = null;
        PdfRenderer.Page page = null;
        try {
            descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            int count = renderer.getPageCount();
            startPageIndex = Math.max(startPageIndex, 0);
            pageCount = Math.min(count, pageCount);
            for (int i = startPageIndex; i < pageCount; i++) {
                page = renderer.openPage(i);
                if (page.getWidth() <= 0) {
                    page.close();
                    page = null;
                    continue;
                }
                // PDF page sizes are in points, 72 per inch, so a 612 × 792 page at 150 ppi
                // becomes 1275 × 1650 pixels.
                int outputWidth = page.getWidth() * ppi / 72;
                int outputHeight = page.getHeight() * ppi / 72;
                // A non-positive maxWidth disables the cap; with maxWidth 1080 the page above is
                // scaled to 1080 × 1397 instead of 1275 × 1650.
                if (outputWidth > maxWidth && maxWidth > 0) {
                    Logger2.info("FileUtil", "width exceed, follow maxOutputWidth: " + maxWidth);
                    float rate = 1.0f * maxWidth / page.getWidth();
                    outputWidth = maxWidth;
                    outputHeight = (int) (page.getHeight() * rate);
                }
                long start = SystemClock.elapsedRealtime();
                Bitmap bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                resultList.add(bitmap);
                Logger2.info("FileUtil", "pdfToBitmapByPpiFirst page=" + i + ", page.getWidth()=" + page.getWidth() + ", page" +
                        ".getHeight()=" + page.getHeight() + ", bitmap width=" + outputWidth + ", bitmap height=" + outputHeight + ", cost " + (SystemClock.elapsedRealtime() - start) + "ms");
                page.close();
                page = null;
            }
        } catch (Exception e) {
            Logger2.warn("FileUtil", "pdfToBitmapByPpiFirst error:" + e);
        } finally {
            if (page != null) {
                page.close();
            }
            if (renderer != null) {
                renderer.close();
            } else {
                closeQuietly(descriptor);
            }
        }
        return resultList;
    }

    /**
     * Decodes the photo, draws the watermark into a "_copy" file with up to three attempts, and on
     * success deletes the source file and returns the copy's path. On any failure the source path
     * is returned untouched, so callers detect success only by comparing paths.
     */
    public static String addWatermarkAndCopy(@NonNull String originPath, @NonNull String trackingNumber, long shootTime, double lat, double lng, UploadImageCityInfo cityInfo, int targetFileQuality) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originPath, trackingNumber, new Long(shootTime), new Double(lat), new Double(lng), cityInfo, new Integer(targetFileQuality)}, null,
                changeQuickRedirect, true, 13924, new Class[]{String.class, String.class, Long.TYPE, Double.TYPE, Double.TYPE, UploadImageCityInfo.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        long start = SystemClock.elapsedRealtime();
        Logger2.info("FileUtil", "addWaterMarkAndFetchCopyPath start");
        String filePath = null;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(originPath);
        } catch (Exception e) {
            Logger2.warn("FileUtil", "watermark decodeFile error: " + e);
        }
        // An undecodable file is returned as is, without watermarking or retrying.
        if (bitmap == null) {
            Logger2.warn("FileUtil", "watermark return for empty bitmap");
            return originPath;
        }
        // A single space stands in for an empty tracking number.
        String WMTrackingNumber = TextUtils.isEmpty(trackingNumber) ? " " : trackingNumber;
        // The driver line is "[uid]" followed by the account name, except on variant A2, where
        // only the bracketed uid appears.
        String WMDriverInfo = "[" + AccountManager.getInstance().getUid2() + "]" + (AppEnvironment.isVariantA2() ? "" : AccountManager.getInstance().getName());
        // shootTime is in seconds, hence the × 1000 for the formatter; 0 means unknown and leaves
        // the time line empty.
        String WMShootTime = shootTime != 0 ? FormatUtils.formatDateInTimeZone(shootTime * 1000, "dd-MMMM-yyyy HH:mm:ss") : "";
        String WMGeoInfo = "";
        // Coordinates appear only when city info was obtained, so a failed lookup also drops the
        // latitude/longitude line.
        if (cityInfo != null) {
            WMGeoInfo = GeoCoordinateUtils.formatLatitude(lat) + " " + GeoCoordinateUtils.formatLongitude(lng);
        }
        Logger2.debug("FileUtil", "waterMarkInfo: trackingNumber=" + WMTrackingNumber +
                ", driverInfo=" + WMDriverInfo + ", geoInfo=" + WMGeoInfo + ", shootTime=" + WMShootTime);
        int tryCount = 1;
        boolean success = false;
        // 最多尝试三次
        while (tryCount <= 3) {
            // Each attempt draws on the same decoded bitmap and rewrites the same "_copy" target.
            filePath = tryWatermarkAndSave(bitmap, originPath, WMShootTime, WMTrackingNumber, WMGeoInfo, WMDriverInfo, cityInfo, targetFileQuality, tryCount);
            // tryWatermarkAndSave returns originPath on failure and the copy path on success, so
            // inequality is the success signal.
            if (!filePath.equals(originPath)) {
                success = true;
                // The source file is removed only after the copy has been written, and its
                // deletion is recorded by trackFileDeletion.
                deleteFileIfExists(originPath);
                break;
            }
            tryCount++;
        }
        Logger2.info("FileUtil",
                "addWaterMarkAndFetchCopyPath end, " + "success=" + success + ", millis=" + (SystemClock.elapsedRealtime() - start));
        if (success) {
            return filePath;
        } else {
            return originPath;
        }
    }

    /**
     * Reads the orientation as degrees (0, 90, 180 or 270) through the androidx EXIF reader; a
     * file that cannot be read yields 0.
     */
    public static int getExifRotation(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null,
                changeQuickRedirect, true, 13934, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int rotate = 0;
        try {
            androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(path);
            rotate = exifInterface.getRotationDegrees();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * 给照片加水印并覆盖保存到原文件
     */
    public static Bitmap addWatermarkAndSave(@NonNull String filePath, @NonNull String inputTrackingNumber, long shootTime, double lat, double lng, UploadImageCityInfo cityInfo, int targetFileQuality) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath, inputTrackingNumber, new Long(shootTime), new Double(lat), new Double(lng), cityInfo, new Integer(targetFileQuality)}, null,
                changeQuickRedirect, true, 13929, new Class[]{String.class, String.class, Long.TYPE, Double.TYPE, Double.TYPE, UploadImageCityInfo.class, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // Unlike addWatermarkAndCopy, this overwrites filePath itself and returns the watermarked
        // bitmap. An IOException while saving is only printed, so the returned bitmap does not
        // prove the file was written.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        File file = new File(filePath);
        String waterMarkNumberString = TextUtils.isEmpty(inputTrackingNumber) ? " " : inputTrackingNumber;
        String waterMarkDriverInfoString = "[" + AccountManager.getInstance().getUid2() + "]" + (AppEnvironment.isVariantA2() ? "" : AccountManager.getInstance().getName());
        String waterMarkTimeString = shootTime != 0 ? FormatUtils.formatDateInTimeZone(shootTime * 1000, "dd-MMMM-yyyy HH:mm:ss") : "";
        String waterMarkGeoInfoString = "";
        if (cityInfo != null) {
            waterMarkGeoInfoString = GeoCoordinateUtils.formatLatitude(lat) + " " + GeoCoordinateUtils.formatLongitude(lng);
        }
        Logger2.info("FileUtil", "addWaterMarkAndSave: " + filePath + ", trackingNumber=" + waterMarkNumberString +
                ", driverinfo=" + waterMarkDriverInfoString + ", geoinfo=" + waterMarkGeoInfoString + ", shootTime=" + waterMarkTimeString);
        try {
            bitmap = drawWatermark(bitmap, waterMarkTimeString, waterMarkNumberString, waterMarkGeoInfoString, waterMarkDriverInfoString, cityInfo);
            // Quality 0 or below falls back to 90 before saving.
            if (targetFileQuality <= 0) {
                targetFileQuality = 90;
            }
            saveBitmapAsJpeg(bitmap, file, targetFileQuality);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Removes the images at the positions listed in deleteList, each shifted by offset. After each
     * removal the later views move down one slot, which removeCount compensates for, so the list
     * must be in ascending order: deleteList [1, 3] with offset 0 removes slot 1, then slot 3 − 1
     * = 2.
     */
    public static void removeImages(@NonNull List<Integer> deleteList, ShowImagesLayout showImagesLayout, int offset) {
        if (PatchProxy.proxy(new Object[]{deleteList, showImagesLayout, new Integer(offset)}, null,
                changeQuickRedirect, true, 13982, new Class[]{List.class, ShowImagesLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int removeCount = 0;
        for (int index = 0; index < deleteList.size(); index++) {
            // 移除用户删除的照片，每移除一张，后面的下标前移一位
            showImagesLayout.removeImage(deleteList.get(index) + removeCount + offset);
            removeCount--;
        }
    }

    /**
     * Strictly greater than, so exactly requiredSpace free bytes counts as not enough.
     */
    public static boolean hasEnoughSpace(long requiredSpace) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(requiredSpace)}, null,
                changeQuickRedirect, true, 13972, new Class[]{Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return getDataAvailableBytes() > requiredSpace;
    }

    public static boolean renameFile(String oldPath, String newPath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{oldPath, newPath}, null,
                changeQuickRedirect, true, 13975, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        // File.renameTo reports failure by returning false rather than throwing.
        return oldFile.renameTo(newFile);
    }

    public static void closeQuietly(Closeable closeable) {
        if (PatchProxy.proxy(new Object[]{closeable}, null,
                changeQuickRedirect, true, 13948, new Class[]{Closeable.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Null is ignored, and an IOException on close is logged and swallowed, so this can
            // sit in finally blocks without masking an earlier exception.
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            LegacyLogUtils.logInfo("close stream exception", e);
        }
    }

    /**
     * Writes the bitmap as JPEG to targetPath, creating parent directories first. A null bitmap or
     * target returns false; a compress call that returns false is logged to Crashlytics and
     * returned; an IOException is recorded and rethrown. The stream is closed in every case.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, File targetPath, int quality) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, targetPath, new Integer(quality)}, null,
                changeQuickRedirect, true, 13936, new Class[]{Bitmap.class, File.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (bitmap == null || targetPath == null) {
            return false;
        }
        // Out-of-range quality is replaced by 100, the highest, rather than clamped to the nearest
        // bound.
        if (quality < 0 || quality > 100) {
            quality = 100;
        }
        FileOutputStream fos = null;
        boolean result = false;
        try {
            // Failing to create the parent directory is turned into an IOException so it goes
            // through the same report-and-rethrow path as a write failure.
            if (!ensureDirExists(targetPath.getParentFile()))
                throw new IOException("Create file parent dir failed");
            fos = new FileOutputStream(targetPath);
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            // A false return from compress is not an exception; it is reported here and passed
            // back to the caller.
            if (!result) {
                String errorMsg = "compress bitmap return false: bitmap w=" + bitmap.getWidth() + ", h=" + bitmap.getHeight() + ", quality="
                        + quality + ", target=" + targetPath;
                FirebaseCrashlytics.getInstance().setCustomKey("quality", quality);
                FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMsg));
                Logger2.warn("FileUtil", errorMsg);
            }
        } catch (IOException e) {
            // The Crashlytics message combines the user-agent string, the target path and the
            // quality from buildErrorKey.
            FirebaseCrashlytics.getInstance().recordException((new Throwable(buildErrorKey(targetPath.getAbsolutePath(), quality), e)));
            LegacyLogUtils.logInfo("saveBitmapToPath error: ", e);
            throw e;
        } finally {
            closeQuietly(fos);
        }
        return result;
    }

    /**
     * Adds the app key in front of a path that is neither an existing local file nor already
     * contains the key, e.g. a relative server path; stripPrefix does the reverse.
     */
    public static String prefixPath(@NonNull String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null,
                changeQuickRedirect, true, 13976, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (!fileExists(url) && !url.contains(EnvManager.getAppKey())) {
            return EnvManager.getAppKey() + url;
        }
        return url;
    }

    // 将指定图片保存到相册
    public static void saveImageToCamera(String filePath) throws Exception {
        if (PatchProxy.proxy(new Object[]{filePath}, null,
                changeQuickRedirect, true, 13966, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loads the image fresh, bypassing caches, and saves it at quality 100 under DCIM/Camera
        // with a random UUID name, then broadcasts a media-scan request so the gallery picks it
        // up.
        Bitmap bitmap = ImageLoaderUtils.getBitmapSync(BaseApplication.getApp(), filePath, RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE));
        String fileUrl = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + UUID.randomUUID().toString() + ".jpg";
        File file = new File(fileUrl);
        saveBitmapAsJpeg(bitmap, file, 100);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        BaseApplication.getApp().sendBroadcast(intent);
    }

    /**
     * Downsamples by powers of two until the shorter side is at most maxSize, applies EXIF
     * rotation, then lowers JPEG quality from 90 in steps of 5 until the encoding is 100 KB or
     * less, and writes the file. The quality argument is not used in choosing the quality; the
     * value finally written is returned.
     */
    public static int compressImageToFile(String sourceFilePath, File targetFile, @IntRange(from = 1) int maxSize, @IntRange(from = 1, to = 100) int quality) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sourceFilePath, targetFile, new Integer(maxSize), new Integer(quality)}, null,
                changeQuickRedirect, true, 13933, new Class[]{String.class, File.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int realQuality;
        BitmapFactory.Options ops = getImageBounds(sourceFilePath);
        int inSampleSize = 1;
        // Example: a 4000 × 3000 photo with maxSize 960 halves 3000 → 1500 → 750, giving
        // inSampleSize 4 and a shorter side of 750.
        int shortSize = Math.min(ops.outHeight, ops.outWidth);
        while (shortSize > maxSize) {
            inSampleSize *= 2;
            shortSize = shortSize / 2;
        }

        // A 90° or 270° EXIF rotation swaps width and height, so the loader is told whether the
        // bounds need swapping.
        boolean isRotateQuarter = isRotatedQuarter(sourceFilePath);

        // The size multiplier is 1 / inSampleSize, 0.25 in the example above; caches are bypassed
        // so the source file is always read again.
        Bitmap bitmap = ImageLoaderUtils.getBitmapWithSize(BaseApplication.getApp(), sourceFilePath, RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .sizeMultiplier((float) 1 / inSampleSize), ops, isRotateQuarter);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        realQuality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, realQuality, baos);
        // The loop stops once the output is 100 KB or less, or once quality reaches 0; the bitmap
        // is re-encoded in memory each step, and only the final quality is written to disk.
        if (baos.toByteArray().length / 1024 > 100) {// 图片大于100kb时逐步降低质量
            while (baos.toByteArray().length / 1024 > 100 && realQuality > 0) {
                realQuality -= 5;
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, realQuality, baos);
            }
        }
        saveBitmapAsJpeg(bitmap, targetFile, realQuality);
        Logger2.info("FileUtil", "copyAndCompressImage, target=" + targetFile.getAbsolutePath() + ", inSampleSize=" + inSampleSize + ", realQuality=" + realQuality + ", " +
                "file size=" + targetFile.length());
        return realQuality;
    }

    // 将指定图片保存到相册
    public static boolean saveBitmapToCamera(Bitmap bitmap) throws Exception {
        // Saves at quality 100 under DCIM/Camera with a name built from the current time and a
        // random integer, and sends the media-scan broadcast whether or not the save succeeded;
        // the save result is returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, null,
                changeQuickRedirect, true, 13967, new Class[]{Bitmap.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean isSuccess;

        Random random = new Random();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String fileName = "shopee_promptPay_" + sdf.format(new Date()) + "_" + random.nextInt()
                + ".jpg";
        String fileUrl = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"
                + fileName;
        File file = new File(fileUrl);
        isSuccess = saveBitmapAsJpeg(bitmap, file, 100);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        BaseApplication.getApp().sendBroadcast(intent);
        return isSuccess;
    }

    // 复制文件 返回复制后的文件路径
    public static String copyFileToDir(String path, File targetDir, String prefix) {
        // Copies the file into targetDir as prefix + source name and returns the new absolute
        // path. It returns null for an empty path, a null directory or any IOException; an
        // existing file of that name is overwritten.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, targetDir, prefix}, null,
                changeQuickRedirect, true, 13945, new Class[]{String.class, File.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(path) || targetDir == null) {
            return null;
        }
        File originFile = new File(path);
        File target = new File(targetDir, prefix + originFile.getName());
        try {
            // copyStreamToFile closes this input stream itself, including when it fails.
            copyStreamToFile(new FileInputStream(path), target);
            return target.getAbsolutePath();
        } catch (IOException ex) {
            LegacyLogUtils.logError("copyFileToDir error: ", ex);
        }
        return null;
    }

    // Track the deletion details of video files
    public static void trackFileDeletion(String path, boolean isFileDeleted) {
        // Records a deletion event, with part of the call stack, in the local database, but only
        // for paths containing ".mp4"; all other paths return at once.
        if (PatchProxy.proxy(new Object[]{path, new Byte(isFileDeleted ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13954, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (path == null || !path.contains(".mp4")) {
            return;
        }

        // When remote config turns tracking off, the whole FileLogBean table is cleared on an IO
        // thread and nothing new is recorded.
        if (RemoteConfigManager.getInstance().isVideoTrackDisabled()) {
            // clear existing tracking logs
            Schedulers.io().scheduleDirect(() -> {
                if (PatchProxy.proxy(new Object[0], null,
                        changeQuickRedirect, true, 13985, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                DatabaseManager.getInstance().getPrimaryDatabase().delete(FileLogBean.class);
            });
            return;
        }

        // Capture the function call stack trace
        StackTraceElement[] stackTraceElements = null;
        try {
            stackTraceElements = Thread.currentThread().getStackTrace();
        } catch (Throwable ignored) {
        }

        // The stack trace may have fewer items than expected, so check to prevent crash
        if (stackTraceElements != null && stackTraceElements.length > 3) {
            // Take at most 8 items
            int takeAmount = 8;
            // Frames 3 up to the smaller of 8 and the stack length are kept, e.g. a 20-frame stack
            // gives frames 3–7, five in all, and a 5-frame stack gives frames 3–4.
            takeAmount = Math.min(takeAmount, stackTraceElements.length);
            // Skip the 0th (getStackTrace method), 1st (this method), 2nd (the caller) items
            String stackFunCalling = TextUtils.join("\n", Arrays.asList(stackTraceElements)
                    .subList(3, takeAmount));

            // Save the bean into db
            FileLogBean fileLogBean = FileLogBean.newDeleteLog(path, isFileDeleted, stackFunCalling);
            Logger2.debug("FileUtil", "trackDeleteVideoIfNeeded: " + fileLogBean);
            try {
                // A database failure is swallowed so that tracking never affects the deletion it
                // describes.
                DatabaseManager.getInstance().getPrimaryDatabase().save(fileLogBean);
            } catch (Throwable ignored) {
            }
        }
    }

    // 文件拷贝 并返回拷贝后的文件路径
    public static String copyFile(String path, String prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, prefix}, null,
                changeQuickRedirect, true, 13984, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // An empty prefix returns null because the copy goes into the same directory, where an
        // unprefixed name would be the source file itself.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(prefix))
            return null;

        File originFile = new File(path);
        if (originFile.exists()) {
            return copyFileToDir(path, originFile.getParentFile(), prefix);
        } else {
            return null;
        }
    }

    /**
     * True when dir is already a directory or mkdirs creates it; a regular file at that path makes
     * both checks fail and returns false.
     */
    public static boolean ensureDirExists(File dir) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dir}, null,
                changeQuickRedirect, true, 13919, new Class[]{File.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return (dir.exists() && dir.isDirectory()) || dir.mkdirs();
    }

    /**
     * Makes one attempt to watermark srcBitmap and save it as JPEG to originPath + "_copy". It
     * returns that path only when saving reports success, otherwise originPath. Any stale copy is
     * removed first, and on an exception the partial copy is deleted and the failure reported
     * under tryCount.
     */
    @NonNull
    public static String tryWatermarkAndSave(@NonNull Bitmap srcBitmap, @NonNull String originPath, String WMShootTime,
                                             String WMTrackingNumber, String WMGeoInfo, String WMDriverInfo, UploadImageCityInfo cityInfo,
                                             int targetFileQuality, int tryCount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srcBitmap, originPath, WMShootTime, WMTrackingNumber, WMGeoInfo, WMDriverInfo, cityInfo, new Integer(targetFileQuality), new Integer(tryCount)}, null,
                changeQuickRedirect, true, 13922, new Class[]{Bitmap.class, String.class, String.class, String.class, String.class, String.class, UploadImageCityInfo.class, Integer.TYPE, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String filePath;
        filePath = originPath + "_copy";
        File targetFile = new File(filePath);
        // Clearing the target first keeps a file from an earlier failed attempt or run from being
        // mistaken for this attempt's output.
        deleteRecursively(targetFile);
        boolean success = false;
        Logger2.info("FileUtil", "tryWaterMarkAndSave targetFilePath=" + filePath + ", tryCount=" + tryCount);
        try {
            Bitmap bitmap = drawWatermark(srcBitmap, WMShootTime, WMTrackingNumber, WMGeoInfo, WMDriverInfo, cityInfo);
            // Quality 0 or below falls back to 90, matching addWatermarkAndSave.
            success = saveBitmapAsJpeg(bitmap, targetFile, targetFileQuality <= 0 ? 90 : targetFileQuality);
            if (success) {
                return filePath;
            }
        } catch (Exception e) {
            reportWatermarkError(tryCount, WMTrackingNumber, filePath, targetFileQuality, e);
            Logger2.infoWithError("FileUtil", tryCount + " time watermark or saveFile error: ", e);
            deleteFileIfExists(filePath);
        }
        return originPath;
    }

    public static String buildErrorKey(String targetFilePath, int targetFileQuality) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{targetFilePath, new Integer(targetFileQuality)}, null,
                changeQuickRedirect, true, 13939, new Class[]{String.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Builds "<user agent>_<path>_<quality>", the message used by saveBitmapAsJpeg and the
        // watermark error reports.
        return getUserAgent() + "_" + targetFilePath + "_" + targetFileQuality;
    }

    @Nullable
    public static MultipartBody.Part buildMultipartPart(int tryCount, @Nullable String filePath, @NonNull String partName, @Nullable String fileName) {
        // Returns null when createFileRequestBody finds no file, so callers can drop the part
        // instead of uploading an empty one.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(tryCount), filePath, partName, fileName}, null,
                changeQuickRedirect, true, 13961, new Class[]{Integer.TYPE, String.class, String.class, String.class}, MultipartBody.Part.class);
        if (proxyResult.isSupported) {
            return (MultipartBody.Part) proxyResult.result;
        }
        RequestBody body = createFileRequestBody(tryCount, filePath, fileName);
        return body == null ? null : MultipartBody.Part.createFormData(partName, fileName, body);
    }

    // 记录其他错误类型的异常信息
    public static void recordError(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, null,
                changeQuickRedirect, true, 13937, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each report is a new Throwable whose message carries the user-agent string and errorMsg,
        // recorded as a non-fatal Crashlytics exception.
        String errorInfo = getUserAgent() + "_" + errorMsg;
        FirebaseCrashlytics.getInstance().recordException(new Throwable(errorInfo));
    }

    @Nullable
    public static MultipartBody.Part buildFilePart(@Nullable String filePath, @NonNull String partName, @Nullable String fileName) {
        // Same null rule as buildMultipartPart, but the body is a plain form-typed file body
        // without a tryCount.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath, partName, fileName}, null,
                changeQuickRedirect, true, 13965, new Class[]{String.class, String.class, String.class}, MultipartBody.Part.class);
        if (proxyResult.isSupported) {
            return (MultipartBody.Part) proxyResult.result;
        }
        RequestBody body = createFileBody(filePath);
        return body == null ? null : MultipartBody.Part.createFormData(partName, fileName, body);
    }

    // 记录其他错误类型的异常信息,自定义错误前缀
    public static void recordErrorWithTag(String tag, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{tag, errorMsg}, null,
                changeQuickRedirect, true, 13938, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Message format is "<user agent>_<tag>_<errorMsg>".
        String errorInfo = getUserAgent() + "_" + tag + "_" + errorMsg;
        FirebaseCrashlytics.getInstance().recordException(new Throwable(errorInfo));
    }

    // 构建文件上传
    public static MultipartBody.Part buildPartAt(int tryCount, @Nullable String photoPath, int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(tryCount), photoPath, new Integer(index)}, null,
                changeQuickRedirect, true, 13962, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, MultipartBody.Part.class);
        if (proxyResult.isSupported) {
            return (MultipartBody.Part) proxyResult.result;
        }
        // Both names are 1-based: index 0 becomes part "file1" with file name "photo1.jpg".
        return buildMultipartPart(tryCount, photoPath, "file" + (index + 1), buildPhotoFileName(index + 1));
    }

    public static void reportWatermarkError(int tryCount, String trackingNumber, String targetFilePath, int targetFileQuality, Exception e) {
        if (PatchProxy.proxy(new Object[]{new Integer(tryCount), trackingNumber, targetFilePath, new Integer(targetFileQuality), e}, null,
                changeQuickRedirect, true, 13923, new Class[]{Integer.TYPE, String.class, String.class, Integer.TYPE, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // tryCount selects which of the three reporters is used; 3 and above all go to level 3,
        // and 0 or less reports nothing.
        if (tryCount == 1) {
            reportWatermarkErrorLevel1(trackingNumber, targetFilePath, targetFileQuality, e);
        } else if (tryCount == 2) {
            reportWatermarkErrorLevel2(trackingNumber, targetFilePath, targetFileQuality, e);
        } else if (tryCount >= 3) {
            reportWatermarkErrorLevel3(trackingNumber, targetFilePath, targetFileQuality, e);
        }
    }

    @Nullable
    public static RequestBody createFileRequestBody(int tryCount, @Nullable String filePath, String fileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(tryCount), filePath, fileName}, null,
                changeQuickRedirect, true, 13960, new Class[]{Integer.TYPE, String.class, String.class}, RequestBody.class);
        if (proxyResult.isSupported) {
            return (RequestBody) proxyResult.result;
        }
        // 路径为空
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // 目标文件不存在
        File targetFile = new File(filePath);
        if (!targetFile.exists()) {
            return null;
        }
        return new FileRequestBody(tryCount, filePath, fileName);
    }

    // 记录tryCount为1的 添加水印上传流程中的异常
    public static void reportWatermarkErrorLevel1(String trackingNumber, String targetFilePath, int targetFileQuality, Exception e) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, targetFilePath, new Integer(targetFileQuality), e}, null,
                changeQuickRedirect, true, 13940, new Class[]{String.class, String.class, Integer.TYPE, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // Message is the buildErrorKey text with the tracking number appended, with the original
        // exception as the cause.
        String errorKey = buildErrorKey(targetFilePath, targetFileQuality) + "_" + trackingNumber;
        FirebaseCrashlytics.getInstance().recordException(new Throwable(errorKey, e));
    }

    @Nullable
    public static RequestBody createFileBody(@Nullable String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null,
                changeQuickRedirect, true, 13959, new Class[]{String.class}, RequestBody.class);
        if (proxyResult.isSupported) {
            return (RequestBody) proxyResult.result;
        }
        // 路径为空
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // 目标文件不存在
        File targetFile = new File(filePath);
        if (!targetFile.exists()) {
            return null;
        }
        return RequestBody.create(MultipartBody.FORM, new File(filePath));
    }

    // 记录tryCount为2的 添加水印上传流程中的异常
    public static void reportWatermarkErrorLevel2(String trackingNumber, String targetFilePath, int targetFileQuality, Exception e) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, targetFilePath, new Integer(targetFileQuality), e}, null,
                changeQuickRedirect, true, 13941, new Class[]{String.class, String.class, Integer.TYPE, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same message layout as level 1; the level is shown only by which method appears in the
        // recorded stack.
        String errorKey = buildErrorKey(targetFilePath, targetFileQuality) + "_" + trackingNumber;
        FirebaseCrashlytics.getInstance().recordException(new Throwable(errorKey, e));
    }

    public static void initPicker() {
        if (PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 13955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes the application context, not an activity, to the picker's compression helper.
        ImageCompressUtils.init(AppContextHolder.getAppContext());
    }

    // 记录tryCount为3的 添加水印上传流程中的异常
    public static void reportWatermarkErrorLevel3(String trackingNumber, String targetFilePath, int targetFileQuality, Exception e) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, targetFilePath, new Integer(targetFileQuality), e}, null,
                changeQuickRedirect, true, 13942, new Class[]{String.class, String.class, Integer.TYPE, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same message layout as levels 1 and 2, used for the third and any later attempt.
        String errorKey = buildErrorKey(targetFilePath, targetFileQuality) + "_" + trackingNumber;
        FirebaseCrashlytics.getInstance().recordException(new Throwable(errorKey, e));
    }

    public static void deleteRecursively(File file) {
        if (PatchProxy.proxy(new Object[]{file}, null,
                changeQuickRedirect, true, 13953, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing path is still tracked, with isFileDeleted false, so the log shows a deletion
        // was asked for.
        if (file == null) return;
        if (!file.exists()) {
            trackFileDeletion(file.getAbsolutePath(), false);
            return;
        }
        if (file.isDirectory()) {
            // Children are deleted first because a non-empty directory cannot be deleted;
            // listFiles returns null on an I/O error, in which case only the directory delete is
            // tried.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        } else {
            file.delete();
            // Files are tracked as deleted without checking delete()'s result; directories
            // themselves are never tracked.
            trackFileDeletion(file.getAbsolutePath(), true);
        }
    }

    public static long copyStreamToFile(InputStream in, File dst) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in, dst}, null,
                changeQuickRedirect, true, 13946, new Class[]{InputStream.class, File.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // Copies in 8 KB chunks and returns the byte count. Both streams are closed in the finally
        // block, including the caller's input stream, and an IOException propagates after closing.
        byte[] buf = new byte[8192];
        BufferedOutputStream buffOut = null;
        try {
            long total = 0L;
            int len;
            if (!ensureDirExists(dst.getParentFile()))
                throw new IOException("Create file parent dir failed");
            buffOut = new BufferedOutputStream(new FileOutputStream(dst));
            while ((len = in.read(buf)) != -1) {
                buffOut.write(buf, 0, len);
                total += len;
            }
            buffOut.flush();
            return total;
        } finally {
            closeQuietly(in);
            closeQuietly(buffOut);
        }
    }

    /** Clears the image loader's disk cache of photos; call off the main thread. */
    public static void clearPhotoCache() {
        com.bumptech.glide.Glide.get(BaseApplication.getApp()).clearDiskCache();
    }

    public static void deleteFileIfExists(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, null,
                changeQuickRedirect, true, 13952, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // The flag records whether the file existed, not whether delete() succeeded, and it is
            // tracked even when nothing was there.
            boolean isFileDeleted = file.exists();
            if (isFileDeleted) {
                Logger2.info("FileUtil", "file [" + filePath + "] exists, delete it");
                file.delete();
            }
            trackFileDeletion(filePath, isFileDeleted);
        }
    }

    /**
     * Missing directories count as deleted (true) and non-directories as failures (false).
     * Contents are removed depth-first, and the first file or subdirectory that cannot be deleted
     * stops the whole operation with false, leaving the remaining entries in place.
     */
    public static boolean deleteDirectory(File targetDir) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{targetDir}, null,
                changeQuickRedirect, true, 13950, new Class[]{File.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (targetDir == null) {
            return false;
        }
        // 目录不存在返回删除成功
        if (!targetDir.exists()) {
            return true;
        }
        // 不是目录返回删除失败
        if (!targetDir.isDirectory()) {
            return false;
        }
        // 现在文件存在而且是文件夹
        // 先删除文件夹里面的文件
        File[] files = targetDir.listFiles();
        // 如果listFiles函数返回为null的话，很可能出现了IO错误
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isFile()) {
                    // Each file is tracked before the delete attempt, so the log entry is written
                    // even if the delete then fails.
                    trackFileDeletion(file.getAbsolutePath(), file.exists());
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!deleteDirectory(file)) {
                        return false;
                    }
                }
            }
        }
        // 最后删除本文件夹
        return targetDir.delete();
    }

    /**
     * 去掉路径中的 app key 前缀
     */
    public static ArrayList<String> stripPrefixes(@NonNull List<String> rootList) {
        // Strips the app key from every non-null entry; nulls are dropped, so the result can be
        // shorter than the input.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootList}, null,
                changeQuickRedirect, true, 13978, new Class[]{List.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList<String>) proxyResult.result;
        }
        ArrayList<String> detailLocalList = new ArrayList<>();
        for (String data : rootList) {
            if (data == null) {
                continue;
            }
            detailLocalList.add(stripPrefix(data));
        }
        return detailLocalList;
    }

    public static String stripPrefix(@NonNull String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null,
                changeQuickRedirect, true, 13977, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // String.replace removes every occurrence of the key, not only a leading one.
        if (url.contains(EnvManager.getAppKey())) {
            return url.replace(EnvManager.getAppKey(), "");
        }
        return url;
    }

    public static ArrayList<Integer> findMissingPhotoIndices(@NonNull List<ExtraPhotoInfoBean> missingList) {
        // Returns the positions whose image path is empty or no longer exists on disk, in
        // ascending order.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{missingList}, null,
                changeQuickRedirect, true, 13980, new Class[]{List.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList<Integer>) proxyResult.result;
        }
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < missingList.size(); i++) {
            if (!fileExists(missingList.get(i).getImagePath())) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * 对比显示的图片,找到不在当前列表且本地不存在的照片  只是对比本地路径
     */
    public static ArrayList<Integer> findNewImageIndices(@NonNull List<ShowImagesLayout.ImageInfo> shownImages, @NonNull List<String> allCurrentPhotos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shownImages, allCurrentPhotos}, null,
                changeQuickRedirect, true, 13981, new Class[]{List.class, List.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList<Integer>) proxyResult.result;
        }
        // An index is kept only when its URI is in neither allCurrentPhotos nor the local file
        // system; the comparison is an exact string match on the path.
        ArrayList<Integer> list = new ArrayList<>();
        for (int index = 0; index < shownImages.size(); index++) {
            ShowImagesLayout.ImageInfo imageInfo = shownImages.get(index);
            String path = imageInfo.getUri();
            boolean isFileExists = fileExists(path);
            if (!allCurrentPhotos.contains(path) && !isFileExists) {
                list.add(index);
            }
        }
        return list;
    }

    public static File getCacheDirectory(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null,
                changeQuickRedirect, true, 13957, new Class[]{Context.class}, File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        // Below Android N, external storage is preferred when it is mounted or cannot be removed;
        // on N and above the internal cache dir is always returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) || !Environment.isExternalStorageRemovable())) {
            return context.getExternalCacheDir();
        }
        return context.getCacheDir();
    }

    public static File getFilesDirectory(@NonNull Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null,
                changeQuickRedirect, true, 13958, new Class[]{Context.class}, File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        // Same rule as getCacheDirectory, choosing between external and internal files dirs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) || !Environment.isExternalStorageRemovable())) {
            return context.getExternalFilesDir(null);
        }
        return context.getFilesDir();
    }

    @Nullable
    public static String getCompressedExtraPhotoPath(UpdateOrderModel updateOrderModel, int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{updateOrderModel, new Integer(index)}, null,
                changeQuickRedirect, true, 13920, new Class[]{UpdateOrderModel.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Computes the same target path that compressExtraPhotoWithSize writes to, without
        // compressing or checking that the file exists; only an empty source path gives null.
        String sourceFilePath = updateOrderModel.getExtraPhotoPathAt(index);
        if (TextUtils.isEmpty(sourceFilePath)) {
            return null;
        }
        String fileName = updateOrderModel.getExtraPhotoFileName(index);
        File targetFile = new File(BaseApplication.getApp().getFilesDir(), fileName);
        LegacyLogUtils.logVerbose("getCompressedExtraPhotoPath=" + targetFile.getAbsolutePath());
        return targetFile.getAbsolutePath();
    }
}
