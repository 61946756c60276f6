/*
 * Picks a formatter by type code. Type 2 events go through V3Formatter only if their JSON type is
 * "v3" and are dropped otherwise. Type 4 goes through EncryptFormatter, type 3 is formatted in
 * place and returned, and any other code passes through unchanged.
 */
package com.dalveren.sc.tracker.eventhandler;

import androidx.annotation.NonNull;

import com.dalveren.sc.tracker.eventhandler.formatter.EncryptFormatter;
import com.dalveren.sc.tracker.eventhandler.formatter.PassThroughFormatter;
import com.dalveren.sc.tracker.eventhandler.formatter.V3Formatter;
import com.dalveren.sc.tracker.model.BaseEvent2;

public class EventProcessor {

    public static BaseEvent2 process(@NonNull BaseEvent2 event) {
        try {
            if (EventTypeChecker.isTypeTwo(event)) {
                if (EventTypeChecker.isV3Event(event)) {
                    return V3Formatter.formatEvent(event);
                } else {
                    return null;
                }
            } else if (EventTypeChecker.isTypeFour(event)) {
                return EncryptFormatter.encrypt(event);
            } else {
                if (EventTypeChecker.isTypeThree(event)) {
                    PassThroughFormatter.format(event);
                    return event;
                } else {
                    return event;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
