/*
 * Static logging facade. Once setContext stores the application context, the first log call lazily
 * runs initLogger, under double-checked locking on the class, to build the Logger2 implementation
 * and the exception helpers. isLoggable decides whether the logger is built and also rewrites the
 * shared enabled flag, so on a build that isn't loggable the first call switches logging off for
 * the rest of the process. Each log method reads the volatile logger once, checks readiness, then
 * either delegates or falls back to noOpLogger.
 */
package com.dalveren.sz.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.log.orhanbut.LoggerAdapter;
import com.dalveren.sz.log.orhanbut.SZLoggerImpl;

public class SZLogger {
    /**
     * 本地日志开关
     */
    public static boolean enabled = true;

    public static ExceptionNotifier exceptionNotifier;

    /**
     * 异常接收
     */
    public static CrashReporter exceptionReporter;

    @Nullable
    public static volatile Logger2 logger;

    public static Context appContext;

    public static volatile ErrorWriter errorWriter;

    /**
     * Returns false without initialising when logging is disabled or setContext hasn't run yet.
     * forceInit only matters on the first build, where it lets the logger be created even when
     * isLoggable says no.
     */
    public static boolean isReady(boolean forceInit) {
        if (!enabled || appContext == null) {
            return false;
        }
        boolean isReady = true;
        if (logger == null) {
            synchronized (SZLogger.class) {
                if (logger == null) {
                    initLogger(appContext, forceInit);
                }
            }
            isReady = logger != null;
        }
        return isReady;
    }

    /**
     * Logging is allowed when the package name ends in ".int" (for example com.example.app.int) or
     * FLAG_DEBUGGABLE is set; an error while reading the flags counts as not debuggable.
     */
    public static boolean isLoggable(Context context) {
        if (context == null) {
            return false;
        }

        boolean isIntPkg = context.getPackageName().endsWith(".int");
        boolean isDebuggable = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            isDebuggable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            LogExt.logFormat("Log", "checkLoggable: ", e);
        }
        //测试或者开发包可见
        return isIntPkg || isDebuggable;
    }

    /**
     * The logger is copied to a local before isReady so that the check and the call use one
     * instance; if isReady builds the logger during this call, the local is still null and only
     * this message is dropped.
     */
    public static void logObject(@Nullable Object target) {
        Logger2 local = logger;
        if (!isReady(false) || local == null) {
            noOpLogger();
            return;
        }
        local.logObject(target);
    }

    /**
     * 记录调试信息
     *
     * @param message
     * @param args
     */
    public static void logDebug(@NonNull String message, @Nullable Object... args) {
        Logger2 local = logger;
        if (!isReady(false) || local == null) {
            noOpLogger();
            return;
        }
        local.logDebug(message, args);
    }

    /**
     * 记录错误信息
     *
     * @param message 错误内容
     * @param args    格式化参数
     */
    public static void logError(@NonNull String message, @Nullable Object... args) {
        Logger2 local = logger;
        if (!isReady(false) || local == null) {
            noOpLogger();
            return;
        }
        local.logError(message, args);
    }

    /**
     * 记录异常
     *
     * @param t
     * @param message
     * @param args
     */
    public static void logException(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        // isReady is called here only to trigger lazy initialisation; with both flags false,
        // logInternal writes to the logger and nothing else.
        isReady(false);

        logInternal(t, message, false, false, args);
    }

    /**
     * 记录一般性信息
     *
     * @param message
     * @param args
     */
    public static void logInfo(@NonNull String message, @Nullable Object... args) {
        Logger2 local = logger;
        if (!isReady(false) || local == null) {
            noOpLogger();
            return;
        }
        local.logInfo(message, args);
    }

    /**
     * 设置Context，在某些场景下，相关组件是单例对象。可能导致Context内存泄露。在函数初始化使用，可避免
     *
     * @param context
     */
    public static void setContext(Context context) {
        if (context == null) {
            return;
        }
        SZLogger.appContext = context.getApplicationContext();
    }

    /**
     * 初始化日志实现及异常组件
     *
     * @param context
     */
    public static void initLogger(@NonNull Context context, boolean forceInit) {
        try {
            enabled = isLoggable(context);
            if (forceInit || enabled) {
                logger = new SZLoggerImpl(context, true);
            }
        } catch (Throwable t) {
            Log.e("Log", "init log failed", t);
            enabled = false;
        }

        try {
            exceptionNotifier = new ExceptionNotifier(context);
            exceptionReporter = new CrashReporter();
        } catch (Throwable t) {
            Log.e("Log", "init log failed", t);
        }
    }

    /**
     * writeError needs enabled and a notifier, and feeds both the notifier and the error file;
     * report needs only a reporter. Failures in these helpers are printed and swallowed.
     */
    public static void logInternal(@Nullable Throwable t, @NonNull String message, boolean writeError, boolean report, @Nullable Object... args) {
        Logger2 local = logger;
        if (!isReady(false) || local == null) {
            noOpLogger();
        } else {
            local.logException(t, message, args);
        }

        try {
            if (enabled && writeError && exceptionNotifier != null) {
                exceptionNotifier.reportException(t, message);
                writeError(t);
            }
            if (report && exceptionReporter != null) {
                exceptionReporter.reportException(t);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints a reminder on each call; every caller in this class discards the returned adapter.
     */
    public static LogHandler noOpLogger() {
        Log.e("Log", "Please call init first.");
        return new LoggerAdapter.NoOpLoggerAdapter();
    }

    /**
     * Built once from appContext, with files prefixed "error" and a max size of 500 * 1024 =
     * 512000.
     */
    public static void writeError(Throwable e) {
        if (errorWriter == null) {
            synchronized (SZLogger.class) {
                if (errorWriter == null) {
                    ErrorWriter.Builder builder = new ErrorWriter.Builder(appContext);
                    builder.setMaxSize(500 * 1024L);
                    builder.setNamePrefix("error");
                    errorWriter = builder.build();
                }
            }
        }
        errorWriter.writeErrorLog(e, null);
    }
}
