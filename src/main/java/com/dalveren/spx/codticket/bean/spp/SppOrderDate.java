package com.dalveren.spx.codticket.bean.spp;

import com.dalveren.spx.base.bean.cod.SppOrderDisplayEntity;

/**
 * The date header row of a settlement's order list: one per day group, shown above its orders.
 */
public class SppOrderDate implements SppOrderDisplayEntity {
    public final String date;

    public SppOrderDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_DATE_HEADER;
    }
}
