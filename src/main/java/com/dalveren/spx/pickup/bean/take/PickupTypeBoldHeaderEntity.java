package com.dalveren.spx.pickup.bean.take;

/**
 * A row of the bold group header of the batch weigh and confirm lists: its title only.
 */
public class PickupTypeBoldHeaderEntity implements PickupTakeDisplayEntity {
    private final String title;

    public PickupTypeBoldHeaderEntity(String title) {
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
        return ITEM_TYPE_TYPE_BOLD_HEADER;
    }
}
