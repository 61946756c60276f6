// Stand-in for Logan's Logan: appends log lines to one file per day under the configured path,
// named by the day's start in milliseconds, and drops files older than the kept days. Lines are
// written as text on a single writer thread.
package com.openlog.logan;

import android.util.Log;

import com.openlog.logan.config.LoganConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Logan {
    private static final String TAG = "Logan";
    private static volatile LoganConfig config;
    private static volatile boolean debug;
    private static final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "logan-writer");
        thread.setDaemon(true);
        return thread;
    });
    private static FileOutputStream out;
    private static long outDay = -1;

    private Logan() {
    }

    public static void init(LoganConfig loganConfig) {
        if (loganConfig == null || !loganConfig.isValid()) {
            throw new IllegalArgumentException("invalid LoganConfig");
        }
        config = loganConfig;
        writer.execute(Logan::deleteExpired);
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /** Queues one line of the given type (the log level). */
    public static void w(String log, int type) {
        final LoganConfig current = config;
        if (current == null) {
            throw new IllegalStateException("Please initialize Logan first");
        }
        final long time = System.currentTimeMillis();
        final String thread = Thread.currentThread().getName();
        writer.execute(() -> write(current, time, thread, log, type));
        if (debug) {
            Log.d(TAG, log);
        }
    }

    /** Writes out everything queued so far. */
    public static void f() {
        writer.execute(() -> {
            try {
                if (out != null) {
                    out.flush();
                    out.getFD().sync();
                }
            } catch (IOException e) {
                Log.w(TAG, "flush failed", e);
            }
        });
    }

    private static long dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static void write(LoganConfig current, long time, String thread, String log, int type) {
        try {
            long day = dayStart(time);
            File file = new File(current.path, String.valueOf(day));
            if (out == null || outDay != day) {
                if (out != null) {
                    out.close();
                }
                File dir = new File(current.path);
                if (!dir.exists() && !dir.mkdirs()) {
                    Log.w(TAG, "cannot create " + dir);
                    return;
                }
                out = new FileOutputStream(file, true);
                outDay = day;
            }
            if (file.length() >= current.maxFile) {
                return;
            }
            String time1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
            String line = time1 + " " + type + " [" + thread + "] " + log + "\n";
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "write failed", e);
        }
    }

    private static void deleteExpired() {
        LoganConfig current = config;
        File[] files = new File(current.path).listFiles();
        if (files == null) {
            return;
        }
        long oldest = dayStart(System.currentTimeMillis()) - current.day;
        for (File file : files) {
            try {
                if (Long.parseLong(file.getName()) < oldest) {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                }
            } catch (NumberFormatException ignored) {
                // not a log file
            }
        }
    }
}
