package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * Asks the pages that subscribe to it to close. It carries no data.
 */
public class FinishPageEvent extends BaseEvent {
}
