package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * Unread important notifications for one function type (-1 when posted from the notification
 * list): the function type goes to BaseEvent's event code and the amount to its argument.
 */
public class PopupNotificationEvent extends BaseEvent {
    public PopupNotificationEvent(int functionType, int amount) {
        super(functionType, amount);
    }

    /**
     * The function type the notifications belong to.
     */
    public int getPayload() {
        return event;
    }

    public int getAmount() {
        return arg;
    }
}
