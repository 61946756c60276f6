/*
 * Filters API events by drawing a random number from 0 to 99 and comparing it with the event's
 * result code; all other event types pass unchanged.
 */
package com.dalveren.sc.android.business.monitor.receiver.processors;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.monitor.EventFilter;
import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.events.APIEvent;
import com.dalveren.sc.android.business.monitor.util.Logger2;

import java.util.Random;

public class ApiEventProcessor implements EventFilter {

  public final Random random = new Random();

  @Override
  public boolean accept(@NonNull MonitorEvent event) {
    if (event instanceof APIEvent) {
      return checkValid((APIEvent<?>) event);
    }
    return true;
  }

  /**
   * Keeps the event when the draw is at most the result code. With a code of 30, draws 0..30 pass,
   * which is 31 of 100 outcomes. A code of 99 or more always passes, and a negative code always
   * fails.
   */
  public final boolean checkValid(APIEvent<?> event) {
    int currentRatio = event.getResultCode();
    int value = random.nextInt(100);
    if (value > currentRatio) {
      Logger2.debug("sca_monitor", "APIEventProcessor::checkValid() => exceed ratio, discard.");
      return false;
    }
    return true;
  }
}
