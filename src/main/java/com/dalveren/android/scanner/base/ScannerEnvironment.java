/*
 * Process-wide holder of the Application, created lazily on first access to Holder; getApplication
 * returns null until code assigns the public field.
 */
package com.dalveren.android.scanner.base;

import android.app.Application;

public class ScannerEnvironment {

  public Application application;

  public ScannerEnvironment() {
  }

  public static ScannerEnvironment getInstance() {
    return Holder.instance;
  }

  public Application getApplication() {
    return application;
  }

  public static class Holder {

    public static ScannerEnvironment instance = new ScannerEnvironment();
  }
}
