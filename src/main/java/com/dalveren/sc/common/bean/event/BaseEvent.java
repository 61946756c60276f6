package com.dalveren.sc.common.bean.event;

import androidx.annotation.NonNull;

/**
 * Base of the EventBus events: an event code with an int argument and a boolean state.
 * Subscribers mostly tell events apart by their class.
 */
public class BaseEvent {
    public int event;
    public int arg;
    public boolean state;

    public BaseEvent() {
    }

    public BaseEvent(boolean state) {
        this.state = state;
    }

    public BaseEvent(int event, int arg) {
        this.event = event;
        this.arg = arg;
    }

    public BaseEvent(int event, boolean state) {
        this.event = event;
        this.state = state;
    }

    public int getEvent() {
        return event;
    }

    public int getArg() {
        return arg;
    }

    public boolean getState() {
        return state;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{event=" + event + ", arg=" + arg + ", state=" + state + '}';
    }
}
