/*
 * Turns failures from network calls into error results, message resources and numeric codes, and
 * shows them to the user as toasts. toErrorResult maps a Throwable to a Result holding a code and
 * a localized message, and an HTTP 401 gets an empty message so that nothing is displayed.
 * handleThrowable and showResultError pass the code and message through formatErrorMessage, which
 * reports codes in the business range to tracking, and then to showMessage, which makes sure the
 * toast is shown on the main thread. All members are static and share no state.
 */
package com.dalveren.spx.base.common;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.gson.JsonParseException;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class ApiErrorHelper {

    /**
     * A 401 gives 0 so that callers know no message should be shown. HTTP and JSON parse failures
     * map to system_error, and every other throwable, null included, maps to net_error.
     */
    @StringRes
    public static int getErrorStringRes(final Throwable throwable) {
        //判断是否认证
        if (isUnauthorized(throwable)) {
            return 0;
        }else if (throwable instanceof HttpException || throwable instanceof JsonParseException) {
            return R.string.system_error;
        } else {
            return R.string.net_error;
        }
    }

    @Nullable
    public static String getErrorMessage(final Throwable throwable) {
        @StringRes int id = getErrorStringRes(throwable);
        // Here 0 is not a real resource id; it only marks the unauthorized case.
        if (id == 0) {
            return null;
        }
        return BaseApplication.getApp().getString(id);
    }

    @NonNull
    public static <T> Result<T> toErrorResult(final Throwable throwable) {
        //判断是否认证
        if (isUnauthorized(throwable)) {
            // The message is empty, so showResultError returns false and handleThrowable shows no
            // toast for a 401.
            return new Result<>(null, -500, "");
        }
        if (throwable instanceof HttpException) {
            // The real HTTP status is kept, so a 503 becomes a Result with code 503 and the
            // system_error text.
            final int code = ((HttpException) throwable).code();
            return new Result<>(null, code, BaseApplication.getApp().getString(R.string.system_error));
        } else if (throwable instanceof JsonParseException) {
            return new Result<>(null, -499, BaseApplication.getApp().getString(R.string.system_error));
        } else {
            // 989900003 lies inside reportBizError's range (980000001 to 989999999), so showing
            // this result also logs a tracking event.
            return new Result<>(null, 989900003, BaseApplication.getApp().getString(R.string.net_error));
        }
    }

    public static int getNetworkErrorCode(@NonNull final Throwable throwable) {
        if (throwable instanceof IOException) {
            if (throwable instanceof UnknownHostException) {
                return 2;
            } else if (throwable instanceof ConnectException) {
                return 3;
            } else if (throwable instanceof SocketException) {
                return 4;
            } else if (throwable instanceof SocketTimeoutException) {
                return 5;
            } else if (throwable instanceof SSLHandshakeException) {
                return 6;
            } else if (throwable instanceof SSLException) {
                return 7;
            }
            return 1;
        }
        return 2000;
    }

    public static String getResultMessage(final Result<?> result) {

        return result.message;
    }

    public static boolean isUnauthorized(final Throwable throwable) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == 401;
    }

    public static void showToast(String message, boolean isLong) {
        if (isLong) {
            ToastUtils.showLongToast(message);
        } else {
            ToastUtils.showShortToast(message);
        }
    }

    public static void reportBizError(final int code, final String message) {
        // only codes in the business error range are reported
        if (code < 980000001 || code > 989999999) {
            return;
        }
        // The top activity's toString is used as the event's context, or an empty string when
        // there is no activity.
        Activity activity = LifecycleManager2.getInstance().getTopActivity();
        TrackingUtils.logVerboseEvent(code, activity == null ? "" : activity.toString(), "", message, true);
    }

    /**
     * This has a side effect: a code of 404 with "x" gives "404: x" and reports nothing, while
     * 989900003 gives the same format and is also reported.
     */
    public static String formatErrorMessage(final int code, final String message) {
        reportBizError(code, message);
        return code + ": " + message;
    }

    public static void showFormattedError(final int code, final String message) {
        showMessage(formatErrorMessage(code, message), false);
    }

    public static void showThrowable(final Throwable throwable) {
        handleThrowable(throwable, false);
    }

    public static void handleThrowable(final Throwable throwable, final boolean isLong) {
        final Result<?> result = toErrorResult(throwable);
        if (result.isSuccess()) {
            return;
        }
        showResultError(result, isLong);
    }

    public static boolean reportResult(final Result<?> result) {
        return showResultError(result, false);
    }

    /**
     * Returns true only when a toast was requested. A successful result or an empty message
     * returns false and reports nothing.
     */
    public static boolean showResultError(final Result<?> result, final boolean isLong) {
        if (result.isSuccess() || TextUtils.isEmpty(result.message)) {
            return false;
        } else {
            showMessage(formatErrorMessage(result.retcode, result.message), isLong);
            return true;
        }
    }

    public static void showErrorCodeWithRes(final int code, @StringRes final int resId) {
        showMessage(formatErrorMessage(code, BaseApplication.getApp().getString(resId)), true);
    }

    /**
     * Null or empty messages are dropped. Toasts must be shown on the main thread, so calls from
     * other threads are posted through the RxAndroid main-thread scheduler.
     */
    public static void showMessage(final String message, final boolean isLong) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (CommonUtils.isMainThread()) {
            showToast(message, isLong);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> showToast(message, isLong));
        }
    }

    /**
     * Codes from 1 to 600 become 0, and all others are returned unchanged: 404 gives 0, and -499
     * stays -499.
     */
    public static int normalizeRetcode(final int retcode) {
        return (1 <= retcode && retcode <= 600) ? 0 : retcode;
    }

    /**
     * 2xx codes collapse to 200, other codes from 1 to 600 are kept, and anything outside that
     * range becomes 200. So 204 gives 200, 500 stays 500, and 0 or 989900003 give 200.
     */
    public static int normalizeStatusCode(final int statusCode) {
        if (1 <= statusCode && statusCode <= 600) {
            if (200 <= statusCode && statusCode < 300) {
                return 200;
            } else {
                return statusCode;
            }
        } else {
            return 200;
        }
    }
}
