/*
 * Compresses local photos into JPEG files in the app's files directory and uploads them as
 * multipart parts through the task service, returning an RxJava Single of the server result.
 * uploadImage runs one file through compressImage, wraps the output as a part, and turns any
 * result that is not strictly successful into an error. uploadExtraPhotos compresses up to three
 * order photos when the Single is subscribed, sends them in one request, and deletes the
 * compressed copies through saveUploadedPhotos once the result reports success.
 */
package com.dalveren.spx.base.utils;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.dalveren.app.util.log.LogHelper;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.photo.UploadSingleImageParams;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.network.UploadPaths;

import io.reactivex.Single;

import java.io.File;
import java.util.Collections;

import okhttp3.MultipartBody;

public class ImageUploadUtils {

    @Deprecated
    public static Single<Result<UploadUrlInfo>> uploadImage(String filePath, String fileName, int rotateDegree) {
        // A null or empty path skips compression and the network call, falling through to the
        // placeholder result at the end.
        if (!TextUtils.isEmpty(filePath)) {
            String targetPath = compressImage(filePath, fileName, rotateDegree);
            MultipartBody.Part part = null;
            if (!TextUtils.isEmpty(targetPath)) {
                part = ImageFileUtil.buildPartAt(-1, targetPath, 0);
            }
            // Reached when compression returned null or no part could be built; the failure is
            // delivered as a Result with code 1 and the submit-fail text rather than as an error.
            if (part == null) {
                return Single.just(new Result<>(null, 1, BaseApplication.getApp().getString(StringResourceIds.msg_submit_fail)));
            }

            return ServiceProvider.getInstance()
                    .getTaskService()
                    .uploadSinglePhoto(UploadPaths.commonUploadPath(), new UploadSingleImageParams(null), part)
                    .map(result -> {
                        // Throwing here sends the Single to onError, so subscribers never receive
                        // a non-strict-success Result from this path.
                        if (!result.isStrictSuccess()) {
                            throw new Exception("Upload driver info photo failed, code=" + result.retcode + ", msg=" + result.message);
                        }
                        return result;
                    });
        }

        // Placeholder success holding one empty-string URL, built without touching the network.
        return Single.just(new Result<>(new UploadUrlInfo(1, Collections.singletonList(""))));
    }

    public static String compressImage(String filePath, String fileName, int rotateDegree) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        // The degree is appended to the name, so "photo" with 90 gives "photo90.jpg"; the same
        // inputs always write over the same file.
        String targetFileName = fileName + rotateDegree + ".jpg";
        File targetFile = new File(BaseApplication.getApp().getFilesDir(), targetFileName);
        try {
            ImageFileUtil.compressImageToFile(filePath, targetFile, 960, 90);
            return targetFile.getAbsolutePath();
        } catch (Exception e) {
            // Any compression exception is logged and turned into a null return, which callers
            // must treat as failure.
            LegacyLogUtils.logInfo("native compress image error!!", e);
        }
        return null;
    }

    @Deprecated
    public Single<Result<UploadUrlInfo>> uploadExtraPhotos(@NonNull UpdateOrderModel model) {
        if (StringCheckUtil.isCollectionEmpty(model.getExtraPhotos())) {
            // With no extra photos nothing is compressed or sent, and a code-0 Result with no data
            // is returned at once.
            return Single.just(new Result<UploadUrlInfo>(null, 0));
        } else {
            // defer moves the compression work from call time to subscription time, so it runs on
            // the subscribing thread.
            return Single.defer(() -> {
                MultipartBody.Part[] parts = new MultipartBody.Part[3];
                for (int i = 0; i < 3; i++) {
                    Pair<String, Integer> targetPair = ImageFileUtil.compressExtraPhoto(model, i);
                    // A null pair leaves that slot's part null; all three slots are still passed
                    // positionally to the request.
                    if (targetPair == null) continue;
                    parts[i] = ImageFileUtil.buildPartAt(-1, targetPair.first, i);
                }
                return ServiceProvider
                        .getInstance()
                        .getTaskService()
                        .uploadTicketAttachment(parts[0], parts[1], parts[2], null, null)
                        .map(result -> {
                                    if (!result.isStrictSuccess()) {
                                        LogHelper.logVerbose("UploadImageUtil", "Upload photo failed, code=" + result.retcode + ", msg=" + result.message);
                                        throw new Exception("Upload photo failed, code=" + result.retcode + ", msg=" + result.message);
                                    }
                                    return result;
                                }
                        );
            }).map(result -> {
                // Failures already threw in the strict check above, so this runs only for results
                // that passed it, and compressed files are kept on error.
                if (result.isSuccess()) {
                    saveUploadedPhotos(model);
                }
                return result;
            });
        }
    }

    /**
     * Visits slots 0 to 2 every time, including slots that had no photo, deleting each compressed
     * copy that exists.
     */
    public final void saveUploadedPhotos(UpdateOrderModel model) {
        for (int i = 0; i < 3; i++) {
            String photoUrl = ImageFileUtil.getCompressedExtraPhotoPath(model, i);
            ImageFileUtil.deleteFileIfExists(photoUrl);
        }
    }
}
