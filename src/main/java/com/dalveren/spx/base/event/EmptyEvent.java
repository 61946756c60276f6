package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * 空消息体
 */
public class EmptyEvent extends BaseEvent {
}
