/*
 * Relays UploadManager progress and failure callbacks to an UploadDispatcher, posting every
 * callback to the dispatcher's uploadHandler so this listener changes the shared fields
 * uploadedSize and startTime only on that thread. Progress keeps a non-decreasing overall value
 * capped at the total size. A failure with sdkCode 0 is reported as a result, and any other
 * failure is reported as a transfer error and handed back to the dispatcher's upload routine with
 * the same model and threshold.
 */
package com.dalveren.mms.mmsgenericuploader.uploader;

import android.os.Handler;

import com.dalveren.mms.mmsgenericuploader.model.FileUploadInfo;
import com.dalveren.mms.mmsgenericuploader.sdkmanager.UploadManager;

public class UploadEventListener implements UploadManager.UploadCallback {
    public final UploadDispatcher uploader;
    public final FileUploadInfo model;
    /**
     * File index below which progress callbacks are dropped; it is also passed along when a failed
     * upload is handed back.
     */
    public final int threshold;

    public UploadEventListener(UploadDispatcher uploader, FileUploadInfo model, int threshold) {
        this.uploader = uploader;
        this.model = model;
        this.threshold = threshold;
    }

    @Override
    public void onProgress2(long current, long total, int index) {
        Handler handler = uploader.uploadHandler;
        handler.post(() -> {
            // ignore stale progress and progress of files before the threshold index
            if (current < uploader.uploadedSize || index < threshold) {
                return;
            }
            uploader.uploadedSize = current;
            // The dispatcher's value is raised to the new figure but never above totalFileSize:
            // with a previous 100, a new figure of 120 and a total of 110, the value reported is
            // 110.
            long startTime = uploader.calcUploadSize(index, uploader.uploadedSize);
            uploader.startTime = Math.max(startTime, uploader.startTime);
            uploader.startTime = Math.min(uploader.startTime, uploader.totalFileSize);
            if (uploader.fileUploadCallback != null) {
                uploader.fileUploadCallback.onProgress(uploader.startTime, uploader.totalFileSize);
                uploader.fileUploadCallback.onSliceUploaded(uploader.uploadedSize, total, index);
            }
        });
    }

    @Override
    public void onFailed(InnerFileUploadResult result,
            UploadManager.UploadFailedReason reason) {
        Handler handler = uploader.uploadHandler;
        handler.post(() -> {
            // Copies the model's service index into the result so the reports carry it.
            result.serviceIndex = model.getServiceIndex();
            // sdkCode 0 takes the result path and resets uploadedSize, so progress for the next
            // upload starts from zero.
            if (result.sdkCode == 0) {
                UploadDispatcher.callReportUploadResult(uploader, result);
                UploadDispatcher.callReportMediaStats(uploader, result);
                uploader.uploadedSize = 0;
            } else {
                int errorCode;
                if (reason != null) {
                    // A null reason falls back to error code 99999.
                    errorCode = UploadDispatcher.callMapFailedReasonToCode(uploader, reason);
                } else {
                    errorCode = 99999;
                }
                UploadDispatcher.callReportFileTransferEvent(uploader, errorCode, false, result);
                UploadDispatcher.callReportGenericFileTransfer(uploader, false, errorCode, model.getExtraParam(), result);
                // Clears the file id before the same result is passed back to the dispatcher's
                // upload routine.
                result.fileId = "";
                UploadDispatcher.callDoUploadFile(uploader, model, threshold, result, reason);
            }
        });
    }
}
