// Stand-in for orhanobut logger's Logger facade (shrinker name i): a addLogAdapter, b d(Object),
// c d(String, args), d e(String, args), e e(Throwable, String, args), f i(String, args).
package com.orhanobut.logger;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class i {
    private static final List<f> adapters = new CopyOnWriteArrayList<>();

    private i() {
    }

    public static void a(f adapter) {
        if (adapter == null) {
            throw new NullPointerException("adapter");
        }
        adapters.add(adapter);
    }

    public static void b(Object object) {
        String text;
        if (object == null) {
            text = "null";
        } else if (object.getClass().isArray()) {
            text = object instanceof Object[] ? Arrays.deepToString((Object[]) object) : String.valueOf(object);
        } else {
            text = object.toString();
        }
        log(Log.DEBUG, null, text);
    }

    public static void c(String message, Object... args) {
        log(Log.DEBUG, null, format(message, args));
    }

    public static void d(String message, Object... args) {
        log(Log.ERROR, null, format(message, args));
    }

    public static void e(Throwable throwable, String message, Object... args) {
        String text = format(message, args);
        if (throwable != null) {
            text = text + " : " + Log.getStackTraceString(throwable);
        }
        log(Log.ERROR, null, text);
    }

    public static void f(String message, Object... args) {
        log(Log.INFO, null, format(message, args));
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "Empty/NULL log message";
        }
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    private static void log(int priority, String tag, String message) {
        for (f adapter : adapters) {
            if (adapter.b(priority, tag)) {
                adapter.a(priority, tag, message);
            }
        }
    }
}
