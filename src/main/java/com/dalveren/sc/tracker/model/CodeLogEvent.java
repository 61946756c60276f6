/*
 * Type code 9 event that keeps its raw content string and parses it into a JsonObject only on the
 * first getJsonObject call.
 */
package com.dalveren.sc.tracker.model;

import com.google.gson.JsonObject;
import com.dalveren.sc.tracker.utils.JsonUtils;

public class CodeLogEvent extends JsonBaseEvent {
    public JsonObject cachedJson;
    public final String content;

    public CodeLogEvent(long startTime, String content, long endTime, int ratio, String tag, String extraTag) {
        super(startTime, endTime, ratio, tag, extraTag);
        this.content = content;
    }


    @Override
    public String getContent() {
        return content;
    }

    @Override
    public JsonObject getJsonObject() {
        // The parsed object is cached, so later calls reuse it; getContent never parses and
        // returns the string unchanged.
        if (cachedJson == null) {
            cachedJson = JsonUtils.parseJson(content);
        }
        return cachedJson;
    }

    @Override
    public int getTypeCode() {
        return 9;
    }

    @Override
    public String getEventType() {
        return "code_log";
    }
}
