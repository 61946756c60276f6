package com.dalveren.android.scanner.base.bean;

/**
 * The status a scanner reports when a scan fails.
 */
public class ScanErrorEntity<T> extends ScanStatus<T> {
}
