/*
 * Contract for a scanner backend: onCreate and onDestroy bracket its use, onResume and onPause
 * wrap active periods, and results reach the registered callbacks.
 */
package com.dalveren.android.scanner.base;

import android.content.Context;

public interface Scanner {

  /**
   * scanner init
   */
  void onCreate(Context context);

  /**
   * scanner destroy
   */
  void onDestroy();

  void onResume();

  void onPause();

  void onForeground();

  /**
   * scanner config
   */
  void updateScanConfig(ScanConfig scanConfig);

  void setScannerCallback(ScannerCallback callback);

  void setRingScannerCallback(RingScannerCallback callback);
}
