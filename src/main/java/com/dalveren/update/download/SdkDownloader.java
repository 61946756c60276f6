/*
 * Downloads the apk through the shared DownloadClient using OkDownloader, and retries failed
 * attempts itself before reporting. start builds a DownloadConfig whose listener is a
 * RetryCallback. Each failure posts task.resume through ThreadUtils after a delay, until
 * maxRetryCount retries are used; only then does the caller see the error. On finish, the md5 is
 * checked and the outcome is reported with the retry count as an extra arg. retryCount and
 * retryTask belong to the downloader, so every RetryCallback it creates shares them, and they
 * return to 0 after each final success or error.
 */
package com.dalveren.update.download;

import android.app.Application;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.exception.StorageException;
import com.dalveren.sc.downloader.api.DownloadClient;
import com.dalveren.sc.downloader.api.DownloadConfig;
import com.dalveren.sc.downloader.api.DownloadListener;
import com.dalveren.sc.downloader.api.DownloadTask;
import com.dalveren.sc.downloader.okdownload.OkDownloader;
import com.dalveren.update.StringResourceIds;
import com.dalveren.update.UpdateConstants;
import com.dalveren.update.utils.Md5Util;
import com.dalveren.update.utils.ThreadUtils;
import com.dalveren.update.utils.UpdateLog;

import java.io.File;
import java.io.IOException;

public class SdkDownloader implements Downloader {

  public DownloadTask downloadTask;

  public final Application application;
  public final boolean retryEnabled;
  public final int maxRetryCount;
  public final long retryIntervalMs;

  public int retryCount = 0;
  public Runnable retryTask;

  /**
   * @param application application context
   * @param targetDir   directory handed to the download client
   */
  public SdkDownloader(
      @NonNull Application application,
      @NonNull String targetDir,
      boolean retryEnabled,
      long retryIntervalMs
  ) {
    this.application = application;
    this.retryEnabled = retryEnabled;
    // retryEnabled picks the retry limit: maxRetry when true, maxItems otherwise.
    this.maxRetryCount = retryEnabled ? UpdateConstants.maxRetry : UpdateConstants.maxItems;
    this.retryIntervalMs = retryIntervalMs;

    // DownloadClient is a singleton; every new SdkDownloader sets its downloader and calls init
    // with targetDir again.
    DownloadClient.getInstance().setDownloader(new OkDownloader());
    DownloadClient.getInstance().init(application, targetDir);
  }

  @Override
  public void start(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull String md5, @NonNull Callback listener) {
    RetryCallback stripped = new RetryCallback(listener, md5);
    DownloadConfig.Builder configBuilder = DownloadConfig.newBuilder(url);
    configBuilder.setDirectory(path);
    configBuilder.setFileName(fileName);
    configBuilder.setListener(stripped);
    DownloadConfig taskConfig = configBuilder.build();
    downloadTask = DownloadClient.getInstance().createTask(taskConfig, true);
    // resume starts the task, and each retry calls resume on the same task again.
    downloadTask.resume();
  }

  @Override
  public void cancel() {
    // Releases the DownloadClient and removes the task's configured listener, which is the
    // RetryCallback. Requires start to have run first, because downloadTask is null until then.
    DownloadClient.getInstance().release();
    downloadTask.removeListener(downloadTask.getConfig().getListener());
  }

  public class RetryCallback implements DownloadListener {

    public final Callback callback;
    public final String md5;
    /**
     * Time of the first failure in the current retry sequence, used to log how long the retries
     * took.
     */
    public long startTime;

    public RetryCallback(@NonNull Callback callback, @NonNull String md5) {
      this.callback = callback;
      this.md5 = md5;
    }

    @Override
    public void onStart(@NonNull DownloadTask task) {
      // Each retry restarts the task and fires onStart again; only the first attempt is forwarded.
      if (retryCount > 0) {
        return;
      }
      callback.onStart();
    }

    @Override
    public void onProgress(@NonNull DownloadTask task, float progress, long length) {
      callback.onProgress(progress, length);
    }

    @Override
    public void onFinish(@NonNull DownloadTask task, @NonNull File file) {
      // After retries, the time since the first failure is logged. A mismatch is reported as -2000
      // with the retry count.
      if (retryCount > 0) {
        long cost = SystemClock.elapsedRealtime() - startTime;
        UpdateLog.info("success after retry " + retryCount + " times, and cost " + cost + "ms");
      }
      String fileMd5 = Md5Util.fileMd5(file);
      if (md5.equalsIgnoreCase(fileMd5)) {
        callback.onSuccess(file, retryCount);
      } else {
        // will trigger retry if necessary
        UpdateLog.info("downloaded file md5 not match with target: target: " + md5 + ", but downloaded: " + fileMd5);
        callback.onError(
            -2000,
            "downloaded file md5 not match with target",
            new Exception("downloaded file md5 not match with target"),
            retryCount);
      }
      // Reset so the next download with this downloader counts from zero and forwards onStart.
      retryCount = 0;
    }

    @Override
    public void onRemove(@NonNull DownloadTask task) {
      UpdateLog.info("download task removed: " + task);
    }

    @Override
    public void onError(@NonNull DownloadTask task, int errorCode, String errorMessage, Throwable throwable) {
      // Only the first failure of a sequence sets startTime, so the logged cost covers all the
      // retries.
      if (retryCount == 0) {
        startTime = SystemClock.elapsedRealtime();
      }
      // For example, with maxRetryCount 3, failures one to three schedule retries and push
      // retryCount to 1, 2 and 3. The fourth failure finds 3 < 3 false and reports the error.
      boolean willRetryTask = retryCount < maxRetryCount;
      if (willRetryTask) {
        retryCount++;
        // Any pending retry is removed before a new one is posted, so at most one retry is
        // waiting.
        if (retryTask != null) {
          ThreadUtils.removeCallbacks(retryTask);
        }
        retryTask = createRetryAction(task, throwable);
        long delay;
        // If resume is off, delay grows by slope
        if (retryEnabled) {
          // Each retry is announced with a toast and waits the same fixed interval.
          Toast.makeText(application, application.getString(StringResourceIds.hint_retry_download), Toast.LENGTH_SHORT).show();
          delay = retryIntervalMs;
        } else {
          // For example, with retryIntervalMs 2000, retries wait 2000, 4000 and 6000 ms.
          delay = retryIntervalMs * retryCount;
        }
        long cost = SystemClock.elapsedRealtime() - startTime;
        UpdateLog.info("download failed, retry after " + delay + "ms, count: " + retryCount + ", cost: " + cost + "ms");
        ThreadUtils.postDelayed(retryTask, delay);
        return;
      } else {
        long cost = SystemClock.elapsedRealtime() - startTime;
        UpdateLog.info("download failed, reach max retry count: " + retryCount + ", give up and return error, cost: " + cost + "ms");
      }
      // Only HttpException is wrapped; other throwables, including null, pass through unchanged.
      Throwable finalThrowable = throwable;
      if (throwable instanceof HttpException) {
        // report HttpException wrapped as an IOException
        finalThrowable = new IOException(throwable);
      }
      callback.onError(
          errorCode,
          errorMessage,
          finalThrowable,
          retryCount
      );
      retryCount = 0;
    }

    @NonNull
    public final Runnable createRetryAction(@NonNull DownloadTask task, Throwable throwable) {
      Runnable retryAction;
      if (throwable instanceof StorageException) {
        retryAction = task::resume;
      } else if (throwable instanceof OkGoException) {
        retryAction = task::resume;
      } else {
        retryAction = task::resume;
      }
      return retryAction;
    }
  }
}
