package com.dalveren.android.scanner.base;

import com.dalveren.android.scanner.base.bean.ScanData;
import com.dalveren.android.scanner.base.bean.ScanEntity;
import com.dalveren.android.scanner.base.bean.ScanStatus;

public interface ScannerCallback {

  boolean isScanEnabled();

  void onDataScanned(ScanData data);

  void onStatusChanged(ScanStatus status);

  void onEntityScanned(ScanEntity data);
}
