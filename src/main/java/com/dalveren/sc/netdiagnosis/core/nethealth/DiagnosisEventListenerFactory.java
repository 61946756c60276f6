/*
 * Gives every OkHttp call a fresh DiagnosisEventListener so per-call timing fields are never
 * shared between calls.
 */
package com.dalveren.sc.netdiagnosis.core.nethealth;

import okhttp3.Call;
import okhttp3.EventListener;

public class DiagnosisEventListenerFactory implements EventListener.Factory {

  @Override
  public EventListener create(Call call) {
    return new DiagnosisEventListener();
  }
}
