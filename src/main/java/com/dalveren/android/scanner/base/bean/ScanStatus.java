/*
 * Status value passed to ScannerCallback.onStatusChanged, with setters for a message and a numeric
 * code.
 */
package com.dalveren.android.scanner.base.bean;

public class ScanStatus<T> {

  public void setMessage(String message) {

  }

  public void setCode(int code) {

  }
}
