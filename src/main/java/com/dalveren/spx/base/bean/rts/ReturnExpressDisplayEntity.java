/*
 * Marks list items in the return views and defines the two item-type codes they report.
 */
package com.dalveren.spx.base.bean.rts;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ReturnExpressDisplayEntity extends MultiItemEntity {
    /**
     * 回收单
     */
    int ITEM_TYPE_RETURN_ORDER = 0;
    /**
     * 回收包裹
     */
    int ITEM_TYPE_RETURN_GROUP = 1;

}
