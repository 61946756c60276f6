/*
 * Runs the library's camera-frame decode while recording tracing spans around it. perform() starts
 * a decode span as a child of the caller's span, plus a decode_empty span when reportEmpty is set,
 * and then starts the task. onPostExecute finishes and clears whichever spans exist.
 * doInBackground turns a decode exception into a null result after logging it and reporting a
 * tracker event.
 */
package com.dalveren.spx.base.widget;

import io.opentracing.Span;

import android.hardware.Camera;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.core.ProcessDataTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.tracker.BizTracker;

import com.dalveren.sc.tracing.CachingTracer;

public class ScanDecodeTask extends ProcessDataTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only shapes the span name; this class does not retry by itself.
     */
    public int retryCount;
    public Span parentSpan;
    public Span decodeSpan;
    /**
     * When false, emptySpan stays null and onPostExecute skips it.
     */
    public boolean reportEmpty;
    public Span emptySpan;


    /**
     * Spans are not created here but in perform(), so onPostExecute before perform() finds both span fields
     * null and does nothing.
     */
    public ScanDecodeTask(@NonNull Camera camera,
                          @NonNull byte[] data,
                          @NonNull ProcessDataTask.Delegate delegate,
                          int orientation,
                          Span parent,
                          int retryCount,
                          boolean reportEmpty) {
        super(camera, data, delegate, orientation);
        this.parentSpan = parent;
        this.retryCount = retryCount;
        this.reportEmpty = reportEmpty;
    }

    @Override
    public String doInBackground(Void... params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 14475, new Class[]{Void[].class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = null;
        try {
             // A thrown exception leaves result null, which onPostExecute treats the same as an
             // empty decode.
             result = super.doInBackground(params);
        } catch (Exception e) {
            Logger2.warn("FixProcessDataTask doInBackground error:" + e);
            BizTracker.reportEvent("base_scan_decode_error");
        }
        return result;
    }

    @Override
    public ProcessDataTask perform() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14473, new Class[]{}, ProcessDataTask.class);
        if (proxyResult.isSupported) {
            return (ProcessDataTask) proxyResult.result;
        }
        // Example: retryCount 0 gives decode_code, and 2 gives decode_code_2.
        String name = "decode_code" +
                (retryCount >= 1 ? "_" + retryCount : "");
        decodeSpan = CachingTracer.getCurrent()
                .buildSpan(name)
                .asChildOf(parentSpan)
                .start();
        if (reportEmpty) {
            emptySpan = CachingTracer.getCurrent()
                    .buildSpan("decode_empty")
                    .asChildOf(parentSpan)
                    .start();
        }
        // The spans start before super.perform(), so the measured time covers the whole background
        // decode up to onPostExecute.
        super.perform();
        return this;
    }

    @CallSuper
    @Override
    public void onPostExecute(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14474, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches finish and null each span that exists. A span is therefore finished at
        // most once, even if onPostExecute runs again. The result text itself is not recorded.
        if (!TextUtils.isEmpty(result)) {
            if (decodeSpan != null) {
                decodeSpan.finish();
                decodeSpan = null;
            }
            if (emptySpan != null) {
                emptySpan.finish();
                emptySpan = null;
            }
        } else {
            if (decodeSpan != null) {
                decodeSpan.finish();
                decodeSpan = null;
            }
            if (emptySpan != null) {
                emptySpan.finish();
                emptySpan = null;
            }
        }
    }
}
