/*
 * Puts its one int in BaseEvent's second argument with 0 as the first; the no-argument form passes
 * nothing.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class DefaultIntEvent extends BaseEvent{

    public DefaultIntEvent(int arg1) {
        super(0, arg1);
    }

    public DefaultIntEvent() {
    }
}
