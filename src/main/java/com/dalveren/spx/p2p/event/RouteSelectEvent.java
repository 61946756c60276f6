/*
 * An event that reports which route entry was picked, carrying a name, a position index and
 * selected and expanded flags in public fields. The three-argument constructor passes selected for
 * expanded as well, so any event built that way is expanded exactly when it is selected.
 */
package com.dalveren.spx.p2p.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class RouteSelectEvent extends BaseEvent {

    public String name;

    public int index;

    public boolean selected = false;

    public boolean expanded = false;

    /**
     * Example: new RouteSelectEvent(name, 2, true) yields index 2 with selected true and expanded
     * true.
     */
    public RouteSelectEvent(String name, int index, boolean selected) {
        this(name, index, selected, selected);
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public RouteSelectEvent(String name, int index, boolean selected, boolean expanded) {
        this.name = name;
        this.index = index;
        this.selected = selected;
        this.expanded = expanded;
    }

}
