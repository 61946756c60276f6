/*
 * Relays S3 TransferUtility events onto the uploader's handler, so every reaction runs on that
 * handler's thread and reads or writes the shared fields of S3UploadManager (canceled, callback,
 * uploadConfig). A completed main upload chains to uploadAttachFile when an attach path is set;
 * otherwise it reports the final result through onFailed with a null reason. Failures and errors
 * report UploadFileFailed and then drop the callback. Progress is reported against the combined
 * size of the main file and the attach file.
 */
package com.dalveren.mms.mmsgenericuploader.sdkmanager;

import android.text.TextUtils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.dalveren.mms.mmsgenericuploader.uploader.InnerFileUploadResult;

public class S3UploadListener implements TransferListener {

  /**
   * The listener keeps no state of its own; every decision reads the manager's fields at the time
   * the posted task runs.
   */
  public final S3UploadManager uploader;

  public S3UploadListener(S3UploadManager manager) {
    this.uploader = manager;
  }

  @Override
  public void onStateChanged(final int id, final TransferState state) {
    // Moves handling off the thread TransferUtility calls on and onto the manager's handler.
    uploader.handler.post(() -> {
      // After a cancel, state changes are only logged and no callback is invoked.
      if (uploader.canceled) {
        uploader.logger.writeLog("debug", "MMSGU_S3Manager", "S3UploadManager",
            "uploadFile_onStateChanged", "upload have been canceled",
            Thread.currentThread().getName());
        return;
      }
      uploader.logger.writeLog("debug", "MMSGU_S3Manager", "S3UploadManager", "uploadFile",
          "upload file, state:" + state, Thread.currentThread().getName());
      if (state == TransferState.COMPLETED) {
        // TextUtils.isEmpty is true for both null and "", so either value means there is no attach
        // file to upload.
        if (TextUtils.isEmpty(uploader.uploadConfig.attachFilePath)) {
          InnerFileUploadResult response = uploader.buildResult(state, "", true);
          if (uploader.callback != null) {
            // A null reason tells the callback that this is the final completed result and not an
            // upload failure.
            uploader.callback.onFailed(response, null);
          }
        } else {
          uploader.logger.writeLog("debug", "MMSGU_S3Manager", "S3UploadManager", "uploadFile",
              "continue upload attach file", Thread.currentThread().getName());
          uploader.uploadAttachFile();
        }
      } else if (state == TransferState.FAILED) {
        if (uploader.callback != null) {
          InnerFileUploadResult response = uploader.buildResult(state, "", true);
          uploader.callback.onFailed(response, UploadManager.UploadFailedReason.UploadFileFailed);
          // Clearing the callback stops later progress or error events from reaching the caller
          // after the failure has been reported.
          uploader.callback = null;
        }
      }
    });
  }

  @Override
  public void onProgressChanged(final int id, final long current, final long total) {
    uploader.handler.post(() -> {
      uploader.logger.writeLog("debug", "MMSGU_S3Manager", "S3UploadManager", "uploadFile",
          "progress, current:" + current + " ,total:" + total, Thread.currentThread().getName());
      if (uploader.callback != null) {
        // The current value counts only main-file bytes, but the total includes the attach file,
        // e.g. 600 bytes of a 1000-byte file with a 500-byte attach reports 600/1500.
        uploader.callback
            .onProgress2(current, uploader.uploadConfig.fileSize + uploader.uploadConfig.attachFileSize,
                uploader.uploadConfig.fileIndex);
      }
    });
  }

  @Override
  public void onError(final int id, final Exception ex) {
    uploader.handler.post(() -> {
      uploader.logger.writeLog("debug", "MMSGU_S3Manager", "S3UploadManager", "uploadFile",
          "upload file happen exception, ex:" + ex, Thread.currentThread().getName());
      if (uploader.callback != null) {
        // An exception has no TransferState, so the result is built with a null state and the
        // exception text.
        InnerFileUploadResult response = uploader.buildResult(null, ex.toString(), true);
        uploader.callback.onFailed(response, UploadManager.UploadFailedReason.UploadFileFailed);
        uploader.callback = null;
      }
    });
  }
}
