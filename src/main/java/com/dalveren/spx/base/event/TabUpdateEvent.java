/*
 * Forwards an int code and an int argument to BaseEvent, and toString prints the inherited event
 * and arg fields.
 */
package com.dalveren.spx.base.event;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class TabUpdateEvent extends BaseEvent {
    public TabUpdateEvent(int event, int arg) {
        super(event, arg);
    }

    @NonNull
    @Override
    public String toString() {
        return "TabUpdateEvent{" +
                "event=" + event +
                ", arg=" + arg +
                '}';
    }
}
