/*
 * Wraps a single boolean, handed to BaseEvent's one-argument constructor.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class BooleanEvent extends BaseEvent {
    public BooleanEvent(boolean arg1) {
        super(arg1);
    }
}
