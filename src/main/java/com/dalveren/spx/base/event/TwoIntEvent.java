/*
 * Passes two ints to BaseEvent unchanged and in order, with no fields of its own.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * @Description: 存在两个int参数的消息
 */
public class TwoIntEvent extends BaseEvent {
    public TwoIntEvent(int arg0, int arg1) {
        super(arg0, arg1);
    }
}
