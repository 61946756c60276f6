package com.dalveren.spx.base.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Simple throttle signal to prevent excessive request
 */
public final class DebounceSignal extends Observable<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds only the latest subscriber's emitter, so earlier subscribers stop receiving signals.
     * It is null until someone subscribes, and emits before then are dropped.
     */
    public SignalEmitter signalEmitter;

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 11950, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            return;
        }
        // One emitter per subscription. It is handed downstream as the Disposable, so disposal
        // stops further onNext calls.
        SignalEmitter signalEmitter = new SignalEmitter(observer);
        this.signalEmitter = signalEmitter;
        observer.onSubscribe(signalEmitter);
    }

    public void emitSignal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Read once so the null check and the call use the same emitter, even if a new
        // subscription replaces the field meanwhile.
        final SignalEmitter signalEmitter = this.signalEmitter;
        if (signalEmitter != null) {
            signalEmitter.emitSignal();
        }
    }

    public static final class SignalEmitter implements Disposable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final AtomicBoolean atomicBoolean = new AtomicBoolean();

        public final Observer<? super Object> observer;

        public SignalEmitter(Observer<? super Object> observer) {
            this.observer = observer;
        }

        @Override
        public void dispose() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11947, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Disposal is one-way; the flag never returns to false.
            atomicBoolean.compareAndSet(false, true);
        }

        @Override
        public boolean isDisposed() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11948, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return atomicBoolean.get();
        }

        public void emitSignal() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11949, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (!isDisposed()) {
                // The payload has no meaning; only the arrival matters. onComplete and onError are
                // never called.
                observer.onNext(1);
            }
        }
    }
}
