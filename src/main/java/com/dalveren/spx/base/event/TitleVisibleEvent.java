/*
 * Carries a title and a visibility flag, both set in the constructor; the getters return them as
 * stored, so title may be null.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class TitleVisibleEvent extends BaseEvent {
    public String title;
    public boolean visible;

    public TitleVisibleEvent(String title, boolean visible,String arrivedTime) {
        this.title = title;
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }
}
