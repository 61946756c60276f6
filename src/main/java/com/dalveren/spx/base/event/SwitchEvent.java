/*
 * Carries one public boolean set at construction, kept here and not passed to BaseEvent.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * @Description 是否可以进行某个操作
 */
public class SwitchEvent extends BaseEvent {
    public boolean enabled;      //开关  true：可以  false：不可以

    public SwitchEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
