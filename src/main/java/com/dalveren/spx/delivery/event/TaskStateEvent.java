/*
 * An event built with a success flag, which it passes to the BaseEvent constructor.
 */
package com.dalveren.spx.delivery.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class TaskStateEvent extends BaseEvent {
    public TaskStateEvent(boolean success) {
        super(success);
    }
}
