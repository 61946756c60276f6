package com.dalveren.sc.tracker.eventhandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.api.ApiService;
import com.dalveren.sc.tracker.bimodel.DeviceInfo2;
import com.dalveren.sc.tracker.model.BaseEvent2;
import com.dalveren.sc.tracker.utils.DebugLog;
import com.dalveren.sc.tracker.utils.EventSendCallback;
import com.dalveren.sc.tracker.utils.ExceptionListener;
import com.dalveren.sc.tracker.utils.JsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Uploads the stored events in batches of the config's batch size to the tracker's endpoint (its
 * env path on its app key host). A batch leaves the store only when the server took it; events
 * past their age or beyond the store limit are dropped.
 */
public class EventHandler {
    private static final String TAG = "EventHandler";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @NonNull
    public final EventHandlerHolder holder;
    @NonNull
    public final ApiService apiService;
    public final long expireTimeSeconds;
    public final int maxCount;
    @Nullable
    public final Map<String, String> extras;
    @Nullable
    public final ExceptionListener storage;
    @Nullable
    public final EventSendCallback metaInfo;

    public EventHandler(@NonNull EventHandlerHolder holder, @NonNull ApiService apiService, long expireTimeSeconds,
                        int maxCount, @Nullable Map<String, String> extras, @Nullable ExceptionListener storage,
                        @Nullable EventSendCallback metaInfo) {
        this.holder = holder;
        this.apiService = apiService;
        this.expireTimeSeconds = expireTimeSeconds;
        this.maxCount = maxCount;
        this.extras = extras;
        this.storage = storage;
        this.metaInfo = metaInfo;
    }

    /** Sends one batch; true when it was sent (or there was nothing to send). */
    public synchronized boolean sendEvents() {
        holder.trim(expireTimeSeconds * 1000L, maxCount);
        int batchSize = Tracker.getInstance().getConfig().getBatchSize();
        List<EventHandlerHolder.Entry> batch = holder.peek(batchSize);
        if (batch.isEmpty()) {
            return true;
        }
        List<BaseEvent2> events = new ArrayList<>();
        for (EventHandlerHolder.Entry entry : batch) {
            events.add(entry.event);
        }
        String attemptId = UUID.randomUUID().toString();
        if (metaInfo != null) {
            metaInfo.onStartSendEvents(attemptId, events);
        }
        try {
            RequestBody body = RequestBody.create(JSON, buildPayload(events).toString());
            Response<ResponseBody> response = apiService.send(Tracker.getInstance().getEnv(), fingerprint(), body).execute();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                responseBody.close();
            }
            if (!response.isSuccessful()) {
                throw new IllegalStateException("tracking upload answered HTTP " + response.code());
            }
            holder.remove(batch);
            if (metaInfo != null) {
                metaInfo.onSuccessSendEvents(attemptId, events);
            }
            DebugLog.debugWithTag(TAG, "sent " + events.size() + " events");
            return true;
        } catch (Exception e) {
            DebugLog.debugWithTag(TAG, "send failed: " + e);
            if (metaInfo != null) {
                metaInfo.onErrorSendEvents(attemptId, e, events);
            }
            if (storage != null) {
                storage.onException(e);
            }
            return false;
        }
    }

    /** Sends batch after batch until the store is empty or a batch fails. */
    public void flush() {
        while (holder.size() > 0) {
            if (!sendEvents()) {
                return;
            }
        }
    }

    @Nullable
    private String fingerprint() {
        if (!Tracker.isReady()) {
            return null;
        }
        DeviceInfo2 info = Tracker.getInstance().getDeviceInfo();
        return info == null ? null : info.fingerPrint;
    }

    private JsonObject buildPayload(List<BaseEvent2> events) {
        JsonObject payload = new JsonObject();
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                payload.addProperty(extra.getKey(), extra.getValue());
            }
        }
        if (Tracker.isReady()) {
            payload.add("device_info", JsonUtils.gson.toJsonTree(Tracker.getInstance().getDeviceInfo()));
        }
        if (Tracker.getInstance().getTrackerListener() != null) {
            Long userId = Tracker.getInstance().getTrackerListener().getUserId();
            if (userId != null) {
                payload.addProperty("user_id", userId);
            }
            payload.addProperty("app_id", Tracker.getInstance().getTrackerListener().getAppId());
        }
        JsonArray array = new JsonArray();
        for (BaseEvent2 event : events) {
            JsonObject item = new JsonObject();
            item.addProperty("type", event.getTypeCode());
            item.addProperty("timestamp", event.getStartTime());
            if (event.getEndTime() > 0) {
                item.addProperty("end_time", event.getEndTime());
            }
            JsonElement content;
            try {
                content = JsonParser.parseString(event.getContent());
            } catch (Exception e) {
                content = null;
            }
            if (content != null && (content.isJsonObject() || content.isJsonArray())) {
                item.add("data", content);
            } else {
                item.addProperty("data", event.getContent());
            }
            array.add(item);
        }
        payload.add("events", array);
        return payload;
    }
}
