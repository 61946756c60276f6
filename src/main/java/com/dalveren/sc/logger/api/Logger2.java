/*
 * Static logging facade in which each level method funnels into log or logLazy. These hand the
 * shared tag and an optional sub-tag to the current printer, which does the level filtering and
 * message formatting. The tag, printer and storage are static mutable fields shared process-wide.
 * They start as the no-op defaults and are replaced together by configure, after which init sets
 * up whichever storage is current at that moment. Event reporting is separate: reportEvent
 * forwards to the reporter installed by setReporter and drops events while none is set.
 */
package com.dalveren.sc.logger.api;

import android.content.Context;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * First, invoke {@link Logger2#configure} to config the logger.
 * Then, invoke {@link Logger2#init} to set up the log storage.
 */
public final class Logger2 {

    /**
     * Passed as the tag of every log call; replaced only by configure.
     */
    @NonNull
    public static String tag = "Logger";

    public static LogPrinter printer = Defaults.noopPrinter;

    public static LogStorage storage = Defaults.noopStorage;

    /**
     * Null until setReporter is called; while it is null, reportEvent drops events.
     */
    public static EventReporter reporter;

    @Deprecated
    public static boolean enabled;

    @Deprecated
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Each argument is checked just before it is assigned. A null printer therefore throws after
     * tag has already changed, and a null storage throws after tag and printer have.
     */
    public static void configure(@NonNull String tag, @NonNull LogPrinter printer, @NonNull LogStorage storage) {
        Logger2.tag = Objects.requireNonNull(tag);
        Logger2.printer = Objects.requireNonNull(printer);
        Logger2.storage = Objects.requireNonNull(storage);
    }

    /**
     * Level filtering happens in the printer's printLog against its minLevel. For example,
     * Log.DEBUG (3) is skipped by a printer whose minLevel is Log.INFO (4).
     */
    public static void log(int level, String subTag, String msg, Throwable throwable) {
        printer.printLog(level, tag, subTag, msg, throwable);
    }

    public static void logLazy(int level, String subTag, ValueSupplier<String> valueSupplier) {
        // A null supplier is ignored silently; otherwise the supplier runs only if the printer's
        // level check passes.
        if (valueSupplier == null) {
            return;
        }

        printer.printLazy(level, tag, subTag, valueSupplier);
    }

    public static void setReporter(EventReporter reporterArg) {
        reporter = reporterArg;
    }

    public static void reportEvent(@NonNull String eventName, String eventKey, @IntRange(from = 1) int sample,
            @IntRange(from = 1) int score, long timeCost, boolean isSuccessful) {
        // Reading the field once into a local means a concurrent setReporter(null) between the
        // check and the call cannot cause a null dereference.
        EventReporter currentReporter = reporter;
        if (currentReporter != null) {
            currentReporter.report(eventName, eventKey, sample, score, timeCost, isSuccessful);
        }
    }

    public static void info(String body) {
        log(Log.INFO, null, body, null);
    }

    public static void info(String subTag, String body) {
        log(Log.INFO, subTag, body, null);
    }

    public static void info(String subTag, String body, Throwable throwable) {
        log(Log.INFO, subTag, body, throwable);
    }

    public static void info(String body, Throwable throwable) {
        log(Log.INFO, null, body, throwable);
    }

    public static void infoLazy(String subTag, ValueSupplier<String> valueSupplier) {
        logLazy(Log.INFO, subTag, valueSupplier);
    }

    public static void debug(String body) {
        log(Log.DEBUG, null, body, null);
    }

    public static void debug(String subTag, String body) {
        log(Log.DEBUG, subTag, body, null);
    }

    public static void debugLazy(String subTag, ValueSupplier<String> valueSupplier) {
        logLazy(Log.DEBUG, subTag, valueSupplier);
    }

    public static void error(String body) {
        log(Log.ERROR, null, body, null);
    }

    public static void error(String subTag, String body) {
        log(Log.ERROR, subTag, body, null);
    }

    public static void error(String body, Throwable throwable) {
        log(Log.ERROR, null, body, throwable);
    }

    public static void error(String subTag, String body, Throwable throwable) {
        log(Log.ERROR, subTag, body, throwable);
    }

    public static void errorLazy(String subTag, ValueSupplier<String> valueSupplier) {
        logLazy(Log.ERROR, subTag, valueSupplier);
    }

    public static void warn(String body) {
        log(Log.WARN, null, body, null);
    }

    public static void warn(String subTag, String body) {
        log(Log.WARN, subTag, body, null);
    }

    public static void warn(String body, Throwable throwable) {
        log(Log.WARN, null, body, throwable);
    }

    public static void warn(String subTag, String body, Throwable throwable) {
        log(Log.WARN, subTag, body, throwable);
    }

    public static void warnLazy(String subTag, ValueSupplier<String> valueSupplier) {
        logLazy(Log.WARN, subTag, valueSupplier);
    }

    public static void verbose(String body) {
        log(Log.VERBOSE, null, body, null);
    }

    public static void verbose(String subTag, String body) {
        log(Log.VERBOSE, subTag, body, null);
    }

    public static void verbose(String body, Throwable throwable) {
        log(Log.VERBOSE, null, body, throwable);
    }

    /**
     * Sets up the configured log storage.
     */
    public static void init(Context context, String storagePath) {
        // Uses whichever storage is current, so calling init before configure sets up the no-op
        // storage, and this method never sets up the one configured later.
        storage.setup(context, storagePath);
    }

    @NonNull
    public static String formatMessage(String subTag, String msg) {
        // Example: (null, "hi") gives "hi" and (null, null) gives "". With a sub-tag, ("net",
        // "hi") gives "[net]: hi" and ("net", null) gives "[net]: null" through string
        // concatenation.
        if (subTag == null) {
            return msg == null ? "" : msg;
        }

        return "[" + subTag + "]: " + msg;
    }

    /**
     * Behaves the same as the matching error overload; warnWithError and infoWithError below
     * mirror warn and info in the same way.
     */
    public static void errorWithCause(String subTag, String body, Throwable throwable) {
        error(subTag, body, throwable);
    }

    public static void warnWithError(String subTag, String body, Throwable throwable) {
        warn(subTag, body, throwable);
    }

    public static void infoWithError(String subTag, String body, Throwable throwable) {
        info(subTag, body, throwable);
    }

    /** An exception that was handled; logged at error level with its stack. */
    public static void exception(String subTag, Throwable throwable) {
        // The message is the throwable's toString, or "null" when throwable is null.
        error(subTag, String.valueOf(throwable), throwable);
    }
}
