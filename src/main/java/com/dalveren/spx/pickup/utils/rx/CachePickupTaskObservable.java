/*
 * Turns PrintAwbManager's cache-pickup-task enqueue callback into an RxJava Observable that emits
 * each enqueued pickup task ID. Each subscribe builds its own CachePickupTaskListener, registers
 * it with the manager, and only then hands the observer that listener's Disposable. Disposing it
 * removes the listener from the manager. This code calls only onSubscribe and onNext, so the
 * stream never completes or errors by itself and ends only when the subscriber disposes.
 */
package com.dalveren.spx.pickup.utils.rx;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.manager.PrintAwbManager.OnCachePickupTaskEnqueuedListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Objects;

public final class CachePickupTaskObservable extends Observable<String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PrintAwbManager manager;

    /**
     * Fails at construction with a NullPointerException carrying the message, so no subscription
     * can reach a null manager.
     */
    public CachePickupTaskObservable(@NonNull PrintAwbManager manager) {
        this.manager = Objects.requireNonNull(manager, "manager can't be null.");
    }

    @Override
    public void subscribeActual(final Observer<? super String> observer) {
        if (PatchProxy.proxy(
                        new Object[] {observer},
                        this,
                        changeQuickRedirect,
                        false,
                        25884,
                        new Class[] {Observer.class},
                        void.class)
                .isSupported) return;
        // Each subscriber gets its own listener and Disposable, so disposing one removes only that
        // subscriber's listener.
        CachePickupTaskListener listener = new CachePickupTaskListener(manager, observer);
        manager.addOnCachePickupTaskEnqueuedListener(listener);
        observer.onSubscribe(listener.getDisposable());
    }

    /**
     * Bridges one observer to the manager and keeps the manager so that disposal can remove this
     * listener again.
     */
    public static final class CachePickupTaskListener implements OnCachePickupTaskEnqueuedListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final PrintAwbManager manager;
        public final Observer<? super String> observer;
        public final Disposable disposable;

        public CachePickupTaskListener(PrintAwbManager manager, Observer<? super String> observer) {
            this.manager = manager;
            this.observer = observer;
            // fromRunnable runs unregisterListener on the first dispose only; later dispose calls
            // do nothing.
            this.disposable = Disposables.fromRunnable(this::unregisterListener);
        }

        @Override
        public void onCachePickupTaskEnqueued(@NonNull String pickupTaskId) {
            if (PatchProxy.proxy(
                            new Object[] {pickupTaskId},
                            this,
                            changeQuickRedirect,
                            false,
                            25883,
                            new Class[] {String.class},
                            void.class)
                    .isSupported) return;
            Logger2.info("onCachePickupTaskEnqueued pickupTaskId:" + pickupTaskId);
            // Drops a callback that arrives after disposal but before removal, so a disposed
            // observer gets no more IDs; the log line above is still written.
            if (!disposable.isDisposed()) {
                observer.onNext(pickupTaskId);
            }
        }

        public Disposable getDisposable() {
            return disposable;
        }

        /**
         * Runs through the Disposable; being public, a direct call also removes the listener but
         * leaves the Disposable not disposed.
         */
        public void unregisterListener() {
            if (PatchProxy.proxy(
                            new Object[0], this, changeQuickRedirect, false, 25882, new Class[] {}, void.class)
                    .isSupported) return;
            manager.removeOnCachePickupTaskEnqueuedListener(this);
        }
    }
}
