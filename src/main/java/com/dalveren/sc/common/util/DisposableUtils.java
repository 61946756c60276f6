package com.dalveren.sc.common.util;

import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class DisposableUtils {
    private DisposableUtils() {
    }

    /** Disposes the subscription unless it is null or already disposed. */
    public static void dispose(@Nullable Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** A consumer for results nobody reads. */
    public static <T> Consumer<T> ignoreResult() {
        return Functions.emptyConsumer();
    }
}
