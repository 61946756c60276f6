/*
 * Relays UssUploader results and progress to a UssUploadManager, posting each event to the
 * manager's handler so it runs on that thread. It reads manager state only through the manager's
 * static accessors. A result either starts the attach upload or is passed to the manager's
 * callback.
 */
package com.dalveren.mms.mmsgenericuploader.sdkmanager;

import android.text.TextUtils;

import com.dalveren.mms.mmsgenericuploader.uploader.InnerFileUploadResult;
import com.dalveren.mms.mmsgenericuploader.ussupload.FileUploadResult;
import com.dalveren.mms.mmsgenericuploader.ussupload.USSDef;
import com.dalveren.mms.mmsgenericuploader.ussupload.UssUploader;

public class UssCallbackForwarder implements UssUploader.UploadCallback {
  public final UssUploadManager manager;

  public UssCallbackForwarder(UssUploadManager manager) {
    this.manager = manager;
  }

  @Override
  public void onResult(FileUploadResult fileUploadResult) {
    // A canceled upload is logged and dropped without reaching the callback.
    UssUploadManager.getHandler(manager).post(() -> {
      if (UssUploadManager.isCanceled(manager)) {
        UssUploadManager.getLogger(manager).writeLog("debug", "MMSGU_USSManager",
            "USSUploadManager", "uploadFile_sliceUpload", "upload have been canceled, fileUploadResult" + fileUploadResult, Thread.currentThread().getName());
        return;
      }

      // Only a zero errCode together with a non-empty attach path moves on to the attach upload.
      // Every other outcome goes to onFailed, including a success with no attach file.
      if (fileUploadResult.errCode == 0 && !TextUtils.isEmpty(UssUploadManager.getParams(manager).attachFilePath)) {
        UssUploadManager.uploadAttachFile(manager, fileUploadResult);
      } else {
        InnerFileUploadResult result = UssUploadManager.createResult(manager, fileUploadResult, null, true);

        if (UssUploadManager.getCallback(manager) != null) {
          UploadManager.UploadFailedReason failedReason = null;
          // The upload stage picks the failure reason. Any other stage leaves the reason null, as
          // it is for a success.
          if (fileUploadResult.stage == USSDef.USSUploadStage.GetUploadId) {
            failedReason = UploadManager.UploadFailedReason.GetUploadIdFailed;
          } else if (fileUploadResult.stage == USSDef.USSUploadStage.UploadFailed) {
            failedReason = UploadManager.UploadFailedReason.UploadFileFailed;
          } else if (fileUploadResult.stage == USSDef.USSUploadStage.MergeFailed) {
            failedReason = UploadManager.UploadFailedReason.MergeFileFailed;
          }
          UssUploadManager.getCallback(manager).onFailed(result, failedReason);
        }
      }
    });
  }

  @Override
  public void onProgress(long current, long total) {
    UssUploadManager.getHandler(manager).post(() -> {
      if (UssUploadManager.getCallback(manager) != null) {
        // Main-file bytes are reported against the combined total. For example, 400 bytes sent
        // with fileSize 800 and attachFileSize 200 report 400 of 1000.
        UssUploadManager.getCallback(manager).onProgress2(current,
            UssUploadManager.getParams(manager).fileSize + UssUploadManager.getParams(manager).attachFileSize,
            UssUploadManager.getParams(manager).fileIndex
        );
      }
    });
  }
}
