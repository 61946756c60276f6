/*
 * Receives the slice-upload callbacks for the attach file and re-posts each one onto the manager's
 * handler, so the manager's callback runs on that handler's thread. It keeps the main file's
 * result so the final report combines both uploads through createResult. Progress is shifted by
 * the main file's size so that the outer progress covers both files as one total.
 */
package com.dalveren.mms.mmsgenericuploader.sdkmanager;

import com.dalveren.mms.mmsgenericuploader.uploader.InnerFileUploadResult;
import com.dalveren.mms.mmsgenericuploader.ussupload.FileUploadResult;
import com.dalveren.mms.mmsgenericuploader.ussupload.USSDef;
import com.dalveren.mms.mmsgenericuploader.ussupload.UssUploader;

/**
 * This listener is used to callback the slice upload for attach file.
 */
public class AttachUploadListener implements UssUploader.UploadCallback {
    public final UssUploadManager manager;
    /**
     * Result of the already finished main file upload, combined with the attach result when the
     * outcome is reported.
     */
    public final FileUploadResult mainFileResult;

    public AttachUploadListener(UssUploadManager manager, FileUploadResult fileUploadResult) {
        this.manager = manager;
        this.mainFileResult = fileUploadResult;
    }

    @Override
    public void onResult(FileUploadResult fileUploadResult) {
        //注意，保证全链路的callback， 必须在同一个线程之内哦！
        UssUploadManager.getHandler(manager).post(() -> {
            // A canceled upload only logs the result and returns without calling the callback.
            if (UssUploadManager.isCanceled(manager)) {
                UssUploadManager.getLogger(manager).writeLog("debug", "MMSGU_USSManager", "USSUploadManager", "uploadAttachFile_sliceUpload", "upload have been canceled, fileUploadResult:" + fileUploadResult, Thread.currentThread().getName());
                return;
            }
            // uss sdk上传结束， 回调给外部上传结果
            InnerFileUploadResult result = UssUploadManager.createResult(manager, mainFileResult, fileUploadResult, false);
            if (UssUploadManager.getCallback(manager) != null) {
                UploadManager.UploadFailedReason reason = null;
                // The stage picks the reason. A stage other than these three leaves the reason
                // null when onFailed is called.
                if (fileUploadResult.stage == USSDef.USSUploadStage.GetUploadId) {
                    reason = UploadManager.UploadFailedReason.GetUploadIdFailed;
                } else if (fileUploadResult.stage == USSDef.USSUploadStage.UploadFailed) {
                    reason = UploadManager.UploadFailedReason.UploadAttachFileFailed;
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
                // The main file counts as already sent. With fileSize 3 MB, attachFileSize 1 MB
                // and 0.5 MB of the attach uploaded, this reports 3.5 MB of 4 MB.
                UssUploadManager.getCallback(manager).onProgress2(uploadedSize + UssUploadManager.getParams(manager).fileSize, UssUploadManager.getParams(manager).fileSize + UssUploadManager.getParams(manager).attachFileSize, UssUploadManager.getParams(manager).fileIndex);
            }
        });
    }
}
