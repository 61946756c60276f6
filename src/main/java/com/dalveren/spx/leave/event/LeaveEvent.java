package com.dalveren.spx.leave.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * Event type that adds no fields to BaseEvent.
 */
public class LeaveEvent extends BaseEvent {}
