/*
 * Adds nothing to BaseEvent; only its type sets it apart.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class MarkerEvent extends BaseEvent {
}
