/*
 * Like CodeFlagEvent, it forwards an int code and a boolean to BaseEvent.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * 有code，有state
 *
 */
public class CodeStateEvent extends BaseEvent {
    public CodeStateEvent(int event, boolean arg) {
        super(event, arg);
    }
}
