/*
 * Downloads the apk with OkGo into path/fileName, tagging the request with its url. OkGo's
 * FileCallback events are forwarded to the Downloader.Callback: start, then progress as fraction
 * and total size. On success, the file's md5 is compared with the expected one, ignoring case. A
 * mismatch or a missing body is reported as error -2000 with a descriptive exception, and request
 * failures are mapped to a code before being reported.
 */
package com.dalveren.update.download;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dalveren.update.utils.Md5Util;
import com.dalveren.update.utils.UpdateLog;

import java.io.File;

public class OkGoDownloader implements Downloader {

  @Override
  public void start(@NonNull String url, @NonNull String path, @NonNull String fileName,
                    @NonNull String md5, @NonNull Callback callback) {
    // Accept-Encoding identity asks the server for uncompressed content, so the saved bytes are
    // the file whose md5 is checked.
    OkGo.<File>get(url).headers("Accept-Encoding", "identity").tag(url)
        .execute(new FileCallback(path, fileName) {
          @Override
          public void onStart(Request<File, ? extends Request> request) {
            UpdateLog.info("download start: " + request.getUrl());
            callback.onStart();
          }

          @Override
          public void onSuccess(Response<File> response) {
            File file = response.body();
            // A null body leaves fileMd5 null, and equalsIgnoreCase(null) is false, so it takes
            // the mismatch branch.
            String fileMd5 = file == null ? null : Md5Util.fileMd5(file);
            if (md5.equalsIgnoreCase(fileMd5)) {
              callback.onSuccess(file);
            } else {
              UpdateLog.info("downloaded file md5 not match with target: target: " + md5 + ", but downloaded: " + fileMd5);
              callback.onError(
                  -2000,
                  "downloaded file md5 not match with target",
                  new Exception("downloaded file md5 not match with target"));
            }
          }

          @Override
          public void downloadProgress(Progress progress) {
            callback.onProgress(progress.fraction, progress.totalSize);
          }

          @Override
          public void onError(Response<File> response) {
            super.onError(response);
            // With a null response the defaults stay: code -1, no throwable, and "unknown error".
            // A response without a raw HTTP response gets -1007; otherwise the HTTP status code is
            // used.
            int code = -1;
            Throwable t = null;
            String errMsg = "unknown error";
            if (response != null) {
              t = response.getException();
              errMsg = "Download apk error: " + response.message();
              if (response.getRawResponse() == null) {
                code = -1007;
              } else {
                code = response.code();
              }
            }
            UpdateLog.info("download error for code: " + code + ", msg: " + errMsg);
            callback.onError(code, errMsg, t);
          }
        });
  }

  @Override
  public void cancel() {
    // Cancels every OkGo request, not only the one tagged with this url.
    OkGo.getInstance().cancelAll();
  }
}
