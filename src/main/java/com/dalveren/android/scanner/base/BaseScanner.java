/*
 * Shared base for scanner implementations. It stores the two callbacks and takes the application
 * context from ScannerEnvironment at construction. It counts onCreate calls so the callbacks are
 * dropped only when the matching last onDestroy arrives.
 */
package com.dalveren.android.scanner.base;

import android.content.Context;

public abstract class BaseScanner implements Scanner {

  public ScannerCallback mScannerCallback;

  public RingScannerCallback mRingScannerCallback;

  public Context mApplicationContext;

  /**
   * Stays -1 until a subclass records a mode, and is what getCurrentScanMode returns.
   */
  public int mCurrentTriggerType = -1;

  public int mInitCount;

  public BaseScanner() {
    mApplicationContext = ScannerEnvironment.getInstance().getApplication();
  }

  @Override
  public void onCreate(final Context context) {
    mInitCount += 1;
  }

  @Override
  public void onDestroy() {
    if (--mInitCount == 0) {
      mScannerCallback = null;
      mRingScannerCallback = null;
    }
  }

  @Override
  public void setRingScannerCallback(RingScannerCallback callback) {
    mRingScannerCallback = callback;
  }

  @Override
  public void setScannerCallback(ScannerCallback callback) {
    mScannerCallback = callback;
  }

  @Override
  public void onForeground() {

  }

  @Override
  public void updateScanConfig(ScanConfig scanConfig) {

  }

  public void onBackground() {

  }

  public int getCurrentScanMode() {
    return mCurrentTriggerType;
  }
}
