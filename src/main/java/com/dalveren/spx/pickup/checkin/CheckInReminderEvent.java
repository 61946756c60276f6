/*
 * Event that carries whether the check-in reminder is enabled and which string resource its
 * message uses. Both are fixed at construction.
 */
package com.dalveren.spx.pickup.checkin;

import androidx.annotation.StringRes;

import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.spx.pickup.PickupStringIds;

/**
 * <p>
 * CheckInReminderEvent
 */
public class CheckInReminderEvent extends BaseEvent {

    @StringRes
    public final int messageResId;

    public final boolean reminderEnabled;

    /**
     * hasAssignTaskThisWeek defaults to true, so the message is check_in_reminder.
     */
    public CheckInReminderEvent(boolean enabled) {
        this(enabled, true);
    }

    /**
     * Passing false for hasAssignTaskThisWeek picks check_in_reminder_no_assigned_tasks instead.
     */
    public CheckInReminderEvent(boolean enabled, boolean hasAssignTaskThisWeek) {
        this.reminderEnabled = enabled;
        this.messageResId = hasAssignTaskThisWeek
                ? PickupStringIds.check_in_reminder
                : PickupStringIds.check_in_reminder_no_assigned_tasks;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public boolean isReminderEnabled() {
        return reminderEnabled;
    }
}
