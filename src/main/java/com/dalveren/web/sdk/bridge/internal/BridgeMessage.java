package com.dalveren.web.sdk.bridge.internal;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * A message that the app sends to the page on its own, not as an answer: an event name with its
 * data. The page receives {"event": name, "data": ...} through window.WebBridgeCallback.onEvent.
 */
public final class BridgeMessage {
    private final String event;
    private final JsonElement data;

    private BridgeMessage(String event, JsonElement data) {
        this.event = event;
        this.data = data;
    }

    /** data may be a JSON element, JSON text (a string that does not parse stays a string) or null. */
    public static BridgeMessage forEvent(String event, @Nullable Object data) {
        JsonElement element;
        if (data == null) {
            element = JsonNull.INSTANCE;
        } else if (data instanceof JsonElement) {
            element = (JsonElement) data;
        } else if (data instanceof String) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString((String) data);
            } catch (RuntimeException e) {
                parsed = new JsonPrimitive((String) data);
            }
            element = parsed;
        } else {
            element = WebBridgeModule.GSON.toJsonTree(data);
        }
        return new BridgeMessage(event, element);
    }

    public String getEvent() {
        return event;
    }

    public JsonElement getData() {
        return data;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("event", event);
        json.add("data", data);
        return json;
    }

    /** The script that hands this message to the page. */
    public String toScript() {
        return "window.WebBridgeCallback && window.WebBridgeCallback.onEvent && window.WebBridgeCallback.onEvent(" + toJson() + ")";
    }
}
