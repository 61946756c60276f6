package com.dalveren.spx.base.helper.scan;

import io.opentracing.Span;


/**
 * Default implementations of {@link ScannerHost} methods.
 */

public final class ScannerHelper {

    public static void hideFragment(ScannerHost scanner) {
        scanner.getFragment().setUserVisibleHint(false);
    }

    public static void showFragment(ScannerHost scanner) {
        scanner.getFragment().setUserVisibleHint(true);
    }

    public static int getCount(ScannerHost scanner) {
        return 0;
    }

    public static boolean isPaused(ScannerHost scanner) {
        return false;
    }

    public static boolean isScanning(ScannerHost scanner) {
        return false;
    }

    public static boolean isReady(ScannerHost scanner) {
        return false;
    }

    /** Scanning enabled again on the page (its camera stops decoding after each read code): the scan restarts. */
    public static void setEnabledFlag(ScannerHost scanner, boolean flag) {
        if (flag) {
            scanner.restartScan(false);
        }
    }

    public static void setScanMode(ScannerHost scanner, int mode) {
    }

    public static void bindSpan(ScannerHost scanner, Span span, int expectedCount) {
    }
}
