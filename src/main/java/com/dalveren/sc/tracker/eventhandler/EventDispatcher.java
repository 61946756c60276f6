/*
 * Passes an event to the tracker's validators only if its type code is 2, its JSON "type" is "v3",
 * and tracking is enabled.
 */
package com.dalveren.sc.tracker.eventhandler;

import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.model.BaseEvent2;

public class EventDispatcher {

    public static void dispatch(BaseEvent2 event) {
        if (EventTypeChecker.isTypeTwo(event) && EventTypeChecker.isV3Event(event) && Tracker.getInstance().isEnabled()) {
            Tracker.getInstance().notifyValidators(event);
        }
    }
}
