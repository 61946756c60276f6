/*
 * Pairs a handler name with a JSON payload in one serializable value; both fields are public and
 * can be reassigned after construction.
 */
package com.dalveren.sz.offlinemanager.bridge.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class EventEntity implements Serializable {

    public String handleName;
    public JsonObject eventData;

    public EventEntity(String handleName, JsonObject eventData) {
        this.handleName = handleName;
        this.eventData = eventData;
    }

    public JsonObject getEventData() {
        return eventData;
    }

    public String getHandleName() {
        return handleName;
    }
}
