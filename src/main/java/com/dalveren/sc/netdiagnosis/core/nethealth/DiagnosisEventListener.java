/*
 * Times one OkHttp call for network health monitoring and reports the outcome to NetHealthManager.
 * callStart decides whether the call is measured, the header and body events collect server time
 * and receive speed, and callEnd or callFailed enqueues a NetHealthBean. Measurement state sits in
 * instance fields, so each call needs its own listener, as DiagnosisEventListenerFactory supplies.
 */
package com.dalveren.sc.netdiagnosis.core.nethealth;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.Logger;
import com.dalveren.sc.netdiagnosis.core.task.net.NetStatusTask;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Response;

public class DiagnosisEventListener extends EventListener {

  public long callStartTime;
  public long responseBodyStartTime;
  public long serverTimeCost;
  public float rxSpeed;
  public String url;
  /**
   * Set anew in callStart; every later event does nothing while it is false.
   */
  public boolean triggerOn = false;

  @Override
  public void callEnd(@NonNull Call call) {
    super.callEnd(call);
    if (triggerOn) {
      logResult();
    }
  }

  @Override
  public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
    super.callFailed(call, ioe);
    // Any IOException, not only a timeout, is reported as a timeout sample.
    if (triggerOn) {
      NetHealthManager.getInstance().enqueueData(NetHealthBean.createFromTimeout());
    }
  }

  @Override
  public void callStart(@NonNull Call call) {
    super.callStart(call);
    // Monitoring needs both the config switch and a registered callback; see
    // NetHealthManager.isMonitoring.
    triggerOn = NetHealthManager.getInstance().isMonitoring();
    Logger.i("DiagnosisEventListener", "callStart: mIsTriggerOn " + triggerOn);
    if (triggerOn) {
      callStartTime = SystemClock.elapsedRealtime();
      String originalUrl = call.request().url().toString();
      // The query string is dropped so the logged URL and the ignored-host check use only scheme,
      // host and path.
      int index = originalUrl.indexOf('?');
      if (index < 0) {
        url = originalUrl;
      } else {
        url = originalUrl.substring(0, index);
      }
      if (NetHealthManager.getInstance().isIgnoredHost(url)) {
        triggerOn = false;
      }
    }
  }

  @Override
  public void responseBodyEnd(@NonNull Call call, long byteCount) {
    super.responseBodyEnd(call, byteCount);
    if (triggerOn) {
      long costTime = SystemClock.elapsedRealtime() - responseBodyStartTime;
      // Bytes times 8 over milliseconds gives bits per ms, which equals kbit/s: 250000 bytes in
      // 500 ms gives 4000. A zero duration leaves rxSpeed unchanged, 0 on a fresh listener.
      if (costTime > 0) {
        rxSpeed = byteCount * 8F / costTime;
      }
    }
  }

  @Override
  public void responseBodyStart(@NonNull Call call) {
    super.responseBodyStart(call);
    if (triggerOn) {
      responseBodyStartTime = SystemClock.elapsedRealtime();
    }
  }

  @Override
  public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
    super.responseHeadersEnd(call, response);
    if (triggerOn) {
      String s = response.header("x-response-et");
      // Reset before parsing so a missing or non-numeric header leaves 0; Long.parseLong throws
      // NumberFormatException for null as well.
      serverTimeCost = 0;
      try {
        serverTimeCost = Long.parseLong(s);
      } catch (Exception e) {
        Logger.w("DiagnosisEventListener", "parse long error: " + e);
      }
    }
  }

  public final void logResult() {
    long callCost = SystemClock.elapsedRealtime() - callStartTime;
    // Network time is the whole call minus the server's own time: a 1500 ms call with 400 ms
    // server time gives 1100 ms, the value NetHealthManager compares with the response-time
    // threshold.
    long timeCost = callCost - serverTimeCost;
    NetStatusTask task = NetStatusTask.create();
    task.enableLightweight();
    int rssi = task.run().getWifiRssi();
    Logger.log("DiagnosisEventListener",
        "endRecord " + url + ": rxSpeed " + rxSpeed + "; network time cost " + timeCost
            + "; server time cost " + serverTimeCost + "; wifi rssi " + rssi);
    NetHealthManager.getInstance()
        .enqueueData(NetHealthBean.createFromHealthCheck(rssi, timeCost, rxSpeed));
  }
}
