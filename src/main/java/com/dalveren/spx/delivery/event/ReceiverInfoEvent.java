/*
 * Event that carries one ReceiverInfoItem. The field is public and not final, so listeners can
 * read it or replace it directly, as well as through the getter.
 */
package com.dalveren.spx.delivery.event;

import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.spx.delivery.bean.transfer.ReceiverInfoItem;

public class ReceiverInfoEvent extends BaseEvent {
    public ReceiverInfoItem receiverInfo;

    public ReceiverInfoEvent(ReceiverInfoItem receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    public ReceiverInfoItem getReceiverInfo() {
        return receiverInfo;
    }
}
