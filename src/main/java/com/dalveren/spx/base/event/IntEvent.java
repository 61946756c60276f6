/*
 * Sends 0 as BaseEvent's first argument and the given int as its second.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * 带参数int的消息体，注意数据值先右后左
 */
public class IntEvent extends BaseEvent {
    public IntEvent(int arg1) {
        super(0, arg1);
    }
}
