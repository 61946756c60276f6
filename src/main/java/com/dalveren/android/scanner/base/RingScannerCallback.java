/*
 * Receives each scan result from a ring scanner, registered through
 * Scanner.setRingScannerCallback.
 */
package com.dalveren.android.scanner.base;

import com.dalveren.android.scanner.base.bean.ScanData;

public interface RingScannerCallback {

  void onRingDataScanned(ScanData data);
}
