/*
 * ScanData subtype with no added members, the type ScannerCallback.onEntityScanned takes.
 */
package com.dalveren.android.scanner.base.bean;

public class ScanEntity<T> extends ScanData<T> {
}
