/*
 * Contract for one file download. start fetches url into path/fileName and reports through
 * Callback; the implementations here check the result against md5. cancel stops the download. The
 * extra args of onError and onSuccess can carry values such as a retry count.
 */
package com.dalveren.update.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface Downloader {
  void start(@NonNull String url, @NonNull String path, @NonNull String fileName,
             @NonNull String md5, @NonNull Callback callback);

  void cancel();

  interface Callback {
    void onProgress(float current, long total);

    void onError(int code, @NonNull String msg, @Nullable Throwable e, @Nullable Object... args);

    void onSuccess(File file, @Nullable Object... args);

    void onStart();
  }
}
