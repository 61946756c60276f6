/*
 * Forwards an int code and an int argument to BaseEvent and adds no fields.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class TwoIntCodeEvent extends BaseEvent {
    public TwoIntCodeEvent(int event, int arg) {
        super(event, arg);
    }
}
