package com.dalveren.apm.looper.observer.v2;

import android.os.Looper;
import android.os.Message;

import com.dalveren.apm.looper.LooperMonitor;
import com.dalveren.apm.looper.recorders.MessageRecorder;

/**
 * Installed as the process-wide Looper observer (API 29+): times every message of the loopers
 * LooperMonitor watches and passes each call on to the observer that was installed before.
 */
public final class LooperObserverProxy implements Looper.Observer {

    private final Looper.Observer origin;

    public LooperObserverProxy(Object origin) {
        this.origin = origin instanceof Looper.Observer ? (Looper.Observer) origin : null;
    }

    private static MessageRecorder currentRecorder() {
        return LooperMonitor.recorders.get(Thread.currentThread().getId());
    }

    @Override
    public Object messageDispatchStarting() {
        MessageRecorder recorder = currentRecorder();
        if (recorder != null) {
            recorder.start();
        }
        return origin != null ? origin.messageDispatchStarting() : null;
    }

    @Override
    public void messageDispatched(Object token, Message msg) {
        MessageRecorder recorder = currentRecorder();
        if (recorder != null) {
            recorder.onMessageDispatch(msg);
        }
        if (origin != null) {
            origin.messageDispatched(token, msg);
        }
    }

    @Override
    public void dispatchingThrewException(Object token, Message msg, Exception exception) {
        MessageRecorder recorder = currentRecorder();
        if (recorder != null) {
            recorder.onMessageDispatch(msg);
        }
        if (origin != null) {
            origin.dispatchingThrewException(token, msg, exception);
        }
    }
}
