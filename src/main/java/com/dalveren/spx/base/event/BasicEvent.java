/*
 * Carries no data of its own and uses BaseEvent's no-argument constructor.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * 空事件
 */
public class BasicEvent extends BaseEvent {
    public BasicEvent() {
    }
}
