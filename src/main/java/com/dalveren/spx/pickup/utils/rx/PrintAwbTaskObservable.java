/*
 * Wraps PrintAwbManager's print-task enqueue callback as an RxJava Observable that emits each
 * enqueued PrintAwbTaskBean. A subscription creates a PrintAwbTaskListener, adds it to the
 * manager, then passes its Disposable to the observer through onSubscribe. Disposing unregisters
 * that listener. Nothing here calls onComplete or onError, so the stream runs until the subscriber
 * disposes.
 */
package com.dalveren.spx.pickup.utils.rx;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.pickup.bean.print.PrintAwbTaskBean;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.manager.PrintAwbManager.OnPrintTaskEnqueuedListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Objects;

public final class PrintAwbTaskObservable extends Observable<PrintAwbTaskBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PrintAwbManager manager;

    public PrintAwbTaskObservable(@NonNull PrintAwbManager manager) {
        // Rejects a null manager at once with a NullPointerException and this message, before any
        // subscribe can use it.
        this.manager = Objects.requireNonNull(manager, "manager can't be null.");
    }

    @Override
    public void subscribeActual(final Observer<? super PrintAwbTaskBean> observer) {
        if (PatchProxy.proxy(
                        new Object[] {observer},
                        this,
                        changeQuickRedirect,
                        false,
                        25887,
                        new Class[] {Observer.class},
                        void.class)
                .isSupported) return;
        // One listener per subscription keeps subscribers independent: disposing one subscription
        // removes just its own listener from the manager.
        PrintAwbTaskListener listener = new PrintAwbTaskListener(manager, observer);
        manager.addOnPrintTaskEnqueuedListener(listener);
        observer.onSubscribe(listener.getDisposable());
    }

    /**
     * Holds the observer to forward tasks to and the manager to unregister from when the
     * subscription is disposed.
     */
    public static final class PrintAwbTaskListener implements OnPrintTaskEnqueuedListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final PrintAwbManager manager;
        public final Observer<? super PrintAwbTaskBean> observer;
        public final Disposable disposable;

        public PrintAwbTaskListener(
                PrintAwbManager manager, Observer<? super PrintAwbTaskBean> observer) {
            this.manager = manager;
            this.observer = observer;
            // The runnable runs on the first dispose only, so repeated dispose calls remove the
            // listener once.
            this.disposable = Disposables.fromRunnable(this::unregisterListener);
        }

        @Override
        public void onPrintTaskEnqueued(@NonNull PrintAwbTaskBean printAwbTask) {
            if (PatchProxy.proxy(
                            new Object[] {printAwbTask},
                            this,
                            changeQuickRedirect,
                            false,
                            25886,
                            new Class[] {PrintAwbTaskBean.class},
                            void.class)
                    .isSupported) return;
            Logger2.info("onPrintTaskEnqueued printAwbTask:" + printAwbTask);
            // A task enqueued after disposal but before the listener is removed is logged and then
            // dropped instead of reaching an observer that has disposed.
            if (!disposable.isDisposed()) {
                observer.onNext(printAwbTask);
            }
        }

        public Disposable getDisposable() {
            return disposable;
        }

        /**
         * Normally reached through the Disposable; a direct call removes the listener too, yet
         * isDisposed stays false afterwards.
         */
        public void unregisterListener() {
            if (PatchProxy.proxy(
                            new Object[0], this, changeQuickRedirect, false, 25885, new Class[] {}, void.class)
                    .isSupported) return;
            manager.removeOnPrintTaskEnqueuedListener(this);
        }
    }
}
