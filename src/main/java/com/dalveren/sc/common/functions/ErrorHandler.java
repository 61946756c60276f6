package com.dalveren.sc.common.functions;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dalveren.sc.common.bean.Result;

/**
 * How the app shows errors: the app installs one through ErrorReporter.setHandler.
 */
public interface ErrorHandler {
    void onResultError(@NonNull Result<?> result, boolean toastError);

    void onException(@NonNull Throwable throwable, boolean toastError);

    void showMessage(CharSequence msg);

    void showMessageRes(@StringRes int resId);
}
