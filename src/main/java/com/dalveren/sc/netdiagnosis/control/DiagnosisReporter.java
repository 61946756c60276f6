/*
 * Keeps a per-run completion counter and forwards diagnosis output to a single DiagnosisView on
 * the main thread. Single results carry the incremented counter as their position, log messages
 * pass straight through, and notifyCachedPos sends a snapshot of all cached results as one list.
 * Each dispatch is dropped while no view is set. resetCounter must run before reportPo, as the
 * controller's start does, because the counter does not exist until then.
 */
package com.dalveren.sc.netdiagnosis.control;

import android.os.Looper;

import com.dalveren.sc.netdiagnosis.contract.DiagnosisView;
import com.dalveren.sc.netdiagnosis.core.model.CacheHelper;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.netdiagnosis.core.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 持有和分发诊断结果
 */
public class DiagnosisReporter {

    /**
     * Replaced with a new instance, not zeroed, by resetCounter; incremented only on the main
     * thread inside reportPo.
     */
    private AtomicInteger counter;

    /**
     * Holds one view at a time; setListener replaces it, and null turns every dispatch into a
     * no-op.
     */
    private DiagnosisView listener;

    public static DiagnosisReporter getInstance() {
        return ReporterHolder.getInstance();
    }

    private DiagnosisReporter() {
    }

    private void dispatchList(List<DiagnosisPo> list) {
        if (listener != null) {
            listener.showDiagnosisList(list);
        }
    }

    private void dispatchItem(int counter, DiagnosisPo po) {
        if (listener != null) {
            listener.updateDiagnosisItem(counter, po);
        }
    }

    private void dispatchMessage(String message) {
        if (listener != null) {
            listener.showMessage(message);
        }
    }

    public DiagnosisView getListener() {
        return listener;
    }

    /**
     * Reports 0 before the first resetCounter, since no counter exists yet.
     */
    public int getCompletedCount() {
        return counter == null ? 0 : counter.get();
    }

    private static class ReporterHolder {

        private final static DiagnosisReporter instance = new DiagnosisReporter();

        public static DiagnosisReporter getInstance() {
            return instance;
        }

    }

    public void notifyCachedPos() {
        // Copying the cache into a new ArrayList fixes the contents at call time, so later cache
        // changes do not alter what the view receives.
        final List<DiagnosisPo> cachedList = new ArrayList<>(CacheHelper.getInstance().getDiagnosisPos());
        // On the main thread the list is dispatched synchronously; from any other thread the
        // dispatch is posted to the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            dispatchList(cachedList);
        } else {
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dispatchList(cachedList);
                }
            });
        }
    }

    public void reportPo(final DiagnosisPo po) {
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The increment happens on the main thread, so positions follow posting order: the
                // first result after resetCounter gets 1, the second gets 2.
                dispatchItem(counter.incrementAndGet(), po);
            }
        });
    }

    public void reportMessage(final String message) {
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dispatchMessage(message);
            }
        });
    }

    public void resetCounter() {
        counter = new AtomicInteger(0);
    }

    public void setListener(DiagnosisView listener) {
        this.listener = listener;
    }
}
