/*
 * An empty BaseEvent subclass whose type alone carries the meaning.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class SignalEvent extends BaseEvent {
}
