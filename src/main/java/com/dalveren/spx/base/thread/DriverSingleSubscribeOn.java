package com.dalveren.spx.base.thread;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Single.subscribeOn(scheduler) whose errors also carry where the chain was built: the trace message
 * is attached to the error as a suppressed throwable, so a failure on the io pool names its caller.
 */
public final class DriverSingleSubscribeOn<T> extends Single<T> {
    final SingleSource<? extends T> source;
    final Scheduler scheduler;
    final String traceMessage;

    public DriverSingleSubscribeOn(@NonNull SingleSource<? extends T> source, @NonNull Scheduler scheduler,
                                   @NonNull String traceMessage) {
        this.source = source;
        this.scheduler = scheduler;
        this.traceMessage = traceMessage;
    }

    @Override
    protected void subscribeActual(final SingleObserver<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer, source, traceMessage);
        observer.onSubscribe(parent);
        Disposable f = scheduler.scheduleDirect(parent);
        parent.task.replace(f);
    }

    static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {
        final SingleObserver<? super T> downstream;
        final SequentialDisposable task;
        final SingleSource<? extends T> source;
        final String traceMessage;

        SubscribeOnObserver(SingleObserver<? super T> actual, SingleSource<? extends T> source, String traceMessage) {
            this.downstream = actual;
            this.source = source;
            this.traceMessage = traceMessage;
            this.task = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            if (traceMessage != null && !traceMessage.isEmpty()) {
                e.addSuppressed(new Throwable("subscribed at" + traceMessage));
            }
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            source.subscribe(this);
        }
    }
}
