/*
 * Formatter that returns the very event object it receives, unchanged and not copied.
 */
package com.dalveren.sc.tracker.eventhandler.formatter;

import androidx.annotation.NonNull;

import com.dalveren.sc.tracker.model.BaseEvent2;

public class PassThroughFormatter {

    @NonNull
    public static BaseEvent2 format(@NonNull final BaseEvent2 rawEvent) {
        return rawEvent;
    }
}
