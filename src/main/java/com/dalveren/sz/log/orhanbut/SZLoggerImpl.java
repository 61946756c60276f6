package com.dalveren.sz.log.orhanbut;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.b;
import com.orhanobut.logger.c;
import com.orhanobut.logger.e;
import com.orhanobut.logger.i;
import com.orhanobut.logger.k;
import com.dalveren.sz.log.Logger2;

/**
 * 日志实现
 */
public class SZLoggerImpl implements Logger2 {

  /**
   * Registers two adapters on every construction, both tagged "SZ" and both switched on or off by
   * debug.
   */
  public SZLoggerImpl(Context context, boolean debug) {
    // 构建格式策略并注册适配器
    k.b builder = k.k();
    builder.d(false);
    builder.b(0);
    builder.c(7);
    builder.e("SZ");

    k formatStrategy = builder.a();
    FilteredLogAdapter adapter = new FilteredLogAdapter(debug, formatStrategy);
    i.a(adapter);

    b.Builder diskBuilder = b.c();
    diskBuilder.c("SZ");
    diskBuilder.b(new SZDiskLogStrategy(context));
    b diskStrategy = diskBuilder.a();

    FilteredDiskLogAdapter diskLogAdapter = new FilteredDiskLogAdapter(debug, diskStrategy);
    i.a(diskLogAdapter);
  }

  /**
   * Each method catches Throwable, so a logging failure never reaches the caller.
   */
  @Override
  public void logInfo(@NonNull String message, @Nullable Object... args) {
    try {
      i.f(message, args);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  @Override
  public void logObject(@Nullable Object target) {
    try {
      i.b(target);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  @Override
  public void logDebug(@NonNull String message, @Nullable Object... args) {
    try {
      i.c(message, args);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  @Override
  public void logException(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
    try {
      i.e(t, message, args);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  @Override
  public void logError(@NonNull String message, @Nullable Object... args) {
    try {
      i.d(message, args);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }


  /**
   * The priority and tag are ignored; only the flag given to the constructor decides.
   */
  public static class FilteredLogAdapter extends com.orhanobut.logger.a {
    public boolean enabled = false;

    public FilteredLogAdapter(boolean enabled, @NonNull e formatStrategy) {
      super(formatStrategy);
      this.enabled = enabled;
    }

    @Override
    public boolean b(int priority, @Nullable String tag) {
      return enabled;
    }
  }

  /**
   * Same rule as FilteredLogAdapter: only the constructor flag decides.
   */
  public static class FilteredDiskLogAdapter extends c {
    public boolean enabled = false;

    public FilteredDiskLogAdapter(boolean enabled, @NonNull e formatStrategy) {
      super(formatStrategy);
      this.enabled = enabled;
    }

    @Override
    public boolean b(int priority, @Nullable String tag) {
      return enabled;
    }
  }
}
