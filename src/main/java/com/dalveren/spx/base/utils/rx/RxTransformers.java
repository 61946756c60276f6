package com.dalveren.spx.base.utils.rx;

import io.reactivex.SingleTransformer;

public final class RxTransformers {

    private RxTransformers() {
    }

    /** Subscribes on the io pool and delivers on the main thread. */
    public static <T> SingleTransformer<T, T> applySchedulers() {
        return IoMainSchedulers.ioToMainTransformer();
    }
}
