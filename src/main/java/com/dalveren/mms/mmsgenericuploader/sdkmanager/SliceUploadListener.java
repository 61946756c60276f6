/*
 * Receives WCS slice-upload callbacks for a WsUploadManager's main file and replays them on the
 * manager's handler. On success, the server's "hash" is compared with the etag computed from the
 * local file. A match chains to uploadAttachFile when an attach path is set; otherwise a success
 * result is built. A mismatch or a slice failure builds a failure result. Each outcome is stored
 * in manager.response and passed to callback.onFailed; only slice failures carry the
 * UploadFileFailed reason. When the manager's canceled flag is set, the failure and success events
 * are only logged.
 */
package com.dalveren.mms.mmsgenericuploader.sdkmanager;

import android.text.TextUtils;

import com.chinanetcenter.wcs.android.listener.SliceUploaderListener;
import com.chinanetcenter.wcs.android.utils.WetagUtil;

import java.io.File;
import java.util.HashSet;

import org.json.JSONObject;

public class SliceUploadListener extends SliceUploaderListener {

  public final WsUploadManager manager;
  /**
   * This is the same File handed to sliceUpload; it is kept so the local hash can be recomputed
   * when the server reports success.
   */
  public final File file;


  public SliceUploadListener(WsUploadManager manager, File file) {
    super();
    this.manager = manager;
    this.file = file;
  }

  @Override
  public void onProgress(final long uploadedBytes, final long totalBytes) {
    manager.handler.post(() -> {
      manager.logger.writeLog("debug", "MMSGU_WSManager", WsUploadManager.TAG, "uploadFile_onProgress",
          "uploadedBytes:" + uploadedBytes + ", totalBytes:" + totalBytes,
          Thread.currentThread().getName());
      if (manager.callback != null) {
        // The total adds the main size from uploadParams to the attach size held in the current
        // manager.response.
        manager.callback
            .onProgress2(uploadedBytes, manager.uploadParams.fileSize + manager.response.attachFileSize,
                manager.uploadParams.fileIndex);
      }
    });
  }

  @Override
  public void onSliceUploadFailured(final HashSet<String> hashSet) {
    manager.handler.post(() -> {
      if (manager.canceled) {
        manager.logger.writeLog("debug", "MMSGU_WSManager", WsUploadManager.TAG,
            "uploadFile_onSliceUploadFailured",
            "upload have been canceled, hashSet:" + hashSet,
            Thread.currentThread().getName());
        return;
      }
      manager.logger.writeLog("debug", "MMSGU_WSManager", WsUploadManager.TAG, "uploadFile_onSliceUploadFailured",
          "uploadFileFailed," + hashSet, Thread.currentThread().getName());
      // The failure messages go to buildResult, which tries to extract a numeric "code" from JSON
      // embedded in one of them.
      manager.response = manager.buildResult(false, true, hashSet);
      if (manager.callback != null) {
        manager.callback.onFailed(manager.response, UploadManager.UploadFailedReason.UploadFileFailed);
      }
    });
  }

  @Override
  public void onSliceUploadSucceed(final JSONObject msg) {
    manager.handler.post(() -> {
      if (manager.canceled) {
        manager.logger.writeLog("debug", "MMSGU_WSManager", WsUploadManager.TAG,
            "uploadFile_onSliceUploadSucceed",
            "upload have been canceled",
            Thread.currentThread().getName());
        return;
      }
      // A missing "hash" field becomes "", which compares unequal to any non-empty local hash.
      String hash = msg.optString("hash", "");
      // This reads the local file on the handler thread before anything else is reported.
      String fileHash = WetagUtil.getEtagHash(file);
      manager.logger.writeLog("debug", "MMSGU_WSManager", WsUploadManager.TAG, "uploadFile_onSliceUploadSucceed",
          "msg:" + msg + ", fileHash:" + fileHash, Thread.currentThread().getName());
      // The hash reported by the server must match the local file's hash
      if (!TextUtils
          .equals(fileHash, hash)) {
        String tempErrMsg = "hash is not match, fileHash:" + fileHash + ", response hash:" + hash;
        // The mismatch text is wrapped in a set so it follows the same buildResult path as slice
        // failures; without a JSON code, sdkCode falls back to 99999.
        HashSet<String> errorMsgSet = new HashSet<>();
        errorMsgSet.add(tempErrMsg);
        manager.response = manager.buildResult(false, true, errorMsgSet);
        if (manager.callback != null) {
          // A hash mismatch is reported with a null reason, unlike slice failures.
          manager.callback.onFailed(manager.response, null);
        }
        return;
      }

      if (!TextUtils
          .isEmpty(manager.uploadParams.attachFilePath)) {
        manager.uploadAttachFile();
      } else {
        // A null error set leaves errMsg unset on this success result.
        manager.response = manager.buildResult(true, true, null);
        if (manager.callback != null) {
          manager.callback.onFailed(manager.response, null);
        }
      }
    });
  }
}
