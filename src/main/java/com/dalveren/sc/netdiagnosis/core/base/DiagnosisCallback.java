/*
 * Callback pair for upload outcomes: onSuccess receives a path string and onError the exception.
 */
package com.dalveren.sc.netdiagnosis.core.base;

public interface DiagnosisCallback {

  /**
   * 成功回调
   */
  void onSuccess(String path);

  /**
   * 失败回调
   */
  void onError(Exception e);
}
