/*
 * Pairs an int code with a boolean, and passes both straight to BaseEvent.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * 有code，有flag
 *
 */
public class CodeFlagEvent extends BaseEvent {
    public CodeFlagEvent(int event, boolean arg) {
        super(event, arg);
    }
}
