/*
 * Drives a PDA scan engine through broadcasts. onShown sends a configuration intent and registers
 * a receiver for result broadcasts, and onHidden unregisters it. A trigger starts a tracing span
 * and then broadcasts the trigger intent. A result with state "ok" goes to handleScanResult, which
 * finishes the span and clears scanEnabled until restartScan. bindSpan sets the parent span and a
 * budget of traced scans: each beginScan takes one from the budget, and cancelScanSpan gives one
 * back.
 */
package com.dalveren.spx.base.helper.scan;

import io.opentracing.Span;

import com.dalveren.sc.tracing.CachingTracer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;


import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scanner for PDA devices whose scan engine reports results by broadcast.
 */
public final class PdaScanner extends BaseDeviceScanner {

    public Span parentSpan;
    public Span scanSpan;
    /**
     * Default budget, overwritten by resetScanCount whenever bindSpan runs.
     */
    public int scanLimit = 2;
    /**
     * beginScan decrements this even when nothing is left, so it can go below zero until the next
     * reset.
     */
    public final AtomicInteger remainingScans = new AtomicInteger(scanLimit);
    /**
     * Gates span start in beginScan and span finish in handleScanResult. The first handled result
     * clears it and restartScan sets it again; results still reach the base handler while it is
     * false.
     */
    public boolean scanEnabled = true;
    // PDA扫码结果广播接收器
    public BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 解析barcode1数据段
            String barcode = intent.getStringExtra("SCAN_BARCODE1");
            // 获取SCAN_STATE，"ok"时处理结果
            String status = intent.getStringExtra("SCAN_STATE");

            // Broadcasts with any other state are dropped. An "ok" result with a null or empty
            // barcode is still passed on, untrimmed.
            if ("ok".equals(status)) {
                if (! TextUtils.isEmpty(barcode)) {
                    barcode = barcode.trim();
                }
                handleScanResult(barcode);
            }
        }
    };

    private PdaScanner(@NonNull Builder builder) {
        super(builder);
    }

    @NonNull
    @Override
    public String getScannerTag() {
        return "tag_pda_scan";
    }

    public final void registerScanReceiver(Context context) {
        if (context == null) {
            return;
        }
        // Configure the scan engine
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        intent.putExtra("EXTRA_SCAN_AUTOENT", 0);
        context.sendBroadcast(intent);

        // Listen for scan results
        IntentFilter filter = new IntentFilter("nlscan.action.SCANNER_RESULT");
        // The receiver stays registered until onHidden calls unregisterScanReceiver.
        context.registerReceiver(scanResultReceiver, filter);
    }

    public final void resetScanCount(int scanCount) {
        this.scanLimit = scanCount;
        this.remainingScans.set(scanCount);
    }

    public final void cancelScanSpan() {
        if (scanSpan != null) {
            // An abandoned scan returns its budget. Example: remaining 1, and a second trigger
            // before any result cancels the span (1→2), then beginScan takes it again (2→1), so
            // repeated triggers do not use up the budget.
            remainingScans.incrementAndGet();
            scanSpan.finish();
            scanSpan = null;
        }
    }

    public void onTrigger(int keyCode) {
        // Only key code 2 triggers a scan; startScan passes exactly that.
        if (keyCode == 2) {
            triggerScan(getContainerView().getContext());
        }
    }

    public final void triggerScan(Context context) {
        // The span starts before the trigger broadcast, so its start timestamp comes before the
        // scan.
        this.beginScan();
        // send trigger broadcast
        context.sendBroadcast(new Intent("nlscan.action.SCANNER_TRIG"));
    }

    public void startScan() {
        onTrigger(2);
    }

    public void beginScan() {
        if (scanEnabled) {
            cancelScanSpan();
            // Only trace while scans of the bound span remain
            if (remainingScans.getAndDecrement() > 0) {
                scanSpan = CachingTracer.getCurrent().buildSpan("Scan").asChildOf(parentSpan).withStartTimestamp(CachingTracer.getCurrent().now()).start();
            }
        }
    }

    public final void unregisterScanReceiver(Context context) {
        if (context == null) {
            return;
        }
        context.unregisterReceiver(scanResultReceiver);
    }

    @Override
    public void onHidden() {
        super.onHidden();
        cancelScanSpan();
        unregisterScanReceiver(getContainerView().getContext());
    }

    @Override
    public void bindSpan(@NonNull Span scanBoxSpan, int scanCount) {
        // The old session's span is closed before the new parent span and count replace it;
        // resetScanCount then overwrites the count that the cancel gave back.
        cancelScanSpan();
        this.parentSpan = scanBoxSpan;
        this.resetScanCount(scanCount);
    }


    @Override
    public void restartScan(boolean fromCount) {
        super.restartScan(fromCount);
        this.scanEnabled = true;
    }

    @Override
    public void onShown() {
        super.onShown();
        registerScanReceiver(getContainerView().getContext());
    }

    @Override
    public void handleScanResult(String code) {
        super.handleScanResult(code);
        // Only the first result after scanning is enabled finishes the span.
        if (scanEnabled) {
            scanEnabled = false;
            finishScanSpan();
        }
    }

    public final void finishScanSpan() {
        if (scanSpan != null) {
            scanSpan.finish();
            scanSpan = null;
        }
    }

    public static class Builder extends BaseDeviceScanner.Builder<Builder, PdaScanner> {

        public Builder(@NonNull FragmentManager fragmentManager, @NonNull View view) {
            super(fragmentManager, view, true);
        }

        @Override
        @NonNull
        public Builder self() {
            return asBuilder();
        }

        @NonNull
        public PdaScanner build() {
            return new PdaScanner(this);
        }

        @NonNull
        public Builder asBuilder() {
            return this;
        }
    }
}
