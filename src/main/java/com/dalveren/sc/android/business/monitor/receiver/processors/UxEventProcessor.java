/*
 * Rejects UX events whose record key is null or empty; every other event passes unchanged.
 */
package com.dalveren.sc.android.business.monitor.receiver.processors;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.monitor.EventFilter;
import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.events.UXEvent;
import com.dalveren.sc.android.business.monitor.events.UxRecord;
import com.dalveren.sc.android.business.monitor.util.Logger2;

public class UxEventProcessor implements EventFilter {

  @Override
  public boolean accept(@NonNull MonitorEvent event) {
    if (event instanceof UXEvent) {
      return checkValid((UXEvent) event);
    }
    return true;
  }
  /**
   * TextUtils.isEmpty treats null and "" alike, so both are rejected. A key made only of spaces
   * passes, because the key is not trimmed.
   */
  public final boolean checkValid(UXEvent event) {
    UxRecord uxRecord = event.getData();
    if (TextUtils.isEmpty(uxRecord.getKey())) {
      Logger2.warn("sca_monitor", "UXEventProcessor::checkValid() => key is empty.");
      return false;
    }
    Logger2.debug("sca_monitor", "UXEventProcessor::checkValid() => current key is: " + uxRecord.getKey());
    return true;
  }
}
