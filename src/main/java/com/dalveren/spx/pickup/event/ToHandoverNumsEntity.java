/*
 * Event wrapping a table of counts keyed by order status. The caller's SparseIntArray is kept by
 * reference, so later changes to it show through.
 */
package com.dalveren.spx.pickup.event;

import android.util.SparseIntArray;

import com.dalveren.sc.common.bean.event.BaseEvent;

import java.io.Serializable;

public class ToHandoverNumsEntity extends BaseEvent implements Serializable {
    public final SparseIntArray mArray;

    public ToHandoverNumsEntity(SparseIntArray array) {
        mArray = array;
    }

    /**
     * Any status missing from the table reads as 0 instead of failing.
     */
    public int getCountByType(int orderStatus) {
        return mArray.get(orderStatus, 0);
    }
}
