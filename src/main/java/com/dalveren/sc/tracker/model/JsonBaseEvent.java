/*
 * Base for events that expose their content as a JsonObject and name their kind through
 * getEventType; it adds no state and only forwards both constructors to BaseEvent2.
 */
package com.dalveren.sc.tracker.model;

import com.google.gson.JsonObject;

public abstract class JsonBaseEvent extends BaseEvent2 {
    public JsonBaseEvent(long startTime, long endTime, int ratio, String tag) {
        super(startTime, endTime, ratio, tag);
    }

    public JsonBaseEvent(long startTime, long endTime, int ratio, String tag, String extraTag) {
        super(startTime, endTime, ratio, tag, extraTag);
    }

    public abstract JsonObject getJsonObject();
    public abstract String getEventType();
}
