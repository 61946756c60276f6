package com.dalveren.sc.common.plugins;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.functions.ErrorHandler;

/**
 * Passes failed results, exceptions and messages to the app's {@link ErrorHandler}, which shows
 * them; before a handler is set they are only logged.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    @Nullable
    private static volatile ErrorHandler handler;

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public static void setHandler(@Nullable ErrorHandler errorHandler) {
        handler = errorHandler;
    }

    /** A failed server answer, shown as a toast. */
    public void reportResult(@NonNull Result<?> result) {
        ErrorHandler current = handler;
        if (current != null) {
            current.onResultError(result, true);
        } else {
            Log.w(TAG, "result error: " + result);
        }
    }

    public void report(@NonNull Throwable throwable) {
        ErrorHandler current = handler;
        if (current != null) {
            current.onException(throwable, true);
        } else {
            Log.w(TAG, "error", throwable);
        }
    }

    public void report(@StringRes int resId) {
        ErrorHandler current = handler;
        if (current != null) {
            current.showMessageRes(resId);
        } else {
            Log.w(TAG, "message res " + resId);
        }
    }

    public void report(CharSequence message) {
        ErrorHandler current = handler;
        if (current != null) {
            current.showMessage(message);
        } else {
            Log.w(TAG, "message " + message);
        }
    }
}
