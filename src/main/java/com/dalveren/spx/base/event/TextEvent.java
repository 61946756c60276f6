/*
 * Holds one string; getText maps null to "" so its NonNull promise holds, even though the field
 * itself may be null.
 */
package com.dalveren.spx.base.event;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class TextEvent extends BaseEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }

    @NonNull
    public String getText() {
        return text == null ? "" : text;
    }
}
