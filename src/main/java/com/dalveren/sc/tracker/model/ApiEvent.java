/*
 * Type code 6 event that parses its JSON content once, in the constructor, and keeps only the
 * parsed object; createWithTimes builds it for code 6.
 */
package com.dalveren.sc.tracker.model;

import com.google.gson.JsonObject;
import com.dalveren.sc.tracker.utils.JsonUtils;

public class ApiEvent extends JsonBaseEvent {
    public final JsonObject json;

    public ApiEvent(long startTime, String content,
                    long endTime, int ratio, String tag, String extraTag) {
        super(startTime, endTime, ratio, tag, extraTag);
        json = JsonUtils.parseJson(content);
    }

    @Override
    public String getContent() {
        // Serializes the stored object again, so the text is Gson's compact form rather than the
        // original string.
        return json.toString();
    }

    @Override
    public JsonObject getJsonObject() {
        return json;
    }

    @Override
    public int getTypeCode() {
        return 6;
    }

    @Override
    public String getEventType() {
        return "api";
    }
}
