/*
 * Mutable record of one HTTP call's timings, filled in by HttpTraceListener. Every cost field, the
 * status code and retryCount start at -1, meaning not measured, while startTime and endTime start
 * at 0 and url and urlParams start as null. The request id is made once per instance from a
 * process-wide counter and the boot clock, and toString prints every field for verbose logs.
 */
package com.dalveren.sc.tracing.event;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

public class TraceNetInfo {

  @NonNull
  public static String generateRequestId() {
    // For example, the fifth id made at clock value 123456 is r_5_123456. The counter part differs
    // across threads because incrementAndGet is atomic.
    return "r_" + idCounter.incrementAndGet() + "_" + SystemClock.elapsedRealtime();
  }

  public static final AtomicInteger idCounter = new AtomicInteger(0); // 唯一标示请求

  @NonNull
  public final String requestId;

  public String url;

  public String urlParams;

  public int statusCode;

  public long startTime;

  /**
   * endTime 理论上等于 startTime + totalCost
   */
  public long endTime;

  /**
   * Set only when the call saw network activity; otherwise it stays -1.
   */
  public long totalCost;

  public long queueingCost;

  public long dnsCost;

  public long tcpCost;

  public long sslCost;

  public long requestCost;

  public long ttfbCost;

  public long downloadCost;

  /**
   * Stays -1 until the first connection is acquired, which sets it to 0; each further acquisition
   * adds 1.
   */
  public int retryCount;

  public TraceNetInfo() {
    requestId = generateRequestId();
    statusCode = -1;

    totalCost = -1;
    queueingCost = -1;
    dnsCost = -1;
    tcpCost = -1;
    sslCost = -1;
    requestCost = -1;
    ttfbCost = -1;
    downloadCost = -1;
    retryCount = -1;
  }

  @NonNull
  public String getRequestId() {
    return requestId;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setUrlParams(String urlParams) {
    this.urlParams = urlParams;
  }

  public long getDnsCost() {
    return dnsCost;
  }

  public long getDownloadCost() {
    return downloadCost;
  }

  public long getEndTime() {
    return endTime;
  }

  public long getQueueingCost() {
    return queueingCost;
  }

  public long getRequestCost() {
    return requestCost;
  }

  public int getRetryCount() {
    return retryCount;
  }

  public long getSslCost() {
    return sslCost;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getTcpCost() {
    return tcpCost;
  }

  public long getTotalCost() {
    return totalCost;
  }

  public long getTtfbCost() {
    return ttfbCost;
  }

  public void setDnsCost(long dnsCost) {
    this.dnsCost = dnsCost;
  }

  public void setDownloadCost(long downloadCost) {
    this.downloadCost = downloadCost;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setQueueingCost(long queueingCost) {
    this.queueingCost = queueingCost;
  }

  public void setRequestCost(long requestCost) {
    this.requestCost = requestCost;
  }

  public void setRetryCount(int retryCount) {
    this.retryCount = retryCount;
  }

  public void setSslCost(long sslCost) {
    this.sslCost = sslCost;
  }

  public void setTcpCost(long tcpCost) {
    this.tcpCost = tcpCost;
  }

  @NonNull
  @Override
  public String toString() {
    return "TraceNetInfo{" + "requestId='" + requestId + '\'' + ", url='" + url + '\'' + ", urlParams='" + urlParams
        + '\'' + ", statusCode=" + statusCode + ", startTime=" + startTime + ", endTime=" + endTime + ", totalCost="
        + totalCost + ", queueingCost=" + queueingCost + ", dnsCost=" + dnsCost + ", tcpCost=" + tcpCost + ", sslCost="
        + sslCost + ", reqCost=" + requestCost + ", ttfbCost=" + ttfbCost + ", downloadCost=" + downloadCost
        + ", retryCount=" + retryCount + '}';
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public void setTtfbCost(long ttfbCost) {
    this.ttfbCost = ttfbCost;
  }

  public void setTotalCost(long totalCost) {
    this.totalCost = totalCost;
  }
}
