/*
 * Holds the settings for update checks, filled in by a fluent Builder that carries defaults for
 * every field except httpParamsProvider and application. The constructor copies the builder
 * fields, derives cacheDir from the application's storage, and then checks that an HTTP params
 * provider was supplied. build() therefore throws IllegalArgumentException when
 * setHttpParamsProvider was never called, and it fails when no application was set, because
 * computeCacheDir reads it. LogCallback and ExceptionHandler are the callback types that receive
 * log lines and caught exceptions.
 */
package com.dalveren.update;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.update.checker.UpdateRequestChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Settings for the update checks, copied from an Builder. Only checkTime and checkers
 * can change after construction.
 */
public class UpdateConfig {
  public final Application application;
  public final String cacheDir;

  /**
   * Defaults to Builder.DEFAULT_INTERVAL_MILLIS, which is 300000 ms.
   */
  public final long intervalMillis;

  public final UpdateRequestConfig httpParamsProvider;

  public final String appType;

  public final ExceptionHandler exceptionHandler;

  public final LogCallback logger;

  public String checkTime;

  public final boolean silentMode;

  public final boolean forceUpdate;

  /**
   * This is the builder's own list object, so any later change through the builder or this field
   * is seen by both.
   */
  public List<UpdateRequestChecker.Condition> checkers;

  public UpdateConfig(Builder builder) {
    this.application = builder.application;
    this.intervalMillis = builder.intervalMillis;
    String productName = builder.productName;
    this.appType = builder.appType;
    this.silentMode = builder.silentMode;
    this.forceUpdate = builder.forceUpdate;
    this.checkTime = builder.checkTime;

    this.checkers = builder.checkers;
    UpdateExtras extras = builder.extras;

    this.logger = builder.logger;
    this.exceptionHandler = builder.exceptionHandler;
    this.httpParamsProvider = builder.httpParamsProvider;
    // This step depends on application having been assigned above; a null application makes it
    // throw.
    this.cacheDir = computeCacheDir();

    // The check runs last, so a missing provider stops construction after all fields have been
    // copied.
    validateParams();

  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @NonNull
  public final String computeCacheDir() {
    String cacheDir = "";
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
        || !Environment.isExternalStorageRemovable()) {
      try {
        File dir = application.getExternalCacheDir();
        if (dir != null) {
          cacheDir = dir.getAbsolutePath() + File.separator + "version_update";
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }

    // An empty string here means the external path could not be obtained.
    if (TextUtils.isEmpty(cacheDir)) {
      cacheDir = application.getCacheDir().getAbsolutePath();
    }

    return cacheDir;
  }


  public final void validateParams() {
    if (httpParamsProvider == null) {
      throw new IllegalArgumentException("http params provider must be not empty");
    }
  }


  public String getAppType() {
    return appType;
  }

  public List<UpdateRequestChecker.Condition> getCheckers() {
    return checkers;
  }

  public Application getApplication() {
    return application;
  }

  public ExceptionHandler getExceptionHandler() {
    return exceptionHandler;
  }

  public UpdateRequestConfig getHttpParamsProvider() {
    return httpParamsProvider;
  }

  public LogCallback getLogger() {
    return logger;
  }

  public String getCheckTime() {
    return checkTime;
  }

  public String getCacheDir() {
    return cacheDir;
  }

  public long getIntervalMillis() {
    return intervalMillis;
  }

  public boolean isForceUpdate() {
    return forceUpdate;
  }

  public boolean isSilentMode() {
    return silentMode;
  }

  public void setCheckTime(String checkTime) {
    this.checkTime = checkTime;
  }

  public static class UpdateExtras {

  }

  public static class Builder {
    /**
     * Five minutes, which is 300000 ms.
     */
    public static final long DEFAULT_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5L);
    public Application application;
    public long intervalMillis = DEFAULT_INTERVAL_MILLIS;
    public String appType = "driver";
    public boolean forceUpdate;
    public String checkTime = "00:00";
    public String productName = "SPX";
    public List<UpdateRequestChecker.Condition> checkers = new ArrayList<>();
    public UpdateExtras extras;

    /**
     * The no-op logger and handler defaults mean later code can call them without checking for
     * null.
     */
    public LogCallback logger = (tag, msg, throwable) -> {
    };
    public boolean silentMode;
    public ExceptionHandler exceptionHandler = throwable -> {
    };

    /**
     * It has no default, so it must be set before build().
     */
    public UpdateRequestConfig httpParamsProvider;

    public UpdateConfig build() {
      return new UpdateConfig(this);
    }

    public Builder setApplication(Application application) {
      this.application = application;
      return this;
    }

    public Builder setAppType(String appType) {
      this.appType = appType;
      return this;
    }

    public Builder setProductName(String productName) {
      this.productName = productName;
      return this;
    }

    /**
     * The list is stored as given; passing null replaces the default empty list.
     */
    public Builder setCheckers(List<UpdateRequestChecker.Condition> checkers) {
      this.checkers = checkers;
      return this;
    }

    public Builder setExceptionHandler(@NonNull ExceptionHandler exceptionHandler) {
      this.exceptionHandler = exceptionHandler;
      return this;
    }

    public Builder setHttpParamsProvider(
        @NonNull UpdateRequestConfig httpParamsProvider) {
      this.httpParamsProvider = httpParamsProvider;
      return this;
    }


    public Builder setLogger(@NonNull LogCallback logger) {
      this.logger = logger;
      return this;
    }

    public Builder setCheckTime(String checkTime) {
      // Null or empty input is ignored and the previous value, "00:00" by default, is kept.
      if (!TextUtils.isEmpty(checkTime)) {
        this.checkTime = checkTime;
      }

      return this;
    }

    public Builder setIntervalMillis(long intervalMillis) {
      // No range check is done, so zero or negative values are stored as given.
      this.intervalMillis = intervalMillis;
      return this;
    }

    public Builder setSilentMode(boolean silentMode) {
      this.silentMode = silentMode;
      return this;
    }
  }

  public interface LogCallback {

    /**
     * The throwable is null for plain log lines and set when an error goes with the message.
     */
    void log(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable);
  }

  public interface ExceptionHandler {
    /**
     * Receives an exception.
     *
     * @param throwable the exception
     */
    void onException(@NonNull Throwable throwable);
  }
}
