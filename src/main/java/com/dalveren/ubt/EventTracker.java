/*
 * Defines how tracking events are sent. track simply forwards to trackEvent2, and trackLegacyEvent
 * keeps the older form that takes separate event names, a value, a reference and a parameter map.
 */
package com.dalveren.ubt;

import com.dalveren.shopeetracker.model.EventDataSource;

import java.util.Map;

public interface EventTracker {
    void trackEvent2(EventDataSource eventDataSource);

    default void track(EventDataSource eventDataSource) {
        trackEvent2(eventDataSource);
    }

    /**
     * @deprecated Please use trackEvent(source: EventDataSource)
     */
    @kotlin.Deprecated(message = "Please use trackEvent(source: EventDataSource)")
    void trackLegacyEvent(String ubtSubEventName, String ubtEventName, String ubtEventValue, String ubtEventReference, Map<String, Object> ubtParams);
}
