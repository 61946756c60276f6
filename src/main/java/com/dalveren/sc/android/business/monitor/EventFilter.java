/*
 * Per-event accept test; SlaEventFilter implements it and always returns true.
 */
package com.dalveren.sc.android.business.monitor;

import androidx.annotation.NonNull;

public interface EventFilter {

    boolean accept(@NonNull MonitorEvent event);
}
