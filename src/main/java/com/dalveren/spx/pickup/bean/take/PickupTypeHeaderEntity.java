package com.dalveren.spx.pickup.bean.take;

/**
 * A row of the plain group header (Shopee or non-Shopee) of the pickup take list: its title only.
 */
public class PickupTypeHeaderEntity implements PickupTakeDisplayEntity {
    private final String title;

    public PickupTypeHeaderEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_TYPE_HEADER;
    }
}
