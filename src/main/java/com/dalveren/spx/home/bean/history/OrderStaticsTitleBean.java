/*
 * Carries a title and the itemType passed to the constructor, which getItemType reports to the
 * statistics list to pick its row layout.
 */
package com.dalveren.spx.home.bean.history;

public class OrderStaticsTitleBean implements OrderStatisticsItemEntity {

    public String title;
    public int itemType;

    public OrderStaticsTitleBean(String title, int itemType) {
        this.title = title;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }
}
