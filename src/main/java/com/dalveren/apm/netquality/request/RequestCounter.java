/*
 * Thread-safe tally of request outcomes: record updates all counters under the object's lock,
 * reset zeroes them under the same lock, and the volatile fields let the plain getters read
 * current values without locking.
 */
package com.dalveren.apm.netquality.request;

import androidx.annotation.AnyThread;

// 请求成功失败统计
public final class RequestCounter {

  // 请求总次数
  public volatile int total;

  // 请求成功 的总次数
  public volatile int success;

  // 连续成功次数，中间只要有一次请求出现错误，该值就会被重置
  public volatile int consecutiveSuccess;

  // 请求失败 的总次数
  public volatile int fail;

  // 连续失败次数，中间只要正常一次，该值就会被重置
  public volatile int consecutiveFail;

  /**
   * 单次请求 结果记录
   */
  @AnyThread
  public final synchronized void record(boolean isSuccess) {
    // While the fields change only through record and reset, total equals success plus fail and at
    // most one consecutive counter is non-zero; e.g. success, success, failure leaves total 3,
    // success 2, fail 1, consecutiveFail 1, consecutiveSuccess 0.
    total++;

    if (isSuccess) {
      success++;

      consecutiveSuccess++;
      consecutiveFail = 0;
    } else {
      fail++;

      consecutiveFail++;
      consecutiveSuccess = 0;
    }
  }

  /**
   * 获取连续失败次数
   */
  public final int getConsecutiveFail() {
    return consecutiveFail;
  }

  /**
   * 获取成功次数
   */
  public final int getSuccess() {
    return success;
  }

  @AnyThread
  public final synchronized void reset() {
    total = 0;

    success = 0;
    consecutiveSuccess = 0;

    fail = 0;
    consecutiveFail = 0;
  }

  @Override
  public String toString() {
    return "total:" + total
        + " success:" + success
        + " consecutiveSuccess:" + consecutiveSuccess
        + " fail:" + fail
        + " consecutiveFail:" + consecutiveFail;
  }
}
