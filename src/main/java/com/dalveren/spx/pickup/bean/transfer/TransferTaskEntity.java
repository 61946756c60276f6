/*
 * Item-type codes for a list that mixes task rows (0) and order rows (1).
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * <p>
 * TransferTaskEntity
 */
public interface TransferTaskEntity extends MultiItemEntity {

    int ITEM_TYPE_TASK = 0;
    int ITEM_TYPE_ORDER = 1;

}
