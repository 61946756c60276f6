/*
 * Receives the callbacks of a raw, single-request upload of the main file and re-posts each onto
 * the manager's handler, so the manager's callback runs on that thread. The result is built from
 * the main file alone. Progress is reported against the combined size of the main and attach
 * files.
 */
package com.dalveren.mms.mmsgenericuploader.sdkmanager;

import com.dalveren.mms.mmsgenericuploader.uploader.InnerFileUploadResult;
import com.dalveren.mms.mmsgenericuploader.ussupload.FileUploadResult;
import com.dalveren.mms.mmsgenericuploader.ussupload.USSDef;
import com.dalveren.mms.mmsgenericuploader.ussupload.UssUploader;

/**
 * This listener is used to callback the direct upload for main file (which is not larger than one slice).
 */
public class DirectUploadListener implements UssUploader.UploadCallback {
    public final UssUploadManager manager;

    public DirectUploadListener(UssUploadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(FileUploadResult fileUploadResult) {
        //注意，保证全链路的callback， 必须在同一个线程之内哦！
        UssUploadManager.getHandler(manager).post(() -> {
            // After cancellation the result is only logged; the callback is not called.
            if (UssUploadManager.isCanceled(manager)) {
                UssUploadManager.getLogger(manager).writeLog("debug", "MMSGU_USSManager", "USSUploadManager", "uploadFile_upload", "upload have been canceled, fileUploadResult:" + fileUploadResult, Thread.currentThread().getName());
                return;
            }
            // uss sdk上传结束， 回调给外部上传结果
            InnerFileUploadResult result = UssUploadManager.createResult(manager, fileUploadResult, null, true);
            if (UssUploadManager.getCallback(manager) != null) {
                UploadManager.UploadFailedReason reason = null;
                // The stage selects the reason. A failed send here maps to UploadFileFailed rather
                // than the attach reason, and a stage outside these three leaves the reason null.
                if (fileUploadResult.stage == USSDef.USSUploadStage.GetUploadId) {
                    reason = UploadManager.UploadFailedReason.GetUploadIdFailed;
                } else if (fileUploadResult.stage == USSDef.USSUploadStage.UploadFailed) {
                    reason = UploadManager.UploadFailedReason.UploadFileFailed;
                } else if (fileUploadResult.stage == USSDef.USSUploadStage.MergeFailed) {
                    reason = UploadManager.UploadFailedReason.MergeFileFailed;
                }
                UssUploadManager.getCallback(manager).onFailed(result,
                        reason);
            }
        });
    }

    @Override
    public void onProgress(long uploadedSize, long totalSize) {
        //注意，保证全链路的callback， 必须在同一个线程之内哦！
        UssUploadManager.getHandler(manager).post(() -> {
            if (UssUploadManager.getCallback(manager) != null) {
                // uploadedSize is passed unshifted because the main file is the first upload. With
                // fileSize 500 KB and attachFileSize 0, 200 KB sent reports 200 of 500 KB.
                UssUploadManager.getCallback(manager).onProgress2(uploadedSize, UssUploadManager.getParams(manager).fileSize + UssUploadManager.getParams(manager).attachFileSize, UssUploadManager.getParams(manager).fileIndex);
            }
        });
    }
}
