/*
 * Gson target for the event_id of a reply, empty when the key is absent.
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;

public final class EventResponse {
    @SerializedName("event_id")
    public String eventId = "";

    public final String getEventId() {
        return eventId;
    }
}
