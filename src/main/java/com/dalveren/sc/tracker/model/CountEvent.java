/*
 * Type code 5 counting event, either rebuilt from stored JSON content or built fresh by the click
 * and page-view factories as a small object holding a type and a key.
 */
package com.dalveren.sc.tracker.model;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.dalveren.sc.tracker.utils.JsonUtils;

public class CountEvent extends JsonBaseEvent {
    public final JsonObject json;

    public CountEvent(long startTime, String content,
                      long endTime, int ratio, String tag, String extraTag) {
        super(startTime, endTime, ratio, tag, extraTag);
        json = JsonUtils.parseJson(content);
    }

    public static CountEvent createClick(@NonNull String target,
                                         int ratio, String extraTag) {
        // For target "home_btn" the content becomes {"type":"click","key":"home_btn"}.
        return new CountEvent("click", target, ratio, extraTag);
    }

    public static CountEvent createPageView(@NonNull String page,
                                            int ratio, String extraTag) {
        return new CountEvent("pv", page, ratio, extraTag);
    }

    public CountEvent(String type, String field, int ratio, String extraTag) {
        // Fresh counts use startTime 0 and the current wall-clock time as endTime, with an empty
        // tag.
        super(0, System.currentTimeMillis(), ratio, "", extraTag);
        json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("key", field);
    }

    @Override
    public String getContent() {
        // Serialized again on every call, so properties added to json after construction show up
        // in the content.
        return json.toString();
    }

    @Override
    public JsonObject getJsonObject() {
        return json;
    }

    @Override
    public int getTypeCode() {
        return 5;
    }

    @Override
    public String getEventType() {
        return "count";
    }
}
