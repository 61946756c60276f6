/*
 * Type code 8 event carrying a CustomScanBean as JSON text, either rebuilt from stored content or
 * made by serializing a bean with JsonUtils.toJson3; the JsonObject form is parsed lazily and
 * cached.
 */
package com.dalveren.sc.tracker.model;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.gson.JsonObject;
import com.dalveren.sc.tracker.utils.JsonUtils;

public class CustomScanEvent extends JsonBaseEvent {
    public final String content;
    public JsonObject cachedJson;

    public CustomScanEvent(long startTime, String content,
                           long endTime, int ratio, String tag, String extraTag) {
        super(startTime, endTime, ratio, tag, extraTag);
        this.content = content;
    }

    @WorkerThread
    public static CustomScanEvent createCustomScan(int ratio,
                                                   @NonNull CustomScanBean bean) {
        return new CustomScanEvent(ratio, "", bean);
    }

    /**
     * Marked for worker threads, as the whole bean is serialized here; it uses the four-argument
     * super, so extraTag stays null, startTime is 0 and endTime is the current time.
     */
    @WorkerThread
    public CustomScanEvent(int ratio, String tag,
                           @NonNull CustomScanBean bean) {
        super(0, System.currentTimeMillis(), ratio, tag);
        content = JsonUtils.toJson3(bean, false);
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public JsonObject getJsonObject() {
        if (cachedJson == null) {
            cachedJson = JsonUtils.parseJson(content);
        }
        return cachedJson;
    }

    @Override
    public int getTypeCode() {
        return 8;
    }

    @Override
    public String getEventType() {
        return "custom_scan";
    }
}
