/*
 * Fixes the two item-type values that list rows report through MultiItemEntity: 0 for a date
 * header and 1 for a brief fee row.
 */
package com.dalveren.spx.base.bean.cod;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface SppOrderDisplayEntity extends MultiItemEntity {

    /**
     * 日期类型的Item
     */
    int ITEM_TYPE_DATE_HEADER = 0;
    /**
     * 简要费用的Item
     */
    int ITEM_TYPE_BRIEF_FEE = 1;

}
