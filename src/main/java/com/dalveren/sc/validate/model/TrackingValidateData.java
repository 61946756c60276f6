package com.dalveren.sc.validate.model;

import androidx.annotation.NonNull;

import com.dalveren.sc.tracker.model.BaseEvent2;

/**
 * One tracked event handed to the validators.
 */
public class TrackingValidateData {
    @NonNull
    public final BaseEvent2 event;

    public TrackingValidateData(@NonNull BaseEvent2 event) {
        this.event = event;
    }

    @NonNull
    public BaseEvent2 getEvent() {
        return event;
    }

    public String getContent() {
        return event.getContent();
    }
}
