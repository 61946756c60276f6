/*
 * Logger2 implementation built on the orhanobut Logger. The constructor registers a pretty Logcat
 * adapter and a CSV disk adapter on the library's process-wide Logger, and each log method
 * forwards to the matching static Logger call. Both adapters are gated by the same debug flag.
 * Every forwarding call catches Throwable, so formatting or I/O errors are printed rather than
 * reaching the caller.
 */
package com.dalveren.sz.log.orhanbut;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.dalveren.sz.log.Logger2;

/**
 * 日志实现
 */
public class SZLoggerImpl implements Logger2 {

  /**
   * Adapters go onto the global Logger and stay registered after this object is gone, so each
   * further instance adds another pair and the same message is printed once per pair.
   */
  public SZLoggerImpl(Context context, boolean debug) {
    // 构建格式策略并注册适配器
    PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
    builder.showThreadInfo(false);
    builder.methodOffset(0);
    // Each Logcat entry shows seven stack frames, counted from offset 0, with thread info hidden.
    builder.methodCount(7);
    builder.tag("SZ");

    PrettyFormatStrategy formatStrategy = builder.build();
    FilteredLogAdapter adapter = new FilteredLogAdapter(debug, formatStrategy);
    Logger.addLogAdapter(adapter);

    CsvFormatStrategy.Builder diskBuilder = CsvFormatStrategy.newBuilder();
    diskBuilder.tag("SZ");
    diskBuilder.logStrategy(new SZDiskLogStrategy(context));
    CsvFormatStrategy diskStrategy = diskBuilder.build();

    FilteredDiskLogAdapter diskLogAdapter = new FilteredDiskLogAdapter(debug, diskStrategy);
    Logger.addLogAdapter(diskLogAdapter);
  }

  @Override
  public void logInfo(@NonNull String message, @Nullable Object... args) {
    try {
      Logger.i(message, args);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  @Override
  public void logObject(@Nullable Object target) {
    try {
      Logger.d(target);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  @Override
  public void logDebug(@NonNull String message, @Nullable Object... args) {
    try {
      Logger.d(message, args);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  @Override
  public void logException(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
    try {
      Logger.e(t, message, args);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  @Override
  public void logError(@NonNull String message, @Nullable Object... args) {
    try {
      Logger.e(message, args);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }


  /**
   * Ignores priority and tag: when enabled is true every level reaches Logcat, and when it is
   * false none do.
   */
  public static class FilteredLogAdapter extends AndroidLogAdapter {
    public boolean enabled = false;

    public FilteredLogAdapter(boolean enabled, @NonNull FormatStrategy formatStrategy) {
      super(formatStrategy);
      this.enabled = enabled;
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
      return enabled;
    }
  }

  /**
   * The disk adapter follows the same all-or-nothing rule, so disk output tracks the debug flag
   * exactly like Logcat.
   */
  public static class FilteredDiskLogAdapter extends DiskLogAdapter {
    public boolean enabled = false;

    public FilteredDiskLogAdapter(boolean enabled, @NonNull FormatStrategy formatStrategy) {
      super(formatStrategy);
      this.enabled = enabled;
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
      return enabled;
    }
  }
}
