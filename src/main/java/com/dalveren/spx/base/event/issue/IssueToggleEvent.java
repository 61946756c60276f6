/*
 * Carries one boolean flag as an event, handing it both to the BaseEvent constructor and to the
 * public enabled field.
 */
package com.dalveren.spx.base.event.issue;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class IssueToggleEvent extends BaseEvent {

    public boolean enabled;

    public IssueToggleEvent(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
