/*
 * Holds one scan result as a string behind a getter and setter.
 */
package com.dalveren.android.scanner.base.bean;

public class ScanData<T> {

  public String data;

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }
}
