/*
 * Network quality grades, each carrying a display label that getResult() returns.
 */
package com.dalveren.sc.netdiagnosis.core.base;

public enum PingResult {
  UNREACHABLE("UnReachable"),
  WEAK("Weak Network"),
  UNSTABLE("Unstable Network"),
  SMOOTH("Smooth Network");

  public final String mResult;

  PingResult(String result) {
    this.mResult = result;
  }

  public String getResult() {
    return mResult;
  }
}
