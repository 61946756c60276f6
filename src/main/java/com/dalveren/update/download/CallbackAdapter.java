/*
 * Adapts HttpManager.DownloadCallback events onto a Downloader.Callback. Progress passes through
 * unchanged, completion becomes onSuccess, failure becomes onError with no throwable, and onBefore
 * becomes onStart.
 */
package com.dalveren.update.download;

import com.dalveren.update.HttpManager;

import java.io.File;

public class CallbackAdapter implements HttpManager.DownloadCallback {
  /**
   * 下载回调
   **/
  public final Downloader.Callback listener;

  public CallbackAdapter(Downloader.Callback listener) {
    this.listener = listener;
  }

  @Override
  public void onProgress(float progress, long total) {
    listener.onProgress(progress, total);
  }

  @Override
  public void onComplete(File apkFile) {
    listener.onSuccess(apkFile);
  }

  @Override
  public void onFailure(int errorCode, String errorMessage) {
    listener.onError(errorCode, errorMessage, null);
  }

  @Override
  public void onBefore() {
    listener.onStart();
  }
}
