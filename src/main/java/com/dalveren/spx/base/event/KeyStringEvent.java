/*
 * Holds one string in a public field; getValue returns it as stored, null included.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * 带自定义String的消息体
 */
public class KeyStringEvent extends BaseEvent {
    public String value;

    public KeyStringEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
