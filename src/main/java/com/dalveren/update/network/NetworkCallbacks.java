/*
 * Shape of a result callback: a value on success, or an HTTP code, a business code, a message and
 * an optional cause on failure.
 */
package com.dalveren.update.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NetworkCallbacks {
    interface Callback<T> {
        void onSuccess(T t);

        void onFailure(int httpCode, int busiCode, @NonNull String msg, @Nullable Throwable t);
    }
}
