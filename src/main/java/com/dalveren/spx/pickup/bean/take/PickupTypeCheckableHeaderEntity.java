package com.dalveren.spx.pickup.bean.take;

/**
 * A row of the group header with a select-all box of the confirm list: its title only.
 */
public class PickupTypeCheckableHeaderEntity implements PickupTakeDisplayEntity {
    private final String title;

    public PickupTypeCheckableHeaderEntity(String title) {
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
        return ITEM_TYPE_TYPE_CHECKABLE_HEADER;
    }
}
