/*
 * Gives the incentive header row and the incentive item row two distinct type codes.
 */
package com.dalveren.spx.p2p.bean.personal;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface P2PIncentiveAuditItemEntity extends MultiItemEntity {
    int ITEM_TYPE_INCENTIVE_HEADER = 101;
    int ITEM_TYPE_INCENTIVE_ITEM = 102;
}
