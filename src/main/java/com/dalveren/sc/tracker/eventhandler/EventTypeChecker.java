/*
 * Classifies events by their numeric type code (2, 3 or 4) and by whether their JSON content
 * carries a "type" field equal to "v3".
 */
package com.dalveren.sc.tracker.eventhandler;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.sc.tracker.model.BaseEvent2;
import com.dalveren.sc.tracker.utils.JsonUtils;

public class EventTypeChecker {

    public static boolean isTypeFour(@NonNull BaseEvent2 event) {
        return event.getTypeCode() == 4;
    }

    public static boolean isV3Event(@NonNull BaseEvent2 event) {
        JsonObject json = JsonUtils.parseJson(event.getContent());

        JsonElement type = json.get("type");
        // A missing "type" field means the event is not v3. The string comparison is
        // case-sensitive, so "V3" is also rejected.
        if (type == null) {
            return false;
        }
        return "v3".equals(type.getAsString());
    }

    public static boolean isTypeThree(@NonNull BaseEvent2 event) {
        return event.getTypeCode() == 3;
    }

    public static boolean isTypeTwo(@NonNull BaseEvent2 event) {
        return event.getTypeCode() == 2;
    }
}
