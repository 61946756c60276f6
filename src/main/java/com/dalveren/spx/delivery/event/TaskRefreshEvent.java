/*
 * An event with no payload that declares no members beyond BaseEvent.
 */
package com.dalveren.spx.delivery.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class TaskRefreshEvent extends BaseEvent {
}
