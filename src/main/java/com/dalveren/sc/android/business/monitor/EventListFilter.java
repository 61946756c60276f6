package com.dalveren.sc.android.business.monitor;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * filter for a list of events.
 */
public interface EventListFilter {

    /**
     * Judges a whole batch at once, unlike EventFilter, which sees one event.
     */
    boolean accept(@NonNull List<MonitorEvent> eventList);
}
