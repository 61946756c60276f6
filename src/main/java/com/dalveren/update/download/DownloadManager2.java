/*
 * Runs one apk download at a time. init stores the config once and sets up the shared OkGo client;
 * startDownload then cancels any running downloader, clears sibling cache entries, picks a
 * downloader by policy and starts it. Every downloader event passes through ListenerWrapper, which
 * drops events while config is null and sends listener exceptions to the config's exception
 * handler. On an md5 mismatch (-2000) under policy 1, it switches the same TaskConfig to policy 0
 * and restarts. TaskConfig and its Builder carry the inputs for each task.
 */
package com.dalveren.update.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.utils.IOUtils;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.UpdateConstants;
import com.dalveren.update.utils.ErrorCodes;
import com.dalveren.update.utils.UpdateLog;

import java.io.File;

import okhttp3.OkHttpClient;

public class DownloadManager2 {

  public UpdateConfig config;
  public Downloader downloader;

  public void init(UpdateConfig config, OkHttpClient client) {
    // Only the first call takes effect; later calls are ignored, even with a different config or
    // client. OkGo is set to retry failed requests up to 5 times.
    if (this.config != null) {
      return;
    }
    this.config = config;
    OkGo.getInstance()
        .init(config.getApplication())
        .setOkHttpClient(client)
        .setRetryCount(5);
  }

  /**
   * Requires init first, because policy 1 reads the application and cache dir from config. With
   * policy 1, resumable chooses the retry interval (requestTimeout when true, shortDelay
   * otherwise) and is also passed on as SdkDownloader's retryEnabled.
   */
  public final Downloader createDownloader(int policy, boolean resumable) {
    if (policy == 1) {
      // policy 1 uses the retrying downloader, anything else uses OkGo
      return new SdkDownloader(
          config.getApplication(),
          config.getCacheDir(),
          resumable,
          resumable ? UpdateConstants.requestTimeout : UpdateConstants.shortDelay
      );
    }
    return new OkGoDownloader();
  }

  public void startDownload(TaskConfig taskConfig) {
    // The old downloader is cancelled before its cache is cleaned. Each start creates a new
    // ListenerWrapper, so progress throttling begins again from 0.
    cancel();
    cleanCache(taskConfig.path);
    downloader = createDownloader(taskConfig.policy, taskConfig.resumable);
    downloader.start(
        taskConfig.url,
        taskConfig.path,
        taskConfig.fileName,
        taskConfig.md5,
        new ListenerWrapper(taskConfig)
    );
  }

  public void cancel() {
    if (downloader != null) {
      downloader.cancel();
      downloader = null;
    }
  }

  /**
   * Makes sure the target directory exists, then deletes every other entry in its parent, so only
   * the current task's cache remains. For example, with target /cache/v2 and siblings /cache/v1
   * and /cache/a.apk, both siblings are removed. Entries are compared by full path string,
   * ignoring case. Any failure is logged and swallowed, so the download still starts.
   */
  public final void cleanCache(String targetCachePath) {
    try {
      // delete other cache dir
      File targetDir = new File(targetCachePath);
      UpdateLog.info(targetCachePath + " is exits: " + targetDir.exists()
          + ", is directory: " + targetDir.isDirectory());
      if (!targetDir.exists()) {
        IOUtils.createFolder(targetDir);
      }
      File parentDir = targetDir.getParentFile();
      if (parentDir != null) {
        File[] otherCaches = parentDir.listFiles();
        if (otherCaches != null) {
          for (File item : otherCaches) {
            if (!targetCachePath.equalsIgnoreCase(item.getPath())) {
              UpdateLog.info("delete cache file directory: " + item.getPath());
              IOUtils.delFileOrFolder(item);
            }
          }
        }
      }
    } catch (Throwable t) {
      t.printStackTrace();
      UpdateLog.error("clean cache file failed", t);
    }
  }

  /**
   * Non-static, so it reads the manager's current config and can call startDownload again for the
   * md5 fallback.
   */
  public class ListenerWrapper implements Downloader.Callback {

    public final TaskConfig taskConfig;
    /**
     * Fraction at the last progress log; it only throttles logging.
     */
    public float lastFraction;

    public ListenerWrapper(TaskConfig taskConfig) {
      this.taskConfig = taskConfig;
    }

    @Override
    public void onSuccess(File apkFile, @Nullable Object... args) {
      // A null config means init was never called, and the event is dropped.
      if (config == null) {
        return;
      }
      try {
        taskConfig.listener.onSuccess(apkFile, args);
      } catch (Throwable t) {
        config.getExceptionHandler().onException(t);
      }
    }

    @Override
    public void onProgress(float fraction, long total) {
      if (config == null) {
        return;
      }
      try {
        // Logs only when progress has grown by more than 0.01 since the last log. For example,
        // going from 0.30 to 0.305 is skipped and 0.312 is logged. The listener still receives
        // every update.
        float diff = fraction - lastFraction;
        if (diff > 0.01) {
          lastFraction = fraction;
          UpdateLog.info("download on fraction: " + fraction + " in " + total);
        }
        taskConfig.listener.onProgress(fraction, total);
      } catch (Throwable t) {
        config.getExceptionHandler().onException(t);
      }
    }

    @Override
    public void onError(int code, @NonNull String msg, @Nullable Throwable e, @Nullable Object... args) {
      if (config == null) {
        return;
      }
      try {
        // another md5 retry strategy
        if (taskConfig.policy == 1
            && code == -2000) {
          taskConfig.policy = 0;
          UpdateLog.info("download an broken file with POLICY_RETRY_AND_RESUME, retry to POLICY_NO_RETRY");
          startDownload(taskConfig);
        } else {
          // use a more specific error code when the exception provides one
          if (ErrorCodes.isIoException(e)) {
            int ingestErrorCode = ErrorCodes.errorCode(e);
            if (ingestErrorCode != -1) {
              code = ingestErrorCode;
            }
          }

          // The throwable goes to the exception handler first, then the listener receives the
          // (possibly replaced) code.
          if (e != null) {
            config.getExceptionHandler().onException(e);
          }
          taskConfig.listener.onError(code, msg, e, args);
        }
      } catch (Throwable t) {
        config.getExceptionHandler().onException(t);
      }
    }

    @Override
    public void onStart() {
      if (config == null) {
        return;
      }
      try {
        taskConfig.listener.onStart();
      } catch (Throwable t) {
        config.getExceptionHandler().onException(t);
      }
    }
  }

  /**
   * Key component of apk download
   **/
  public static class TaskConfig {

    /**
     * Download policy: 1 uses the retrying downloader, anything else uses OkGo
     **/
    public int policy = 0;

    /**
     * Apk download url
     **/
    public String url;

    /**
     * Cache Path of unverified apk
     **/
    public String path;

    /**
     * Filename of unverified apk
     **/
    public String fileName;

    /**
     * Validation information of apk
     **/
    public String md5;

    /**
     * Request retry with broken point download
     */
    public boolean resumable;

    /**
     * Listener of apk download
     **/
    public Downloader.Callback listener;

    /**
     * Defaults are policy 0 and resumable false, the same as TaskConfig's.
     */
    public static class Builder {

      public int policy;
      public String url;
      public String path;
      public String fileName;
      public String md5;
      public boolean resumable;
      public Downloader.Callback listener;

      public Builder resumable(boolean resumable) {
        this.resumable = resumable;
        return this;
      }

      public Builder listener(Downloader.Callback listener) {
        this.listener = listener;
        return this;
      }


      public Builder md5(String md5) {
        this.md5 = md5;
        return this;
      }

      public Builder fileName(String fileName) {
        this.fileName = fileName;
        return this;
      }

      public Builder path(String path) {
        this.path = path;
        return this;
      }

      public Builder policy(int policy) {
        this.policy = policy;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * Copies every field into a new TaskConfig, so later builder calls don't change a config
       * that is already built.
       */
      public TaskConfig build() {
        TaskConfig config = new TaskConfig();
        config.policy = this.policy;
        config.url = this.url;
        config.path = this.path;
        config.fileName = this.fileName;
        config.md5 = this.md5;
        config.resumable = this.resumable;
        config.listener = this.listener;
        return config;
      }
    }
  }

}
