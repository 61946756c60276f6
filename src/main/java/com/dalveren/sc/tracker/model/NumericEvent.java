/*
 * Type code 7 event for numeric values, either parsed from stored content or built from an id by
 * the factories, which then add value properties to the same JsonObject.
 */
package com.dalveren.sc.tracker.model;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.dalveren.sc.tracker.utils.JsonUtils;

public class NumericEvent extends JsonBaseEvent {
    public final JsonObject json;

    public NumericEvent(long startTime, String content,
                        long endTime, int ratio, String tag, String extraTag) {
        super(startTime, endTime, ratio, tag, extraTag);
        json = JsonUtils.parseJson(content);
    }

    public static NumericEvent createKeyValue(@NonNull String id, @NonNull String key,
                                              double value, int ratio, String extraTag) {
        // Example: id "load", key "ms", value 250 gives {"id":"load","key":"ms","value":250.0}.
        NumericEvent numericEvent = new NumericEvent(id, ratio, extraTag);
        numericEvent.json.addProperty("key", key);
        numericEvent.json.addProperty("value", value);
        return numericEvent;
    }

    public static NumericEvent createNamedValue(@NonNull String id, @NonNull String name,
                                                double value, int ratio, String extraTag) {
        NumericEvent numericEvent = new NumericEvent(id, ratio, extraTag);
        // A name of "id" replaces the id property, since JsonObject keeps one value per key.
        numericEvent.json.addProperty(name, value);
        return numericEvent;
    }

    // stayTime is in milliseconds; "value" is reported in seconds, truncated to 0.1s
    public static NumericEvent createStayTime(String id, long stayTime, int ratio, String extraTag) {
        // Trace: stayTime 12345 stores stay_time 12345.0, sets key to the id followed by _time,
        // and value to 12345 / 100 = 123 by long division, then 123 / 10d = 12.3.
        NumericEvent numericEvent = createNamedValue(id, "stay_time", stayTime, ratio, extraTag);
        numericEvent.getJsonObject().addProperty("key", id + "_time");
        numericEvent.getJsonObject().addProperty("value", stayTime / 100 / 10d);
        return numericEvent;
    }

    public NumericEvent(String id, int ratio, String extraTag) {
        // Both times are 0 and the tag is empty for events built here.
        super(0, 0, ratio, "", extraTag);
        json = new JsonObject();
        json.addProperty("id", id);
    }

    @Override
    public String getContent() {
        return json.toString();
    }

    @Override
    public JsonObject getJsonObject() {
        return json;
    }

    @Override
    public int getTypeCode() {
        return 7;
    }

    @Override
    public String getEventType() {
        return "numeric";
    }
}
