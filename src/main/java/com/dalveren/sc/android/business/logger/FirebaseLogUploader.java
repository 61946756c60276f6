/*
 * Uploads one local log file to Firebase Storage unless the saved upload record already lists it
 * at its current size or larger. Settings come from the static state in LoggerMgr. Only the
 * success listener writes the file into the record, so a failed upload leaves the file to be sent
 * on a later pass.
 */
package com.dalveren.sc.android.business.logger;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.dalveren.sc.logger.api.Logger2;

import java.io.File;

public class FirebaseLogUploader extends LogUploader {

  @Override
  public void write(File file, long timeInMills, String logKey) {
    if (!file.isFile()) {
      Logger2.warn("FirebaseStorageUploader", "log path is invalid " + file);
      return;
    }

    Context context = LoggerMgr.application;
    LoggerParams params = LoggerMgr.params;
    String appName = params.getAppName();
    String storageUrl = params.getStorageUrl();
    String remoteDir = params.getRemoteDir();
    if (context == null || TextUtils.isEmpty(appName) || TextUtils.isEmpty(storageUrl) || TextUtils.isEmpty(remoteDir)) {
      return;
    }

    UploadRecord uploadRecord = LogUtils.readRecord(context);
    // An unlisted name yields 0, so an empty file is skipped, and a file that grew since its last
    // upload is sent again.
    if (uploadRecord.getFileSizeByFileName(file.getName()) >= file.length()) {
      // already uploaded, skip
      return;
    }

    String path = remoteDir + "/" + logKey + "/" + appName;
    StorageReference ref = FirebaseStorage.getInstance(storageUrl).getReference()
        .child(path);
    String key = LogUtils.formatDate(timeInMills, file.getName()) + "_" + params.getDeviceId();
    // The millisecond suffix gives each upload a new object name under remoteDir/key/appName.
    UploadTask uploadTask = ref.child(key + "_" + System.currentTimeMillis()).putFile(Uri.fromFile(file));

    uploadTask.addOnFailureListener(exception -> Logger2.error("FirebaseStorageUploader", "upload Fail", exception));
    uploadTask.addOnSuccessListener(
        task -> {
          LogUtils.updateRecord(context, file, timeInMills);
          Logger2.debug("FirebaseStorageUploader", "upload Success");
        }
    );
  }
}
