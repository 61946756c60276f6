package com.dalveren.spx.delivery.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * A grab transfer task changed: its request lists load more again.
 */
public class GrabTransferUpdateEvent extends BaseEvent {
}
