package com.dalveren.sc.common.util;

import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

public final class RxUtils {
    private RxUtils() {
    }

    public static void dispose(@Nullable Disposable disposable) {
        DisposableUtils.dispose(disposable);
    }
}
