/*
 * Rejects SLA events whose record has an empty name, a negative duration or a negative backend
 * duration; other event types pass unchanged.
 */
package com.dalveren.sc.android.business.monitor.receiver.processors;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.monitor.EventFilter;
import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.events.SLAEvent;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.android.business.monitor.util.Logger2;

public class SlaEventProcessor implements EventFilter {
  @Override
  public boolean accept(@NonNull MonitorEvent event) {
    if (event instanceof SLAEvent) {
      return checkValid((SLAEvent) event);
    }
    return true;
  }
  /**
   * Checks run in order and the first failure returns false, so a record with both an empty name
   * and a negative duration logs only the name warning. Durations of exactly zero are accepted.
   */
  public final boolean checkValid(SLAEvent event) {
    SlaRecord slaRecord = event.getData();
    if (TextUtils.isEmpty(slaRecord.getName())) {
      Logger2.warn("sca_monitor", "SLAEventProcessor::checkValid() => name is empty.");
      return false;
    }
    Logger2.debug("sca_monitor", "SLAEventProcessor::checkValid() => current name is: " + slaRecord.getName());
    if (slaRecord.getDuration() < 0) {
      Logger2.warn("sca_monitor", "SLAEventProcessor::checkValid() => duration below 0.");
      return false;
    }
    if (slaRecord.getBackendDuration() < 0) {
      Logger2.warn("sca_monitor", "SLAEventProcessor::checkValid() => backendDuration below 0.");
      return false;
    }
    return true;
  }
}
