/*
 * Adds no fields or constructors; only its type sets it apart.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class NotifyEvent extends BaseEvent {
}
