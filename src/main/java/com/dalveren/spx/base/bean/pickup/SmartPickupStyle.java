/*
 * Carries two display flags for a smart pickup list item: whether it is grouped by trip, and
 * whether its bottom corners are rounded. Both fields are public and mutable, but only the radius
 * flag has accessors.
 */
package com.dalveren.spx.base.bean.pickup;

import java.io.Serializable;

/**
 * 揽件列表-智能揽件
 * list 展示样式
 */
public class SmartPickupStyle implements Serializable {
    public boolean isSmartPickupByTrip;
    public boolean showBottomRadius;

    public SmartPickupStyle(boolean isSmartPickupByTrip, boolean showBottomRadius) {
        this.isSmartPickupByTrip = isSmartPickupByTrip;
        this.showBottomRadius = showBottomRadius;
    }


    public boolean isShowBottomRadius() {
        return showBottomRadius;
    }

    public void setShowBottomRadius(boolean showBottomRadius) {
        this.showBottomRadius = showBottomRadius;
    }
}
