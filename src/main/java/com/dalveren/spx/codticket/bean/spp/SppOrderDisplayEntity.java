/*
 * Adapter rows implement this, and getItemType should return one of these two codes.
 */
package com.dalveren.spx.codticket.bean.spp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface SppOrderDisplayEntity extends MultiItemEntity {

    int ITEM_TYPE_DATE_HEADER = 0;
    int ITEM_TYPE_BRIEF_FEE = 1;
}
