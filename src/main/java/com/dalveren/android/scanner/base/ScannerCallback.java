package com.dalveren.android.scanner.base;

import com.dalveren.android.scanner.base.bean.ScanData;
import com.dalveren.android.scanner.base.bean.ScanEntity;
import com.dalveren.android.scanner.base.bean.ScanErrorEntity;
import com.dalveren.android.scanner.base.bean.ScanStatus;

public interface ScannerCallback {

  boolean isScanEnabled();

  void onDataScanned(ScanData data);

  void onStatusChanged(ScanStatus status);

  void onEntityScanned(ScanEntity data);

  /**
   * Whether failed scans are reported through onScanFailed; off unless a callback asks for it.
   */
  default boolean needFailCallback() {
    return false;
  }

  default void onScanFailed(ScanErrorEntity error) {
    onStatusChanged(error);
  }
}
