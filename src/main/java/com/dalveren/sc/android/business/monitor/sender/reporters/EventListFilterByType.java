package com.dalveren.sc.android.business.monitor.sender.reporters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.monitor.EventListFilter;
import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.config.EncryptedResult;
import com.dalveren.sc.android.business.monitor.util.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Uploads a batch of events, one request per event type. The batch counts as sent (and may be
 * dropped from the cache) only when every request succeeded.
 */
public class EventListFilterByType implements EventListFilter {
    @Nullable
    public final ApiService apiService;

    public EventListFilterByType(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public boolean accept(@NonNull List<MonitorEvent> eventList) {
        if (apiService == null) {
            Logger2.warn("sca_monitor", "EventListFilterByType::accept() => no reporter, keep events.");
            return false;
        }
        Map<Integer, List<MonitorEvent>> byType = new LinkedHashMap<>();
        for (MonitorEvent event : eventList) {
            List<MonitorEvent> list = byType.get(event.getEventType());
            if (list == null) {
                list = new ArrayList<>();
                byType.put(event.getEventType(), list);
            }
            list.add(event);
        }
        for (Map.Entry<Integer, List<MonitorEvent>> entry : byType.entrySet()) {
            try {
                Response<EncryptedResult> response = apiService.reportEvents(entry.getKey(), entry.getValue()).execute();
                EncryptedResult body = response.body();
                if (!response.isSuccessful() || body == null || body.getCode() != 0) {
                    Logger2.warn("sca_monitor", "EventListFilterByType::accept() => report failed, http "
                            + response.code() + (body == null ? "" : ", code " + body.getCode()));
                    return false;
                }
            } catch (Exception e) {
                Logger2.warn("sca_monitor", "EventListFilterByType::accept() => report failed: " + e);
                return false;
            }
        }
        return true;
    }
}
