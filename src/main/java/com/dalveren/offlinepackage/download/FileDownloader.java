/*
 * Streams an HTTP GET response into a file and reports its progress to a DownloadListener. The
 * request is queued on the shared NetworkClient OkHttp client, wrapped for Firebase performance
 * tracing, so listener callbacks run on an OkHttp thread rather than the caller's. A transport
 * failure gives onError then onFinish. A response gives either onStart, onProgress calls and
 * onSuccess, or onError, and then onFinish.
 */
package com.dalveren.offlinepackage.download;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dalveren.offlinepackage.network.NetworkClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
  public static void downloadFile(String path, String dirPath, String toName,
                                  DownloadListener listener) {
    Request.Builder builder = new Request.Builder();
    builder.url(path);
    Request request = builder.build();
    FirebasePerfOkHttpClient.enqueue(NetworkClient.getInstance().getClient().newCall(request),
            new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        if (listener != null) {
          // A null exception falls back to a fixed message.
          listener.onError(e != null ?  e.getMessage() : "download failed" );
          listener.onFinish();
        }
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        byte[] buf = new byte[4096];
        InputStream is = null;
        FileOutputStream fos = null;
        try {
          is = response.body().byteStream();
          // A non-2xx status is thrown into the catch below, so the listener sees, for example,
          // "download failed: HTTP 404", and onStart is never called.
          if (!response.isSuccessful()) {
            throw new IOException("download failed: HTTP " + response.code());
          }
          // OkHttp gives -1 here when the length is unknown, and that value is passed unchanged as
          // total to onProgress.
          long total = response.body().contentLength();
          File file = new File(dirPath, toName);
          file.deleteOnExit();
          if (listener != null) {
            listener.onStart(file.getAbsolutePath());
          }
          // FileOutputStream truncates any existing file of the same name.
          fos = new FileOutputStream(file);
          long sum = 0;
          int len;
          while ((len = is.read(buf)) != -1) {
            fos.write(buf, 0, len);
            // sum is the running byte count: for example, reads of 4096, 4096 and 1808 bytes
            // report 4096, 8192 and 10000.
            sum += len;
            if (listener != null) {
              listener.onProgress(sum, total);
            }
          }
          fos.flush();
          // 成功回调
          if (listener != null) {
            listener.onSuccess(dirPath, file.getAbsolutePath());
          }
        } catch (Throwable e) {
          if (listener != null) {
            listener.onError(e.getMessage());
          }
        } finally {
          // Close failures are swallowed so that onFinish below still runs.
          try {
            if (is != null) {
              is.close();
            }
          } catch (Throwable e) {

          }
          try {
            if (fos != null) {
              fos.close();
            }
          } catch (Throwable e) {
          }
          if (listener != null) {
            listener.onFinish();
          }
        }
      }
    });
  }
}
