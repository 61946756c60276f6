/*
 * Marks multi-type list items; implementers return code 0 or 1 from getItemType.
 */
package com.dalveren.spx.rts.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ReturnExpressDisplayEntity extends MultiItemEntity {
    int ITEM_TYPE_RETURN_ORDER = 0;
    int ITEM_TYPE_RETURN_GROUP = 1;
}
