/*
 * Adapts a PagingSource that returns an RxJava Single to PagingLoader. load subscribes on the io
 * scheduler and delivers on the Android main thread. A strictly successful Result goes to
 * onSuccess; any other Result, or an error, goes to onFailure, and errors also go to onError. Only
 * the latest subscription is held in disposable, and cancel disposes it.
 */
package com.dalveren.sc.common.helper.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.plugins.ErrorReporter;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class RxPagingLoader<T> implements PagingLoader<T> {
    @NonNull
    public final PagingSource<T> source;
    @Nullable
    public Disposable disposable = null;

    public RxPagingLoader(@NonNull PagingSource<T> source) {
        this.source = Objects.requireNonNull(source);
    }

    @Override
    public void load(@NonNull PagingRequest request, @NonNull PagingType type, @NonNull PagingListener<T> listener) {
        // The field is overwritten without disposing the old value; PagingLoadHelper.load calls
        // cancel just before this, so the earlier subscription is already disposed.
        disposable = source.load(request, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(()->listener.onCancel(type))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        listener.onSuccess(type, result.data);
                    } else {
                        // A non-strict Result is reported as a whole before the listener is told
                        // of the failure.
                        ErrorReporter.getInstance().reportResult(result);
                        listener.onFailure(type);
                    }
                }, error -> {
                    Logger2.warn("RxPagingSource", "load data error:" + error);
                    ErrorReporter.getInstance().report(error);
                    // onFailure runs before onError, so the spinner and footer are reset before
                    // the throwable is forwarded.
                    listener.onFailure(type);
                    listener.onError(error);
                });
    }

    @Override
    public void cancel() {
        DisposableUtils.dispose(disposable);
    }

    public interface PagingSource<T> {
        @NonNull
        Single<Result<PagingBean<T>>> load(@NonNull PagingRequest request, @NonNull PagingType type);
    }
}
