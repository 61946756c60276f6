/*
 * Adds a deserialized type value and a locally set itemType to the base order counts; getItemType
 * returns itemType to pick the row layout in the multi-type statistics list.
 */
package com.dalveren.spx.home.bean.history;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Assistant
 */
public class AssistantOrderStatisticsBean extends BaseOrderStatisticsBean implements OrderStatisticsItemEntity {

    @SerializedName("type")
    public int type;

    /**
     * Has no SerializedName; it stays 0, which equals STATISTICS_ITEM_GRID, until setItemType is
     * called.
     */
    public int itemType;

    public int getType() {
        return type;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @NonNull
    @Override
    public String toString() {
        return "AssistantOrderStatisticsBean{" +
                "type=" + type +
                "} " + super.toString();
    }
}
