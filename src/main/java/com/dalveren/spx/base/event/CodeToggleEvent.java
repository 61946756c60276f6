/*
 * Forwards an int code and a boolean toggle value to BaseEvent and adds no fields.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * 有code，有toggle
 *
 */
public class CodeToggleEvent extends BaseEvent {
    public CodeToggleEvent(int event, boolean arg) {
        super(event, arg);
    }
}
