package com.dalveren.sc.common.bean;

import androidx.annotation.Nullable;

/**
 * The envelope of every backend answer: {"retcode": 0, "message": "...", "data": {...}}.
 * A retcode of 0 means success.
 */
public class Result<T> {
    public static final int SUCCESS = 0;

    public int retcode;
    @Nullable
    public String message;
    public T data;
    /** True when data was read from the local cache rather than from the server. */
    public transient boolean isCache;
    /** The failure behind an unsuccessful result, when one is known (read by the login's retry check). */
    @Nullable
    public transient Throwable throwable;

    public Result() {
    }

    public Result(@Nullable T data) {
        this(data, SUCCESS, null);
    }

    public Result(@Nullable T data, int retcode) {
        this(data, retcode, null);
    }

    public Result(@Nullable T data, int retcode, @Nullable String message) {
        this.data = data;
        this.retcode = retcode;
        this.message = message;
    }

    public Result(@Nullable T data, int retcode, @Nullable String message, boolean isCache) {
        this(data, retcode, message);
        this.isCache = isCache;
    }

    /**
     * Keeps the retcode and message of another result, without its data, e.g. to pass a failure on
     * under another data type.
     */
    public static <R> Result<R> convertToNewResult(Result<?> result) {
        return new Result<>(null, result.retcode, result.message);
    }

    /** The retcode and message of another result with new data, e.g. a list taken out of a page. */
    public static <R> Result<R> convertToNewResult(Result<?> result, @Nullable R data) {
        return new Result<>(data, result.retcode, result.message);
    }

    public boolean isSuccess() {
        return retcode == SUCCESS;
    }

    /** Success that also carries data. */
    public boolean isStrictSuccess() {
        return retcode == SUCCESS && data != null;
    }

    public T getData() {
        return data;
    }

    public void setData(@Nullable T data) {
        this.data = data;
    }

    public int getRetcode() {
        return retcode;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    /** "retcode: message", for logs. */
    public String getErrorMessage() {
        return retcode + ": " + message;
    }

    @Override
    public String toString() {
        return "Result{retcode=" + retcode + ", message='" + message + "', data=" + data + '}';
    }
}
