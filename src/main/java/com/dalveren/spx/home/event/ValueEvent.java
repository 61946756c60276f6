/*
 * Immutable event carrying one int, set at construction and read through getValue.
 */
package com.dalveren.spx.home.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class ValueEvent extends BaseEvent {

    private int value;

    public ValueEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
