package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * Event with a type code and the notification page type it concerns; -1 concerns every page.
 * Type 101 asks the notification lists to refresh.
 */
public class BusEvent extends BaseEvent {
    public BusEvent(int eventType, int pageType) {
        super(eventType, pageType);
    }

    public int getEventType() {
        return event;
    }

    public int getPageType() {
        return arg;
    }
}
