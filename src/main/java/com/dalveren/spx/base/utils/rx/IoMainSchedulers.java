/*
 * Supplies a SingleTransformer for compose that runs upstream work on the IO scheduler and
 * delivers results on the Android main thread. The other three methods return this same
 * transformer.
 */
package com.dalveren.spx.base.utils.rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IoMainSchedulers {
    public static <T> SingleTransformer<T, T> ioToMainTransformer() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(Single<T> single) {
                // subscribeOn moves the subscription and upstream work onto an IO thread, and
                // observeOn then delivers success or error on the main thread.
                return single.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** Same as ioToMainTransformer. */
    public static <T> SingleTransformer<T, T> ioMain() {
        return ioToMainTransformer();
    }

    /** Same as ioToMainTransformer. */
    public static <T> SingleTransformer<T, T> ioToMain() {
        return ioToMainTransformer();
    }

    /** Same as ioToMainTransformer. */
    public static <T> SingleTransformer<T, T> applySchedulers() {
        return ioToMainTransformer();
    }
}
