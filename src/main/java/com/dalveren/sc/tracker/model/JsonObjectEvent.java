/*
 * Type code 0 event wrapping an already parsed JsonObject; createByType rebuilds it by parsing the
 * stored content, and getContent serializes the object again.
 */
package com.dalveren.sc.tracker.model;

import com.google.gson.JsonObject;

public class JsonObjectEvent extends BaseEvent2 {
    public final JsonObject json;

    public JsonObjectEvent(long startTime, JsonObject json) {
        super(startTime);
        this.json = json;
    }

    @Override
    public String getContent() {
        return json.toString();
    }

    @Override
    public int getTypeCode() {
        return 0;
    }
}
